/*
 * Shows a two-column grid of live streams fetched through PSimHomePresenter, optionally narrowed
 * by anchor, sport and match ids, with pull-to-refresh and an empty-state placeholder. The ids
 * arrive through newInstance's argument bundle and are read back in initView3. They can be swapped
 * later through setParams, which also triggers a fresh request. fetData asks the presenter for
 * live streams, and the presenter answers through getRealLives, which rebuilds liveList, the list
 * that both the adapter and the item-click handler read by position. Tapping an item or the more
 * button posts a LiveItemCliclEvent and opens another screen, while every other contract callback
 * is forwarded to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.LiveVideoListActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.ui.adapter.PSimRealLiveAdapter;
import com.gallalio.simple.util.PsimGridItemDecoration;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import java.util.List;
import java.util.Map;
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
import dispatch.HomeViewDispatcher;

public class PSimLiveFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    /**
     * The same list instance is handed to the adapter and read by the item-click handler, so it is
     * cleared and refilled in place rather than replaced, and liveList.get(position) reads the
     * order last given to the adapter.
     */
    ArrayList<PSimHotLive> liveList = new ArrayList<>();
    PSimRealLiveAdapter adapter;
    /**
     * Sent as the page number on every request; the shown code only ever sets it to 1 and
     * load-more is disabled, so each fetch asks for page 1.
     */
    int pageIndex = 1;

    /**
     * Empty strings mean no filter; authorid also decides which anchor's own streams are dropped
     * in getRealLives.
     */
    private String authorid = "";
    private String sport_id = "";
    private String match_id = "";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_view)
    View ll_view;
    @BindView(R.id.rl_null)
    FrameLayout rl_null;
    @BindView(R.id.rv_living)
    RecyclerView rv_living;


    @BindView(R.id.tv_live_more)
    TextView tv_live_more;
    @BindView(R.id.tv_living_num)
    TextView tv_living_num;


    /**
     * Builds the adapter over liveList and lays it out as a two-column grid; it must run after
     * view binding, since it touches rv_living.
     */
    private void initAdapter() {
        adapter = new PSimRealLiveAdapter(getContext(), liveList);

        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Tap handling is gated twice: repeated taps are dropped by isFastClick, and visitors
            // who are not logged in get a toast instead of the player.
            if (isFastClick())
                return;


            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }

            EventBus.getDefault().post(new LiveItemCliclEvent());
            // The event is posted before the player starts; the tapped PSimHotLive travels to
            // PSimPlayerActivity under the studio_info extra.
            startActivity(new Intent(getContext(), PSimPlayerActivity.class).putExtra("studio_info", liveList.get(position)));


        });

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rv_living.setLayoutManager(manager);

        // The decoration is added only when the list has none, so running initAdapter again on the
        // same RecyclerView does not stack spacing; 10 dp is converted to pixels and passed with
        // the column count 2.
        if (rv_living.getItemDecorationCount() <= 0) {
            int space = DpUtils.dp2px(10, getContext());
            rv_living.addItemDecoration(new PsimGridItemDecoration(2, space, true));
        }

        rv_living.setAdapter(adapter);

    }

    /**
     * Stores the three ids in the arguments bundle rather than in fields, so they survive the
     * fragment being recreated and are picked up again by initView3.
     */
    public static PSimLiveFragment newInstance(String authorid, String sport_id, String match_id) {
        PSimLiveFragment contentFragment = new PSimLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authorid", authorid);
        bundle.putString("sport_id", sport_id);
        bundle.putString("match_id", match_id);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_psim;
    }

    @Override
    protected void initView3(View rootView) {

        // Arguments override the empty-string defaults; a key that was never put comes back from
        // getString as null, which the TextUtils checks in getRealLives tolerate.
        if (getArguments() != null) {

            authorid = getArguments().getString("authorid");
            sport_id = getArguments().getString("sport_id");
            match_id = getArguments().getString("match_id");


        }

        // A new presenter is created and attached each time the view is initialised; it has to
        // exist before fetData, which otherwise skips the request silently.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);

        initAdapter();

        // Only pull-to-refresh is active; onLoadMore is left empty because load-more is switched
        // off and pageIndex never advances.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                fetData();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }
        });
        // Initial load as soon as the view is ready.
        fetData();

    }


    /**
     * Does nothing until initView3 has created the presenter, so a setParams call made before the
     * view exists only records the ids; the fourth argument is always an empty string.
     */
    public void fetData() {
        if (presenter != null) {
            presenter.getRealLives(sport_id, match_id, authorid, "", pageIndex);
        }
    }


    /**
     * Opens LiveVideoListActivity; unlike the item tap, there is no login check here, and the
     * event is posted after the activity is started.
     */
    @OnClick({R.id.tv_live_more})
    public void onClick(View view) {
        if (isFastClick())
            return;
        if (view.getId() == R.id.tv_live_more) {
            startActivity(new Intent(getContext(), LiveVideoListActivity.class));
            EventBus.getDefault().post(new LiveItemCliclEvent());
        }
    }

    @Override
    public void getRealLives(PSimBaseResponse<PSimRealLives> response) {

        // Both refresh indicators are stopped first, so the spinner ends even when the response is
        // null or unsuccessful; in that case liveList and all views are left unchanged.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (response != null && response.isSuccess()) {

            // The shared list is cleared only on success, so a failed refresh keeps showing the
            // previous streams.
            if (!liveList.isEmpty()) {
                liveList.clear();
            }

            if (response.getData() != null && response.getData().getList() != null) {
                for (PSimHotLive psimHotLive : response.getData().getList()) {
                    // skip the anchor whose own page this list is shown on
                    if(!TextUtils.isEmpty(authorid)){
                        // Anchor ids are compared as strings: with authorid "42", an item whose
                        // getAnchorid() is 42 becomes "42" and is skipped, so 5 returned streams
                        // with one from that anchor leave 4.
                        if(TextUtils.equals(authorid,""+psimHotLive.getAnchorid()))
                            continue;
                    }
                    liveList.add(psimHotLive);
                }
            }

            if (!liveList.isEmpty()) {
                // The count shows the filtered size, not the server's total, and the adapter is
                // handed liveList again via setNewData before being told the whole data set
                // changed.
                tv_living_num.setText("" + liveList.size());
                tv_live_more.setVisibility(View.VISIBLE);
                adapter.setNewData(liveList);
                adapter.notifyDataSetChanged();
                ll_view.setVisibility(View.VISIBLE);
                rl_null.setVisibility(View.GONE);

            } else {
                // When the server returns nothing or filtering removes every item, the list
                // container is hidden and the empty placeholder is shown in its place.
                ll_view.setVisibility(View.GONE);
                rl_null.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Only the refresh indicator is stopped; the list stays as it was and no message is shown.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        refreshLayout.finishRefresh();
    }

    /**
     * The progress callbacks do nothing here; the pull-to-refresh header is the only loading
     * indicator.
     */
    @Override
    public void hidePSimProgress() {

    }

    @Override
    public void popPSimProgress() {

    }

    /**
     * Retargets an existing fragment: it updates the fields, writes the same values into the
     * arguments bundle so a later initView3 does not restore the old ids, resets the page to 1 and
     * refetches.
     */
    public void setParams(String authorid, String sport_id, String match_id) {

        this.authorid = authorid;
        this.sport_id = sport_id;
        this.match_id = match_id;
        if (getArguments() != null) {
            getArguments().putString("authorid", authorid);
            getArguments().putString("sport_id", sport_id);
            getArguments().putString("match_id", match_id);
        }

        pageIndex = 1;
        fetData();
    }

    /**
     * From here to the end of the class, each contract callback forwards its arguments unchanged,
     * together with this fragment, to the same-named static method of HomeViewDispatcher;
     * getRealLives is the only callback handled inline.
     */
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

    /**
     * The overload taking a raw response goes to the matching dispatcher overload, not to the
     * PSimHomeRecommendData variant above.
     */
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
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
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
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
    }

    /**
     * The date string is passed through alongside the response.
     */
    @Override
    public void getMatchList(PSimBaseResponse bean, String date) {
        HomeViewDispatcher.getMatchList(this, bean, date);
    }

    /**
     * The canloadMore flag is passed through untouched; this fragment's own load-more stays
     * disabled regardless.
     */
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

    /**
     * The raw List and the page number are handed over as received; nothing in this fragment
     * tracks that page.
     */
    @Override
    public void renderFormRaces(List items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }

}
