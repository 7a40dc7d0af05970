/*
 * Shows one anchor's profile page. initView attaches a HomePresenter, builds a single trends tab
 * and hooks pull-to-refresh to loadInfo; initData runs loadInfo once, and the presenter answers
 * through setPersonalAnchorInfo, which fills the header and keeps the profile in info. The follow
 * button, report button and room entry depend on anchorId or info being present. A follow answer
 * arrives in setAttent and triggers a reload, while entering the room uses HttpUtils directly
 * rather than the presenter.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.adapter.BaseFragmentAdapter;
import com.welvarix.live.ui.fragment.UserTrendsFragment;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.widget.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An anchor's centre (anchor id in "data"): name, level, id, signature, follows and fans, the
 * follow button, the anchor's room (entered when on air) and the anchor's trends in a tab. The
 * report button reports the anchor; pull reloads the page.
 */
public class AnchorCenterActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    ViewPager viewPager;
    AppBarLayout appBarLayout;
    MyTabLayout slidingTabs;
    RefreshLayout refreshLayout;
    TextView nameText;
    ImageView levelImage;
    ImageView attentionImage;
    ImageView sexImage;
    TextView signText;
    TextView followText;
    TextView fansText;
    TextView sendText;
    XBanner adBanner;
    RelativeLayout rootLayout;
    RelativeLayout giftLayout;
    ImageView gifImage;
    SVGAImageView svgImage;
    ImageView vipLevelImage;
    ImageView anchorLevelImage;
    TextView idText;
    CoordinatorLayout topLayout;
    RelativeLayout backTwoLayout;
    ImageView intoLiveImage;
    ImageView chatImage;
    Toolbar toolbar;
    TextView toolbarTitle;
    RelativeLayout backThreeLayout;
    CollapsingToolbarLayout collapsingToolbar;

    /**
     * Read from the "data" extra and possibly null or empty; loadInfo, report and enterRoom each
     * check it before use.
     */
    private String anchorId;
    /**
     * Latest profile from the presenter, null until the first non-null answer; the follow button
     * does nothing while it is null.
     */
    private PersonalAnchorInfo info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected void initView() {
        hideTitle(true);
        // The presenter is created and attached here, before initData, so that loadInfo can rely
        // on mPresenter.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        anchorId = getIntent().getStringExtra("data");
        // Hides the gift, banner, send and chat parts of the shared layout, which this screen does
        // not use.
        giftLayout.setVisibility(View.GONE);
        adBanner.setVisibility(View.GONE);
        sendText.setVisibility(View.GONE);
        chatImage.setVisibility(View.GONE);

        UserTrendsFragment trends = new UserTrendsFragment();
        Bundle bundle = new Bundle();
        // The trends fragment receives type 16 and the anchor's id under "authorId".
        bundle.putInt("type", 16);
        bundle.putString("authorId", anchorId);
        trends.setArguments(bundle);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(trends);
        List<String> titles = new ArrayList<>();
        titles.add("动态");
        viewPager.setAdapter(new BaseFragmentAdapter(fragments, titles, getSupportFragmentManager()));
        slidingTabs.setupWithViewPager(viewPager);
        // Load-more is off; a pull reloads only the profile header, not the trends tab.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadInfo());
    }

    @Override
    protected void initData() {
        loadInfo();
    }

    private void loadInfo() {
        if (!TextUtils.isEmpty(anchorId)) {
            mPresenter.getPersonalAnchorInfo(anchorId);
        }
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo data) {
        // The refresh spinner is stopped before the null check, so an empty answer still ends the
        // pull.
        refreshLayout.finishRefresh();
        if (data == null) {
            return;
        }
        info = data;
        if (!TextUtils.isEmpty(data.getUser_level())) {
            // The level string is mapped to an image resource by getLevel and is skipped when
            // empty.
            levelImage.setImageResource(MyUserInstance.getInstance().getLevel(data.getUser_level()));
        }
        nameText.setText(data.getNick_name());
        toolbarTitle.setText(data.getNick_name());
        idText.setText("ID:" + data.getId());
        // A null follow or fan count is shown as "0".
        followText.setText("关注 " + (data.getAttent_count() == null ? "0" : data.getAttent_count()));
        fansText.setText("粉丝 " + (data.getFans_count() == null ? "0" : data.getFans_count()));
        signText.setText(data.getProfile() == null ? "" : data.getProfile().getSignature());
        // The button is selected when isattent is "1", which is the value the click handler
        // toggles.
        attentionImage.setSelected("1".equals(data.getIsattent()));
    }

    @Override
    public void setAttent(Boolean attent) {
        // After a follow change, the profile is reloaded so the button state and fan count match
        // the server; nothing is reloaded before the first profile has arrived.
        if (info != null) {
            loadInfo();
        }
    }

    public void onClick(View view) {
        // Clicks that isFastClick flags are ignored.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back2:
            case R.id.rl_back3:
                finish();
                break;
            case R.id.iv_attention:
                if (info != null && MyUserInstance.getInstance().visitorIsLogin()) {
                    // Sends the opposite of the current state: "0" when isattent is "1", otherwise
                    // "1". Only runs when visitorIsLogin returns true.
                    mPresenter.attentAnchor(info.getId(), "1".equals(info.getIsattent()) ? "0" : "1");
                }
                break;
            case R.id.iv_into_live:
                enterRoom();
                break;
            case R.id.tv_report:
                if (!TextUtils.isEmpty(anchorId) && MyUserInstance.getInstance().visitorIsLogin()) {
                    // Report type "1" is sent with the anchor's id.
                    startActivity(new Intent(this, ReportItemActivity.class)
                            .putExtra("REPORT_ID", anchorId).putExtra("REPORT_TYPE", "1"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enters the anchor's room when the anchor is on air.
     */
    private void enterRoom() {
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }
        // The anchor's current live is fetched through HttpUtils, outside the presenter, so
        // showLoading and onError are not involved.
        HttpUtils.getInstance().getLiveByAnchor(anchorId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = HttpUtils.getInstance().check(response);
                // A null result from check or a false from swtichStatus ends the callback without
                // a message.
                if (jsonObject == null || !HttpUtils.getInstance().swtichStatus(jsonObject)) {
                    return;
                }
                HotLive live = JSON.parseObject(jsonObject.getString("data"), HotLive.class);
                // Null data means the anchor has no live, which is shown as "not on air".
                if (live == null) {
                    ToastUtils.showT("主播暂未开播");
                    return;
                }
                // The parsed HotLive is passed to the player under "studio_info".
                startActivity(new Intent(AnchorCenterActivity.this, SuperPlayerActivity.class).putExtra("studio_info", live));
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Ends the pull as failed; fields already on screen keep their last values.
        refreshLayout.finishRefresh(false);
    }
}
