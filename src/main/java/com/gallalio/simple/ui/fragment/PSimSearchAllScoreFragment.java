/*
 * Drives a combined score-search screen. Before a search it shows saved keywords and a tag cloud
 * of hot races. After one it lists upcoming matches, optional playback (finished) matches, leagues
 * and teams in separate sections. initView3 attaches a PSimHomePresenter, loads history, requests
 * race tags and binds the result lists. search() then records the keyword and asks the presenter
 * for results; these come back through searchAllMatchScore and are copied into the lists the
 * adapters hold. A follow toggle keeps its pending state in attend_id, attend_type and isfinish
 * until attentMatch applies it to one row and posts PsimAttendChangeEvent, which this fragment
 * receives itself to rerun the search.
 */
package com.gallalio.simple.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.eventbus.PsimIMEChangeEvent;
import com.gallalio.simple.interfaces.MPsimScoreTabCallback;
import com.gallalio.simple.interfaces.PsimScoreHistoryItemCallback;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.adapter.PSimMatchAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchLeagueScoreAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchScoreHistoryAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchScoreRaceHotAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchTeamScoreAdapter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import dispatch.HomeViewDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//综合搜索赛事比分
public class PSimSearchAllScoreFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Each lin_* container wraps one result category; searchAllMatchScore shows a container only
     * when its category came back non-empty, so the RecyclerView inside is hidden with it.
     */
    @BindView(R.id.lin_match)
    LinearLayout        mLinMatch;
    @BindView(R.id.rv_match)
    RecyclerView        mRvMatch;
    @BindView(R.id.lin_team)
    LinearLayout        mLinTeam;
    @BindView(R.id.rv_team)
    RecyclerView        mRvTeam;
    @BindView(R.id.lin_finished_match)
    LinearLayout        mLinFinishedMatch;
    @BindView(R.id.rv_finish_match)
    RecyclerView        mRvFinishedMatch;
    @BindView(R.id.lin_league_match)
    LinearLayout        mLinLeaueMatch;
    @BindView(R.id.rv_league_match)
    RecyclerView        mRvLeaueMatch;
    @BindView(R.id.tv_finish_match_more)
    TextView            mTvFinishedMore;
    @BindView(R.id.tv_team_more)
    TextView            mTvTeamMore;
    @BindView(R.id.tv_league_match_more)
    TextView            mTvLeaueMatchMore;
    /**
     * Both match adapters share one class but wrap different lists (matches and finishedMatches);
     * finishedMatchAdapter stays null while the playback switch is off.
     */
    PSimMatchAdapter    matchAdapter;
    PSimMatchAdapter    finishedMatchAdapter;
    PSimSearchTeamScoreAdapter teamAdapter;
    PSimSearchLeagueScoreAdapter leagueAdapter;

    /**
     * Set through setCallback(MPsimScoreTabCallback); every use is null-checked, so without it
     * keyword taps and "more" clicks only change local state.
     */
    MPsimScoreTabCallback                   scoreTabCallback;
    PSimSearchScoreHistoryAdapter           historyAdapter;
    PSimSearchScoreRaceHotAdapter           hotRaceAdapter;
    /**
     * rl_nothing and fl_history are toggled together: visible only when a search returns nothing
     * in every shown category, hidden as soon as any section has rows.
     */
    @BindView(R.id.rl_nothing)
    RelativeLayout rl_nothing;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.fl_history)
    View fl_history;
    @BindView(R.id.rv_hot_match)
    RecyclerView rv_hot_match;

    /**
     * These lists are handed to the adapters by reference, so results are copied in with
     * clear/addAll rather than by assigning a new list; a new list would leave the adapter showing
     * the old one.
     */
    List<PSimMatchList> matches = new ArrayList<>();
    List<PSimMatchList> finishedMatches = new ArrayList<>();
    List<PSimLeagueMatchBean.DataBean> leagueItems = new ArrayList<>();
    List<PSimLeagueMatchBean.DataBean> teamItems = new ArrayList<>();

    /**
     * Recent search terms, newest first, capped at five by addKey and persisted as a JSON string
     * array under the "psim_search_score_history" key.
     */
    List<String>  historyKeywords = new ArrayList<>();

    /**
     * Last keyword searched or chosen; onAttendChange reruns search with this value after each
     * follow change.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all_score_psim;
    }

    /**
     * No loading indicator is shown for presenter requests on this screen, so both progress hooks
     * stay empty.
     */
    @Override
    public void popPSimProgress() {

    }

    @Override
    public void hidePSimProgress() {

    }

    /**
     * This and the other presenter callbacks this screen doesn't handle itself pass straight to
     * HomeViewDispatcher with this fragment as the target.
     */
    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this,response);
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this,response);
    }

    @Override
    public void attentAnchor(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchor(this,data);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse data) {
        HomeViewDispatcher.attentAnchorFollow(this,data);
    }

    /**
     * Called after a follow request; the response body isn't read, and the row is updated from the
     * pending state the attend listeners stored. With attend_id empty nothing is changed, but the
     * event below is still posted.
     */
    @Override
    public void attentMatch(PSimBaseResponse data) {
        if (!TextUtils.equals(attend_id, "")) {
            // isfinish tells which list the tapped row came from, so the lookup runs against the
            // matching adapter.
            if (isfinish) {
                if (finishedMatchAdapter == null) {
                    return;
                }
                if (finishedMatches == null || finishedMatches.isEmpty()) {
                    return;
                }
                // Linear search by id; only the first row with that id is updated, and only that
                // row is redrawn through notifyItemChanged.
                for (int i = 0; i < finishedMatches.size(); i++) {
                    if (TextUtils.equals(attend_id, finishedMatches.get(i).getId())) {
                        finishedMatches.get(i).setAttented(attend_type);
                        finishedMatchAdapter.notifyItemChanged(i);
                        //还原
                        attend_id = "";
                        attend_type = "";
                        break;
                    }
                }
            } else {
                if (matchAdapter == null) {
                    return;
                }
                if (matches == null || matches.isEmpty()) {
                    return;
                }
                for (int i = 0; i < matches.size(); i++) {
                    if (TextUtils.equals(attend_id, matches.get(i).getId())) {
                        matches.get(i).setAttented(attend_type);
                        matchAdapter.notifyItemChanged(i);
                        //还原
                        attend_id = "";
                        attend_type = "";
                        break;
                    }
                }
            }
        }
        // This fragment subscribes to the same event in onAttendChange, so every follow response
        // triggers a full re-search with the current keyword.
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    @Override
    public void availablePackage(PSimBaseResponse data) {
        HomeViewDispatcher.availablePackage(this,data);
    }

    @Override
    public void getAnchorMatch(PSimBaseResponse data) {
        HomeViewDispatcher.getAnchorMatch(this,data);
    }

    @Override
    public void getCheckIn(PSimBaseResponse data) {
        HomeViewDispatcher.getCheckIn(this,data);
    }

    @Override
    public void getExpertHome(PSimGetExpertHome data) {
        HomeViewDispatcher.getExpertHome(this,data);
    }

    @Override
    public void getExpertList(ArrayList data) {
        HomeViewDispatcher.getExpertList(this,data);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan data) {
        HomeViewDispatcher.getExpertPlan(this,data);
    }

    @Override
    public void getExpertPlanList(ArrayList data, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanList(this,data,isLoadMore);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList data, boolean isLoadMore) {
        HomeViewDispatcher.getExpertPlanListHistory(this,data,isLoadMore);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList data) {
        HomeViewDispatcher.getFllowMatchList(this,data);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse data) {
        HomeViewDispatcher.getHomePopAd(this,data);
    }

    @Override
    public void getHotLives(PSimBaseResponse data) {
        HomeViewDispatcher.getHotLives(this,data);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse data) {
        HomeViewDispatcher.getInviteFriendAward(this,data);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse data) {
        HomeViewDispatcher.getLiveByAnchorLive(this,data);
    }

    @Override
    public void getLiveByAnchorPerson(String data) {
        HomeViewDispatcher.getLiveByAnchorPerson(this,data);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList data) {
        HomeViewDispatcher.getLiveExpertPlanList(this,data);
    }

    @Override
    public void getLiveInfo(boolean data, PSimInfo model) {
        HomeViewDispatcher.getLiveInfo(this,data,model);
    }

    @Override
    public void getMatchList(PSimBaseResponse data, String type) {
        HomeViewDispatcher.getMatchList(this,data,type);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitDetail(this,data);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getMoneyProfitList(this,data);
    }

    @Override
    public void getNews(PSimBaseResponse data) {
        HomeViewDispatcher.getNews(this,data);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse data) {
        HomeViewDispatcher.getNotifyMsg(this,data);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitConsumeType(this,data);
    }

    @Override
    public void getProfitList(PSimBaseResponse data) {
        HomeViewDispatcher.getProfitList(this,data);
    }

    @Override
    public void getQuizList(PSimBaseResponse data, boolean isLoadMore) {
        HomeViewDispatcher.getQuizList(this,data,isLoadMore);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this,data);
    }

    /**
     * Merges the event, team and mixed lists, in that order, into one list with no repeated names
     * before building the hot-race cloud. For example, event [A, B] and team [B, C] give [A, B,
     * C], where B is the event entry. With null data the hot section is left as it was.
     */
    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        if (data != null) {
            ArrayList<String> names = new ArrayList<>();
            ArrayList<PSimRaceBean> racesData = new ArrayList<>();
            if (data.getEvent() != null)
                extracted(data.getEvent(), names, racesData);
            if (data.getTeam() != null)
                extracted(data.getTeam(), names, racesData);
            if (data.getMixed() != null)
                extracted(data.getMixed(), names, racesData);
            initHotMatch(racesData);
        }
    }

    /**
     * names mirrors racesData and serves as the seen-set; the first item with a given name wins
     * and later ones are dropped, so list order decides which object represents a shared name.
     */
    private void extracted(ArrayList<PSimRaceBean> team, ArrayList<String> names, ArrayList<PSimRaceBean> racesData) {
        for (PSimRaceBean item : team) {
            if (!names.contains(item.getName())) {
                names.add(item.getName());
                racesData.add(item);
            }
        }
    }

    @Override
    public void getRealLives(PSimBaseResponse data) {
        HomeViewDispatcher.getRealLives(this,data);
    }

    @Override
    public void getRecentMatchCount(Map data, String type) {
        HomeViewDispatcher.getRecentMatchCount(this,data,type);
    }

    @Override
    public void getRecommendList(PSimBaseResponse data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getRecommendList(PSimHomeRecommendData data) {
        HomeViewDispatcher.getRecommendList(this,data);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse data) {
        HomeViewDispatcher.getSendCommentAward(this,data);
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
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this,data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse data) {
        HomeViewDispatcher.getTaskInfo(this,data);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this,data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse data) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this,data);
    }

    @Override
    public void getVideoInfo(PSimShortVideo data) {
        HomeViewDispatcher.getVideoInfo(this,data);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse data) {
        HomeViewDispatcher.getWatchLiveAward(this,data);
    }

    /**
     * Steps are ordered by what they need: EventBus registration is guarded so it happens once;
     * isPlaySwitchOpen must be read before the finished list is conditionally built; the presenter
     * must be attached before getRaceTag; and initHistory must create historyAdapter before any
     * hot-race tap can reach addKey.
     */
    @Override
    protected void initView3(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        view.setBackground(getResources().getDrawable(R.color.color_main_bg));
        isPlaySwitchOpen = PsimUserInstance.getInstance().isShowPlayBack();
        presenter = new PSimHomePresenter();
        presenter.attachView(this);
        initHistory();
        presenter.getRaceTag();
        initMatchList();
        if (isPlaySwitchOpen)
            initFinishedMatchList();
        initLeagueMatchList();
        initTeamList();
    }

    @Override
    public void redFormHome(PSimBaseResponse data) {
        HomeViewDispatcher.redFormHome(this,data);
    }

    @Override
    public void renderFormRaces(List tags, int currentTabPosition) {
        HomeViewDispatcher.renderFormRaces(this,tags,currentTabPosition);
    }

    /**
     * Rebuilds the history chips from storage. A missing or empty stored string leaves an empty
     * list, and visibility is decided once here. addKey doesn't change it again, so the history
     * rows stay hidden until this runs again.
     */
    public void initHistory() {
        String history = SPUtils.getInstance().getString("psim_search_score_history");
        if (TextUtils.isEmpty(history)) {
            historyKeywords.clear();
        } else {
            historyKeywords = GsonUtils.fromJson(history,
                    new TypeToken<ArrayList<String>>(){}.getType());
        }

        historyAdapter = new PSimSearchScoreHistoryAdapter(historyKeywords);
        // Tapping a chip only stores the keyword and passes it to scoreTabCallback.updateKeyword;
        // it neither reorders history nor calls search here.
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String key = historyKeywords.get(position);
            keyword = key;
            if (scoreTabCallback != null) {
                scoreTabCallback.updateKeyword(key);
            }
        });
        // Row direction with wrapping makes the chips flow left to right and break onto new lines
        // when the width runs out.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        //主轴排列方式
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rv_history.setLayoutManager(layoutManager);
        rv_history.setAdapter(historyAdapter);
        if (!(historyKeywords.isEmpty() || historyKeywords.size() == 0)) {
            ll_history.setVisibility(View.VISIBLE);
            rv_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
            rv_history.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a fresh layout manager and adapter around the given list, replacing the
     * previous cloud; a null list leaves the old cloud in place.
     */
    public void initHotMatch(ArrayList<PSimRaceBean> racesData) {
        if (racesData != null) {
            {
                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
                //主轴排列方式
                layoutManager.setFlexDirection(FlexDirection.ROW);
                layoutManager.setFlexWrap(FlexWrap.WRAP);
                rv_hot_match.setLayoutManager(layoutManager);
                hotRaceAdapter = new PSimSearchScoreRaceHotAdapter(racesData);
                // The listener reads from the racesData captured by this call, moves the race name
                // to the front of history through addKey, and passes it to scoreTabCallback; it
                // doesn't call search here.
                hotRaceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    keyword = racesData.get(position).getName();
                    addKey(keyword);
                    if (scoreTabCallback != null) {
                        scoreTabCallback.updateKeyword(keyword);
                    }
                });
                rv_hot_match.setAdapter(hotRaceAdapter);
            }

        }
    }

    /**
     * Move-to-front with a cap of five, compared by String.equals. Example: [a,b,c,d,e] plus c
     * gives [c,a,b,d,e]; then plus f gives [f,c,a,b,d,e], which is cut to [f,c,a,b,d]. Needs
     * historyAdapter from initHistory to exist.
     */
    public void addKey(String key) {
        if (historyKeywords.contains(key))
            historyKeywords.remove(key);
        historyKeywords.add(0, key);
        if (historyKeywords.size() > 5) {
            historyKeywords = historyKeywords.subList(0, 5);
        }
        // The trimmed list is saved as JSON before being pushed to the adapter, so the next
        // initHistory restores the same order.
        SPUtils.getInstance().put("psim_search_score_history", GsonUtils.toJson(historyKeywords));
        historyAdapter.setNewData(historyKeywords);
    }

    /**
     * Does nothing, not even storing the keyword, unless the host activity is alive. An empty
     * keyword shows a toast and skips history, yet the request is still sent with "". presenter
     * must already be attached by initView3.
     */
    public void search(String keyword) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            this.keyword = keyword;
            if (TextUtils.equals(keyword, "")) {
                PsimToastUtils.showT("请输入要搜索的内容");
            } else {
                addKey(this.keyword);
            }
            presenter.searchAllMatchScore(this.keyword);
        }
    }

    /**
     * The first call builds the adapter and listeners; later calls only refresh the rows, since
     * the adapter already watches matches.
     */
    public void initMatchList() {
        if (matchAdapter == null) {
            mRvMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            matchAdapter = new PSimMatchAdapter(matches);
            matchAdapter.setCanMarquee(false);
            // position is checked against matches because the list can change between layout and
            // tap. Guests get a toast instead of navigation. A match with id 123 opens room
            // "matchroom_123", using request code 17.
            matchAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (matches == null || matches.isEmpty()) {
                    return;
                }
                if (matches.size() <= position) {
                    return;
                }
                boolean b = PsimUserInstance.getInstance().visitorIsLogin();
                if (!b) {
                    PsimToastUtils.showT( getResources().getString(R.string.no_login_tip));
                    return;
                }
                startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class)
                        .putExtra("matchroomID", "matchroom_" + matches.get(position).getId())
                        .putExtra("MatchList", matches.get(position)),17);

            });
            // Guests are ignored silently here, unlike the toast on a row tap. A null or "0"
            // attented value requests "1"; any other value requests "0". Only one pending toggle
            // is tracked, so a second tap before the response overwrites these fields. attend_type
            // is set after the request is issued, so attentMatch relies on the response coming
            // after this listener returns.
            matchAdapter.setOnAttendClickListener(new PSimMatchAdapter.OnAttendClickListener() {
                @Override
                public void onAttendClick(PSimMatchList bean) {
                    if(isFastClick()){
                        return;
                    }
                    boolean b = PsimUserInstance.getInstance().visitorIsLogin();
                    if (!b) {
                        return;
                    }
                    isfinish = false;
                    attend_id = bean.getId();
                    if (bean.getAttented() == null) {
                        presenter.attentMatch(bean.getId(), bean.getSport_id(), "1");
                        attend_type = "1";
                        return;
                    }
                    if (TextUtils.equals(bean.getAttented(), "0")) {
                        presenter.attentMatch(bean.getId(), bean.getSport_id(), "1");
                        attend_type = "1";
                        return;
                    }
                    presenter.attentMatch(bean.getId(), bean.getSport_id(), "0");
                    attend_type = "0";
                    return;
                }
            });
            mRvMatch.setAdapter(matchAdapter);
        } else {
            matchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Read once in initView3. It decides whether the finished section is built and filled, and it
     * shifts the tab indices used in onViewClick.
     */
    private boolean isPlaySwitchOpen = true;

    /**
     * Same wiring as initMatchList but over finishedMatches. The attend listener sets isfinish to
     * true, so attentMatch looks the row up in this list.
     */
    public void initFinishedMatchList() {
        if (finishedMatchAdapter == null) {
            mRvFinishedMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            finishedMatchAdapter = new PSimMatchAdapter(finishedMatches);
            finishedMatchAdapter.setCanMarquee(false);
            finishedMatchAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (finishedMatches == null || finishedMatches.isEmpty()) {
                    return;
                }
                if (finishedMatches.size() <= position) {
                    return;
                }
                boolean b = PsimUserInstance.getInstance().visitorIsLogin();
                if (!b) {
                    PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                    return;
                }
                startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class)
                        .putExtra("matchroomID", "matchroom_" + finishedMatches.get(position).getId())
                        .putExtra("MatchList", finishedMatches.get(position)),17);
            });
            finishedMatchAdapter.setOnAttendClickListener(new PSimMatchAdapter.OnAttendClickListener() {
                @Override
                public void onAttendClick(PSimMatchList bean) {
                    if (isFastClick()) {
                        return;
                    }
                    boolean b = PsimUserInstance.getInstance().visitorIsLogin();
                    if (!b) {
                        return;
                    }
                    isfinish = true;
                    attend_id = bean.getId();
                    if (bean.getAttented() == null) {
                        presenter.attentMatch(bean.getId(), bean.getSport_id(), "1");
                        attend_type = "1";
                        return;
                    }
                    if (TextUtils.equals(bean.getAttented(), "0")) {
                        presenter.attentMatch(bean.getId(), bean.getSport_id(), "1");
                        attend_type = "1";
                        return;
                    }
                    presenter.attentMatch(bean.getId(), bean.getSport_id(), "0");
                    attend_type = "0";
                    return;
                }
            });
            mRvFinishedMatch.setAdapter(finishedMatchAdapter);
        } else {
            finishedMatchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The layout manager is reset on every call, while the adapter is built only once. A tap is
     * debounced and then forwards the league's Chinese name, or its short name when the full name
     * is empty, with the sport id and the event id in the third argument.
     */
    public void initLeagueMatchList() {
        mRvLeaueMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (leagueAdapter == null) {
            leagueAdapter = new PSimSearchLeagueScoreAdapter(leagueItems);
            leagueAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                PSimLeagueMatchBean.DataBean bean = leagueItems.get(position);
               if(historyItemCallback!=null){
                   String keywords = TextUtils.isEmpty(bean.getNameZh()) ? bean.getShortNameZh() : bean.getNameZh();
                   historyItemCallback.selectSearch(keywords,bean.getSportId(),String.valueOf(bean.getEventId()),"");
               }

            });
            mRvLeaueMatch.setAdapter(leagueAdapter);
        } else {
            leagueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirrors the league list, but the id from getEventId goes in the fourth argument of
     * selectSearch and the third is "", which lets the receiver tell a team pick from a league
     * pick.
     */
    public void initTeamList() {
        mRvTeam.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (teamAdapter == null) {
            teamAdapter = new PSimSearchTeamScoreAdapter(teamItems);
            teamAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (isFastClick()) {
                    return;
                }
                PSimLeagueMatchBean.DataBean bean = teamItems.get(position);
                if(historyItemCallback!=null){
                    String keywords = TextUtils.isEmpty(bean.getNameZh()) ? bean.getShortNameZh() : bean.getNameZh();
                    historyItemCallback.selectSearch(keywords,bean.getSportId(),"",String.valueOf(bean.getEventId()));
                }
            });
            mRvTeam.setAdapter(teamAdapter);
        } else {
            teamAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the keyword without searching or touching history; the next onAttendChange or
     * explicit search uses it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Tab indices shift with the playback switch. With it on, match, finished, league and team are
     * 1, 2, 3 and 4. With it off there is no finished tab, so league becomes 2 and team 3. Nothing
     * happens without scoreTabCallback.
     */
    @OnClick({R.id.tv_league_match_more,R.id.tv_match_more, R.id.tv_finish_match_more, R.id.tv_team_more})

    public void onViewClick(View view) {
        if (scoreTabCallback == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_league_match_more:
                if(isPlaySwitchOpen){
                    scoreTabCallback.selectedTab(3);
                }else {
                    scoreTabCallback.selectedTab(2);
                }
                break;
            case R.id.tv_match_more:
                if (scoreTabCallback != null) {
                    scoreTabCallback.selectedTab(1);
                }
                break;
            case R.id.tv_finish_match_more:
                if (scoreTabCallback != null) {
                    scoreTabCallback.selectedTab(2);
                }
                break;

            case R.id.tv_team_more:
                if(isPlaySwitchOpen){
                    scoreTabCallback.selectedTab(4);
                }else {
                    scoreTabCallback.selectedTab(3);
                }
                break;
        }
    }

    /**
     * The two setCallback overloads are chosen by argument type; a bare null argument matches both
     * and won't compile without a cast.
     */
    public void setCallback(MPsimScoreTabCallback callback) {
        this.scoreTabCallback = callback;
    }


    /**
     * Receives league and team picks; when null those taps do nothing beyond the fast-click check.
     */
    PsimScoreHistoryItemCallback historyItemCallback;
    public void setCallback(PsimScoreHistoryItemCallback callback) {
        this.historyItemCallback = callback;
    }

    //动态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendChange(PsimAttendChangeEvent event) {
        // Runs on the main thread. Since attentMatch posts this event, each follow change reruns
        // the search. That also moves the keyword to the front of history, and with an empty
        // keyword it shows the empty-input toast again.
        search(keyword);
    }

    @Override
    public void setAttentUser(ArrayList data) {
        HomeViewDispatcher.setAttentUser(this, data);
    }

    @Override
    public void setAttentUserNo(ArrayList data) {
        HomeViewDispatcher.setAttentUserNo(this, data);
    }

    /**
     * For each category, a non-empty result shows the section, hides the empty-state panels and
     * replaces the list contents. An empty result only hides the section, so earlier rows stay in
     * the list. getMatches, getEvents and getTeams must be non-null, while the playback list may
     * be null.
     */
    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean data) {
        if (data.getMatches().size() == 0) {
            mLinMatch.setVisibility(View.GONE);
        } else {
            mLinMatch.setVisibility(View.VISIBLE);
            rl_nothing.setVisibility(View.GONE);
            fl_history.setVisibility(View.GONE);
            matches.clear();
            matches.addAll(data.getMatches());
            matchAdapter.notifyDataSetChanged();
        }
        // finishedMatchAdapter is touched only when the switch is on, the same condition under
        // which initView3 created it.
        if (isPlaySwitchOpen && data.getMatches_playback() != null && data.getMatches_playback().size() != 0) {
            mLinFinishedMatch.setVisibility(View.VISIBLE);
            rl_nothing.setVisibility(View.GONE);
            fl_history.setVisibility(View.GONE);
            finishedMatches.clear();
            finishedMatches.addAll(data.getMatches_playback());
            finishedMatchAdapter.notifyDataSetChanged();
        } else {
            mLinFinishedMatch.setVisibility(View.GONE);
        }
        if (data.getEvents().size() == 0) {
            mLinLeaueMatch.setVisibility(View.GONE);
        } else {
            mLinLeaueMatch.setVisibility(View.VISIBLE);
            rl_nothing.setVisibility(View.GONE);
            fl_history.setVisibility(View.GONE);
            leagueItems.clear();
            leagueItems.addAll(data.getEvents());
            leagueAdapter.notifyDataSetChanged();
        }
        if (data.getTeams().size() == 0) {
            mLinTeam.setVisibility(View.GONE);
        } else {
            mLinTeam.setVisibility(View.VISIBLE);
            fl_history.setVisibility(View.GONE);
            rl_nothing.setVisibility(View.GONE);
            teamItems.clear();
            teamItems.addAll(data.getTeams());
            teamAdapter.notifyDataSetChanged();
        }
        // The final decision overrides the per-section toggles above. Example with playback on: no
        // matches, events or teams, but three playback matches, gives isEmpty true but showNothing
        // false, so the panels stay hidden.
        boolean isEmpty = data.getMatches().size() == 0 && data.getEvents().size() == 0 && data.getTeams().size() == 0;
        // with playback enabled the finished matches also have to be empty
        boolean showNothing = isPlaySwitchOpen
                ? isEmpty && (data.getMatches_playback() == null || data.getMatches_playback().size() == 0)
                : isEmpty;
        if (showNothing) {
            fl_history.setVisibility(View.VISIBLE);
            rl_nothing.setVisibility(View.VISIBLE);
        } else {
            fl_history.setVisibility(View.GONE);
            rl_nothing.setVisibility(View.GONE);
        }
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList data) {
        HomeViewDispatcher.searchMatchScore(this,data);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchLeagueMatchScore(this,data);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean data) {
        HomeViewDispatcher.searchTeamScore(this,data);
    }

    /**
     * Request failures leave the screen as it was, with no message shown.
     */
    @Override
    public void onErrOcurred(Throwable throwable) {
    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    @Override
    public void showMgs(String msg) {
        HomeViewDispatcher.showMgs(this,msg);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this,data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo data) {
        HomeViewDispatcher.setPersonalAnchorInfo(this,data);
    }

    @Override
    public void votRaceTeam(PSimBaseResponse data) {
        HomeViewDispatcher.votRaceTeam(this,data);
    }

    /**
     * Pending follow state: the id of the row awaiting a response ("" when none), which list it
     * belongs to, and the requested value, "1" or "0".
     */
    private String attend_id = "";
    private boolean isfinish = false;
    private String attend_type = "";

    /**
     * Pairs with the registration in initView3 so the fragment stops receiving attend and IME
     * events once destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread and is skipped once the fragment is detached or its activity is
     * ending. Marquee scrolling is turned off in both match lists while the event reports isShow()
     * true and back on when false; a null adapter, such as the finished one with playback off, is
     * skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMEChange(PsimIMEChangeEvent event) {
        if (event == null || isDetached() || getActivity() == null || getActivity().isFinishing() ||
                getActivity().isDestroyed()) {
            return;
        }
        if (finishedMatchAdapter != null) {
            finishedMatchAdapter.setCanMarquee(!event.isShow());
        }
        if (matchAdapter != null) {
            matchAdapter.setCanMarquee(!event.isShow());
        }
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        HomeViewDispatcher.setUserInfo(this,user);
    }
}
