/*
 * Shows a paged list of expert plans for one sport, whose id comes from the "sport_id" argument
 * that newInstance stores. initView3 attaches a PSimHomePresenter and builds the list. Each
 * onResume, and each onRefash, resets to page 1 and asks the presenter for plans. The presenter
 * answers through getExpertPlanList, which replaces the rows for page 1 and appends them for later
 * pages. Later pages come only from tapping a footer that getExpertPlanList rebuilds after each
 * non-empty page, and onErrOcurred steps the shared page counter back when a later page fails; the
 * other contract callbacks are passed to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.ui.adapter.PSimRedFormExpertPlanAdapter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PSimRedFormRvFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Placeholder layer: made visible in initView3 before any data arrives, shown again for a null
     * or empty page, and hidden once a page with rows arrives.
     */
    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;


    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created once in initAdapter; setTop checks layoutManager for null in case it is called
     * before that.
     */
    PSimRedFormExpertPlanAdapter expertPlanAdapter;
    LinearLayoutManager layoutManager;


    /**
     * Filters sent with every request: sportId comes from the arguments, while leagueId and
     * dayFilter stay empty in this class.
     */
    String sportId = "";
    String leagueId = "";
    String dayFilter = "";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_form_rv_psim;
    }

    @Override
    protected void initView3(View view) {
        // The presenter must exist before onResume calls getData, so it is created and given this
        // view here.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);


        rl_nothing.setVisibility(View.VISIBLE);

        // getArguments() is only filled when the fragment is built through newInstance.
        sportId = getArguments().getString("sport_id");

        initAdapter();

        // Pull-up load more is off, so the footer built in getExpertPlanList is the only way to
        // reach later pages.
        refreshLayout.setEnableLoadMore(false);

    }


    /**
     * 获取数据
     */
    private void getData() {

        // A switch on a String calls hashCode on it, so sportId must not be null here. The request
        // that follows sends the three filters, the fixed "2" and the current page.
        switch (sportId) {
            case "1":
                break;
        }


        //专家方案
        presenter.getExpertPlanList(sportId, leagueId, dayFilter, "2", page);
    }

    /**
     * Refresh and load-more states are finished in both getExpertPlanList and onErrOcurred, so the
     * spinner stops whether the request succeeds or fails.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The body runs only on the first call; a second pass would add another item decoration
        // and replace the adapter.
        if (expertPlanAdapter == null) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.addItemDecoration(new PsimVerticalDecoration(getContext()));
            rv.setHasFixedSize(false);
            expertPlanAdapter = new PSimRedFormExpertPlanAdapter(pSimRedFormPlans);
            // The handler indexes pSimRedFormPlans by the clicked position, so the rows the
            // adapter shows must stay in step with that list.
            expertPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only a logged-in visitor opens PSimSchemeBuyActivity; the plan id goes as a
                // string, so id 42 is sent as "42". For anyone else the tap does nothing here.
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), PSimSchemeBuyActivity.class)
                            .putExtra("plan_id", pSimRedFormPlans.get(position).getId() + ""));
                }
            });

            rv.setAdapter(expertPlanAdapter);
            expertPlanAdapter.bindToRecyclerView(rv);


        }

    }


    /**
     * Called only from the footer's click listener. It advances page before requesting, and
     * onErrOcurred lowers it again if that request fails.
     */
    private void loadMoreData() {
        page++;
        getData();
    }

    /**
     * Rows behind the adapter and the click handler; they are cleared when a page-1 response
     * arrives.
     */
    private ArrayList<PSimRedFormPlans> pSimRedFormPlans = new ArrayList<>();
    /**
     * 1-based page number sent with each request. reDate sets it to 1, loadMoreData raises it, and
     * onErrOcurred lowers it after a failed later page. getExpertPlanList reads it to decide
     * between replacing and appending.
     */
    int page = 1;

    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }

    /**
     * This and the other callbacks this screen does not render itself are handed to
     * HomeViewDispatcher along with this fragment.
     */
    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void renderFormRaces(List races, int currIndex) {
        HomeViewDispatcher.renderFormRaces(this, races, currIndex);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }


    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlanList(ArrayList<PSimRedFormPlans> list, boolean isMore) {
        // Both states are finished here, because a request can come from onResume, onRefash or the
        // footer.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the rows, so a reload of page 1 does not duplicate them.
        if (page == 1) {
            pSimRedFormPlans.clear();
            expertPlanAdapter.notifyDataSetChanged();
        }
        // A null or empty page only shows the placeholder. On later pages the rows already
        // loaded, the footer and page are left unchanged.
        if (list == null) {
            rl_nothing.setVisibility(View.VISIBLE);

        } else {
            //如果是没有内容
            if (list.size() == 0) {
                rl_nothing.setVisibility(View.VISIBLE);
            } else {
                rl_nothing.setVisibility(View.GONE);

                // Drops the previous page's footer so that the one built below is the only footer
                // after the rows.
                expertPlanAdapter.removeAllFooterView();
                View inflate = getLayoutInflater().inflate(R.layout.layout_load_more_footer_view_psim, rv, false);
                TextView tv_status = inflate.findViewById(R.id.tv_status);
                // isMore decides what the footer does. When true, tapping it calls loadMoreData;
                // otherwise its listener is cleared and tapping does nothing. Example: page 1
                // returns 10 rows with isMore true, giving 10 rows and a tappable footer. The tap
                // requests page 2, which returns 5 rows with isMore false, giving 15 rows and an
                // inert footer.
                if (isMore) {
                    tv_status.setText("查看更多");
                    inflate.setOnClickListener(v -> {
                        loadMoreData();
                    });
                } else {
                    tv_status.setText("暂无更多");
                    inflate.setOnClickListener(null);
                }

                expertPlanAdapter.addData(list);

                // Added after the new rows so the footer stays below the last loaded page.
                expertPlanAdapter.addFooterView(inflate);

            }
        }


    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isMore);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        HomeViewDispatcher.attentMatch(this, data);
    }


    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }


    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this, data);
    }


    @Override
    public void getMatchList(PSimBaseResponse data, String sport_id) {
        HomeViewDispatcher.getMatchList(this, data, sport_id);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList list) {
        HomeViewDispatcher.getShortVideoList(this, list);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this, data);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, data);
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }


    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void setAttentUser(ArrayList ids) {
        HomeViewDispatcher.setAttentUser(this, ids);
    }

    @Override
    public void getLiveInfo(boolean isShow, PSimInfo data) {
        HomeViewDispatcher.getLiveInfo(this, isShow, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String message) {
        HomeViewDispatcher.showMgs(this, message);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }



    @Override
    public void getRecentMatchCount(Map data, String id) {
        HomeViewDispatcher.getRecentMatchCount(this, data, id);
    }



    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this, data);
    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }


    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this, data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchor(this, data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList ids) {
        HomeViewDispatcher.setAttentUserNo(this, ids);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isMore) {
        HomeViewDispatcher.getQuizList(this, data, isMore);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // Ends the spinners as on success, so a failed request does not leave the layout
        // refreshing.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoing the failed step keeps the old footer usable: if page 2 fails, page goes back to
        // 1 and the next tap asks for page 2 again. A failure on page 1 leaves page at 1.
        if (page > 1) {
            page -= 1;
        }
    }

    /**
     * Logs, then reloads from page 1; the layout argument is not used.
     */
    public void onRefash(SmartRefreshLayout layout) {
        Log.e(className, "onRefash");


        reDate();

    }


    /**
     * Scrolls to the first row, but only once the list exists and holds at least one plan.
     */
    public void setTop() {
        if (layoutManager != null) {
            if (pSimRedFormPlans.size() > 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }

        }
    }

    /**
     * Resetting page to 1 makes getExpertPlanList treat the response as a fresh list and replace
     * the rows.
     */
    private void reDate() {
        page = 1;
        getData();
    }

    /**
     * Every resume reloads from page 1, so the response replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(className, "onResume");
        // Relies on initView3 having created the presenter and read sportId beforehand.
        reDate();
    }

    /**
     * Puts sport_id under the key that initView3 reads, so building the fragment this way gives it
     * the arguments it needs.
     */
    public static PSimRedFormRvFragment newInstance(String sport_id) {

        Bundle args = new Bundle();
        args.putString("sport_id", sport_id);
        PSimRedFormRvFragment fragment = new PSimRedFormRvFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
