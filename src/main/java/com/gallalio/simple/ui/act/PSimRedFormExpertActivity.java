/*
 * Shows one expert's profile page, chosen by the id passed in the intent extra "data". loadData
 * asks the presenter for the expert home data, and getExpertHome fills the header and follow
 * button and shows up to three lists: plans, for-sale plans and a paged history list. The follow
 * button sends a request, and the attentAnchor callback flips the local follow state kept in
 * pSimRedFormExpert. History paging is shared by page and loadingMoreHistory across
 * loadMoreHistoryData, getExpertPlanListHistory and onErrOcurred. The contract callbacks other
 * than getExpertHome, attentAnchor, getExpertPlanListHistory and onErrOcurred are each passed on
 * to HomeViewDispatcher with this activity.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertHomePlan;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimRedFormHistoryAdapter2;
import com.gallalio.simple.ui.adapter.PSimRedFormRecodeAdapter;
import com.gallalio.simple.ui.adapter.PSimRedFormSaleAdapter;
import com.gallalio.simple.util.PsimUserInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe：达人主页
 */
public class PSimRedFormExpertActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {


    /**
     * The view fields below are bound by ButterKnife to ids in the layout returned by getLayoutId.
     */
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.iv_back_white)
    ImageView iv_back_white;
    @BindView(R.id.ib_goto_top)
    ImageButton ib_goto_top;
    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_user_level)
    ImageView iv_user_level;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.rl_attend_color)
    RelativeLayout rl_attend_color;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_history_plan)
    TextView tv_history_plan;
    @BindView(R.id.tv_attend_title)
    TextView tv_attend_title;


    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.rv_sale)
    RecyclerView rv_sale;
    @BindView(R.id.tv_sale_plan)
    TextView tv_sale_plan;
    @BindView(R.id.tv_plan)
    TextView tv_plan;
    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * The app bar drives the back-to-top button: its offset listener shows or hides the button,
     * and backToTop resets its offset.
     */
    @BindView(R.id.v_appbar)
    AppBarLayout appBarLayout;
    /**
     * History page number sent with each history request; loadData resets it to 1, and
     * loadMoreHistoryData raises it before asking for the next page.
     */
    private int page = 1;
    /**
     * True only while a "more" request is pending, so that onErrOcurred steps page back only for a
     * failed load-more and not for other errors.
     */
    private boolean loadingMoreHistory = false;
    /**
     * Set from the intent in initPsimView; if the extra is missing it becomes null, and null is
     * then sent with both the home and history requests.
     */
    private String expert_id = "";
    /**
     * Created with the history adapter in setHistoryAdapter; setTop uses it and does nothing while
     * it is still null.
     */
    private LinearLayoutManager historyLinearLayoutManager;
    private PSimRedFormHistoryAdapter2 redFormHistoryAdapter;
    private PSimRedFormSaleAdapter pSimRedFormSaleAdapter;
    private PSimRedFormRecodeAdapter pSimRedFormRecodeAdapter;
    /**
     * Starts as an empty object so attentAnchor can read is_attent before home data arrives;
     * getExpertHome replaces it when the response carries an expert.
     */
    private PSimRedFormExpert pSimRedFormExpert = new PSimRedFormExpert();
    //跟单
    private ArrayList<PSimGetExpertHomePlan> getExpertPlans = new ArrayList<>();
    /**
     * Backing list for the sale adapter, refilled in place the same way as getExpertPlans.
     */
    private ArrayList<PSimGetExpertHomePlan> getForsale_plans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_form_expert_psim;
    }

    /**
     * Sets up the presenter that loadData, the follow button and history paging all call, and
     * wires the back and back-to-top buttons.
     */
    @Override
    protected void initPsimView() {
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);

        expert_id = getIntent().getStringExtra("data");
        iv_back_white.setOnClickListener(mV -> finish());
        ib_goto_top.setOnClickListener(view -> backToTop());

        // verticalOffset is 0 when the app bar is fully expanded and negative once it is scrolled
        // up. The button is hidden at 0 and shown for any negative offset, so it only appears
        // after the header has moved.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                ib_goto_top.setVisibility(View.GONE);
            } else {
                if (ib_goto_top.getVisibility() == View.GONE) {
                    ib_goto_top.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * page goes back to 1 before the home request, because getExpertHome starts the first history
     * request with the current page value.
     */
    @Override
    protected void loadData() {
        page = 1;
        mPresenter.getExpertHome(expert_id);
    }

    /**
     * Reads the AppBarLayout behavior from the CoordinatorLayout params. If the bar is not at
     * offset 0, it first scrolls the history list to its first row through setTop, then sets the
     * offset to 0 to expand the bar. The button is hidden even when the behavior is of another
     * type. Any exception, such as a ClassCastException when the params are not CoordinatorLayout
     * params, is printed and the call returns.
     */
    private void backToTop() {
        try {
            CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams());
            CoordinatorLayout.Behavior behavior = params.getBehavior();

            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    setTop();
                }
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
            ib_goto_top.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed on to HomeViewDispatcher together with this activity, like every other contract
     * callback this page does not handle itself.
     */
    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }


    /**
     * Runs when the presenter answers the follow request. The response body is not read; the local
     * state flips instead. "1" switches to the unfollowed look and stores "0". Any other value,
     * including a missing one, switches to the followed look and stores "1". For example, with
     * is_attent "0" a tap sends "1", and this callback then shows "已关注" and stores "1".
     */
    @Override
    public void attentAnchor(PSimBaseResponse data) {
        // a missing follow state counts as not followed
        String isAttent = pSimRedFormExpert.getIs_attent() == null ? "" : pSimRedFormExpert.getIs_attent();
        switch (isAttent) {
            case "1":
                rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30_psim));
                tv_attend_title.setText("+关注");
                tv_attend_title.setTextColor(getResources().getColor(R.color.color_main_bg));
                pSimRedFormExpert.setIs_attent("0");
                break;
            default:
                rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30_psim));
                tv_attend_title.setText("已关注");
                tv_attend_title.setTextColor(getResources().getColor(R.color.color_text_one));
                pSimRedFormExpert.setIs_attent("1");
                break;
        }
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        HomeViewDispatcher.attentMatch(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }


    //设置用户简介
    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        if (data != null) {
            if (data.getExpert() != null) {
                pSimRedFormExpert = data.getExpert();
                tv_follow.setText(pSimRedFormExpert.getMoment_count());
                tv_coin.setText(pSimRedFormExpert.getAttent_count());
                // fans_count is formatted when it is a decimal integer string, and otherwise shown
                // as the raw string. The other two counts are shown as raw strings.
                try {
                    tv_fans.setText(PSimUtils.getNumStr(Integer.parseInt(pSimRedFormExpert.getFans_count())));
                } catch (NumberFormatException e) {
                    tv_fans.setText(pSimRedFormExpert.getFans_count());
                }
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim)).load(pSimRedFormExpert.getAvatar()).into(iv_avatar);


                tv_nickname.setText(pSimRedFormExpert.getNick_name());
                // An empty or null gender leaves the sex icon unchanged; "1" shows the boy icon,
                // and any other value shows the girl icon.
                if (!TextUtils.isEmpty(pSimRedFormExpert.getGender())) {
                    switch (pSimRedFormExpert.getGender()) {
                        case "1":
                            iv_sex.setImageResource(R.mipmap.boy_psim);
                            break;
                        default:
                            iv_sex.setImageResource(R.mipmap.girl_psim);

                            break;
                    }
                }
                tv_age.setText(pSimRedFormExpert.getAge());
                //设置等级
                iv_user_level.setImageResource(PsimUserInstance.getInstance().getLevel(pSimRedFormExpert.getAnchor_level()));
                // Null or "0" counts as not followed; any other value shows the followed style.
                // attentAnchor applies the same split when it flips the state.
                if (pSimRedFormExpert.getIs_attent() == null || TextUtils.equals(pSimRedFormExpert.getIs_attent(), "0")) {
                    rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_30_psim));
                    tv_attend_title.setText("+关注");
                    tv_attend_title.setTextColor(getResources().getColor(R.color.color_main_bg));
                } else {
                    rl_attend_color.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue_light_30_psim));
                    tv_attend_title.setText("已关注");
                    tv_attend_title.setTextColor(getResources().getColor(R.color.color_text_one));
                }
                // An empty or null title shows the fixed placeholder signature text instead.
                if (TextUtils.isEmpty(pSimRedFormExpert.getTitle())) {
                    tv_signature.setText("当前用户暂无签名");
                } else {
                    tv_signature.setText(pSimRedFormExpert.getTitle());
                }

                // The listener reads pSimRedFormExpert when it is clicked, not when it is set, so
                // it sees the state attentAnchor flipped after earlier taps. It sends "1" to
                // follow when the state is not followed, and "0" otherwise.
                rl_attend_color.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pSimRedFormExpert.getIs_attent() == null || TextUtils.equals(pSimRedFormExpert.getIs_attent(), "0")) {
                            mPresenter.attentAnchor(pSimRedFormExpert.getUid(), "1");
                        } else {
                            mPresenter.attentAnchor(pSimRedFormExpert.getUid(), "0");
                        }
                    }
                });
            }

            // Every section is hidden first and the empty placeholder is shown; each block below
            // reveals only its own part. The placeholder stays visible only when both plans and
            // forsale_plans are null or empty.
            rl_nothing.setVisibility(View.VISIBLE);
            ll_view.setVisibility(View.GONE);
            tv_plan.setVisibility(View.GONE);
            tv_sale_plan.setVisibility(View.GONE);
            tv_history_plan.setVisibility(View.GONE);
            rv_sale.setVisibility(View.GONE);
            rv_history.setVisibility(View.GONE);
            rv_record.setVisibility(View.GONE);

            // Non-empty plans are copied into getExpertPlans, which the record adapter already
            // holds, before it is refreshed.
            if (data.getPlans() != null && data.getPlans().size() != 0) {
                rl_nothing.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                tv_plan.setVisibility(View.VISIBLE);
                rv_record.setVisibility(View.VISIBLE);
                getExpertPlans.clear();
                getExpertPlans.addAll(data.getPlans());
                setRecordAdapter();
            }
            // The same non-empty plans condition also shows the history section. It makes sure the
            // history adapter exists and requests the history page in page, which is 1 after
            // loadData.
            if (data.getPlans() != null && data.getPlans().size() != 0) {
                rl_nothing.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                tv_history_plan.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.VISIBLE);
                setHistoryAdapter();
                mPresenter.getExpertPlanListHistory("0", "0", expert_id, null, page);
            }
            // For-sale plans follow the same copy-then-refresh pattern, using getForsale_plans and
            // the sale adapter.
            if (data.getForsale_plans() != null && data.getForsale_plans().size() != 0) {
                rl_nothing.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                tv_sale_plan.setVisibility(View.VISIBLE);
                rv_sale.setVisibility(View.VISIBLE);
                getForsale_plans.clear();
                getForsale_plans.addAll(data.getForsale_plans());
                setSaleAdapter();
            }
        }
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    /**
     * Forwarded with the isload flag unchanged; this page's own history list is handled by
     * getExpertPlanListHistory instead.
     */
    @Override
    public void getExpertPlanList(ArrayList data, boolean isload) {
        HomeViewDispatcher.getExpertPlanList(this, data, isload);
    }

    //历史记录
    @Override
    public void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> plans, boolean hasMore) {
        loadingMoreHistory = false;
        redFormHistoryAdapter.removeAllFooterView();
        View inflate = getLayoutInflater().inflate(R.layout.layout_load_more_footer_view_psim, rv_history, false);
        TextView tvStatus = inflate.findViewById(R.id.tv_status);
        // The footer is inflated with attachToRoot false, so it normally has no parent; the check
        // clears a parent if one is present.
        ViewGroup parent = (ViewGroup) inflate.getParent();
        if (parent != null)
            parent.removeAllViews();
        // With more pages, tapping the footer loads the next page. Without more, the click
        // listener is removed so the "暂无更多" footer does nothing.
        if (hasMore) {
            tvStatus.setText("查看更多");
            inflate.setOnClickListener(v -> loadMoreHistoryData());
        } else {
            tvStatus.setText("暂无更多");
            inflate.setOnClickListener(null);
        }
        redFormHistoryAdapter.addData(plans);
        redFormHistoryAdapter.addFooterView(inflate);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this, data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this, data);
    }

    @Override
    public void getLiveInfo(boolean isFirst, PSimInfo data) {
        HomeViewDispatcher.getLiveInfo(this, isFirst, data);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String tag) {
        HomeViewDispatcher.getMatchList(this, data, tag);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isClear) {
        HomeViewDispatcher.getQuizList(this, data, isClear);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void getRecentMatchCount(Map map, String match_id) {
        HomeViewDispatcher.getRecentMatchCount(this, map, match_id);
    }

    /**
     * This overload takes a PSimBaseResponse; the overload near the end of the class takes
     * PSimHomeRecommendData, and both are forwarded to HomeViewDispatcher.
     */
    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this, data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this, data);
    }

    /**
     * Any error is printed if present. Only a pending load-more changes the paging state.
     */
    @Override
    public void onErrOcurred(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // After a failed load-more request, a page number above 1 steps back so the next "more"
        // tap asks for the same page again. For example, a failure while on page 3 leaves page at
        // 2, and the next tap requests 3 again. The number never drops below 1.
        if (loadingMoreHistory && page > 1) {
            page--;
        }
        // Cleared for every error, so a later unrelated error cannot step page back a second time.
        loadingMoreHistory = false;
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }

    @Override
    public void renderFormRaces(List data, int type) {
        HomeViewDispatcher.renderFormRaces(this, data, type);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, data);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    /**
     * Overload of getRecommendList for the PSimHomeRecommendData result, forwarded the same way as
     * the PSimBaseResponse one.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    /**
     * Builds the history list only once; later calls do nothing, so rows already appended stay in
     * place. Because the layout manager and the adapter are created together, setTop can rely on
     * the adapter existing whenever historyLinearLayoutManager does.
     */
    private void setHistoryAdapter() {
        if (redFormHistoryAdapter == null) {
            historyLinearLayoutManager = new LinearLayoutManager(rv_history.getContext());
            rv_history.setLayoutManager(historyLinearLayoutManager);
            redFormHistoryAdapter = new PSimRedFormHistoryAdapter2(new ArrayList<>());
            rv_history.setAdapter(redFormHistoryAdapter);
            redFormHistoryAdapter.bindToRecyclerView(rv_history);
        }
    }

    /**
     * page is raised before the request and the flag is set, so a failure can be undone in
     * onErrOcurred. For example, page 1 becomes 2 and page 2 is requested.
     */
    private void loadMoreHistoryData() {
        ++page;
        loadingMoreHistory = true;
        mPresenter.getExpertPlanListHistory("0", "0", expert_id, null, page);


    }

    /**
     * Creates the adapter on the first call, then refreshes it from getExpertPlans, which has
     * already been refilled in place.
     */
    private void setRecordAdapter() {
        if (pSimRedFormRecodeAdapter == null) {
            initRecordAdapter();
        }
        pSimRedFormRecodeAdapter.notifyDataSetChanged();
    }

    /**
     * A horizontal list of plans, with a drawable divider between items. A tap opens
     * PSimSchemeBuyActivity with the plan id as a string extra "plan_id", but only when
     * visitorIsLogin returns true. The position indexes getExpertPlans, the same list the adapter
     * shows.
     */
    private void initRecordAdapter() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv_record.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divide_hor_10_psim));
        rv_record.addItemDecoration(dividerItemDecoration);
        pSimRedFormRecodeAdapter = new PSimRedFormRecodeAdapter(getExpertPlans);
        pSimRedFormRecodeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                startActivity(new Intent(context, PSimSchemeBuyActivity.class).putExtra("plan_id", getExpertPlans.get(position).getId() + ""));
            }
        });
        rv_record.setAdapter(pSimRedFormRecodeAdapter);
    }

    private void setSaleAdapter() {
        if (pSimRedFormSaleAdapter == null) {
            initSaleAdapter();
        }
        pSimRedFormSaleAdapter.notifyDataSetChanged();
    }

    /**
     * The vertical layout manager reports that it cannot scroll vertically, so the sale list does
     * not scroll on its own; it moves only with the rest of the page.
     */
    private void initSaleAdapter() {

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_sale.setLayoutManager(linearLayoutManager);
        pSimRedFormSaleAdapter = new PSimRedFormSaleAdapter(getForsale_plans);
        rv_sale.setAdapter(pSimRedFormSaleAdapter);

    }

    /**
     * Called from backToTop when the app bar is not expanded. It scrolls the history list to its
     * first row with no offset, and only when the list has been created and holds at least one
     * row.
     */
    public void setTop() {
        if (historyLinearLayoutManager != null && redFormHistoryAdapter.getData().size() > 0) {
            historyLinearLayoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
