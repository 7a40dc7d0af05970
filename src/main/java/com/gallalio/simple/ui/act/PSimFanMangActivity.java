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
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimAttendUserAdatper;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimSpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen that lists the user's fans page by page, with pull-to-refresh and load-more. Of the many
 * contract callbacks, only setAttentUser, onErrOcurred and showMgs do any work here.
 */
public class PSimFanMangActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    @BindView(R.id.rl_nothing)
    RelativeLayout rl_nothing;
    PSimAttendUserAdatper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fan_mang_psim;
    }

    @Override
    protected void initPsimView() {
        setBaseTitle("粉丝管理");
        // The presenter is created and attached here, so it must exist before any refresh or
        // load-more listener can call loadFans.
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        // The empty view shows until the first non-empty page arrives and hides it.
        rl_nothing.setVisibility(View.VISIBLE);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page advances before the request. onErrOcurred and an empty reply move it back,
            // so a failed page is asked for again next time.
            page = page + 1;
            loadFans();
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            // The list is cleared and the adapter notified at once, so stale rows don't stay on
            // screen while the first page loads.
            attentUsers.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Turns load-more back on after an empty later page turned it off.
            refreshlayout.setEnableLoadMore(true);
            loadFans();
        });
    }

    @Override
    protected void loadFans() {
        // Requests whatever page the caller has already set. Pages start at 1.
        mPresenter.getFans(page);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // roll back the page that failed to load
        if (page > 1) {
            page = page - 1;
        }
        // Both indicators are finished because the failed call may have come from either a refresh
        // or a load-more.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showMgs(String error) {
        // A null message is ignored.
        if (error == null) return;
        // Messages containing this text only stop the refresh and load-more indicators and are
        // never shown to the user.
        if (error.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
            return;
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Current page, 1-based. It is changed by the listeners, the error path and an empty later
     * page, and it never drops below 1.
     */
    int page = 1;

    @Override
    protected void onDestroy() {
        // Pending requests under this tag are cancelled before the base class tears the activity
        // down.
        PsimHttpUtils.getInstance().cancelByTag("attentAnchorNotify");
        super.onDestroy();
    }

    /**
     * Rows shown in the list. The list is only cleared and appended to, never reassigned, and the
     * same object is handed to the adapter when it is created.
     */
    List<PSimAttentUser> attentUsers = new ArrayList<>();

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> user) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            attentUsers.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty first page leaves the rows cleared and shows the empty view.
        if (user.size() == 0 & page == 1) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }
        // an empty later page means there is nothing more to load
        if (user.size() == 0 & page > 1) {
            // Example: if page 3 comes back empty, page returns to 2 and load-more stays off until
            // the next refresh.
            page = page - 1;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        rl_nothing.setVisibility(View.GONE);
        attentUsers.addAll(user);
        // The adapter, layout manager and spacing are set up once, on the first non-empty page.
        // Adding the decoration again on later pages would stack the spacing.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rv_follow.setLayoutManager(linearLayoutManager);
            // 12 dp between items, converted to pixels for this device.
            rv_follow.addItemDecoration(new PsimSpacesItemDecoration(DpUtils.dp2px(12.0F, context)));
            adapter = new PSimAttendUserAdatper(attentUsers, context);
            rv_follow.setAdapter(adapter);
        } else {
            // Later pages only notify the adapter, which depends on the rows having been added to
            // the list it was given.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The overrides from here on only forward to the contract's default implementations and add no
     * behaviour of their own.
     */
    @Override
    public void attentMatch(PSimBaseResponse response) {
        PSimHomeContract.View.super.attentMatch(response);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendBeanList) {
        PSimHomeContract.View.super.getRecommendList(recommendBeanList);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        PSimHomeContract.View.super.getRecommendList(response);
    }

    @Override
    public void getMatchList(PSimBaseResponse lives, String msg) {
        PSimHomeContract.View.super.getMatchList(lives, msg);
    }

    @Override
    public void setUserInfo(PSimUserRegist regist) {
        PSimHomeContract.View.super.setUserInfo(regist);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> shortVideos) {
        PSimHomeContract.View.super.getShortVideoList(shortVideos);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse result) {
        PSimHomeContract.View.super.addSendCommentStage(result);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse result) {
        PSimHomeContract.View.super.getSendCommentAward(result);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse result) {
        PSimHomeContract.View.super.getWatchLiveAward(result);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse result) {
        PSimHomeContract.View.super.addWatchLiveStage(result);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse result) {
        PSimHomeContract.View.super.getSendFirstGiftAward(result);
    }

    @Override
    public void getVideoInfo(PSimShortVideo shortVideo) {
        PSimHomeContract.View.super.getVideoInfo(shortVideo);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse result) {
        PSimHomeContract.View.super.getTaskInfo(result);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse result) {
        PSimHomeContract.View.super.getShareMessageAward(result);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
        PSimHomeContract.View.super.setPersonalAnchorInfo(info);
    }

    @Override
    public void attentAnchor(PSimBaseResponse resp) {
        PSimHomeContract.View.super.attentAnchor(resp);
    }

    @Override
    public void getLiveByAnchorPerson(String home) {
        PSimHomeContract.View.super.getLiveByAnchorPerson(home);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse home) {
        PSimHomeContract.View.super.getLiveByAnchorLive(home);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> getExpertPlans) {
        PSimHomeContract.View.super.getLiveExpertPlanList(getExpertPlans);
    }

    @Override
    public void getNews(PSimBaseResponse news) {
        PSimHomeContract.View.super.getNews(news);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse anchorMatchList) {
        PSimHomeContract.View.super.getAnchorMatch(anchorMatchList);
    }

    @Override
    public void getLiveInfo(boolean refresh, PSimInfo item) {
        PSimHomeContract.View.super.getLiveInfo(refresh, item);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome home) {
        PSimHomeContract.View.super.getExpertHome(home);
    }

    @Override
    public void getExpertList(ArrayList list) {
        PSimHomeContract.View.super.getExpertList(list);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan plan) {
        PSimHomeContract.View.super.getExpertPlan(plan);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse notifyMsgs) {
        PSimHomeContract.View.super.getNotifyMsg(notifyMsgs);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<PSimGetExpertPlan> getExpertPlans, boolean loadMore) {
        PSimHomeContract.View.super.getExpertPlanListHistory(getExpertPlans, loadMore);
    }

    @Override
    public void renderFormRaces(List<PSimMatchList.DataBean.OddsBean> oddsBeans, int num) {
        PSimHomeContract.View.super.renderFormRaces(oddsBeans, num);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimGetExpertPlan> getExpertPlans, boolean loadMore) {
        PSimHomeContract.View.super.getExpertPlanList(getExpertPlans, loadMore);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        PSimHomeContract.View.super.searchAllMatchScore(bean);
    }

    @Override
    public void getQuizList(PSimBaseResponse profit, boolean loadMore) {
        PSimHomeContract.View.super.getQuizList(profit, loadMore);
    }

    @Override
    public void getRaceSubTab(ArrayList tabs) {
        PSimHomeContract.View.super.getRaceSubTab(tabs);
    }

    @Override
    public void getTimeData(ArrayList data) {
        PSimHomeContract.View.super.getTimeData(data);
    }

    @Override
    public void getHotLives(PSimBaseResponse lives) {
        PSimHomeContract.View.super.getHotLives(lives);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse resp) {
        PSimHomeContract.View.super.attentAnchorFollow(resp);
    }

    @Override
    public void getRecentMatchCount(Map<String, String> count, String sportId) {
        PSimHomeContract.View.super.getRecentMatchCount(count, sportId);
    }

    @Override
    public void getRealLives(PSimBaseResponse lives) {
        PSimHomeContract.View.super.getRealLives(lives);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        PSimHomeContract.View.super.setMatchInfo(matchInfo);
    }

    @Override
    public void setAttentUserNo(ArrayList<PSimAttentUser> user) {
        PSimHomeContract.View.super.setAttentUserNo(user);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean leagueMatchBean) {
        PSimHomeContract.View.super.searchTeamScore(leagueMatchBean);
    }

    @Override
    public void showContent() {
        PSimHomeContract.View.super.showContent();
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList scoreList) {
        PSimHomeContract.View.super.searchMatchScore(scoreList);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getMoneyProfitDetail(profit);
    }

    @Override
    public void getCheckIn(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getCheckIn(profit);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getInviteFriendAward(profit);
    }

    @Override
    public void redFormHome(PSimBaseResponse profit) {
        PSimHomeContract.View.super.redFormHome(profit);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getHomePopAd(profit);
    }

    @Override
    public void availablePackage(PSimBaseResponse profit) {
        PSimHomeContract.View.super.availablePackage(profit);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse profitBaseResponse) {
        PSimHomeContract.View.super.getMoneyProfitList(profitBaseResponse);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean bean) {
        PSimHomeContract.View.super.getRaceTag(bean);
    }

    @Override
    public void getProfitList(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getProfitList(profit);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getProfitConsumeType(profit);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList matchList) {
        PSimHomeContract.View.super.getFllowMatchList(matchList);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse profit) {
        PSimHomeContract.View.super.getUserThirdPrivateAgent(profit);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean leagueMatchBean) {
        PSimHomeContract.View.super.searchLeagueMatchScore(leagueMatchBean);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse weekTalk) {
        PSimHomeContract.View.super.votRaceTeam(weekTalk);
    }
}
