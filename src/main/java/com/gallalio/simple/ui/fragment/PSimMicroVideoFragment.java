/*
 * Shows a two-column, paged grid of short videos loaded through PSimHomePresenter, and opens
 * PSimShortVideoActivity when a logged-in user taps an item. initView3 attaches the presenter and
 * requests the first page. Responses arrive in getShortVideoList, which fills or extends the
 * shared shortVideos list and builds the adapter on the first non-empty page. Pull-to-refresh
 * resets page to 1, load-more increments it, and empty or failed pages step it back. The list is
 * also reloaded from page 1 when resuming more than 15 minutes after the last request, or when the
 * video activity returns a matching result code.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimShortVideoActivity;
import com.gallalio.simple.ui.adapter.PSimHomeShortVideoAdapter;
import com.gallalio.simple.util.PsimGridItemDecoration;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSimMicroVideoFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_short_view)
    RecyclerView mRVShortView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;
    /**
     * 1-based number of the page last requested. It is raised before a load-more request and
     * lowered again when that page comes back empty or fails, so a failed page 3 leaves it at 2
     * and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Backs the adapter and is sent whole to the video activity. The first non-empty response list
     * is adopted as this instance, and later pages are cleared into or appended to it, so the
     * adapter keeps reading the same list.
     */
    ArrayList<PSimShortVideo> shortVideos;
    PSimHomeShortVideoAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Time of the most recent request, not response. It is reset by every loadData call, checked
     * in onResume and passed to the video activity.
     */
    private long lastFetchDataTime = System.currentTimeMillis();
    /**
     * Staleness threshold in milliseconds: 15 × 60 × 1000 = 900000.
     */
    private long minute_15 = 900000;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_micro_video_psim;
    }

    @Override
    protected void initView3(View mContentView) {
        // The presenter must be attached before loadData, which calls presenter straight away.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadData();
    }

    /**
     * Stamps the time before asking for the current page, so the staleness check in onResume
     * counts from when the request was sent.
     */
    private void loadData() {
        lastFetchDataTime = System.currentTimeMillis();
        presenter.getShortVideoList(page);
    }

    /**
     * This and most contract callbacks below are not handled here; each passes this fragment and
     * its arguments unchanged to HomeViewDispatcher. Only getShortVideoList and onErrOcurred act
     * on the fragment's own state.
     */
    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData result) {
        HomeViewDispatcher.getRecommendList(this, result);
    }

    @Override
    public void getRecommendList(PSimBaseResponse result) {
        HomeViewDispatcher.getRecommendList(this, result);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse result) {
        HomeViewDispatcher.getShareMessageAward(this, result);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse result) {
        HomeViewDispatcher.getSendCommentAward(this, result);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse result) {
        HomeViewDispatcher.addWatchLiveStage(this, result);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse result) {
        HomeViewDispatcher.getWatchLiveAward(this, result);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse result) {
        HomeViewDispatcher.addSendCommentStage(this, result);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse result) {
        HomeViewDispatcher.getSendFirstGiftAward(this, result);
    }

    @Override
    public void attentMatch(PSimBaseResponse result) {
        HomeViewDispatcher.attentMatch(this, result);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList result) {
        HomeViewDispatcher.getFllowMatchList(this, result);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse result) {
        HomeViewDispatcher.getHomePopAd(this, result);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse result) {
        HomeViewDispatcher.getInviteFriendAward(this, result);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse result) {
        HomeViewDispatcher.getNotifyMsg(this, result);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse result) {
        HomeViewDispatcher.getMoneyProfitList(this, result);
    }

    @Override
    public void getExpertPlanList(ArrayList plans, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, plans, isRefresh);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan plan) {
        HomeViewDispatcher.getExpertPlan(this, plan);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList plans) {
        HomeViewDispatcher.getLiveExpertPlanList(this, plans);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList plans, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, plans, isRefresh);
    }

    @Override
    public void getExpertList(ArrayList result) {
        HomeViewDispatcher.getExpertList(this, result);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome result) {
        HomeViewDispatcher.getExpertHome(this, result);
    }

    @Override
    public void getCheckIn(PSimBaseResponse result) {
        HomeViewDispatcher.getCheckIn(this, result);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse result) {
        HomeViewDispatcher.getMoneyProfitDetail(this, result);
    }

    @Override
    public void getRaceSubTab(ArrayList result) {
        HomeViewDispatcher.getRaceSubTab(this, result);
    }

    @Override
    public void renderFormRaces(List result, int showCount) {
        HomeViewDispatcher.renderFormRaces(this, result, showCount);
    }

    @Override
    public void getRealLives(PSimBaseResponse result) {
        HomeViewDispatcher.getRealLives(this, result);
    }

    @Override
    public void attentAnchor(PSimBaseResponse result) {
        HomeViewDispatcher.attentAnchor(this, result);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse result) {
        HomeViewDispatcher.attentAnchorFollow(this, result);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse result) {
        HomeViewDispatcher.getAnchorMatch(this, result);
    }

    @Override
    public void getNews(PSimBaseResponse result) {
        HomeViewDispatcher.getNews(this, result);
    }

    @Override
    public void getHotLives(PSimBaseResponse result) {
        HomeViewDispatcher.getHotLives(this, result);
    }

    @Override
    public void setUserInfo(PSimUserRegist result) {
        HomeViewDispatcher.setUserInfo(this, result);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo result) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, result);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse result) {
        HomeViewDispatcher.getTaskInfo(this, result);
    }

    @Override
    public void getLiveByAnchorPerson(String id) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, id);
    }

    @Override
    public void getProfitList(PSimBaseResponse result) {
        HomeViewDispatcher.getProfitList(this, result);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse result) {
        HomeViewDispatcher.getProfitConsumeType(this, result);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse result) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, result);
    }

    @Override
    public void getQuizList(PSimBaseResponse result, boolean isRefresh) {
        HomeViewDispatcher.getQuizList(this, result, isRefresh);
    }

    @Override
    public void availablePackage(PSimBaseResponse result) {
        HomeViewDispatcher.availablePackage(this, result);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse result) {
        HomeViewDispatcher.getLiveByAnchorLive(this, result);
    }

    @Override
    public void getLiveInfo(boolean isRefresh, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this, isRefresh, info);
    }

    @Override
    public void getMatchList(PSimBaseResponse result, String list) {
        HomeViewDispatcher.getMatchList(this, result, list);
    }

    @Override
    public void getTimeData(ArrayList Result) {
        HomeViewDispatcher.getTimeData(this, Result);
    }

    @Override
    public void getRecentMatchCount(Map Result, String msg) {
        HomeViewDispatcher.getRecentMatchCount(this, Result, msg);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean Result) {
        HomeViewDispatcher.getRaceTag(this, Result);
    }

    @Override
    public void redFormHome(PSimBaseResponse result) {
        HomeViewDispatcher.redFormHome(this, result);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean result) {
        HomeViewDispatcher.searchAllMatchScore(this, result);
    }

    @Override
    public void setAttentUserNo(ArrayList result) {
        HomeViewDispatcher.setAttentUserNo(this, result);
    }

    @Override
    public void setAttentUser(ArrayList result) {
        HomeViewDispatcher.setAttentUser(this, result);
    }

    @Override
    public void setMatchInfo(PSimMatchList result) {
        HomeViewDispatcher.setMatchInfo(this, result);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse result) {
        HomeViewDispatcher.votRaceTeam(this, result);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean result) {
        HomeViewDispatcher.searchLeagueMatchScore(this, result);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList result) {
        HomeViewDispatcher.searchMatchScore(this, result);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean result) {
        HomeViewDispatcher.searchTeamScore(this, result);
    }

    /**
     * Handles a page of videos for the current value of page. Both the refresh and load-more
     * indicators are finished first, so whichever one is spinning stops on every branch, including
     * the early returns.
     */
    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> result) {
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        //第一页无数据
        if (result.size() == 0 & page == 1) {
            // On an empty first page, shortVideos and the adapter are left untouched and the
            // method returns before the item click listener is set.
            rl_null.setVisibility(View.VISIBLE);
            return;
        }
        refreshLayout.finishRefresh(true);
        //请求翻页出异常
        if (result.size() == 0 & page > 1) {
            // Example: load-more moved page from 2 to 3 and page 3 came back empty, so page
            // returns to 2. Load-more stays disabled until onRefresh or onActivityResult turns it
            // back on.
            page--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // A non-empty page hides any placeholder shown by an earlier empty first page.
        rl_null.setVisibility(View.GONE);
        //加载帖子
        if (shortVideos == null) {
            shortVideos = result;
        } else {
            // A refresh (page 1) replaces the current items in place rather than swapping lists,
            // because the adapter holds this same instance.
            if (page == 1) {
                shortVideos.clear();
            }
            shortVideos.addAll(result);
        }
        // The adapter and a two-column GridLayoutManager are created only on the first non-empty
        // page. The decoration count check stops a second 10 dp spacing decoration from being
        // added if the RecyclerView already has one.
        if (adapter == null) {
            adapter = new PSimHomeShortVideoAdapter(getContext(), shortVideos);
            layoutManager = new GridLayoutManager(getContext(), 2);
            mRVShortView.setLayoutManager(layoutManager);
            if (mRVShortView.getItemDecorationCount() == 0) {
                mRVShortView.addItemDecoration(new PsimGridItemDecoration(2, DpUtils.dp2px(10, getContext()), false));
            }
            mRVShortView.setNestedScrollingEnabled(false);
            mRVShortView.setFocusable(false);
            mRVShortView.setFocusableInTouchMode(false);
            mRVShortView.setAdapter(adapter);
        } else {
            // Later pages only need a notify, because the adapter already holds shortVideos, which
            // was updated above.
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every non-empty response. Its lambda reads shortVideos and
        // lastFetchDataTime at click time, so it always sends the current list. Quick repeat taps
        // are dropped, and taps from a visitor who is not logged in do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {
                return;
            }
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                Intent intent = new Intent(getContext(), PSimShortVideoActivity.class);
                intent.putExtra("data", shortVideos);
                intent.putExtra("lastFetchDataTime", lastFetchDataTime);
                intent.putExtra("position", position);
                // Request code 1001 is not checked in onActivityResult; only the result code
                // decides whether to reload.
                startActivityForResult(intent, 1001);
            }
        });
    }


    @Override
    public void getVideoInfo(PSimShortVideo result) {
        HomeViewDispatcher.getVideoInfo(this, result);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances to the next page before requesting it. If that page comes back empty or fails,
        // getShortVideoList or onErrOcurred moves page back.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 also re-enables load-more, which an empty later page may have
        // turned off.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void onErrOcurred(Throwable Result) {
        // Undoes the increment made by onLoadMore; the check keeps page from dropping below 1 when
        // a first-page request fails. Both indicators are finished as failed so neither keeps
        // spinning.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void showMgs(String Result) {
        HomeViewDispatcher.showMgs(this, Result);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: if the last request was 20 minutes ago, 1200000 ms is greater than 900000, so
        // autoRefresh runs and SmartRefreshLayout calls onRefresh, reloading page 1. The bound
        // view field is checked for null before use.
        if (System.currentTimeMillis() - lastFetchDataTime > minute_15) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    public void popPSimProgress() {

    }

    public void hidePSimProgress() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0x3eb from the returning activity reloads the first page and re-enables
        // load-more, like onRefresh but without the pull animation.
        if (resultCode == 0x3eb) {
            page = 1;
            refreshLayout.setEnableLoadMore(true);
            loadData();
        }
    }
}
