/*
 * Lists all experts in a vertical RecyclerView with pull-to-refresh and paged load-more. initView
 * connects the adapter to the pSimRedFormExperts list and requests page 1. Refresh resets page to
 * 1 and load-more increments it; both then ask the home presenter for that page. Results arrive in
 * getExpertList, which replaces the rows on page 1, appends them otherwise, and uses the batch
 * size to decide whether more pages can be loaded. onErrOcurred rolls page back so a failed
 * load-more can be retried, other home-contract callbacks go unchanged to HomeViewDispatcher, and
 * onDestroy cancels requests tagged attentAnchor.
 */
package com.gallalio.simple.ui.act;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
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
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimAllExpertsAdapter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Shares PSimHomePresenter and its large view contract with other screens. Here only getExpertList
 * and onErrOcurred have their own handling.
 */
public class PSimAllExpertActivity extends PSimBaseActivity<PSimHomePresenter>   implements PSimHomeContract.View {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;
    /**
     * Built once in initAdapter over pSimRedFormExperts. Rows change by editing that list and then
     * calling notifyDataSetChanged.
     */
    PSimAllExpertsAdapter adapter;
    /**
     * One-based number of the page last requested. Load-more raises it before the call, refresh
     * sets it back to 1, and a failed load-more lowers it again.
     */
    int  page=1;
    /**
     * A single list instance that the adapter was built over. It is cleared on page-1 results and
     * appended to on later pages, never replaced.
     */
    private final ArrayList<PSimRedFormExpert> pSimRedFormExperts=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_expert_psim;
    }

    @Override
    protected void initView() {
        mPresenter=new PSimHomePresenter();
        mPresenter.attachView(this);
        setBaseTitle("全部专家");
        initAdapter();
        // Load-more starts disabled and only getExpertList turns it on, once a full batch arrives.
        // This means a pull-up cannot ask for page 2 before page 1 has loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Incremented before the request so the presenter gets the next page. onErrOcurred
                // undoes it: if page 2 fails, page returns to 1 and the next pull asks for 2
                // again.
                page++;
                mPresenter.getExpertList(page);
            }
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes getExpertList replace the current rows
                // instead of appending to them.
                page=1;
                mPresenter.getExpertList(page);
            }
        });
        // The first load is issued here, since loadData is left empty.
        mPresenter.getExpertList(page);
    }

    @Override
    protected void loadData() {

    }

    /**
     * The null check ensures repeated calls do not install a second layout manager or adapter.
     */
    private void initAdapter() {
        if(adapter==null){
            rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter=new PSimAllExpertsAdapter(pSimRedFormExperts);
            rv.setAdapter(adapter);
            adapter.bindToRecyclerView(rv);
        }

    }

    /**
     * This and the similar callbacks below only pass this activity and the payload to
     * HomeViewDispatcher.
     */
    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this,data);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String leagueStatus) {
        HomeViewDispatcher.getMatchList(this,data,leagueStatus);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this,data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this,data);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this,data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this,response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this,response);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this,data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this,response);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this,data);

    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this,data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this,data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this,data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        HomeViewDispatcher.attentMatch(this,data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this,data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isShowTeam) {
        HomeViewDispatcher.getQuizList(this,data,isShowTeam);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this,data);
    }

    @Override
    public void renderFormRaces(List data, int currentPostion) {
        HomeViewDispatcher.renderFormRaces(this,data,currentPostion);
    }

    /**
     * Handles one page of experts. Both the refresh and load-more animations are stopped first, so
     * whichever gesture started the request ends regardless of the result.
     */
    @Override
    public void getExpertList(ArrayList<PSimRedFormExpert> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Null and empty results turn load-more off; on page 1 they also clear the rows and show
        // the empty view.
        if (data == null || data.size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            if (page == 1) {
                pSimRedFormExperts.clear();
                adapter.notifyDataSetChanged();
                rl_nothing.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Any non-empty batch hides the placeholder, including one that follows an empty page 1.
        rl_nothing.setVisibility(View.GONE);
        // Page 1 replaces the rows; any later page is appended after them.
        if (page == 1) {
            pSimRedFormExperts.clear();
        }
        // A batch of at least 20 keeps load-more on, and a shorter one is treated as the last
        // page. For example, 20 rows allow another pull, while 12 turn load-more off.
        refreshLayout.setEnableLoadMore(data.size() >= 20);
        pSimRedFormExperts.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops both gestures, prints the error if there is one, and steps page back by one when it is
     * above 1. After a failed load-more, the counter again names the page before the failed one,
     * while a failure on page 1 leaves it at 1.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(throwable!=null){
            throwable.printStackTrace();
        }

        if (page > 1) {
            page--;
        }
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this,response);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this,data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this,data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this,data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this,data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this,data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this,data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this,data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this,data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this,data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this,data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this,data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this,data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this,data);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this,data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this,data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this,data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this,data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this,data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this,data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this,data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this,data);
    }

    @Override
    public void getLiveInfo(boolean requestStatu, PSimInfo info) {
        HomeViewDispatcher.getLiveInfo(this,requestStatu,info);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getRecentMatchCount(Map data, String licaiId) {
        HomeViewDispatcher.getRecentMatchCount(this,data,licaiId);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this,data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isShowTeam) {
        HomeViewDispatcher.getExpertPlanList(this,data,isShowTeam);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isShowTeam) {
        HomeViewDispatcher.getExpertPlanListHistory(this,data,isShowTeam);

    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this,data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this,data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this,data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this,data);

    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this,data);

    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this,data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this,data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this,data);
    }

    /**
     * Message display and content-state changes are also delegated to the dispatcher, like the
     * other callbacks.
     */
    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this,msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }
    /**
     * Requests tagged attentAnchor are cancelled through PsimHttpUtils before super.onDestroy
     * runs.
     */
    @Override
    protected void onDestroy() {
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        super.onDestroy();
    }

}
