/*
 * Shows one anchor's profile page: a header with avatar, counts and a follow button, a list of the
 * anchor's matches, and an embedded trends fragment under a pull-to-refresh layout. The anchor id
 * comes from the launching intent's "data" extra, and getData asks the presenter for both the
 * profile and the match list. The results come back through the HomeContract.View callbacks
 * setPersonalAnchorInfo and getAnchorMatch. A follow click sends the wanted state to the
 * presenter, and the attentAnchor callback then flips the locally held isattent flag and restyles
 * the button. Tapping a match opens the player only if the anchor's current live stream belongs to
 * that match.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.AnchorCenterFollowAdapter;
import com.welvarix.live.ui.fragment.UserTrendsFragment2;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AnchorCenterFollowActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {
    @BindView(R.id.iv_back_white) ImageView backButton;
    @BindView(R.id.iv_avatar) CircleImageView avatarView;
    @BindView(R.id.tv_tend) TextView momentCountView;
    @BindView(R.id.tv_attented) TextView attentCountView;
    @BindView(R.id.tv_fans) TextView fansCountView;
    @BindView(R.id.tv_nickname) TextView nicknameView;
    @BindView(R.id.iv_sex) ImageView sexView;
    @BindView(R.id.tv_age) TextView ageView;
    @BindView(R.id.iv_user_level) ImageView levelView;
    @BindView(R.id.tv_signature) TextView signatureView;
    @BindView(R.id.rl_attend_color) RelativeLayout attendButtonLayout;
    @BindView(R.id.tv_attend_title) TextView attendTitleView;
    @BindView(R.id.rl_report) RelativeLayout reportLayout;
    @BindView(R.id.rv) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AnchorCenterFollowAdapter anchorCenterFollowAdapter;
    /**
     * Starts empty so that getData sends no request when the intent carries no "data" extra.
     */
    private String anchor_id = "";
    private UserTrendsFragment2 userTrendsFragment2;
    /**
     * Starts as an empty object rather than null, so the click and callback code can read it
     * before the first profile arrives; setPersonalAnchorInfo replaces it.
     */
    private PersonalAnchorInfo personalAnchorInfo = new PersonalAnchorInfo();
    /**
     * The adapter is built on this same list instance, so setAdapter refills it in place instead
     * of swapping it.
     */
    private ArrayList<MatchList> matchListArrayList = new ArrayList<>();


    /**
     * Runs from initView, from onResume and on pull-to-refresh, so the profile and matches are
     * reloaded each time the screen returns to the front.
     */
    private void getData() {
        if (!TextUtils.isEmpty(anchor_id)) {
            mPresenter.getPersonalAnchorInfo(anchor_id);
            mPresenter.getAnchorMatch(anchor_id);
        }
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        anchorCenterFollowAdapter = new AnchorCenterFollowAdapter(matchListArrayList);
        anchorCenterFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (isFastClick()) {
                    return;
                }

                // The request is keyed only by anchor, not by the tapped match, so the response is
                // checked against the row below. The position is read again inside the async
                // callback.
                HttpUtils.getInstance().getLiveByAnchor(anchor_id, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = HttpUtils.getInstance().check(response);
                        if (HttpUtils.getInstance().swtichStatus(jsonObject)) {
                            try {
                                HotLive speedLive = JSON.parseObject(jsonObject.getString("data"), HotLive.class);
                                // Opens the player only when both ids agree, with the row's
                                // numeric fields turned to strings first. For example, live
                                // matchInfo sport_id "1" and match_id "88" match a row with
                                // sport_id 1 and id 88; any other pair shows the "match not
                                // started" toast.
                                if (TextUtils.equals(speedLive.getMatchInfo()
                                        .getSport_id(), String.valueOf(anchorCenterFollowAdapter.getItem(position)
                                        .getSport_id())) && TextUtils.equals(speedLive
                                        .getMatchInfo()
                                        .getMatch_id(), String.valueOf(anchorCenterFollowAdapter.getItem(position)
                                        .getId()))){
                                    startActivity(new Intent(context, SuperPlayerActivity.class)
                                            .putExtra("studio_info", speedLive));
                                }else {
                                    ToastUtils.showT("比赛尚未开始");
                                }
                            } catch (Exception e) {
                                Log.e("Exception", e.toString());
                                ToastUtils.showT("比赛尚未开始");
                            }
                        } else {
                            ToastUtils.showT("比赛尚未开始");
                        }
                    }
                });
            }
        });
        recyclerView.setAdapter(anchorCenterFollowAdapter);
    }

    /**
     * Creates the adapter lazily if a result arrives before initAdapter has run; otherwise only a
     * full refresh notice is needed because the backing list is shared.
     */
    private void setAdapter(ArrayList<MatchList> list) {
        matchListArrayList.clear();
        matchListArrayList.addAll(list);
        if (anchorCenterFollowAdapter == null) {
            initAdapter();
        }
        anchorCenterFollowAdapter.notifyDataSetChanged();
    }



    @Override
    public void attentAnchor(BaseResponse baseResponse) {
        if (personalAnchorInfo.getIsattent() != null && !personalAnchorInfo.getIsattent().equals("0")) {
            attendButtonLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
            attendTitleView.setText("+关注");
            attendTitleView.setTextColor(Color.parseColor("#FFFFFF"));
            personalAnchorInfo.setIsattent("0");
        } else {
            attendButtonLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
            attendTitleView.setText("已关注");
            attendTitleView.setTextColor(Color.parseColor("#319CFC"));
            personalAnchorInfo.setIsattent("1");
        }
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> baseResponse) {
        if (baseResponse != null) {
            // An empty or missing match list hides the list but leaves the previous items in the
            // adapter untouched.
            if (baseResponse.getData().getMatchs() == null ||
                    baseResponse.getData().getMatchs().size() == 0) {
                recyclerView.setVisibility(View.GONE);

            } else {
                //赛程列表
                recyclerView.setVisibility(View.VISIBLE);
                setAdapter(baseResponse.getData().getMatchs());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center_follow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter must be attached before getData, because getData calls it at once.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        hideTitle(true);
        anchor_id = getIntent().getStringExtra("data");
        getData();
        // Runs after getData, but responses arrive asynchronously, and setAdapter also covers the
        // case where the adapter is still null.
        initAdapter();
        // Reuses a fragment already in the container, as after the activity is recreated, so a
        // second copy is not added on top.
        if (userTrendsFragment2 == null) {
            userTrendsFragment2 = (UserTrendsFragment2) getSupportFragmentManager().findFragmentById(R.id.fl_trends);
        }
        if (userTrendsFragment2 == null) {
            userTrendsFragment2 = new UserTrendsFragment2();
            Bundle bundle1 = new Bundle();
            // The fragment is told which author's trends to load through these arguments.
            bundle1.putInt("type", 16);
            bundle1.putString("authorId",anchor_id);
            userTrendsFragment2.setArguments(bundle1);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_trends, userTrendsFragment2)
                    .commit();
        }
        // Only pull-down refresh is used. finishRefresh is called right away, without waiting for
        // the reloads to return.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                userTrendsFragment2.controlRefresh();
                getData();
                refreshLayout.finishRefresh();
            }
        });
    }

    @OnClick({R.id.iv_back_white, R.id.tv_signature, R.id.rl_attend_color, R.id.rl_report})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_white:
                onBackPressed();
                break;
            case R.id.tv_signature:
                startActivity(new Intent(AnchorCenterFollowActivity.this, MySettingActivity.class));
                break;
            case R.id.rl_attend_color:
                // Ignores the click until a profile with an id has been loaded.
                if (personalAnchorInfo.getId() == null) {
                    break;
                }
                // Sends "1" to follow when the flag is missing or "0", and "0" to unfollow
                // otherwise. The UI changes only once the attentAnchor callback fires.
                if (personalAnchorInfo.getIsattent() == null || personalAnchorInfo.getIsattent().equals("0")) {
                    mPresenter.attentAnchor(personalAnchorInfo.getId(), "1");
                } else {
                    mPresenter.attentAnchor(personalAnchorInfo.getId(), "0");
                }
                break;

            case R.id.rl_report:
                // The report target comes from a separate "id" extra, not from anchor_id. Nothing
                // happens when it is absent or when no user is logged in.
                String reportId = getIntent().getStringExtra("id");
                Log.d(className, "id--->" + reportId);
                if (TextUtils.isEmpty(reportId)) {
                    return;
                }
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    Intent intent = new Intent(context, ReportItemActivity.class);
                    intent.putExtra("REPORT_ID", reportId);
                    intent.putExtra("REPORT_TYPE", "1");
                    context.startActivity(intent);
                }

                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies light status-bar text on every focus change, since other windows may have
        // changed it.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }


    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo personalAnchorInfo) {
        if (personalAnchorInfo != null) {
            this.personalAnchorInfo = personalAnchorInfo;

            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.moren))
                    .load(this.personalAnchorInfo.getAvatar()).into(avatarView);

            nicknameView.setText(this.personalAnchorInfo.getNick_name());
            levelView.setImageResource(MyUserInstance.getInstance().getLevel(this.personalAnchorInfo.getUser_level()));
            // Only gender "1" gets the boy icon. An empty value or any other value shows the girl
            // icon.
            if (TextUtils.isEmpty(this.personalAnchorInfo.getProfile()
                    .getGender()) || !this.personalAnchorInfo.getProfile()
                    .getGender()
                    .equals("1")) {
                sexView.setImageResource(R.mipmap.girl);
            } else {
                sexView.setImageResource(R.mipmap.boy);
            }
            // An empty age is shown as "0".
            if (TextUtils.isEmpty(this.personalAnchorInfo.getAge())) {
                ageView.setText("0");
            } else {
                ageView.setText(this.personalAnchorInfo.getAge());
            }

            if (TextUtils.isEmpty(this.personalAnchorInfo.getProfile()
                    .getSignature())) {
                signatureView.setText("当前用户暂无签名");
            } else {
                signatureView.setText(this.personalAnchorInfo.getProfile()
                        .getSignature());
            }

            // Uses the same rule as onClick and attentAnchor: a null or "0" flag means not
            // followed.
            if (this.personalAnchorInfo.getIsattent() == null || this.personalAnchorInfo.getIsattent().equals("0")) {
                attendButtonLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30));
                attendTitleView.setText("+关注");
                attendTitleView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                attendButtonLayout.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30));
                attendTitleView.setText("已关注");
                attendTitleView.setTextColor(Color.parseColor("#319CFC"));
            }

            // Counts arrive as strings. Values above 10000 are shown in units of ten thousand,
            // with integer division dropping the remainder: 25300 becomes "2万". A value of exactly
            // 10000 is shown as the raw string. The same rule is applied to the fans and follow
            // counts below.
            if (Integer.valueOf(this.personalAnchorInfo.getMoment_count()) > 10000) {
                momentCountView.setText((Integer.valueOf(this.personalAnchorInfo.getMoment_count()) / 10000) + "万");
            } else {
                momentCountView.setText(this.personalAnchorInfo.getMoment_count());
            }

            if (Integer.valueOf(this.personalAnchorInfo.getFans_count()) > 10000) {
                fansCountView.setText((Integer.valueOf(this.personalAnchorInfo.getFans_count()) / 10000) + "万");
            } else {
                fansCountView.setText(this.personalAnchorInfo.getFans_count());
            }

            if (Integer.valueOf(this.personalAnchorInfo.getAttent_count()) > 10000) {
                attentCountView.setText((Integer.valueOf(this.personalAnchorInfo.getAttent_count()) / 10000) + "万");
            } else {
                attentCountView.setText(this.personalAnchorInfo.getAttent_count());
            }
        }
    }
}
