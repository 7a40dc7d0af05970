/*
 * Shows a paged list of matches in one of three modes picked by the "type" argument: by date with
 * a live/all filter, recommended, or followed. initView attaches a HomePresenter, builds the lists
 * and calls getData, whose request returns through getMatchList to fill or clear matchLists, the
 * list the adapter displays. page, sportId and the four id filter strings are shared state:
 * refresh, date taps, sport changes and filter results reset page to 1 before reloading, while
 * load-more increments it and failures step it back. Follow toggles and results from the detail
 * and team-choice activities come back through attentMatch and onActivityResult.
 */
package com.welvarix.live.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.MatchDate;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.ScreenResult;
import com.welvarix.live.model.entity.SelectResult;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.ChoseTeamActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.adapter.MatchAdapter;
import com.welvarix.live.ui.adapter.MatchDateAdapter;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.Dialogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("ValidFragment")
public class ScoreFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.rv_score)
    RecyclerView scoreList;

    @BindView(R.id.rv_date)
    RecyclerView dateList;

    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rbtn_living)
    RadioButton livingRadio;

    @BindView(R.id.rbtn_all)
    RadioButton allRadio;

    @BindView(R.id.rg_filter)
    RadioGroup filterGroup;

    @BindView(R.id.lin_filter)
    LinearLayout filterLayout;

    @BindView(R.id.rl_srceen)
    RelativeLayout screenLayout;
    /**
     * 页码
     */
    private int page = 1;

    /**
     * 1-日期赛事  2-推荐赛事  3-关注赛事
     */
    private int type = 0;

    /**
     * 记录点击过的日期
     */
    public String date = "";

    public MatchDate date_bean;

    /**
     * Comma-separated event or team ids passed to getDateMatch; "0" is the value every request-6
     * result restores before applying a new filter, and screenResult or screenResult2 overwrite
     * them.
     */
    private String footballEventids="0";
    private String basketballEventids="0";
    private String footballTeamids="0";
    private String basketballTeamids="0";
    /**
     * Filled only in date mode by initMatchDate; its entries carry the selection tag that the date
     * adapter shows.
     */
    private ArrayList<MatchDate> matchDates = new ArrayList<MatchDate>();
    private MatchAdapter matchAdapter;
    private MatchDateAdapter matchDateAdapter;
    /**
     * Mutated in place and never reassigned, with a notify call on matchAdapter after each change.
     */
    private ArrayList<MatchList> matchLists = new ArrayList<MatchList>();
    /**
     * Match id and sent state of the pending follow request, both empty when nothing is pending; a
     * second tap before the reply overwrites them.
     */
    private String attend_id = "";
    private String attend_type = "";

    /**
     * Makes setUserVisibleHint load only the first time a non-date tab becomes visible.
     */
    private boolean is_first = true;

    /**
     * 1 is football and 2 is basketball, as screenResult2 maps "football" to 1 and "basketball" to
     * 2.
     */
    private int sportId = 1;

    private Dialog dialog;

    private RaceBean raceBean;

    /**
     * The last team-chooser selection, kept with fliterSportId, the sport it was made for, so
     * onClick forwards it only while that sport is still selected.
     */
    private SelectResult select_result;

    private int fliterSportId = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached before any getData call so its responses can reach this view.
        mvpPresenter = new HomePresenter();
        mvpPresenter.attachView(this);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, and getData has no case for 0, so no
            // request is sent.
            type = getArguments().getInt("type");

        }

        // Only date mode shows the date strip and the live/all filter; a filter change calls
        // autoRefresh, which reaches the onRefresh listener and reloads from page 1.
        if (type == 1){
            dateList.setVisibility(View.VISIBLE);
            initMatchDate();
            filterLayout.setVisibility(View.VISIBLE);
            filterGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    refreshLayout.autoRefresh();
                }
            });
        }else{
            dateList.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        }
        initMatchList();
        initMore();
        showLoading();
        getData();

    }

    private void getData() {
        switch (type) {
            case 1:
                int isLive =0;
                // isLive is 1 only when the filter bar is shown and the live button is checked,
                // otherwise 0.
                if (filterLayout.getVisibility() == View.VISIBLE&&livingRadio.isChecked())
                    isLive = 1;
                // The sport not selected gets "-1" as its event ids while both team-id strings are
                // always sent; for example sportId 2 with basketballEventids "12,15" sends "-1"
                // and "12,15".
                if (sportId == 1)
                    mvpPresenter.getDateMatch(page,date,isLive,footballEventids,"-1",footballTeamids,basketballTeamids);
                else
                    mvpPresenter.getDateMatch(page,date,isLive,"-1",basketballEventids,footballTeamids,basketballTeamids);
                break;
            case 2:
                mvpPresenter.getRecMatch(page,sportId);
                break;
            case 3:
                // Without a token the followed mode sends no request; it stops the spinners and
                // shows the empty view.
                if (MyUserInstance.getInstance().hasToken()) {
                    mvpPresenter.getAttentMatchlist(page,sportId);
                }
                else{
                    hideLoading();
                    refreshLayout.finishLoadMore(true);
                    refreshLayout.finishRefresh(true);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initMatchDate() {
        // Dates are compared as integers, so each getDate value must parse with Integer.parseInt
        // or the sort throws NumberFormatException.
        matchDates = DateUtil.MyDaysList(6);
        Collections.sort(matchDates, new Comparator<MatchDate>() {
            @Override
            public int compare(MatchDate b1, MatchDate b2) {
                return Integer.parseInt(b1.getDate()) - Integer.parseInt(b2.getDate());
            }
        });

        // The first three sorted entries get fixed labels, so the list needs at least three
        // entries or get throws IndexOutOfBoundsException.
        matchDates.get(0).setWeek("昨天");

        // Entry 1 is the default selection: its tag, date and bean become current before the first
        // getData call.
        matchDates.get(1).setWeek("今天");
        matchDates.get(1).setTag(true);
        date = matchDates.get(1).getDate();
        date_bean = matchDates.get(1);

        matchDates.get(2).setWeek("明天");

        matchDateAdapter = new MatchDateAdapter(R.layout.match_date_item, matchDates,getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateList.setLayoutManager(layoutManager);
        dateList.setAdapter(matchDateAdapter);
        matchDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()) {
                    return;
                }
                // Tags only the tapped entry and clears the rest, so one date stays selected; then
                // page is reset, load-more re-enabled and the old matches cleared before the
                // reload.
                for (int i = 0; i < matchDates.size(); i++) {
                    if (i ==  position) {
                        matchDateAdapter.getData().get(position).setTag(true);
                        date =  matchDates.get(i).getDate();
                        date_bean=matchDates.get(i);
                    } else {
                        matchDateAdapter.getData().get(i).setTag(false);
                    }
                }
                matchDateAdapter.notifyDataSetChanged();
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                matchLists.clear();
                matchAdapter.notifyDataSetChanged();
                showLoading();
                getData();
            }
        });
    }

    private void initMatchList() {
        matchAdapter = new MatchAdapter(matchLists);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        scoreList.setLayoutManager(layoutManager);
        scoreList.setAdapter(matchAdapter);

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFastClick()) {
                    return;
                }

                    // Opens the detail only when visitorIsLogin returns true; for a match with id
                    // "42" the room id is "matchroom_42", and request code 17 lets
                    // onActivityResult swap in the updated match when it returns result code 18.
                    if (MyUserInstance.getInstance().visitorIsLogin())
                        startActivityForResult(new Intent(getContext(), MatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + matchLists.get(position).getId()).putExtra("MatchList", (Serializable) matchLists.get(position)), 17);
            }
        });
        matchAdapter.setOnAttendClickListener(new MatchAdapter.OnAttendClickListener() {
            @Override
            public void onAttendClick(MatchList matchList) {
                if (isFastClick()) {
                    return;
                }

                    // A null or "0" attented value sends "1", anything else sends "0"; attend_type
                    // keeps the sent value so attentMatch can apply it to the row.
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        attend_id = matchList.getId();
                        if (matchList.getAttented() == null) {
                            mvpPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "1");
                            attend_type = "1";
                        } else {
                            if (matchList.getAttented().equals("0")) {
                                mvpPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "1");
                                attend_type = "1";
                            } else {
                                mvpPresenter.attentMatch(matchList.getId(), matchList.getSport_id(), "0");
                                attend_type = "0";
                            }
                        }
                    }

            }
        });
    }

    /**
     * 下拉刷新与加载更多监听
     */
    private void initMore() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; getMatchList steps it back on an empty page
                // and onError on a failed load-more.
                page++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables the load-more that an empty later page turned off in getMatchList.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> response) {
        // Spinners stop on every response, success or not.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (response.isSuccess()) {
            // A first page with no data or no matches shows the empty view and clears the list, so
            // old matches don't remain under it.
            if (page == 1 && response.getData() == null) {
                emptyLayout.setVisibility(View.VISIBLE);
                matchLists.clear();
                matchAdapter.notifyDataSetChanged();
                return;
            }
            if (page == 1 && response.getData().getMatchs().size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                matchLists.clear();
                matchAdapter.notifyDataSetChanged();
                return;
            }
            // An empty later page steps the counter back and turns load-more off; a
            // pull-to-refresh, another date or another sport turns it back on.
            if (page > 1 && (response.getData() == null || response.getData().getMatchs().size() == 0)) {
                page--;
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            // With matches present, page 1 replaces the list and later pages append; for example
            // 20 shown plus a page 2 of 10 gives 30.
            emptyLayout.setVisibility(View.GONE);
            if (page == 1 ) {
                matchLists.clear();
            }
                matchLists.addAll(response.getData().getMatchs());
                matchAdapter.notifyDataSetChanged();
        } else {
            // A failed response shows the empty view but keeps the current list and page.
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void attentMatch(BaseResponse response) {

        // Applies the sent state to the first row with the pending id and clears the pending
        // values; if that id is no longer listed they stay set.
        if (attend_id.equals(""))
            return;
        for (int i = 0; i < matchLists.size(); i++) {
            if (attend_id.equals(matchLists.get(i).getId())) {
                matchLists.get(i).setAttented(attend_type);
                matchAdapter.notifyItemChanged(i);
                attend_id = "";
                attend_type = "";
                break;
            }
        }
    }

    /**
     * Stores type in the arguments, which initView reads back.
     */
    public static ScoreFragment newInstance(int type) {
        ScoreFragment fragment = new ScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Date mode already loads in initView, so only the other modes load here, once, on
            // first visibility; exceptions are printed instead of thrown.
            if (getUserVisibleHint()) {
                if (type != 1)
                    if (is_first) {
                        showLoading();
                        getData();
                        is_first = false;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog first, because only the latest one is kept in the dialog
        // field.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(getContext());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Also stops the refresh and load-more spinners, which the no-token path in getData relies
        // on.
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        if (response!=null) {
            response.getData();
        }
    }

    @OnClick({R.id.rl_srceen})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_srceen:
                // Runs only when date_bean is set, which happens only in date mode; it passes the
                // bean's getDate2 value, the current sport and, for the same sport, the previous
                // selection, under request code 6.
                Intent chose_team = new Intent(getActivity().getBaseContext(), ChoseTeamActivity.class);
                if(date_bean != null){
                    chose_team.putExtra("chose_team",date_bean.getDate2());
                    int sportId = getSportId();
                    if(fliterSportId==sportId){
                        chose_team.putExtra("SELECT_RESULT",select_result);
                    }
                    chose_team.putExtra("sport_id", sportId);
                    startActivityForResult(chose_team,6);
                }
                break;
        }
    }


    @Override
    public void onError(Throwable throwable) {
        // Steps page back only when the failing request was a load-more still in progress, so the
        // next load-more asks for the same page again.
        if (page > 1 && refreshLayout.isLoading())
            page--;
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        Log.e("Throwable", throwable.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult");

        // Any request-6 result with data first resets all four filters to "0"; result code 7 then
        // applies the chosen events, code 8 a single search target, and any other code leaves the
        // filters reset without reloading.
        if(requestCode == 6 && data != null){
            footballEventids="0";
            basketballEventids="0";
            footballTeamids="0";
            basketballTeamids="0";
            if(resultCode == 7 && data != null){
                if(data.getSerializableExtra("SCREEN_RESULT") == null){
                    return;
                }
                if(data.getSerializableExtra("SELECT_RESULT") == null){
                    return;
                }
                ScreenResult screenResult = (ScreenResult) data.getSerializableExtra("SCREEN_RESULT");
                SelectResult selectResult = (SelectResult) data.getSerializableExtra("SELECT_RESULT");
                screenResult(screenResult);
                select_result = selectResult;
                fliterSportId = data.getIntExtra("sport_id",1);
            }
            if(resultCode == 8&& data != null){
                if(data.getSerializableExtra("RACE_SEARCH_BEAN") == null){
                    return;
                }
                RaceBean data_null = (RaceBean) data.getSerializableExtra("RACE_SEARCH_BEAN");
                screenResult2(data_null);
            }
        }
        // Replaces the first row whose id matches the returned match and redraws only that row.
        if(requestCode == 17&&resultCode == 18){
            MatchList matchList;
            if ((matchList = (MatchList) data.getSerializableExtra("data")) == null) return;
            for (int i = 0; i < matchLists.size(); i++) {
                if (matchList.getId().equals(matchLists.get(i).getId())) {
                    matchLists.set(i, matchList);
                    matchAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    //刷新数据
    public  void screenResult(ScreenResult data){
        // Joins the selected ids with commas, for example ids 3, 7 and 9 give "3,7,9"; an empty
        // selection gives "".
        String eventids ="";
        page = 1;
        for(int i = 0;i<data.getSelect_math().size();i++){
            if(i==0){
                eventids = data.getSelect_math().get(i).getContent().getId();
            }else
                eventids += ","+ data.getSelect_math().get(i).getContent().getId();
        }
        // Only the current sport's event filter changes, and autoRefresh reloads from page 1.
        if(sportId==1)
            footballEventids=eventids;
        else
            basketballEventids = eventids;
        refreshLayout.autoRefresh();
    }

    public void screenResult2(RaceBean data_bean){
        page = 1;
        // Category "event" or "team" with sport "basketball" or "football" picks the field that
        // gets the target id and sets sportId; for example team, basketball, 55 gives
        // basketballTeamids "55" and sportId 2. Other values change no filter but still refresh.
        if(data_bean.getTarget_category().equals("event")){
            if(data_bean.getSport().equals("basketball")){
                basketballEventids  = ""+data_bean.getTarget_id();
                sportId = 2;
            }
            if(data_bean.getSport().equals("football")){
                footballEventids  = ""+data_bean.getTarget_id();
                sportId = 1;
            }
        }
        if(data_bean.getTarget_category().equals("team")){
            if(data_bean.getSport().equals("basketball")){
                basketballTeamids  = ""+data_bean.getTarget_id();
                sportId = 2;
            }
            if(data_bean.getSport().equals("football")){
                footballTeamids  = ""+data_bean.getTarget_id();
                sportId = 1;
            }
        }
        ((HomeScoreFragment)getParentFragment()).changeRadioGroup(sportId);
        // Reloads through onRefresh with the new filters and sport.
        refreshLayout.autoRefresh();
    }

    public int getSportId() {
        return sportId;
    }

    /**
     * The sport is stored even before the fragment is added, so a later getData uses it; when
     * added, the reload starts at page 1 and its response replaces the list.
     */
    public void selectSport(int sportId) {
        this.sportId = sportId;
        if (!isAdded())
            return;
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

}
