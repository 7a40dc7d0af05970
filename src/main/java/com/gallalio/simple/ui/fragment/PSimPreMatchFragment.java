/*
 * Shows a paged list of matches in a RecyclerView with pull-to-refresh and load-more, and shows an
 * empty view when the list has nothing. `initView3` creates and attaches the presenter, reads the
 * `type` argument, builds the adapter, registers the refresh listeners and requests page 1. The
 * shared `page` counter and `matchList` tie the steps together: `getData` sends `page` to the
 * presenter, and `getFllowMatchList` either replaces or extends `matchList` depending on `page`. A
 * follow tap records `attend_id`, and the `attentMatch` callback then reloads from page 1. The
 * remaining view callbacks of the contract are passed to HomeViewDispatcher together with this
 * fragment.
 */
package com.gallalio.simple.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.adapter.PSimFllowMatchAdapter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import dispatch.HomeViewDispatcher;

@SuppressLint("ValidFragment")
public class PSimPreMatchFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Current loading dialog; replaced on every `popPSimProgress` and dismissed by
     * `hidePSimProgress`.
     */
    private Dialog dialog;
    @BindView(R.id.rv_fllow_match)
    RecyclerView rv_fllow_match;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rl_null)
    View rl_null;

    /**
     * Built once by initItemFllowMatch; `getFllowMatchList` calls it directly, so that callback
     * must not arrive before `initView3` has run.
     */
    PSimFllowMatchAdapter fllowMatchAdapter;
    /**
     * Page to request next; 1 means a fresh load, which clears the list when the result arrives.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; click handlers index it by adapter position, so it must stay in
     * step with what the adapter displays.
     */
    ArrayList<PSimMatchList> matchList = new ArrayList<>();
    private String attend_id = "";//关注赛事时的id，用于在关注赛事返回后，请求刷新数据


    /**
     * Chosen from the `type` argument; 0 requests with "2" as the last argument, any other value
     * with "1".
     */
    private int mType = 0;


    /**
     * The call sends the current `page`, so callers set `page` before calling; mType 0 sends "2"
     * and, for example, mType 1 sends "1".
     */
    private void getData() {
        if (mType == 0) {
            presenter.getFllowAttentMatchlist(page, "20", 0, "2");
        } else {
            presenter.getFllowAttentMatchlist(page, "20", 0, "1");
        }
    }

    /**
     * Returns early if the adapter already exists, so the layout manager and listeners are set up
     * only once.
     */
    private void initItemFllowMatch() {
        if (fllowMatchAdapter != null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv_fllow_match.setLayoutManager(linearLayoutManager);
        fllowMatchAdapter = new PSimFllowMatchAdapter(matchList);
        // Taps are ignored when they come too quickly or when no visitor is logged in; a
        // logged-out tap only shows the login tip toast.
        fllowMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isFastClick()) {//快速点击
                return;
            }
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {//未登录
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            // Opens match details with request code 17, passing a room id built from the match id
            // (id "123" gives "matchroom_123") and the match object itself.
            startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + matchList.get(position).getId())
                    .putExtra("MatchList", matchList.get(position)), 17);
        });
        fllowMatchAdapter.setOnAttendClickListener(new PSimFllowMatchAdapter.OnAttendClickListener() {
            @Override
            public void onAttendClick(PSimMatchList matchList) {
                // Stores the id before the request, because the `attentMatch` callback checks it
                // to decide whether to reload.
                attend_id = matchList.getId();
                presenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
            }
        });
        rv_fllow_match.setAdapter(fllowMatchAdapter);
    }

    /**
     * Load-more and refresh both change `page` before getData, and onErrOcurred relies on that
     * when it undoes a failed load-more.
     */
    private void initMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 a load-more sets page to 2 and requests page 2; the
                // result is appended, not substituted.
                page++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on, so a refresh restores paging even if load-more had been
                // switched off.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getData();
            }
        });
    }


    /**
     * The type is passed through arguments and read back in initView3; without arguments mType
     * stays 0.
     */
    public static PSimPreMatchFragment newInstance(int type) {
        PSimPreMatchFragment fragment = new PSimPreMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pre_match_psim;
    }

    @Override
    protected void initView3(View view) {
        // The presenter is created and attached before any getData call, because getData
        // dereferences it.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            mType = getArguments().getInt("type");
        }
        initItemFllowMatch();
        initMore();
        getData();
    }

    /**
     * Only a failed load-more rolls `page` back, so the same page is asked for again next time: a
     * failure while loading page 3 leaves page at 2. The `page > 1` check keeps it at 1 or above.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        // Stops both indicators whichever request failed, so neither spinner is left running.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (throwable != null) {
            Log.e("Throwable", throwable.toString());
        }

    }

    /**
     * Also stops the refresh and load-more indicators, so a result ends any running spinner.
     */
    @Override
    public void hidePSimProgress() {
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any earlier dialog before the reference is replaced, so an older dialog is not
        // left on screen with nothing able to close it.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    /**
     * On page 1 the old rows are cleared before new ones are added; on later pages rows are
     * appended. A null or empty response adds nothing, so page 1 ends with an empty list and the
     * empty view. A later page keeps the rows already shown.
     */
    @Override
    public void getFllowMatchList(PSimSportMatchList personLiveBean) {
        if (page == 1) {
            matchList.clear();
        }
        if (personLiveBean != null && personLiveBean.getMatchs() != null && !personLiveBean.getMatchs().isEmpty()) {
            matchList.addAll(personLiveBean.getMatchs());
        }
        if (matchList.isEmpty()) {
            rl_null.setVisibility(View.VISIBLE);
            rv_fllow_match.setVisibility(View.GONE);
        } else {
            rl_null.setVisibility(View.GONE);
            rv_fllow_match.setVisibility(View.VISIBLE);
        }
        fllowMatchAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads from page 1 only when a follow tap recorded an id and the list is not empty; the
     * response body is not inspected.
     */
    @Override
    public void attentMatch(PSimBaseResponse data) {
        if (TextUtils.isEmpty(attend_id)) {
            return;
        }
        if (matchList.size() <= 0) {
            return;
        }

        page = 1;
        getData();
    }

    @Override
    public void getLiveInfo(boolean isliving, PSimInfo psimInfo) {
        HomeViewDispatcher.getLiveInfo(this, isliving, psimInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this, user);
    }

    @Override
    public void getHotLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getHotLives(this, psimBaseResponse);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData bean) {
        HomeViewDispatcher.getRecommendList(this, bean);
    }

    @Override
    public void getRecommendList(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getRecommendList(this, psimBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String anchorid) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, anchorid);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo bean) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, bean);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this, msg);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse bean) {
        HomeViewDispatcher.redFormHome(this, bean);
    }

    @Override
    public void setMatchInfo(PSimMatchList bean) {
        HomeViewDispatcher.setMatchInfo(this, bean);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse bean) {
        HomeViewDispatcher.getAnchorMatch(this, bean);
    }

    @Override
    public void getNews(PSimBaseResponse bean) {
        HomeViewDispatcher.getNews(this, bean);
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
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void getMatchList(PSimBaseResponse bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean canloadMore) {
        HomeViewDispatcher.getQuizList(this, response, canloadMore);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList bean) {
        HomeViewDispatcher.searchMatchScore(this, bean);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchLeagueMatchScore(this, bean);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        HomeViewDispatcher.searchTeamScore(this, bean);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getTimeData(ArrayList times) {
        HomeViewDispatcher.getTimeData(this, times);
    }

    @Override
    public void setAttentUserNo(ArrayList list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
    }

    @Override
    public void getRecentMatchCount(Map mMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, mMap, sportId);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse socketMessage) {
        HomeViewDispatcher.getHomePopAd(this, socketMessage);
    }

    @Override
    public void getExpertList(ArrayList psimRedFormExperts) {
        HomeViewDispatcher.getExpertList(this, psimRedFormExperts);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome psimGetExpertHome) {
        HomeViewDispatcher.getExpertHome(this, psimGetExpertHome);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan bean) {
        HomeViewDispatcher.getExpertPlan(this, bean);
    }

    @Override
    public void getExpertPlanList(ArrayList datas, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanList(this, datas, canloadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList expert_plan_list_history, boolean canloadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this, expert_plan_list_history, canloadMore);
    }

    @Override
    public void getShortVideoList(ArrayList psimShortVideo) {
        HomeViewDispatcher.getShortVideoList(this, psimShortVideo);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList bean) {
        HomeViewDispatcher.getLiveExpertPlanList(this, bean);
    }

    @Override
    public void getRealLives(PSimBaseResponse psimBaseResponse) {
        HomeViewDispatcher.getRealLives(this, psimBaseResponse);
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
    public void getRaceTag(PSimRaceTagBean bean) {
        HomeViewDispatcher.getRaceTag(this, bean);
    }

    @Override
    public void getRaceSubTab(ArrayList datas) {
        HomeViewDispatcher.getRaceSubTab(this, datas);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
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
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
    }

    @Override
    public void renderFormRaces(List items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }

}
