package com.gallalio.simple.ui.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.gallalio.simple.ui.adapter.PSimFllowMatchAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen listing the matches the user has booked, with paging, pull-to-refresh and an unbook
 * dialog; a tap opens the match. It implements the whole PSimHomeContract.View, but only the
 * booked-match list, unbook and error callbacks have local logic.
 */
public class PSimMatchManageActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Rows per page of the booked-match list.
     */
    private static final String PAGE_SIZE = "20";

    RefreshLayout refreshLayout;
    RelativeLayout rl_nothing;
    RecyclerView rv_follow;
    int page = 1;
    /**
     * The list handed to the adapter; refresh, paging and unbook change it in place.
     */
    List<PSimMatchList> matches = new ArrayList<>();
    PSimFllowMatchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_follow_mang_psim;
    }

    @Override
    protected void initPsimView() {
        setBaseTitle("赛事管理");
        refreshLayout = findViewById(R.id.refreshLayout);
        rl_nothing = findViewById(R.id.rl_nothing);
        rv_follow = findViewById(R.id.rv_follow);
        // The notification banner of the shared layout belongs to the anchor screen.
        findViewById(R.id.rl_notify).setVisibility(View.GONE);
        findViewById(R.id.tv_notify).setVisibility(View.GONE);
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        rl_nothing.setVisibility(View.VISIBLE);

        rv_follow.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PSimFllowMatchAdapter(matches);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (isFastClick()) {
                return;
            }
            startActivity(new Intent(context, PSimMatchInfoActivity.class)
                    .putExtra("matchroomID", "matchroom_" + matches.get(position).getId())
                    .putExtra("MatchList", matches.get(position)));
        });
        adapter.setOnAttendClickListener(matchList -> new AlertDialog.Builder(context)
                .setTitle("取消预约")
                .setMessage("将收不到开赛提醒，是否取消")
                .setCancelable(true)
                .setNegativeButton("否", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("取消预约", (dialog, which) -> {
                    mPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
                    dialog.dismiss();
                })
                .show());
        rv_follow.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before the request; an empty page or a failure steps it back.
            page++;
            loadData();
        });
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            refreshlayout.setEnableLoadMore(true);
            loadData();
        });
    }

    @Override
    protected void loadData() {
        if (!PsimUserInstance.getInstance().hasToken()) {
            return;
        }
        mPresenter.getFllowAttentMatchlist(page, PAGE_SIZE, 0, "2");
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList sportMatchList) {
        ArrayList<PSimMatchList> pageMatches = sportMatchList == null || sportMatchList.getMatchs() == null
                ? new ArrayList<>() : sportMatchList.getMatchs();
        // Page 1 replaces the list and ends the refresh animation; a later page ends load-more.
        if (page == 1) {
            refreshLayout.finishRefresh();
            matches.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty later page is the end of the list: the page steps back and load-more stops
        // until the next refresh.
        if (page > 1 && pageMatches.isEmpty()) {
            page--;
            refreshLayout.setEnableLoadMore(false);
        } else {
            matches.addAll(pageMatches);
        }
        rl_nothing.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * An unbooked match leaves the list: it is read again from the first page.
     */
    @Override
    public void attentMatch(PSimBaseResponse matchBaseResponse) {
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    public void showMgs(String content) {
        if (content == null) {
            return;
        }
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setAttentUser(ArrayList<PSimAttentUser> attentUsers) {
        HomeViewDispatcher.setAttentUser(this, attentUsers);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    /**
     * The callbacks from here on are not used by this screen. Each one forwards this activity and
     * its arguments to HomeViewDispatcher.
     */
    @Override
    public void setAttentUserNo(ArrayList attentUsers) {
        HomeViewDispatcher.setAttentUserNo(this, attentUsers);
    }

    @Override
    public void setUserInfo(PSimUserRegist userRegist) {
        HomeViewDispatcher.setUserInfo(this, userRegist);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData recommendList) {
        HomeViewDispatcher.getRecommendList(this, recommendList);
    }

    @Override
    public void redFormHome(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.redFormHome(this, baseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, baseResponse);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getTaskInfo(this, baseResponse);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, baseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, baseResponse);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, baseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, baseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, baseResponse);
    }

    @Override
    public void getLiveInfo(boolean firstLiveInfo, PSimInfo liveInfo) {
        HomeViewDispatcher.getLiveInfo(this, firstLiveInfo, liveInfo);
    }

    @Override
    public void getRealLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getRealLives(this, baseResponse);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList simListBeans) {
        HomeViewDispatcher.getLiveExpertPlanList(this, simListBeans);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String from) {
        HomeViewDispatcher.getMatchList(this, response, from);
    }

    @Override
    public void getRecentMatchCount(Map attentMatchList, String message) {
        HomeViewDispatcher.getRecentMatchCount(this, attentMatchList, message);
    }

    @Override
    public void availablePackage(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.availablePackage(this, baseResponse);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean matchScoreList) {
        HomeViewDispatcher.searchAllMatchScore(this, matchScoreList);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList matchScoreList) {
        HomeViewDispatcher.searchMatchScore(this, matchScoreList);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean matchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, matchBean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean matchBean) {
        HomeViewDispatcher.searchTeamScore(this, matchBean);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean raceEvent) {
        HomeViewDispatcher.getRaceTag(this, raceEvent);
    }

    @Override
    public void renderFormRaces(List selRaceList, int dataTypeKey) {
        HomeViewDispatcher.renderFormRaces(this, selRaceList, dataTypeKey);
    }

    @Override
    public void getRaceSubTab(ArrayList selRaceList) {
        HomeViewDispatcher.getRaceSubTab(this, selRaceList);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHomePopAd(this, baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, baseResponse);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchInfo) {
        HomeViewDispatcher.setMatchInfo(this, matchInfo);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse raceTeamBean) {
        HomeViewDispatcher.votRaceTeam(this, raceTeamBean);
    }

    @Override
    public void attentAnchor(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.attentAnchor(this, baseResponse);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String message) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, message);
    }

    @Override
    public void getQuizList(PSimBaseResponse subBean, boolean isClear) {
        HomeViewDispatcher.getQuizList(this, subBean, isClear);
    }

    @Override
    public void getShortVideoList(ArrayList shortVideos) {
        HomeViewDispatcher.getShortVideoList(this, shortVideos);
    }

    @Override
    public void getHotLives(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getHotLives(this, baseResponse);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, baseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo shortVideo) {
        HomeViewDispatcher.getVideoInfo(this, shortVideo);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, baseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, baseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getNews(this, baseResponse);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, baseResponse);
    }

    @Override
    public void getTimeData(ArrayList simLuckTimes) {
        HomeViewDispatcher.getTimeData(this, simLuckTimes);
    }

    @Override
    public void getProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getProfitList(this, baseResponse);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome PSimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, PSimGetExpertHome);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan PSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, PSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isResult) {
        HomeViewDispatcher.getExpertPlanList(this, list, isResult);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isResult) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isResult);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse listPChatValueAddedListType) {
        HomeViewDispatcher.getProfitConsumeType(this, listPChatValueAddedListType);
    }

    @Override
    public void getExpertList(ArrayList plan) {
        HomeViewDispatcher.getExpertList(this, plan);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, baseResponse);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse baseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, baseResponse);
    }

    @Override
    public void onErrOcurred(Throwable e) {
        // Undoes the page++ of load-more, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }
}
