/*
 * Shows a paged, pull-to-refresh list of money profit records and opens a detail screen for a
 * tapped record. initView3 creates and attaches the presenter, wires the refresh and load-more
 * gestures, builds the adapter and asks for the first page. Results arrive through
 * getMoneyProfitList, which fills the list the adapter was built with, and failures through
 * onErrOcurred, which steps the page counter back. The shared page field decides whether a
 * response replaces or extends the list. Most other view callbacks are passed on unchanged to
 * HomeViewDispatcher together with this fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.RechargeDetailActivity;
import com.gallalio.simple.ui.adapter.RechargeAdapter;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeRecordFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_bill;
    /**
     * The adapter is constructed with this list, and getMoneyProfitList only clears and appends to
     * it before calling notifyDataSetChanged. Replacing the field with a new list would leave the
     * adapter showing stale rows.
     */
    private ArrayList<MoneyProfit> pSimProfitArrayList = new ArrayList<>();
    private RechargeAdapter adapter;
    /**
     * One-based page counter for the next or current request. Load-more raises it, refresh resets
     * it to 1 and a failed load-more lowers it again. Responses compare it to 1 to choose between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    /**
     * Loading dialog currently tracked, or null before the first one is shown. popPSimProgress
     * dismisses the old one before storing a new one, so only one is referenced at a time.
     */
    private Dialog dialog;

    /**
     * Placeholder shown only when the first page comes back null or empty. It is hidden again once
     * a page with rows arrives.
     */
    private View rl_nothing;


    @Override
    protected void initView3(@NonNull View inflate) {
        // The presenter must be created and attached before loadData runs, because loadData calls
        // it directly.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        rv_bill = inflate.findViewById(R.id.rv_bill);
        rl_nothing=inflate.findViewById(R.id.rl_nothing);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request goes out. For example, page 1 becomes 2
                // and page 2 is requested; if that fails, onErrOcurred sets it back to 1.
                page++;
                loadData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reDate();
            }
        });
        // The adapter is built before the first request, so getMoneyProfitList has an adapter to
        // notify.
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        // The adapter is created only once. On later calls the existing adapter, still holding the
        // same list, is attached to the newly found RecyclerView.
        if (adapter == null) {
            adapter = new RechargeAdapter(pSimProfitArrayList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        // Reads the record at the tapped position from the adapter's data and
                        // passes its resid as the "order_id" extra. Any exception during lookup or
                        // launch is caught, and the tap then does nothing.
                        MoneyProfit bean = (MoneyProfit) adapter.getData().get(position);
                        startActivity(new Intent(getActivity(), RechargeDetailActivity.class).putExtra("order_id", bean.getResid()));
                    }catch (Exception e){

                    }
                }
            });
        }

        rv_bill.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_bill.setAdapter(adapter);
        // BaseQuickAdapter keeps a reference to the RecyclerView it is bound to, in addition to
        // being set as its adapter.
        adapter.bindToRecyclerView(rv_bill);

    }


    private void loadData() {
        // Always sends the fixed type argument "9" along with the current page number.
        presenter.getMoneyProfitList("9", page);
    }

    /**
     * Restarts paging at page 1. The old rows stay on screen until a response arrives and
     * getMoneyProfitList clears them.
     */
    private void reDate() {
        page = 1;
        loadData();
    }
    @Override
    public void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> body) {
        // Both indicators are stopped before any early return. This keeps neither spinner running,
        // whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null response on page 1 shows the empty view. On later pages the rows already loaded
        // and the page number are left as they are.
        if (body == null) {
            if (page == 1) {
                rl_nothing.setVisibility(View.VISIBLE);
            }
            return;
        }

        // An empty first page shows the placeholder and returns before the clear and before
        // load-more is re-enabled.
        if (page == 1 && body.getData().getList().isEmpty()) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        }

        // Page 1 replaces the list, so a refresh does not duplicate rows. Later pages append: for
        // example, 10 rows plus a page-2 response of 10 rows gives 20.
        if (page == 1) {
            pSimProfitArrayList.clear();
        }

        // Load-more is turned on again for every response that reaches this point.
        refreshLayout.setEnableLoadMore(true);

        rl_nothing.setVisibility(View.GONE);

        pSimProfitArrayList.addAll(body.getData().getList());

        adapter.notifyDataSetChanged();
    }


    @Override
    public void addSendCommentStage(PSimBaseResponse body) {
        // Callbacks unrelated to the record list are handed to HomeViewDispatcher along with this
        // fragment. Their handling happens there, and this class adds no logic of its own.
        HomeViewDispatcher.addSendCommentStage(this, body);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse body) {
        HomeViewDispatcher.addWatchLiveStage(this, body);
    }

    @Override
    public void attentAnchor(PSimBaseResponse body) {
        HomeViewDispatcher.attentAnchor(this, body);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse body) {
        HomeViewDispatcher.attentAnchorFollow(this, body);
    }

    @Override
    public void attentMatch(PSimBaseResponse body) {
        HomeViewDispatcher.attentMatch(this, body);
    }

    @Override
    public void availablePackage(PSimBaseResponse body) {
        HomeViewDispatcher.availablePackage(this, body);
    }


    @Override
    public void getAnchorMatch(PSimBaseResponse body) {
        HomeViewDispatcher.getAnchorMatch(this, body);
    }

    @Override
    public void getCheckIn(PSimBaseResponse body) {
        HomeViewDispatcher.getCheckIn(this, body);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome body) {
        HomeViewDispatcher.getExpertHome(this, body);
    }

    @Override
    public void getExpertList(ArrayList body) {
        HomeViewDispatcher.getExpertList(this, body);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan body) {
        HomeViewDispatcher.getExpertPlan(this, body);
    }

    @Override
    public void getExpertPlanList(ArrayList body, boolean showMoreData) {
        HomeViewDispatcher.getExpertPlanList(this, body, showMoreData);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList body, boolean showMoreData) {
        HomeViewDispatcher.getExpertPlanListHistory(this, body, showMoreData);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList body) {
        HomeViewDispatcher.getFllowMatchList(this, body);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse body) {
        HomeViewDispatcher.getHomePopAd(this, body);
    }

    @Override
    public void getHotLives(PSimBaseResponse body) {
        HomeViewDispatcher.getHotLives(this, body);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse body) {
        HomeViewDispatcher.getInviteFriendAward(this, body);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse body) {
        HomeViewDispatcher.getLiveByAnchorLive(this, body);
    }

    @Override
    public void getLiveByAnchorPerson(String errMsg) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, errMsg);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList body) {
        HomeViewDispatcher.getLiveExpertPlanList(this, body);
    }

    @Override
    public void getLiveInfo(boolean showLive, PSimInfo body) {
        HomeViewDispatcher.getLiveInfo(this, showLive, body);
    }

    @Override
    public void getMatchList(PSimBaseResponse body, String timeStage) {
        HomeViewDispatcher.getMatchList(this, body, timeStage);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse body) {
        HomeViewDispatcher.getMoneyProfitDetail(this, body);
    }

    @Override
    public void getNews(PSimBaseResponse body) {
        HomeViewDispatcher.getNews(this, body);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse body) {
        HomeViewDispatcher.getNotifyMsg(this, body);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse body) {
        HomeViewDispatcher.getProfitConsumeType(this, body);
    }

    @Override
    public void getProfitList(PSimBaseResponse body) {
        HomeViewDispatcher.getProfitList(this, body);
    }

    @Override
    public void getQuizList(PSimBaseResponse body, boolean bool) {
        HomeViewDispatcher.getQuizList(this, body, bool);
    }

    @Override
    public void getRaceSubTab(ArrayList body) {
        HomeViewDispatcher.getRaceSubTab(this, body);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean body) {
        HomeViewDispatcher.getRaceTag(this, body);
    }

    @Override
    public void getRealLives(PSimBaseResponse body) {
        HomeViewDispatcher.getRealLives(this, body);
    }

    @Override
    public void getRecentMatchCount(Map hashMap, String what) {
        HomeViewDispatcher.getRecentMatchCount(this, hashMap, what);
    }

    @Override
    public void getRecommendList(PSimBaseResponse body) {
        HomeViewDispatcher.getRecommendList(this, body);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse body) {
        HomeViewDispatcher.getSendCommentAward(this, body);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse body) {
        HomeViewDispatcher.getSendFirstGiftAward(this, body);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse body) {
        HomeViewDispatcher.getShareMessageAward(this, body);
    }

    @Override
    public void getShortVideoList(ArrayList body) {
        HomeViewDispatcher.getShortVideoList(this, body);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse body) {
        HomeViewDispatcher.getTaskInfo(this, body);
    }

    @Override
    public void getTimeData(ArrayList body) {
        HomeViewDispatcher.getTimeData(this, body);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse body) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, body);
    }

    @Override
    public void getVideoInfo(PSimShortVideo body) {
        HomeViewDispatcher.getVideoInfo(this, body);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse body) {
        HomeViewDispatcher.getWatchLiveAward(this, body);
    }

    @Override
    public void hidePSimProgress() {
        // Dismisses only a dialog that exists and is showing, so this can be called before any
        // dialog was created or after it has closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public boolean isAlreadyLogged(boolean value) {
        // Returns false whatever value is passed in.
        return false;
    }

    @Override
    public void onErrOcurred(Throwable th) {
        // The indicators are stopped and a failed load-more page is stepped back. The list and the
        // empty view keep their state.
        if (page > 1) {
            // For example, a failed request for page 3 leaves the counter at 2, so the next
            // load-more asks for page 3 again. A failed refresh keeps the counter at 1.
            page--;
        }
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void popPSimProgress() {
        // No dialog is shown when the fragment is detached or not visible, or when its activity is
        // null or finishing. This avoids opening a dialog on a window that is going away.
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
            return;
        }
        // Any previous dialog is closed before the field is overwritten; otherwise that dialog
        // would stay open with no reference left to dismiss it.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void redFormHome(PSimBaseResponse body) {
        HomeViewDispatcher.redFormHome(this, body);
    }

    @Override
    public void renderFormRaces(List list, int row) {
        HomeViewDispatcher.renderFormRaces(this, list, row);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean body) {
        HomeViewDispatcher.searchAllMatchScore(this, body);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean body) {
        HomeViewDispatcher.searchLeagueMatchScore(this, body);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList body) {
        HomeViewDispatcher.searchMatchScore(this, body);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean body) {
        HomeViewDispatcher.searchTeamScore(this, body);
    }

    @Override
    public void setAttentUser(ArrayList list) {
        HomeViewDispatcher.setAttentUser(this, list);
    }

    @Override
    public void setAttentUserNo(ArrayList list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    @Override
    public void setMatchInfo(PSimMatchList body) {
        HomeViewDispatcher.setMatchInfo(this, body);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo body) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, body);
    }

    @Override
    public void setUserInfo(PSimUserRegist body) {
        HomeViewDispatcher.setUserInfo(this, body);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String mgs) {
        HomeViewDispatcher.showMgs(this, mgs);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse body) {
        HomeViewDispatcher.votRaceTeam(this, body);
    }

    /**
     * Overload of getRecommendList that takes the recommend data type. It is passed to the
     * dispatcher's matching overload, separate from the PSimBaseResponse version above.
     */
    @Override
    public void getRecommendList(PSimHomeRecommendData body) {
        HomeViewDispatcher.getRecommendList(this, body);
    }


}
