/*
 * Shows two home-page sections: a horizontal strip of recommended anchors and a two-column grid of
 * live rooms, with pull-to-refresh and load-more. When the view is set up, it attaches a new
 * presenter, wires both RecyclerViews, then requests the recommend list and page 1 of real lives.
 * The presenter answers through getRecommendList(PSimBaseResponse) and getRealLives, which refill
 * the shared lists anchorlist and showHotLives and show or hide each card. Every other view
 * callback is handed on unchanged to HomeViewDispatcher together with this fragment. Tapping an
 * item opens the player, but only for a logged-in visitor.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.adapter.PSimRealLiveAdapter;
import com.gallalio.simple.ui.adapter.PsimRecommendAnchorAdapter;
import com.gallalio.simple.util.PsimGridItemDecoration;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view; only the recommend-list and real-lives callbacks, the error
 * callback and the two empty progress callbacks are handled here, and the rest go to
 * HomeViewDispatcher.
 */
public class PsimHomeRecommendFragment1 extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_recommend_anchar)
    CardView linRecommendAnchor;
    @BindView(R.id.rv_recommend_anchor)
    RecyclerView rv_recommend_anchor;
    @BindView(R.id.cv_live_hot)
    View cvLiveHot;
    @BindView(R.id.rv_live_hot)
    RecyclerView rvLiveHot;


    //热门直播相关
    PSimRealLiveAdapter hotLiveAdapter;
    /**
     * Built once in initRecommendAnchor and bound to anchorlist, so setRecommendAnchors must
     * refill that same list before calling setNewData.
     */
    PsimRecommendAnchorAdapter recommendAnchorAdapter;


    /**
     * "0" turns off category filtering in setRecommendAnchors; any other value keeps only anchors
     * whose live category equals it, and is also sent with every real-lives request.
     */
    private String sportId = "0";
    /**
     * One-based page of the real-lives list; getData resets it to 1, load-more increments it
     * before requesting, and getRealLives treats page 1 as "replace" and any higher page as
     * "append".
     */
    private int page = 1;

    /**
     * The adapter holds this exact list instance, so it is cleared and appended in place, never
     * reassigned.
     */
    private ArrayList<PSimHotLive> showHotLives = new ArrayList<>();
    private ArrayList<PSimUserRegist> anchorlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend1_psim;
    }

    @Override
    protected void initView3(View view) {
        // Bundle.getString returns null when the key is absent, which replaces the "0" default and
        // sends the filtering in setRecommendAnchors down its per-category branch.
        if (getArguments() != null) {
            sportId = getArguments().getString("sportId");
        }
        // The presenter must be attached before initFirst and getData, because getData calls it
        // straight away and its callbacks touch the adapters.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // Adapters are created before the first request so that getRealLives and
        // setRecommendAnchors always find a non-null adapter to call setNewData on.
        initFirst();
        refreshLayout.setEnableLoadMore(true);
        // Load-more pages only the live grid; the recommended anchors are fetched again only by a
        // refresh.
        refreshLayout.setOnLoadMoreListener((layout) -> {
            page += 1;
            presenter.getRealLives(sportId, "", "", "", page);
        });
        refreshLayout.setOnRefreshListener((layout) -> {
            getData();
        });

        getData();
    }

    /**
     * Used both for the first load and for pull-to-refresh, and each of the two requests later
     * stops the refresh spinner in its own callback.
     */
    private void getData() {
        presenter.getRecommendList(1);
        // page is reset before the real-lives call so the response is taken as page 1 and replaces
        // the grid instead of being appended to it.
        page = 1;
        presenter.getRealLives(sportId, "", "", "", page); //热播
    }

    /**
     * Shared by both lists: a null item does nothing, and a visitor who is not logged in gets a
     * toast and no navigation.
     */
    private void goLive(PSimHotLive item) {
        if (item == null) return;
        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
            PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
            return;
        }
        // The event is posted before the player is started, so subscribers hear of the click
        // before the new activity opens.
        EventBus.getDefault().post(new LiveItemCliclEvent());
        startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", item));
    }

    private void initFirst() {
        initRecommendAnchor();
        initHotLive();
    }

    /**
     * The adapter and its click listener are created only once, but the layout manager is rebuilt
     * on each call; the decoration is added only while none exists, so repeated calls do not stack
     * extra spacing between cells.
     */
    private void initHotLive() {
        if (hotLiveAdapter == null) {
            hotLiveAdapter = new PSimRealLiveAdapter(getContext(), showHotLives, true);
            hotLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
                // isFastClick drops a tap that comes too soon after the last one, so a double tap
                // does not open the player twice.
                if (isFastClick()) return;
                if (showHotLives.get(position) != null) goLive(showHotLives.get(position));
            });

        }

        // Two columns, matching the column count of 2 given to PsimGridItemDecoration, with 10 dp
        // converted to pixels for the current screen.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);

        rvLiveHot.setLayoutManager(layoutManager);
        if (rvLiveHot.getItemDecorationCount() == 0)
            rvLiveHot.addItemDecoration(new PsimGridItemDecoration(2, DpUtils.dp2px(10, getContext()), false));

        rvLiveHot.setAdapter(hotLiveAdapter);
    }

    /**
     * Same create-once pattern as initHotLive: the adapter is kept across calls, while the
     * horizontal layout manager is set again each time.
     */
    private void initRecommendAnchor() {
        if (recommendAnchorAdapter == null) {
            recommendAnchorAdapter = new PsimRecommendAnchorAdapter(getContext(), anchorlist);
            recommendAnchorAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) return;
                // An anchor whose getLive() is null has no room to open, so a "resting" toast is
                // shown in place of navigation.
                if (anchorlist.get(position).getLive() != null)
                    goLive(anchorlist.get(position).getLive());
                else PsimToastUtils.showT("当前主播正在休息");
            });
        }

        rv_recommend_anchor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_recommend_anchor.setHasFixedSize(false);
        rv_recommend_anchor.setAdapter(recommendAnchorAdapter);
    }

    /**
     * Rebuilds anchorlist from the server list. Example with sportId "1": A (no live), B (live
     * category "1"), C (live category "2") and a null entry give [A, B]; the null is skipped, and
     * anchors with no live room are always kept. With sportId "0", everything is copied, nulls
     * included.
     */
    private void setRecommendAnchors(ArrayList<PSimUserRegist> anchors) {
        anchorlist.clear();
        if ("0".equals(sportId)) anchorlist.addAll(anchors);
        else {
            for (PSimUserRegist userRegist : anchors) {
                if (userRegist == null) continue;
                if (userRegist.getLive() == null) anchorlist.add(userRegist);
                else {
                    if (TextUtils.equals(userRegist.getLive().getCategoryid(), sportId))
                        anchorlist.add(userRegist);
                }
            }
        }

        // The card shows only when at least one anchor survived filtering and the user-level
        // isShowAnchorLive flag is on; otherwise it is GONE and takes no space.
        if (anchorlist != null && !anchorlist.isEmpty() && PsimUserInstance.getInstance().isShowAnchorLive()) {
            linRecommendAnchor.setVisibility(View.VISIBLE);
        } else {
            linRecommendAnchor.setVisibility(View.GONE);
        }

        recommendAnchorAdapter.setNewData(anchorlist);
    }

    /**
     * Callbacks forwarded this way keep no state in this fragment; HomeViewDispatcher gets the
     * fragment and the raw argument as they arrive.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void setMatchInfo(PSimMatchList match) {
        HomeViewDispatcher.setMatchInfo(this, match);
    }

    @Override
    public void setUserInfo(PSimUserRegist info) {
        HomeViewDispatcher.setUserInfo(this, info);
    }

    @Override
    public void attentAnchor(PSimBaseResponse attentResultBean) {
        HomeViewDispatcher.attentAnchor(this, attentResultBean);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendData) {
        HomeViewDispatcher.getRecommendList(this, recommendData);
    }

    /**
     * Both spinners are stopped first so they end even when the body is null. An empty or null
     * rec_anchors_all leaves the anchors from the last load in place and does not hide the card.
     */
    @Override
    public void getRecommendList(PSimBaseResponse<PSimHomeRecommendData> recommendBeans) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (recommendBeans == null) return;
        if (recommendBeans.getData() == null) return;
        PSimHomeRecommendData resultBean = recommendBeans.getData();
        if (resultBean.getRec_anchors_all() != null && !resultBean.getRec_anchors_all().isEmpty()) {
            setRecommendAnchors(resultBean.getRec_anchors_all());
        }
    }


    @Override
    public void attentMatch(PSimBaseResponse baseresponse) {
        HomeViewDispatcher.attentMatch(this, baseresponse);
    }

    /**
     * The parameter shadows the anchorlist field; only the argument is forwarded, and the
     * recommended-anchor list is not touched.
     */
    @Override
    public void setAttentUser(ArrayList anchorlist) {
        HomeViewDispatcher.setAttentUser(this, anchorlist);
    }

    @Override
    public void setAttentUserNo(ArrayList anchorlist) {
        HomeViewDispatcher.setAttentUserNo(this, anchorlist);
    }

    /**
     * Both spinners stop on any answer. A null or unsuccessful response changes nothing else, so
     * the grid, page and load-more state stay as they were.
     */
    @Override
    public void getRealLives(PSimBaseResponse<PSimRealLives> liveinfo) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (liveinfo != null && liveinfo.isSuccess()) {
            // An empty page marks the end of the list: load-more is switched off, and on page 1
            // the grid is also emptied. Example: page 3 coming back empty keeps the rows from
            // pages 1 and 2 and stops further loading.
            if (liveinfo.getData() == null || liveinfo.getData().getList() == null || liveinfo.getData().getList().isEmpty()) {
                if (page == 1) showHotLives.clear();
                refreshLayout.setEnableLoadMore(false);
                hotLiveAdapter.setNewData(showHotLives);
                return;
            }
            if (page == 1) showHotLives.clear();
            showHotLives.addAll(liveinfo.getData().getList());
            // The card needs a non-empty list and a non-null config chain whose isShowLiveTab is
            // true; a missing config hides the grid.
            if (showHotLives != null && !showHotLives.isEmpty() && PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getConfig() != null && PsimUserInstance.getInstance().getUserConfig().getConfig().isShowLiveTab()) {
                cvLiveHot.setVisibility(View.VISIBLE);
            } else {
                cvLiveHot.setVisibility(View.GONE);
                refreshLayout.setEnableLoadMore(false);
            }
            hotLiveAdapter.setNewData(showHotLives);
            // Ties load-more to the card's visibility, so load-more stays off while the grid is
            // hidden and is turned back on by the next non-empty answer.
            refreshLayout.setEnableLoadMore(cvLiveHot.getVisibility() == View.VISIBLE);
        }
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList resultBean) {
        HomeViewDispatcher.getFllowMatchList(this, resultBean);
    }

    @Override
    public void getLiveInfo(boolean isRefresh, PSimInfo liveInfo) {
        HomeViewDispatcher.getLiveInfo(this, isRefresh, liveInfo);
    }

    @Override
    public void getMatchList(PSimBaseResponse info, String informationStr) {
        HomeViewDispatcher.getMatchList(this, info, informationStr);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getTaskInfo(this, baseResponse);
    }

    @Override
    public void getCheckIn(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getCheckIn(this, baseResponse);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, baseResponse);
    }

    @Override
    public void renderFormRaces(List mSelfChooseTypeEntityList, int tag) {
        HomeViewDispatcher.renderFormRaces(this, mSelfChooseTypeEntityList, tag);
    }

    @Override
    public void redFormHome(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.redFormHome(this, baseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, baseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, baseResponse);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, baseResponse);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, baseResponse);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, baseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitList(this, baseResponse);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitConsumeType(this, baseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, baseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, baseResponse);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNews(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, baseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, baseResponse);
    }

    @Override
    public void getTimeData(ArrayList strings) {
        HomeViewDispatcher.getTimeData(this, strings);
    }

    @Override
    public void getLiveByAnchorPerson(String url) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, url);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, baseResponse);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList planlist) {
        HomeViewDispatcher.getLiveExpertPlanList(this, planlist);
    }

    @Override
    public void getQuizList(PSimBaseResponse baseResponse, boolean isReferesh) {
        HomeViewDispatcher.getQuizList(this, baseResponse, isReferesh);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, baseResponse);
    }

    @Override
    public void getExpertPlanList(ArrayList planlist, boolean isFresh) {
        HomeViewDispatcher.getExpertPlanList(this, planlist, isFresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList planlist, boolean isFresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, planlist, isFresh);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.votRaceTeam(this, baseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse adList) {
        HomeViewDispatcher.getHomePopAd(this, adList);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    /**
     * Forwarded only; the grid in this fragment is filled from getRealLives, not from this
     * callback.
     */
    @Override
    public void getHotLives(PSimBaseResponse liveinfo) {
        HomeViewDispatcher.getHotLives(this, liveinfo);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList matchInfos) {
        HomeViewDispatcher.searchMatchScore(this, matchInfos);
    }

    @Override
    public void getRaceSubTab(ArrayList matchInfos) {
        HomeViewDispatcher.getRaceSubTab(this, matchInfos);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.availablePackage(this, baseResponse);
    }

    /**
     * A failed request stops the refresh and load-more spinners and tells the user.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        // page keeps the value the load-more listener gave it, so after a failed load-more the
        // next one asks for the page after it; a refresh resets it to 1.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        PsimToastUtils.showT("网络请求失败,请稍后重试");
    }

    /**
     * No progress view of its own; the refresh layout's spinners show loading, and onErrOcurred
     * and the two data callbacks stop them.
     */
    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }

    /**
     * Also forwarded, so content display is left wholly to HomeViewDispatcher.
     */
    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean info) {
        HomeViewDispatcher.getRaceTag(this, info);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean info) {
        HomeViewDispatcher.searchAllMatchScore(this, info);
    }

    /**
     * The untyped Map and the score string are passed through without being read or copied here.
     */
    @Override
    public void getRecentMatchCount(Map resultBean, String scoreTemp) {
        HomeViewDispatcher.getRecentMatchCount(this, resultBean, scoreTemp);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean info) {
        HomeViewDispatcher.searchLeagueMatchScore(this, info);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean info) {
        HomeViewDispatcher.searchTeamScore(this, info);
    }
}
