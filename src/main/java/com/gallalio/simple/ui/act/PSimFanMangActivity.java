/*
 * Shows a paged list of users fetched through the presenter's getFans call, with pull-to-refresh
 * and load-more. The page counter and the attentUsers list are shared by the two refresh
 * listeners, the setAttentUser result callback and the error handlers. Each request goes out from
 * loadFans with the current page, and the answer arrives asynchronously in setAttentUser,
 * onErrOcurred or showMgs. Those callbacks stop the refresh indicators, reset or extend the list,
 * and fix the page counter. Every other callback of the home View contract is handed to
 * HomeViewDispatcher without touching this paging state.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimAttentUser;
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
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimAttendUserAdatper;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimSpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import dispatch.HomeViewDispatcher;

/**
 * Implements the whole home View contract so it can reuse PSimHomePresenter, but only the paging
 * callbacks above the forwarding block do work here.
 */
public class PSimFanMangActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Drives both gestures; after every response or error one of its finish calls must run, or its
     * spinner keeps showing.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    /**
     * Empty-state view, shown at start-up and again whenever the first page comes back empty.
     */
    @BindView(R.id.rl_nothing)
    RelativeLayout rl_nothing;
    /**
     * Stays null until the first non-empty page arrives, which is why the refresh listener checks
     * it before notifying.
     */
    PSimAttendUserAdatper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fan_mang_psim;
    }

    @Override
    protected void initPsimView() {
        setBaseTitle("粉丝管理");
        // The presenter is created and attached here, so loadFans only works once initPsimView has
        // run.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        // Starts visible and is hidden only once setAttentUser receives at least one user.
        rl_nothing.setVisibility(View.VISIBLE);
        // The page is advanced before the request is made; if it then fails, onErrOcurred moves it
        // back, so a failed load from page 2 to 3 leaves page at 2.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page = page + 1;
            loadFans();
        });
        // Resets to page 1 and empties the shared list before reloading. Notifying the adapter
        // right away keeps the RecyclerView from drawing rows of the cleared list. Load-more is
        // turned back on because setAttentUser turns it off after an empty later page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            attentUsers.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            refreshlayout.setEnableLoadMore(true);
            loadFans();
        });
    }

    @Override
    protected void loadFans() {
        // Sends only the current page number; the request carries no other paging state.
        mPresenter.getFans(page);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // roll back the page that failed to load
        if (page > 1) {
            // The page > 1 guard keeps the counter at 1 or above, so a failed first load or
            // refresh does not move it to 0.
            page = page - 1;
        }
        // Both indicators are finished because the code does not record which gesture started the
        // failed request.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showMgs(String error) {
        // A null message is dropped without a toast and without stopping either indicator.
        if (error == null) return;
        // Messages containing this substring only stop the refresh and load-more indicators; all
        // other messages are shown as a short toast and leave the indicators running.
        if (error.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
            return;
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * One-based page counter, read and written by both listeners, setAttentUser and onErrOcurred.
     */
    int page = 1;

    @Override
    protected void onDestroy() {
        // Cancels the requests that PsimHttpUtils holds under this tag before the activity's own
        // teardown runs.
        PsimHttpUtils.getInstance().cancelByTag("attentAnchorNotify");
        super.onDestroy();
    }

    /**
     * The adapter is built on this exact list instance, so it is only changed in place with clear
     * and addAll. Swapping in a new list would leave the adapter showing the old one.
     */
    List<PSimAttentUser> attentUsers = new ArrayList<>();

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> user) {
        // Page 1 means a first load or a refresh, so any rows still held are dropped. Later pages
        // only stop the load-more indicator.
        if (page == 1) {
            refreshLayout.finishRefresh();
            attentUsers.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty first page shows the empty state and returns before any adapter is built, so
        // the adapter can stay null.
        if (user.size() == 0 & page == 1) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }
        // an empty later page means there is nothing more to load
        if (user.size() == 0 & page > 1) {
            // For example, an empty page 3 moves the counter back to 2 and turns load-more off
            // until the next refresh turns it on again.
            page = page - 1;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        // A non-empty page hides the empty state, and its users are appended after those already
        // shown.
        rl_nothing.setVisibility(View.GONE);
        attentUsers.addAll(user);
        // The layout manager, the 12dp spacing decoration and the adapter are set up only once.
        // addItemDecoration adds one more decoration on each call, so repeating this block would
        // stack the spacing.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rv_follow.setLayoutManager(linearLayoutManager);
            rv_follow.addItemDecoration(new PsimSpacesItemDecoration(DpUtils.dp2px(12.0F, context)));
            adapter = new PSimAttendUserAdatper(attentUsers, context);
            rv_follow.setAdapter(adapter);
        } else {
            // Later pages redraw the whole list, not only the appended range.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The overrides from here on only forward to HomeViewDispatcher and add no behaviour of their
     * own.
     */
    @Override
    public void attentMatch(PSimBaseResponse response) {
        // Each forwarder passes this activity so the dispatcher can act on it; none of them reads
        // or changes page, attentUsers or the refresh indicators.
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendBeanList) {
        HomeViewDispatcher.getRecommendList(this, recommendBeanList);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getMatchList(PSimBaseResponse lives, String msg) {
        HomeViewDispatcher.getMatchList(this, lives, msg);
    }

    @Override
    public void setUserInfo(PSimUserRegist regist) {
        HomeViewDispatcher.setUserInfo(this, regist);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> shortVideos) {
        HomeViewDispatcher.getShortVideoList(this, shortVideos);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse result) {
        HomeViewDispatcher.addSendCommentStage(this, result);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse result) {
        HomeViewDispatcher.getSendCommentAward(this, result);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse result) {
        HomeViewDispatcher.getWatchLiveAward(this, result);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse result) {
        HomeViewDispatcher.addWatchLiveStage(this, result);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse result) {
        HomeViewDispatcher.getSendFirstGiftAward(this, result);
    }

    @Override
    public void getVideoInfo(PSimShortVideo shortVideo) {
        HomeViewDispatcher.getVideoInfo(this, shortVideo);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse result) {
        HomeViewDispatcher.getTaskInfo(this, result);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse result) {
        HomeViewDispatcher.getShareMessageAward(this, result);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, info);
    }

    @Override
    public void attentAnchor(PSimBaseResponse resp) {
        HomeViewDispatcher.attentAnchor(this, resp);
    }

    @Override
    public void getLiveByAnchorPerson(String home) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, home);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse home) {
        HomeViewDispatcher.getLiveByAnchorLive(this, home);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> getExpertPlans) {
        HomeViewDispatcher.getLiveExpertPlanList(this, getExpertPlans);
    }

    @Override
    public void getNews(PSimBaseResponse news) {
        HomeViewDispatcher.getNews(this, news);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse anchorMatchList) {
        HomeViewDispatcher.getAnchorMatch(this, anchorMatchList);
    }

    @Override
    public void getLiveInfo(boolean refresh, PSimInfo item) {
        // The refresh flag and the item are passed on unchanged; they have no link to this
        // screen's own refresh gesture.
        HomeViewDispatcher.getLiveInfo(this, refresh, item);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome home) {
        HomeViewDispatcher.getExpertHome(this, home);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan plan) {
        HomeViewDispatcher.getExpertPlan(this, plan);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse notifyMsgs) {
        HomeViewDispatcher.getNotifyMsg(this, notifyMsgs);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> getExpertPlans, boolean loadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, getExpertPlans, loadMore);
    }

    @Override
    public void renderFormRaces(List<PSimRedFormRace> oddsBeans, int num) {
        // The race list and num are forwarded as given, with no check on size or range here.
        HomeViewDispatcher.renderFormRaces(this, oddsBeans, num);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimRedFormPlans> getExpertPlans, boolean loadMore) {
        HomeViewDispatcher.getExpertPlanList(this, getExpertPlans, loadMore);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getQuizList(PSimBaseResponse profit, boolean loadMore) {
        HomeViewDispatcher.getQuizList(this, profit, loadMore);
    }

    @Override
    public void getRaceSubTab(ArrayList tabs) {
        HomeViewDispatcher.getRaceSubTab(this, tabs);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getHotLives(PSimBaseResponse lives) {
        HomeViewDispatcher.getHotLives(this, lives);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse resp) {
        HomeViewDispatcher.attentAnchorFollow(this, resp);
    }

    @Override
    public void getRecentMatchCount(Map<String, Integer> count, String sportId) {
        // The count map and sportId reach the dispatcher unchanged; empty or null values are not
        // filtered here.
        HomeViewDispatcher.getRecentMatchCount(this, count, sportId);
    }

    @Override
    public void getRealLives(PSimBaseResponse lives) {
        HomeViewDispatcher.getRealLives(this, lives);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        HomeViewDispatcher.setMatchInfo(this, matchInfo);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> user) {
        // Not the callback that fills this screen's list: only setAttentUser changes attentUsers
        // and the page counter, while this one goes to the dispatcher.
        HomeViewDispatcher.setAttentUserNo(this, user);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchTeamScore(this, leagueMatchBean);
    }

    @Override
    public void showContent() {
        // Does not hide rl_nothing or stop any indicator; the empty state here is managed only by
        // setAttentUser.
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList scoreList) {
        HomeViewDispatcher.searchMatchScore(this, scoreList);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse profit) {
        HomeViewDispatcher.getMoneyProfitDetail(this, profit);
    }

    @Override
    public void getCheckIn(PSimBaseResponse profit) {
        HomeViewDispatcher.getCheckIn(this, profit);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse profit) {
        HomeViewDispatcher.getInviteFriendAward(this, profit);
    }

    @Override
    public void redFormHome(PSimBaseResponse profit) {
        HomeViewDispatcher.redFormHome(this, profit);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse profit) {
        HomeViewDispatcher.getHomePopAd(this, profit);
    }

    @Override
    public void availablePackage(PSimBaseResponse profit) {
        HomeViewDispatcher.availablePackage(this, profit);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse profitBaseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, profitBaseResponse);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void getProfitList(PSimBaseResponse profit) {
        HomeViewDispatcher.getProfitList(this, profit);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse profit) {
        HomeViewDispatcher.getProfitConsumeType(this, profit);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList matchList) {
        // Followed-match results are forwarded only and never mixed into the user list shown here.
        HomeViewDispatcher.getFllowMatchList(this, matchList);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse profit) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, profit);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, leagueMatchBean);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse weekTalk) {
        // Last forwarder of the contract; a new method added to PSimHomeContract.View needs its
        // own override here for this class to compile.
        HomeViewDispatcher.votRaceTeam(this, weekTalk);
    }
}
