/*
 * Shows one consumption type's profit records as a paged list with pull-to-refresh and load-more.
 * newInstance stores the type and the full type list in the arguments. initView3 reads them back,
 * attaches a PSimHomePresenter, finds the views, wires the refresh listener, builds the adapter
 * and requests page 1. Results arrive in getProfitList, which replaces the rows on page 1, appends
 * them on later pages and toggles the empty placeholder; onErrOcurred and the null-response branch
 * step the page counter back. Almost every other View callback just hands the fragment and its
 * argument to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimAccountBillsAdapter;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PSimAccountBillFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * The three view fields are assigned by findViewById in initView3 and are null before it runs,
     * so anything touching them must come after it.
     */
    private SmartRefreshLayout refreshLayout;
    private FrameLayout rl_nothing;
    private RecyclerView rv_bill;
    /**
     * Rows for the adapter: the list is passed to it at construction, then cleared or extended in
     * place by getProfitList, which calls notifyDataSetChanged after each change.
     */
    private ArrayList<PSimProfit> pSimProfitArrayList = new ArrayList<>();
    /**
     * Page most recently requested, starting at 1. Load-more raises it before the request and
     * failures lower it again, so after a failed request it points back at the previous page.
     */
    private int page = 1;
    private PSimAccountBillsAdapter adapter;
    private PSimProfitConsumeType pSimProfitConsumeType;
    private ArrayList<PSimProfitConsumeType> pSimProfitConsumeTypeArrayList;
    /**
     * Loading dialog currently tracked: popPSimProgress replaces it and hidePSimProgress dismisses
     * it.
     */
    private Dialog dialog;

    private void initAdapter() {
        // The adapter is built once, so a repeated call reuses it with its rows; the layout
        // manager and adapter are set on rv_bill on every call.
        if (null == adapter) {
            adapter = new PSimAccountBillsAdapter(pSimProfitArrayList, pSimProfitConsumeTypeArrayList);
        }
        rv_bill.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_bill.setAdapter(adapter);
        adapter.bindToRecyclerView(rv_bill);
    }

    private void loadData() {
        // Needs pSimProfitConsumeType, which is set only from the arguments, so the fragment has
        // to be created through newInstance or with an equivalent Bundle. The page sent is
        // whatever page holds at the moment of the call.
        presenter.getProfitList(pSimProfitConsumeType.getId(), page);
    }

    public static PSimAccountBillFragment newInstance(ArrayList<PSimProfitConsumeType> pSimProfitConsumeTypeArrayList, PSimProfitConsumeType pSimProfitConsumeType) {
        Bundle args = new Bundle();
        // These keys must match the getSerializable reads in initView3; the framework restores a
        // fragment's arguments when it recreates the fragment.
        args.putSerializable("ProfitConsumeType", pSimProfitConsumeType);
        args.putSerializable("ProfitConsumeTypeArrayList", pSimProfitConsumeTypeArrayList);
        PSimAccountBillFragment fragment = new PSimAccountBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reDate(){
        // Resetting to 1 first makes getProfitList clear the old rows when the fresh first page
        // arrives.
        page = 1;
        loadData();
    }

    @Override
    public boolean isAlreadyLogged(boolean refreshTaskList) {
        // Returns false whatever refreshTaskList is.
        return false;
    }

    @Override
    protected int getLayoutId() {
        // The layout must provide refreshLayout, rv_bill and rl_nothing, which initView3 looks up
        // by id.
        return R.layout.fragment_account_bills_psim;
    }

    /**
     * This and the other forwarding callbacks pass the fragment and their arguments to
     * HomeViewDispatcher. The callbacks with behaviour of their own are getProfitList,
     * onErrOcurred, isAlreadyLogged and the progress pair.
     */
    @Override
    public void addSendCommentStage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.addSendCommentStage(this, pSimBaseResponse);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.addWatchLiveStage(this, pSimBaseResponse);
    }

    @Override
    public void attentAnchor(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentAnchor(this, pSimBaseResponse);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentAnchorFollow(this, pSimBaseResponse);
    }

    @Override
    public void attentMatch(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.attentMatch(this, pSimBaseResponse);
    }

    @Override
    public void availablePackage(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.availablePackage(this, pSimBaseResponse);
    }

    @Override
    protected void initView3(View view) {
        // Without arguments both fields stay null; loadData explains why the type is required.
        if (getArguments() != null) {
            pSimProfitConsumeType = (PSimProfitConsumeType) getArguments().getSerializable("ProfitConsumeType");
            pSimProfitConsumeTypeArrayList = (ArrayList<PSimProfitConsumeType>) getArguments().getSerializable("ProfitConsumeTypeArrayList");
        }
        // The presenter is created and attached here, before the loadData call at the end of this
        // method sends its first request.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        rv_bill = view.findViewById(R.id.rv_bill);
        rl_nothing = view.findViewById(R.id.rl_nothing);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The counter moves before the request, for example from 2 to 3. If page 3 fails,
                // onErrOcurred or a null response in getProfitList brings it back to 2, so the
                // next load-more asks for 3 again.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                reDate();
            }
        });

        // The adapter must exist before the first response arrives, because getProfitList notifies
        // it.
        initAdapter();
        loadData();
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getAnchorMatch(this, pSimBaseResponse);
    }

    @Override
    public void getCheckIn(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getCheckIn(this, pSimBaseResponse);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome pSimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, pSimGetExpertHome);
    }

    @Override
    public void getExpertList(ArrayList arrayList) {
        HomeViewDispatcher.getExpertList(this, arrayList);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan pSimGetExpertPlan) {
        HomeViewDispatcher.getExpertPlan(this, pSimGetExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList arrayList, boolean refresh) {
        HomeViewDispatcher.getExpertPlanList(this, arrayList, refresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList arrayList, boolean refresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, arrayList, refresh);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList pSimSportMatchList) {
        HomeViewDispatcher.getFllowMatchList(this, pSimSportMatchList);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getHomePopAd(this, pSimBaseResponse);
    }

    @Override
    public void getHotLives(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, pSimBaseResponse);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getInviteFriendAward(this, pSimBaseResponse);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getLiveByAnchorLive(this, pSimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String str) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, str);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList arrayList) {
        HomeViewDispatcher.getLiveExpertPlanList(this, arrayList);
    }

    @Override
    public void getLiveInfo(boolean isStarted, PSimInfo pSimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isStarted, pSimInfo);
    }

    @Override
    public void getMatchList(PSimBaseResponse pSimBaseResponse, String message) {
        HomeViewDispatcher.getMatchList(this, pSimBaseResponse, message);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getMoneyProfitDetail(this, pSimBaseResponse);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getMoneyProfitList(this, pSimBaseResponse);
    }

    @Override
    public void getNews(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getNews(this, pSimBaseResponse);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getNotifyMsg(this, pSimBaseResponse);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getProfitConsumeType(this, pSimBaseResponse);
    }

    @Override
    public void getProfitList(PSimBaseResponse<PSimPageInfo<PSimProfit>> pSimProfitPSimBaseResponse) {
        // Both indicators are stopped first, whichever gesture started the request, so neither
        // stays active after a response, whichever branch follows.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null response on page 1 shows the empty placeholder. On a later page it undoes the
        // load-more increment, for example page 4 back to 3, and leaves the rows as they were.
        if (pSimProfitPSimBaseResponse == null) {
            if (page == 1) {
                rl_nothing.setVisibility(View.VISIBLE);
            } else {
                page--;
            }
            return;
        }
        // An empty first page shows the placeholder and returns before the list is cleared or the
        // adapter notified.
        if (page == 1 && pSimProfitPSimBaseResponse.getData().getList().isEmpty()) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }

        // Page 1 replaces the rows and later pages append: 20 rows plus a page of 10 gives 30.
        // Whenever this point is reached, load-more is re-enabled and the placeholder hidden.
        if (page == 1) {
            pSimProfitArrayList.clear();
        }
        refreshLayout.setEnableLoadMore(true);
        rl_nothing.setVisibility(View.GONE);
        pSimProfitArrayList.addAll(pSimProfitPSimBaseResponse.getData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getQuizList(PSimBaseResponse pSimBaseResponse, boolean isLive) {
        HomeViewDispatcher.getQuizList(this, pSimBaseResponse, isLive);
    }

    @Override
    public void getRaceSubTab(ArrayList arrayList) {
        HomeViewDispatcher.getRaceSubTab(this, arrayList);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean pSimRaceTagBean) {
        HomeViewDispatcher.getRaceTag(this, pSimRaceTagBean);
    }

    @Override
    public void getRealLives(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, pSimBaseResponse);
    }

    @Override
    public void getRecentMatchCount(Map map, String strMatches) {
        HomeViewDispatcher.getRecentMatchCount(this, map, strMatches);
    }

    @Override
    public void getRecommendList(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, pSimBaseResponse);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getSendCommentAward(this, pSimBaseResponse);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getSendFirstGiftAward(this, pSimBaseResponse);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getShareMessageAward(this, pSimBaseResponse);
    }

    @Override
    public void getShortVideoList(ArrayList arrayList) {
        HomeViewDispatcher.getShortVideoList(this, arrayList);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getTaskInfo(this, pSimBaseResponse);
    }

    @Override
    public void getTimeData(ArrayList arrayList) {
        HomeViewDispatcher.getTimeData(this, arrayList);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, pSimBaseResponse);
    }

    @Override
    public void getVideoInfo(PSimShortVideo pSimShortVideo) {
        HomeViewDispatcher.getVideoInfo(this, pSimShortVideo);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.getWatchLiveAward(this, pSimBaseResponse);
    }

    @Override
    public void hidePSimProgress() {
        // Dismisses only a dialog that is still showing, so it does nothing when no dialog exists
        // or the dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * An error stops both indicators and steps back a failed load-more page, and the list keeps
     * its rows.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        // The guard keeps the counter at 1 or more, so a failed first-page request leaves page at
        // 1, and the next refresh or load-more starts from there.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void popPSimProgress() {
        // No dialog is created once the fragment is detached or its activity is gone or finishing,
        // nor while the fragment is not visible.
        if (isDetached() || getActivity() == null || getActivity().isFinishing())
            return;

        if (!isVisible()) {
            return;
        }
        // Any previous dialog is dismissed before the field is overwritten; otherwise the old one
        // would stay on screen with nothing left to dismiss it.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void redFormHome(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.redFormHome(this, pSimBaseResponse);
    }

    @Override
    public void renderFormRaces(List matchLists, int i) {
        HomeViewDispatcher.renderFormRaces(this, matchLists, i);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean pSimSearchAllMatchScoreBean) {
        HomeViewDispatcher.searchAllMatchScore(this, pSimSearchAllMatchScoreBean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean pSimLeagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, pSimLeagueMatchBean);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList pSimSportMatchScoreList) {
        HomeViewDispatcher.searchMatchScore(this, pSimSportMatchScoreList);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean pSimLeagueMatchBean) {
        HomeViewDispatcher.searchTeamScore(this, pSimLeagueMatchBean);
    }

    @Override
    public void setAttentUser(ArrayList arrayList) {
        HomeViewDispatcher.setAttentUser(this, arrayList);
    }

    @Override
    public void setAttentUserNo(ArrayList arrayList) {
        HomeViewDispatcher.setAttentUserNo(this, arrayList);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchList) {
        HomeViewDispatcher.setMatchInfo(this, matchList);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo pSimPersonalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, pSimPersonalAnchorInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist pSimUserRegist) {
        HomeViewDispatcher.setUserInfo(this, pSimUserRegist);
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
    public void votRaceTeam(PSimBaseResponse pSimBaseResponse) {
        HomeViewDispatcher.votRaceTeam(this, pSimBaseResponse);
    }

    /**
     * Overloads the getRecommendList above; the argument's static type decides which one runs and
     * which HomeViewDispatcher overload it reaches.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData pSimHomeRecommendData) {
        HomeViewDispatcher.getRecommendList(this, pSimHomeRecommendData);
    }

}
