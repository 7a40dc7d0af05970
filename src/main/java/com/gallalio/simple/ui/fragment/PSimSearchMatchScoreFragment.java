/*
 * Shows paged match-score search results in a pull-to-refresh list and lets a logged-in user
 * follow or unfollow a match from a row. The search filters (keyword, match status, sport, match
 * type, finished flag) live in fields that loadData sends to the presenter. The presenter answers
 * through searchMatchScore, which fills or extends the list, or through onErrOcurred and showMgs,
 * which stop the spinners. pageIndex is shared by all these paths: refresh and search reset it to
 * 1, load-more raises it, and empty or failed later pages lower it again. A follow tap records
 * attend_id and attend_type, which attentMatch applies to the row before posting
 * PsimAttendChangeEvent; this same fragment receives that event and reruns the search.
 */
package com.gallalio.simple.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.eventbus.PsimIMEChangeEvent;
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
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.adapter.PSimMatchAdapter;
import com.gallalio.simple.util.PsimSpacesItemDecoration;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class PSimSearchMatchScoreFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created lazily by the first non-empty result page, so it stays null until then and every use
     * checks for null.
     */
    PSimMatchAdapter adapter;
    /**
     * Empty-state view, made visible in initView3 and hidden only once a page with rows arrives.
     */
    @BindView(R.id.rl_nothing)
    View rl_nothing;
    /**
     * 1-based page number of the last page requested; requests go out with this value.
     */
    int pageIndex = 1;
    /**
     * Backing rows for the list; this same object is handed to the adapter and is only cleared or
     * appended to, never reassigned, and item clicks index into it by adapter position.
     */
    List<PSimMatchList> matches = new ArrayList<>();
    String sportType = "", matchType = "";
    private String keyword = "";
    /**
     * Stays null unless the fragment arguments carry an "isfinished" entry, and is passed to the
     * presenter unchanged.
     */
    private String isfinished = null;
    int matchStatus = 0;
    /**
     * Id of the match whose follow request is in flight; an empty string means none is pending,
     * and attentMatch checks for that.
     */
    private String attend_id = "";
    /**
     * Follow value ("1" or "0") to write into the row once the request for attend_id succeeds.
     */
    private String attend_type = "";

    /**
     * Sends all current filter fields plus pageIndex; the answer comes back later through
     * searchMatchScore or the error callbacks, not as a return value.
     */
    private void loadData() {
        presenter.searchMatchScore(pageIndex, keyword, matchStatus, sportType, matchType, isfinished);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_match_score_psim;
    }


    @Override
    protected void initView3(View view) {
        // The check keeps a second run of initView3 from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null && getArguments().containsKey("isfinished")) {
            isfinished = getArguments().getString("isfinished");
        }
        // The presenter that loadData calls is assigned and attached here, so search and
        // updateData rely on this method having run.
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        rl_nothing.setVisibility(View.VISIBLE);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request; searchMatchScore lowers it again
                // if the page comes back empty, and onErrOcurred lowers it if the request fails.
                pageIndex++;
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared and the adapter told before reloading, so stale rows are not
                // shown while page 1 is in flight.
                pageIndex = 1;
                matches.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Load-more is turned back on because an empty later page turns it off in
                // searchMatchScore.
                refreshLayout.setEnableLoadMore(true);
                loadData();
            }
        });
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void renderFormRaces(List data, int position) {
        HomeViewDispatcher.renderFormRaces(this, data, position);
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
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this, data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    /**
     * Progress display is left empty on purpose, so presenter progress calls have no visible
     * effect here.
     */
    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this, data);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse data) {
        HomeViewDispatcher.addSendCommentStage(this, data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this, data);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this, data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this, data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this, data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this, data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this, data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this, data);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse data) {
        HomeViewDispatcher.addWatchLiveStage(this, data);
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this, data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this, data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this, data);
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
    public void getSendFirstGiftAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendFirstGiftAward(this, data);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse data) {
        HomeViewDispatcher.getShareMessageAward(this, data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this, data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isSuccess) {
        HomeViewDispatcher.getQuizList(this, data, isSuccess);
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this, data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this, data);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this, data);
    }

    @Override
    public void getLiveInfo(boolean isSuccess, PSimInfo data) {
        HomeViewDispatcher.getLiveInfo(this, isSuccess, data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, data);
    }

    @Override
    public void getTimeData(ArrayList timeDatas) {
        HomeViewDispatcher.getTimeData(this, timeDatas);
    }

    @Override
    public void getRecentMatchCount(Map data, String disanfang) {
        HomeViewDispatcher.getRecentMatchCount(this, data, disanfang);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String matchIds) {
        HomeViewDispatcher.getMatchList(this, response, matchIds);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this, data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanList(this, data, isRefresh);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isRefresh) {
        HomeViewDispatcher.getExpertPlanListHistory(this, data, isRefresh);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this, data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this, data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this, data);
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
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this, data);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchor(this, data);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this, data);
    }

    @Override
    public void attentMatch(PSimBaseResponse data) {
        // Acts only when a follow tap recorded an id; the first row with that id gets the new
        // value and a single-row refresh, and the pending id and type are cleared. If no row
        // matches, they stay set.
        if (!TextUtils.equals(attend_id, "")) {
            if (adapter == null) return;
            if (matches == null || matches.isEmpty()) return;
            for (int i = 0; i < matches.size(); i++) {
                if (TextUtils.equals(attend_id, matches.get(i).getId())) {
                    matches.get(i).setAttented(attend_type);
                    adapter.notifyItemChanged(i);
                    attend_id = "";
                    attend_type = "";
                    break;
                }
            }
        }
        // Posted whether or not a row was patched; onAttendChange in this fragment answers it by
        // reloading from page 1.
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this, data);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        // The list from the response is read without a null check before any branching.
        List<PSimMatchList> matchLists = data.getList();
        // Page 1 clears the rows even though refresh and search already did, because updateData
        // loads without clearing; this keeps a page-1 reply from being appended to old rows.
        if (pageIndex == 1) {
            refreshLayout.finishRefresh();
            matches.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Uses the non-short-circuit &, which here gives the same result as &&. An empty first
        // page shows the empty view and notifies the adapter so the old rows disappear.
        if (matchLists.size() == 0 & pageIndex == 1) {
            rl_nothing.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // An empty later page means the end was reached. For example, pageIndex 3 coming back
        // empty sets it to 2 and turns load-more off until a refresh or search turns it on again.
        if (matchLists.size() == 0 & pageIndex > 1) {
            pageIndex--;
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        rl_nothing.setVisibility(View.GONE);
        matches.addAll(matchLists);
        // The first non-empty page builds the list: a vertical layout manager, 10 dp spacing
        // between items converted to pixels, and the adapter with click handlers.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_follow.setLayoutManager(manager);
            int spacingInPixels = DpUtils.dp2px(10, getContext());
            rv_follow.addItemDecoration(new PsimSpacesItemDecoration(spacingInPixels));
            adapter = new PSimMatchAdapter(matches);
            adapter.setCanMarquee(false);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (isFastClick()) return;
                // Guests get a toast instead of the detail screen.
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    Intent intent = new Intent(getContext(), PSimMatchInfoActivity.class);
                    // The room id is the match id with a fixed prefix; for id 42 the extra is
                    // "matchroom_42". The full row is passed too, with request code 17.
                    intent.putExtra("matchroomID", "matchroom_" + matches.get(position).getId());
                    intent.putExtra("MatchList", matches.get(position));
                    startActivityForResult(intent, 17);
                } else {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                }
            });
            adapter.setOnAttendClickListener(new PSimMatchAdapter.OnAttendClickListener() {
                @Override
                public void onAttendClick(PSimMatchList match) {
                    if (isFastClick()) return;
                    // Taps by users who are not logged in do nothing here and show no message.
                    if (PsimUserInstance.getInstance().visitorIsLogin()) {
                        attend_id = match.getId();
                        // A null or "0" follow state sends "1" (follow); any other value sends "0"
                        // (unfollow). The same value is kept in attend_type for attentMatch to
                        // apply.
                        if (match.getAttented() == null) {
                            presenter.attentMatch(match.getId(), match.getSport_id(), "1");
                            attend_type = "1";
                        } else if (TextUtils.equals(match.getAttented(), "0")) {
                            presenter.attentMatch(match.getId(), match.getSport_id(), "1");
                            attend_type = "1";
                        } else {
                            presenter.attentMatch(match.getId(), match.getSport_id(), "0");
                            attend_type = "0";
                        }
                    }
                }
            });
            rv_follow.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendChange(PsimAttendChangeEvent changeEvent) {
        // Reruns the current keyword, which resets paging to page 1 and re-enables load-more.
        search(keyword);
    }


    @Override
    public void onErrOcurred(Throwable e) {
        // Only pages after the first are rolled back, so a failed load-more can be retried with
        // the same page number; a failed page 1 stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both spinners are finished because the failed request may have come from either a
        // refresh or a load-more.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initView3, so the two subscriber methods stop
        // receiving events after destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMEChange(PsimIMEChangeEvent imeChangeEvent) {
        // Keyboard events are ignored once the fragment is detached or its activity is finishing
        // or destroyed.
        if (imeChangeEvent == null) {
            return;
        }
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (adapter != null) {
            // The adapter's marquee is turned off while the keyboard is shown and on when it
            // hides.
            adapter.setCanMarquee(!imeChangeEvent.isShow());
        }
    }


    public void search(String keyword) {
        // If the activity is gone, the call returns before anything is stored, so even the keyword
        // is not kept.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // Unlike updateData, this resets paging, clears the rows and re-enables load-more before
        // loading, so results always start at page 1.
        this.keyword = keyword;
        pageIndex = 1;
        matches.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshLayout.setEnableLoadMore(true);
        loadData();
    }


    @Override
    public void showMgs(String msg) {
        if (msg == null) return;
        // Messages containing that substring only stop the spinners and show nothing; every other
        // non-null message is shown as a short toast.
        if (msg.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Stores the keyword without loading; it takes effect on the next loadData, for example from a
     * pull-to-refresh.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Replaces all four filters and loads at once, using the current pageIndex without resetting
     * it and without re-enabling load-more. A page-1 reply still replaces the rows, because
     * searchMatchScore clears them.
     */
    public void updateData(String search, int matchStatus, String sportID, String raceID) {
        this.keyword = search;
        this.sportType = sportID;
        this.matchType = raceID;
        this.matchStatus = matchStatus;
        loadData();
    }
}
