/*
 * Shows a list of expert plans for one sport and match pair, with pull-to-refresh and an
 * empty-state view. initView3 creates and attaches a PSimHomePresenter, reads both ids from the
 * fragment arguments, builds the adapter and then requests the plans. Pull-to-refresh and
 * setParams send the same request again. getLiveExpertPlanList replaces the contents of the
 * getExpertPlans list that the adapter and the click handler share, while onErrOcurred only stops
 * the refresh spinner. Apart from two empty progress hooks, every other contract callback forwards
 * to HomeViewDispatcher with this fragment as the view.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.ui.adapter.PSimRSchemeExpertPlanAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSimSchemeFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Empty-state container; it is shown from view creation and after any empty result, and hidden
     * only when at least one plan arrives.
     */
    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Created on the first initAdapter call and reused afterwards, so the click listener is
     * attached only once.
     */
    PSimRSchemeExpertPlanAdapter adapter;
    /**
     * Request parameters for getLiveExpertPlanList; initView3 fills both from the arguments, and
     * setParams can replace them later.
     */
    String sportId = "";
    String matchId = "";

    /**
     * Hands the data list to the adapter only once; later updates change that list's contents in
     * place and never replace it. The layout manager and adapter are set on the current
     * RecyclerView each time this runs.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new PSimRSchemeExpertPlanAdapter(getExpertPlans);
            // Opens the purchase screen only for a logged-in visitor and does nothing otherwise;
            // the position indexes getExpertPlans, and the id becomes a string extra, so an id of
            // 42 is sent as "42" under "plan_id".
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), PSimSchemeBuyActivity.class)
                                    .putExtra( "plan_id", getExpertPlans.get(position).getId() + ""));
                }
            });
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds the divider only when the RecyclerView has no decoration yet, so calling
        // initAdapter again on the same view does not stack a second divider.
        if (rv.getItemDecorationCount() <= 0){ rv.addItemDecoration(new PsimVerticalDecoration(getContext()));}
        rv.setHasFixedSize(false);
        rv.setAdapter(adapter);
        adapter.bindToRecyclerView(rv);
    }

    /**
     * The keys "sport_id" and "match_id" written here must match the ones initView3 reads back
     * from getArguments.
     */
    public static PSimSchemeFragment newInstance(String sportId, String matchId) {
        Bundle arg = new Bundle();
        arg.putString("sport_id", sportId);
        arg.putString("match_id", matchId);
        PSimSchemeFragment fragment = new PSimSchemeFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_scheme_psim;
    }

    /**
     * Although it is declared below initAdapter, this field initializer runs when the fragment is
     * constructed, so the list already exists before initView3 passes it to the adapter.
     */
    private ArrayList<PSimGetExpertPlan> getExpertPlans = new ArrayList<>();

    @Override
    protected void initView3(View view) {


        // A new presenter is created and attached each time the view is set up; getData depends on
        // it being non-null, so this must run before the first getData call.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // Shows the empty state before any data loads, so the screen is not blank while the first
        // request is pending.
        rl_nothing.setVisibility(View.VISIBLE);

        // Overwrites the field defaults with the ids stored by newInstance.
        sportId = getArguments().getString("sport_id");
        matchId = getArguments().getString("match_id");
        initAdapter();
        // Load-more is off because each request fetches the whole list for the pair, and a refresh
        // replaces it completely.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();

            }


        });

        // Initial load; the result comes back through getLiveExpertPlanList.
        getData();

    }

    @Override
    public void hidePSimProgress() {


    }

    /**
     * Does nothing while the presenter is null, which is the case before initView3 has run.
     */
    public void getData() {
        if (presenter != null) {
            presenter.getLiveExpertPlanList(sportId, matchId);

        }
    }

    @Override
    public void popPSimProgress() {
    }

    /**
     * Like the other forwarding callbacks below, this keeps no state in the fragment; it passes
     * the call and its data to HomeViewDispatcher with this fragment as the view.
     */
    @Override
    public void showMgs(String msg) {
         HomeViewDispatcher.showMgs(this,msg);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
         HomeViewDispatcher.addSendCommentStage(this,data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
         HomeViewDispatcher.getSendCommentAward(this,data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
         HomeViewDispatcher.addWatchLiveStage(this,data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
         HomeViewDispatcher.getWatchLiveAward(this,data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
         HomeViewDispatcher.getNews(this,data);
    }

    @Override
    public void getLiveInfo(boolean needAppend, PSimInfo info) {
         HomeViewDispatcher.getLiveInfo(this,needAppend,info);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo info) {
         HomeViewDispatcher.setPersonalAnchorInfo(this,info);
    }

    @Override
    public void getVideoInfo(PSimShortVideo info) {
         HomeViewDispatcher.getVideoInfo(this,info);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
         HomeViewDispatcher.getLiveByAnchorLive(this,data);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorId) {
         HomeViewDispatcher.getLiveByAnchorPerson(this,anchorId);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
         HomeViewDispatcher.getNotifyMsg(this,data);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
         HomeViewDispatcher.getShortVideoList(this,data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
         HomeViewDispatcher.getHomePopAd(this,data);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
         HomeViewDispatcher.getRealLives(this,data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
         HomeViewDispatcher.getHotLives(this,data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
         HomeViewDispatcher.getAnchorMatch(this,data);
    }

    @Override
    public void getExpertList(ArrayList data) {
         HomeViewDispatcher.getExpertList(this,data);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
         HomeViewDispatcher.getRaceSubTab(this,data);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String type) {
         HomeViewDispatcher.getMatchList(this,data,type);
    }

    @Override
    public void getRecentMatchCount(Map data, String type) {
         HomeViewDispatcher.getRecentMatchCount(this,data,type);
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
    public void attentMatch(PSimBaseResponse data) {
         HomeViewDispatcher.attentMatch(this,data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
         HomeViewDispatcher.attentAnchor(this,data);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
         HomeViewDispatcher.attentAnchorFollow(this,data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
         HomeViewDispatcher.getInviteFriendAward(this,data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
         HomeViewDispatcher.getShareMessageAward(this,data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
         HomeViewDispatcher.getTaskInfo(this,data);
    }


    @Override
    public void getCheckIn(PSimBaseResponse data) {
         HomeViewDispatcher.getCheckIn(this,data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
         HomeViewDispatcher.getMoneyProfitList(this,data);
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
    public void getExpertPlanList(ArrayList data, boolean b) {
         HomeViewDispatcher.getExpertPlanList(this,data,b);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> data) {

        // Skips all view updates when the fragment is detached, where getActivity returns null, or
        // when its activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {

            // Stops the refresh spinner before branching, so both the empty and the non-empty
            // result end the refresh.
            refreshLayout.finishRefresh();
            // A null or empty result clears the list and shows the empty view.
            if (data == null || data.size() == 0) {
                getExpertPlans.clear();
                adapter.notifyDataSetChanged();
                rl_nothing.setVisibility(View.VISIBLE);

                return;
            }

            // Hides the empty view before the new rows are shown.
            rl_nothing.setVisibility(View.GONE);
            // Clearing before adding replaces the list instead of appending to it: if 5 plans were
            // shown and 3 arrive, the list then holds exactly those 3.
            getExpertPlans.clear();
            getExpertPlans.addAll(data);
            // Needed because the list was changed in place; without it the RecyclerView keeps
            // showing the old rows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean b) {
         HomeViewDispatcher.getExpertPlanListHistory(this,data,b);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
         HomeViewDispatcher.getProfitList(this,data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
         HomeViewDispatcher.availablePackage(this,data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
         HomeViewDispatcher.getMoneyProfitDetail(this,data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
         HomeViewDispatcher.getProfitConsumeType(this,data);
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
         HomeViewDispatcher.redFormHome(this,data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
         HomeViewDispatcher.getUserThirdPrivateAgent(this,data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isLoadMore) {
         HomeViewDispatcher.getQuizList(this,data,isLoadMore);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
         HomeViewDispatcher.setUserInfo(this,data);
    }

    @Override
    public void getTimeData(ArrayList data) {
         HomeViewDispatcher.getTimeData(this,data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
         HomeViewDispatcher.searchTeamScore(this,data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
         HomeViewDispatcher.getRaceTag(this,data);
    }

    @Override
    public void renderFormRaces(List data, int type) {
         HomeViewDispatcher.renderFormRaces(this,data,type);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
         HomeViewDispatcher.searchLeagueMatchScore(this,data);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
         HomeViewDispatcher.searchAllMatchScore(this,data);
    }

    /**
     * Forwards vote results without touching the plan list or the refresh state.
     */
    @Override
    public void votRaceTeam(PSimBaseResponse data) {
         HomeViewDispatcher.votRaceTeam(this,data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
         HomeViewDispatcher.searchMatchScore(this,data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
         HomeViewDispatcher.getFllowMatchList(this,data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
         HomeViewDispatcher.getSendFirstGiftAward(this,data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
         HomeViewDispatcher.getRecommendList(this,data);
    }

    /**
     * Overload of the previous callback for a different payload type; both only forward to the
     * matching HomeViewDispatcher method.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
         HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {

        // On failure only the spinner is stopped; the list and the empty view keep whatever state
        // the last successful result left.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showContent() {
         HomeViewDispatcher.showContent(this);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
         // Forwards match info; this fragment's own sportId and matchId are changed only through
         // setParams.
         HomeViewDispatcher.setMatchInfo(this,data);
    }

    /**
     * Replaces both ids and reloads at once; if the presenter has not been created yet, getData
     * sends nothing and only the new values are stored.
     */
    public void setParams(String sportId, String matchId) {
        this.sportId = sportId;
        this.matchId = matchId;
        getData();
    }
}
