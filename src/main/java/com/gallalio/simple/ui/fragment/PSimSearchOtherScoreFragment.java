/*
 * Shows paged search results for one of two kinds of match-score search, fixed by the "type"
 * argument read in initView3: 1 runs the league search and 2 runs the team search. search() resets
 * paging and both lists, then loadData() asks the presenter for the page. Results arrive in
 * searchLeagueMatchScore(bean) or searchTeamScore(bean), which add rows to a shared list and build
 * the adapter on the first non-empty page. Pull-to-refresh restarts at page 1, load-more moves up
 * one page, and an empty page or an error moves the page counter back. A tapped row sends its name
 * and id to the host callback. The other contract methods pass straight to HomeViewDispatcher.
 */
package com.gallalio.simple.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.interfaces.PsimScoreHistoryItemCallback;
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
import com.gallalio.simple.ui.adapter.PSimSearchLeagueScoreAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchTeamScoreAdapter;
import com.gallalio.simple.util.PsimSpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import dispatch.HomeViewDispatcher;

//赛事比分--搜索结果---具体的赛事比分搜索结果
 @SuppressLint("ValidFragment")
public class PSimSearchOtherScoreFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {
    /**
     * One RecyclerView serves both result kinds; whichever adapter is built first is set on it,
     * along with its layout manager and spacing.
     */
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    //没有联赛或者赛事信息的时候显示
    @BindView(R.id.rl_nothing)
    View rl_nothing;

    /**
     * 1-based page index. Load-more raises it before the request, and it drops back when that page
     * comes back empty or fails. For example, if page 3 returns no rows, page returns to 2 and
     * load-more is turned off.
     */
    int page = 1;
    PSimSearchLeagueScoreAdapter leagueAdapter;
    PSimSearchTeamScoreAdapter teamAdapter;
    /**
     * Both lists are handed to their adapters by reference. Clearing or appending here and then
     * calling notifyDataSetChanged updates the screen without making a new adapter.
     */
    List<PSimLeagueMatchBean.DataBean> leagueMatches = new ArrayList<>();
    List<PSimLeagueMatchBean.DataBean> teamMatches = new ArrayList<>();
    /**
     * Stays empty until search() or setKeyword() sets it, so an earlier request sends an empty
     * keyword.
     */
    private String keyword = "";
    // Set when search() runs before the presenter exists, so the request is sent once it does.
    private boolean searchPending = false;
    /**
     * May be null, and then row taps do nothing beyond the fast-click check.
     */
    PsimScoreHistoryItemCallback callback;

    //1 是联赛，2 是赛事
    int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_match_score_psim;
    }

    /**
     * The presenter is made here, so a search() call that comes before this only sets
     * searchPending. The empty placeholder stays visible until a result page has rows.
     */
    @Override
    protected void initView3(View view) {
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            type = bundle.getInt("type", 1);
        }
        rl_nothing.setVisibility(View.VISIBLE);
        // Raises the page before the request; the result handlers or onErrOcurred undo this if the
        // page is empty or the request fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout->{
            page++;
            loadData();
        });
        // Clears both lists and notifies existing adapters so stale rows vanish before page 1
        // returns. It turns load-more back on because an earlier empty page may have switched it
        // off.
        refreshLayout.setOnRefreshListener(refreshlayout->{
            page = 1;
            leagueMatches.clear();
            teamMatches.clear();
            if (leagueAdapter != null) {
                leagueAdapter.notifyDataSetChanged();
            }
            if (teamAdapter != null) {
                teamAdapter.notifyDataSetChanged();
            }
            refreshlayout.setEnableLoadMore(true);
            loadData();
        });
        // Replays a search that came before the presenter existed, using the keyword and page 1
        // that search() already stored.
        if (searchPending) {
            searchPending = false;
            loadData();
        }
    }


    /**
     * Does nothing if the host activity is gone or finishing, so the keyword is not even stored
     * then. Otherwise it resets to page 1, empties both lists and re-enables load-more before it
     * sends the request.
     */
    public void search(String newKeyWord){
        if(getActivity()==null||getActivity().isFinishing()||getActivity().isDestroyed()){
            return;
        }
        keyword = newKeyWord;
        page = 1;
        leagueMatches.clear();
        teamMatches.clear();
        if (leagueAdapter != null) {
            leagueAdapter.notifyDataSetChanged();
        }
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }
        // The refresh layout is bound only once the view exists, so search() may run before it is
        // set.
        if(refreshLayout != null){
            refreshLayout.setEnableLoadMore(true);
        }
        if (presenter == null) {
            searchPending = true;
            return;
        }
        loadData();
    }
    /**
     * Needs a non-null presenter. search() defers when there is none, and the refresh listeners
     * are only added after the presenter is made. Both the page and the keyword come from fields.
     */
    private void loadData(){
        if(type == 1){
            presenter.searchLeagueMatchScore(page,keyword);
        }else{
            presenter.searchTeamScore(page,keyword);
        }
    }

    @Override
    public void getExpertList(ArrayList list) {
        HomeViewDispatcher.getExpertList(this, list);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isTeamPlan) {
        HomeViewDispatcher.getExpertPlanList(this, data, isTeamPlan);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void setAttentUser(ArrayList attentUserBeans) {
        HomeViewDispatcher.setAttentUser(this, attentUserBeans);
    }

    @Override
    public void setAttentUserNo(ArrayList attentUserBeans) {
        HomeViewDispatcher.setAttentUserNo(this, attentUserBeans);
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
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
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome bean) {
        HomeViewDispatcher.getExpertHome(this, bean);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan bean) {
        HomeViewDispatcher.getExpertPlan(this, bean);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isTeamPlan) {
        HomeViewDispatcher.getExpertPlanListHistory(this, data, isTeamPlan);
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
    public void availablePackage(PSimBaseResponse response) {
        HomeViewDispatcher.availablePackage(this, response);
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
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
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
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, data);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean isTeamPlan) {
        HomeViewDispatcher.getQuizList(this, response, isTeamPlan);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList matchList) {
        HomeViewDispatcher.getFllowMatchList(this, matchList);
    }


    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    /**
     * 搜索联赛搜索结果
     */
    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean bean) {
        // Page 1 ends the refresh spinner and empties the list so the response replaces it; any
        // later page ends the load-more spinner and appends.
        List<PSimLeagueMatchBean.DataBean> list = bean.getList();
        if (page == 1) {
            refreshLayout.finishRefresh();
            leagueMatches.clear();
        } else {
            refreshLayout.finishLoadMore();
        }

        // An empty first page shows the placeholder and notifies the adapter so rows cleared
        // earlier are removed from the screen.
        if (list.size() == 0 & page == 1) {
            rl_nothing.setVisibility(View.VISIBLE);
            if (leagueAdapter != null) {
                leagueAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            // An empty later page undoes the page bump from load-more and turns load-more off,
            // leaving the rows already shown.
            if (list.size() == 0 & page > 1) {
                --page;
                refreshLayout.setEnableLoadMore(false);
                return;
            }
        }
        rl_nothing.setVisibility(View.GONE);
        leagueMatches.addAll(list);
        // Built once, on the first non-empty page. Later pages only notify, so the layout manager
        // and the 10 dp spacing decoration are not added again.
        if (leagueAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_follow.setLayoutManager(layoutManager);
            rv_follow.addItemDecoration(new PsimSpacesItemDecoration(DpUtils.dp2px(10, getContext())));
            leagueAdapter = new PSimSearchLeagueScoreAdapter(leagueMatches);
            // Reads the tapped row from leagueMatches by adapter position, so that list must stay
            // the same one given to the adapter. isFastClick() drops quick repeat taps.
            leagueAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                PSimLeagueMatchBean.DataBean dataBean = leagueMatches.get(position);
                if (callback != null) {
                    String name;
                    // Uses the short name when the full name is empty.
                    name = TextUtils.isEmpty(dataBean.getNameZh()) ? dataBean.getShortNameZh() : dataBean.getNameZh();
                    // Passes the event id as the third argument with the fourth empty; the team
                    // handler swaps these two slots.
                    callback.selectSearch(name, dataBean.getSportId(), String.valueOf(dataBean.getEventId()), "");
                }
            });
            rv_follow.setAdapter(leagueAdapter);

        } else {
            leagueAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getHomePopAd(PSimBaseResponse response) {
        HomeViewDispatcher.getHomePopAd(this, response);
    }

    /**
     * 搜索赛事搜索结果
     */
    @Override
    public void searchTeamScore(PSimLeagueMatchBean bean) {
        // Works like the league handler but on teamMatches and teamAdapter. On an empty first page
        // it only shows the placeholder and does not notify the adapter.
        List<PSimLeagueMatchBean.DataBean> list = bean.getList();
        if (page == 1) {
            refreshLayout.finishRefresh();
            teamMatches.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        if (list.size() == 0 & page == 1) {
            rl_nothing.setVisibility(View.VISIBLE);
            return;
        } else {
            if (list.size() == 0 & page > 1) {
                --page;
                refreshLayout.setEnableLoadMore(false);
                return;
            }
        }
        rl_nothing.setVisibility(View.GONE);
        teamMatches.addAll(list);
        if (teamAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_follow.setLayoutManager(layoutManager);
            rv_follow.addItemDecoration(new PsimSpacesItemDecoration(DpUtils.dp2px(10, getContext())));
            teamAdapter = new PSimSearchTeamScoreAdapter(teamMatches);
            teamAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                PSimLeagueMatchBean.DataBean dataBean = teamMatches.get(position);
                if (callback != null) {
                    String name;
                    name = TextUtils.isEmpty(dataBean.getNameZh()) ? dataBean.getShortNameZh() : dataBean.getNameZh();
                    // Passes the event id in the fourth slot with the third empty, the reverse of
                    // the league handler.
                    callback.selectSearch(name, dataBean.getSportId(), "", String.valueOf(dataBean.getEventId()));
                }
            });
            rv_follow.setAdapter(teamAdapter);
        } else {
            teamAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String data) {
        HomeViewDispatcher.getMatchList(this, response, data);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this, data);
    }


    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean bean) {
        HomeViewDispatcher.searchAllMatchScore(this, bean);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean tagBean) {
        HomeViewDispatcher.getRaceTag(this, tagBean);
    }

    @Override
    public void getRaceSubTab(ArrayList raceSubTabBeans) {
        HomeViewDispatcher.getRaceSubTab(this, raceSubTabBeans);
    }

    @Override
    public void renderFormRaces(List data, int tabId) {
        HomeViewDispatcher.renderFormRaces(this, data, tabId);
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void getRecentMatchCount(Map map, String sportName) {
        HomeViewDispatcher.getRecentMatchCount(this, map, sportName);
    }

    @Override
    public void getLiveInfo(boolean isPull, PSimInfo liveInfo) {
        HomeViewDispatcher.getLiveInfo(this, isPull, liveInfo);
    }

    /**
     * Needed for row taps to do anything; a null or missing callback makes taps a no-op.
     */
    public void setCallback(PsimScoreHistoryItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the keyword. Nothing reloads until the next loadData(), which comes from
     * search() or a refresh or load-more gesture.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    /**
     * Returns null until the view is bound.
     */
    public RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getShortVideoList(ArrayList<PSimShortVideo> videoList) {
        HomeViewDispatcher.getShortVideoList(this, videoList);
    }

    @Override
    public void hidePSimProgress() {

    }

    /**
     * Undoes the load-more page bump so the next load-more asks for the same page again; for
     * example, a failed page 2 leaves page at 1. Page 1 is never lowered. Both spinners are
     * stopped because it is unknown which gesture was in progress.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
        if (page > 1) {
            page--;
        }
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void popPSimProgress() {

    }

    /**
     * A message containing "参数" is never shown and only stops both spinners. Any other non-null
     * message is shown as a short toast, and a null message is ignored.
     */
    @Override
    public void showMgs(String tip) {
        if (tip == null) {
            return;
        }
        if (tip.contains("参数")) {
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        } else {
            Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserInfo(PSimUserRegist data) {
        HomeViewDispatcher.setUserInfo(this, data);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void getVideoInfo(PSimShortVideo response) {
        HomeViewDispatcher.getVideoInfo(this, response);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> data) {
        HomeViewDispatcher.getLiveExpertPlanList(this, data);
    }

}
