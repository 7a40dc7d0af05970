/*
 * Shows two quiz lists for a sport: one for a single match ("home"), and a paged list of other
 * matches that leaves out one excluded match id ("other"). initView3 reads the ids from the
 * arguments, creates the presenter and both adapters, then requests both lists. The presenter's
 * responses come back through getQuizList, which fills the matching list, adapter and header.
 * Refresh and load-more page only the other list, through otherPage, and onErrOcurred rolls that
 * page back on failure. A quiz-submit event or setParams reloads the lists; the other view
 * callbacks are passed straight to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.dialog.PSimQuizActivityRuleDialog;
import com.gallalio.simple.eventbus.PSimQuizSubmitEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimQuiz;
import com.gallalio.simple.model.entity.PSimQuizList;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.adapter.PSimQuizAdapter;
import com.gallalio.simple.util.PsimVerticalDecoration;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PSimQuizFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    /**
     * Adapter for the single-match list, built over homeQuizzes. It is created only once and
     * reused by later initHomeQuizAdapter calls.
     */
    PSimQuizAdapter homeAdapter;
    /**
     * 其余
     */
    PSimQuizAdapter otherAdapter;
    private Dialog dialog;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_home)
    RecyclerView rv_home;

    @BindView(R.id.rv_other)
    RecyclerView rv_other;

    @BindView(R.id.rl_nothing)
    FrameLayout rl_nothing;

    /**
     * Backing list handed to homeAdapter when it is built; getQuizList clears and refills it on
     * each home response.
     */
    ArrayList<PSimQuiz> homeQuizzes = new ArrayList<>();

    /**
     * Collects other-match quizzes across pages; it is cleared only when a response arrives while
     * otherPage is 1.
     */
    ArrayList<PSimQuiz> otherQuizzes = new ArrayList<>();

    /**
     * Page number for the other list, starting at 1. Load-more raises it, while refresh, a submit
     * event and setParams reset it to 1. onErrOcurred lowers it when a later page fails.
     */
    private int otherPage = 1;
    /**
     * The empty strings are defaults; initView3 replaces them only with non-empty arguments, but
     * setParams overwrites them unconditionally.
     */
    private String sport_id = "";
    private String match_id = "";
    private String exclude_match_id = "";

    /**
     * 规则弹窗
     */
    private PSimQuizActivityRuleDialog pSimQuizActivityRuleDialog;
    /**
     * Set once a home header has shown the rule icon, so later headers hide it. loadData(true)
     * resets it, so the first header after each home request shows the icon again.
     */
    private boolean isShowRule = false;
    private boolean isShowOtherRule = false;

    /**
     * A new layout manager is built on every call, but the adapter is reused, so calling this
     * again keeps the current items.
     */
    private void initHomeQuizAdapter() {
        if (homeAdapter == null) {
            homeAdapter = new PSimQuizAdapter(homeQuizzes, getChildFragmentManager(), "home");
        }
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setItemPrefetchEnabled(false);
        rv_home.setLayoutManager(manager);
        // The decoration is added only when none is present, so repeated setup does not stack
        // extra spacing.
        if (rv_home.getItemDecorationCount() <= 0) {
            rv_home.addItemDecoration(new PsimVerticalDecoration(getContext()));
        }
        rv_home.setHasFixedSize(false);
        // With saving disabled, the RecyclerView does not save or restore its own state through
        // the view hierarchy.
        rv_home.setSaveEnabled(false);
        rv_home.setAdapter(homeAdapter);
        homeAdapter.bindToRecyclerView(rv_home);
    }

    /**
     * Same setup as the home list, applied to the other-match list and its adapter.
     */
    private void initOtherQuizAdapter() {
        if (otherAdapter == null) {
            otherAdapter = new PSimQuizAdapter(otherQuizzes, getChildFragmentManager(), "other");
        }
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        manager.setItemPrefetchEnabled(false);
        rv_other.setLayoutManager(manager);
        if (rv_other.getItemDecorationCount() <= 0) {
            rv_other.addItemDecoration(new PsimVerticalDecoration(getContext()));
        }
        rv_other.setHasFixedSize(false);
        rv_other.setSaveEnabled(false);
        rv_other.setAdapter(otherAdapter);
        otherAdapter.bindToRecyclerView(rv_other);
    }

    /**
     * Does nothing until initView3 has created the presenter. Each branch clears its rule-icon
     * flag before requesting, so the next response decides again whether to show the icon.
     */
    private void loadData(boolean isHome) {
        if (presenter == null) {
            return;
        }
        if (isHome) {
            isShowRule = false;
            // Without a match id there is no single match to query, so the home list is not
            // requested at all.
            if (TextUtils.isEmpty(match_id)) {
                return;
            }
            presenter.getQuizList(sport_id, match_id, "", "1", isHome, "0", "", "");
        } else {
            isShowOtherRule = false;
            // The page is sent as text, e.g. otherPage 3 becomes "3"; the home request always asks
            // for page "1".
            presenter.getQuizList(sport_id, "", exclude_match_id, otherPage + "", isHome, "2", "", "");
        }
    }

    /**
     * The three ids are stored as arguments and read back in initView3 once the view exists.
     */
    public static PSimQuizFragment newInstance(String sport_id, String match_id, String exclude_match_id) {
        PSimQuizFragment fragment = new PSimQuizFragment();
        Bundle args = new Bundle();
        args.putString("sport_id", sport_id);
        args.putString("match_id", match_id);
        args.putString("exclude_match_id", exclude_match_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quiz_psim;
    }

    @Override
    protected void initView3(View rootView) {
        // Setup is skipped entirely when the host activity is gone or finishing, which also leaves
        // the presenter null, so loadData returns early.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        // The ids are read and the refresh listeners attached only when arguments exist; without
        // them the defaults stay and the gestures do nothing.
        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString("sport_id"))) {
                sport_id = getArguments().getString("sport_id");
            }
            if (!TextUtils.isEmpty(getArguments().getString("match_id"))) {
                match_id = getArguments().getString("match_id");
            }
            if (!TextUtils.isEmpty(getArguments().getString("exclude_match_id"))) {
                exclude_match_id = getArguments().getString("exclude_match_id");
            }

            if (refreshLayout != null) {
                // Both gestures act only on the other list. Load-more asks for the next page, and
                // refresh restarts at page 1, so getQuizList clears the items it has collected.
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        otherPage++;
                        loadData(false);
                    }

                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        otherPage = 1;
                        loadData(false);
                    }
                });
            }
        }
        // The adapters must exist before any request, because getQuizList writes into them.
        initHomeQuizAdapter();
        initOtherQuizAdapter();
        loadData(true);
        loadData(false);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this, response);
    }

    @Override
    public void setMatchInfo(PSimMatchList matchList) {
        HomeViewDispatcher.setMatchInfo(this, matchList);
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
    }

    @Override
    public void getExpertPlanList(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, list, isRefresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList list, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, list, isRefresh);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList list) {
        HomeViewDispatcher.getLiveExpertPlanList(this, list);
    }

    @Override
    public void renderFormRaces(List list, int updateType) {
        HomeViewDispatcher.renderFormRaces(this, list, updateType);
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList response) {
        HomeViewDispatcher.searchMatchScore(this, response);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean leagueMatchBean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, leagueMatchBean);
    }

    @Override
    public void getRaceSubTab(ArrayList list) {
        HomeViewDispatcher.getRaceSubTab(this, list);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void getRecentMatchCount(Map map, String time) {
        HomeViewDispatcher.getRecentMatchCount(this, map, time);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        HomeViewDispatcher.searchAllMatchScore(this, data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String person) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, person);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this, response);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String date) {
        HomeViewDispatcher.getMatchList(this, response, date);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void setAttentUser(ArrayList list) {
        HomeViewDispatcher.setAttentUser(this, list);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getLiveInfo(boolean isMatch, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isMatch, psimInfo);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList psimSportMatchList) {
        HomeViewDispatcher.getFllowMatchList(this, psimSportMatchList);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo personalAnchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist regist) {
        HomeViewDispatcher.setUserInfo(this, regist);
    }

    @Override
    public void setAttentUserNo(ArrayList psimAttentUserList) {
        HomeViewDispatcher.setAttentUserNo(this, psimAttentUserList);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    /**
     * A new header view is inflated for each response, then given a label and rule-icon visibility
     * according to the branch. A null body shows the empty view and changes no list.
     */
    @Override
    public void getQuizList(PSimBaseResponse<PSimQuizList> data, boolean isHome) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        View shorMoreHeaderView = View.inflate(getContext(), R.layout.layout_show_more_header_view_psim, null);
        TextView tvStatus = shorMoreHeaderView.findViewById(R.id.tv_status);
        ImageView ivActivtyRule = shorMoreHeaderView.findViewById(R.id.iv_activty_rule);
        ivActivtyRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any rule dialog already open is dismissed before a new one is shown, so at most
                // one is referenced.
                if (pSimQuizActivityRuleDialog != null) {
                    pSimQuizActivityRuleDialog.dismissAllowingStateLoss();
                }
                pSimQuizActivityRuleDialog = new PSimQuizActivityRuleDialog();
                pSimQuizActivityRuleDialog.show(getChildFragmentManager(), className);
            }
        });

        // Both are finished because the response may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (data.getData() == null) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        } else {
            rl_nothing.setVisibility(View.GONE);
        }

        if (isHome) {
            // A home response with a null list returns before clearing, so the items already shown
            // stay.
            if (data.getData().getList() == null) {
                return;
            }
            if (homeQuizzes == null) {
                homeQuizzes = new ArrayList<>();
            }
            homeQuizzes.clear();
            homeAdapter.getData().clear();
            if (data.getData().getList() == null || data.getData().getCount() == 0) {
            } else {
                homeAdapter.removeAllHeaderView();
                tvStatus.setText("本场比赛竞猜");
                // Only the first home response after loadData(true) shows the rule icon, because
                // it then sets isShowRule and later headers hide it.
                if (isShowRule) {
                    ivActivtyRule.setVisibility(View.GONE);
                } else {
                    ivActivtyRule.setVisibility(View.VISIBLE);
                    isShowRule = true;
                }
                homeAdapter.setHeaderView(shorMoreHeaderView);
                homeQuizzes.addAll(data.getData().getList());
                homeAdapter.getData().clear();
                homeAdapter.addData(homeQuizzes);
                homeAdapter.notifyDataSetChanged();
            }
        } else {
            // A short page means there is nothing more to load
            if (data.getData().getList() == null || data.getData().getList().size() < 20) {
                // Page size is 20. A page of 15 items turns load-more off, while a full page of 20
                // keeps it on, and the next request decides.
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // Page 1 starts the collection over, and later pages add to it. For example, page 1
            // with 20 items and page 2 with 5 items leave 25 items.
            if (otherPage == 1) {
                if (otherQuizzes == null) {
                    otherQuizzes = new ArrayList<>();
                }
                otherQuizzes.clear();
            }
            if (data.getData().getList() == null || data.getData().getCount() == 0) {
            } else {
                otherAdapter.removeAllHeaderView();
                tvStatus.setText("其他场次竞猜");
                // The other list's header shows the rule icon only when neither the home header
                // nor an earlier other header has shown it.
                if (isShowRule || isShowOtherRule) {
                    ivActivtyRule.setVisibility(View.GONE);
                    isShowOtherRule = true;
                } else {
                    ivActivtyRule.setVisibility(View.VISIBLE);
                }
                otherAdapter.setHeaderView(shorMoreHeaderView);
                otherQuizzes.addAll(data.getData().getList());
                // Each page replaces the adapter's contents with the whole collected list, rather
                // than adding only the new items.
                otherAdapter.getData().clear();
                otherAdapter.addData(otherQuizzes);
                otherAdapter.notifyDataSetChanged();
            }
        }
        // The empty view appears when both lists are empty after this response; apart from the
        // null-data case above, this method never hides it again.
        if (otherQuizzes.size() == 0 && homeQuizzes.size() == 0) {
            rl_nothing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getVideoInfo(PSimShortVideo info) {
        HomeViewDispatcher.getVideoInfo(this, info);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getTimeData(ArrayList list) {
        HomeViewDispatcher.getTimeData(this, list);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    /**
     * Always reports that the user is not logged in, whatever the argument.
     */
    @Override
    public boolean isAlreadyLogged(boolean isMobileLogin) {
        return false;
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getShortVideoList(ArrayList list) {
        HomeViewDispatcher.getShortVideoList(this, list);
    }

    /**
     * A page that load-more advanced is rolled back when its request fails. For example, load-more
     * moves otherPage from 2 to 3, the request fails while loading, and otherPage goes back to 2,
     * so the next load-more asks for page 3 again.
     */
    @Override
    public void onErrOcurred(Throwable e) {
        if (refreshLayout != null) {
            if (otherPage > 1 && refreshLayout.isLoading()) {
                otherPage--;
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Any dialog already showing is dismissed first, so the field only ever holds the newest
     * loading dialog.
     */
    @Override
    public void popPSimProgress() {
        hidePSimProgress();
        this.dialog = PsimDialogs.createLoadingDialog(getContext());
        this.dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Unregisters from EventBus, closes the loading dialog and cancels the timers held by both
     * adapters once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        hidePSimProgress();
        if(homeAdapter != null){
            homeAdapter.cancelAllTimers();
        }
        if(otherAdapter != null){
            otherAdapter.cancelAllTimers();
        }
    }

    /**
     * The event's type picks the list to reload. "other" restarts at page 1, so the reloaded first
     * page replaces the collected items; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void quizSubmitSuccess(PSimQuizSubmitEvent event) {
        switch (event.getType()) {
            case "home":
                loadData(true);
                break;
            case "other":
                otherPage = 1;
                loadData(false);
                break;
        }
    }

    /**
     * Overwrites all three ids even when they are empty, resets paging and reloads both lists. An
     * empty or null match_id skips the home request, because TextUtils.isEmpty treats null as
     * empty.
     */
    public void setParams(String sport_id, String match_id, String exclude_match_id) {
        this.sport_id = sport_id;
        this.match_id = match_id;
        this.exclude_match_id = exclude_match_id;
        otherPage = 1;
        loadData(true);
        loadData(false);
    }
}
