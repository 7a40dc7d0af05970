/*
 * Shows one sport sub-tab's matches as a paged list, and when status is "23" it also shows a
 * horizontal strip of dates above the list. initView3 reads the tab bean to get sportId and mType,
 * sets up the adapters, and subscribes to the filter, status and EventBus sources; each of these
 * resets page and calls fetchData. fetchData turns status, mDate, the tab's event id, isFc and
 * isHot into a presenter.getDateMatch request, and getMatchList fills matchLists from the reply.
 * In status "23" the list is usually loaded only after getTimeData or getRecentMatchCount has
 * chosen mDate, and any reply carrying a status other than the current one is ignored.
 */
package com.gallalio.simple.ui.fragment;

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

import com.calendar.PsimCalendar;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.SkinChangeEvent;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseMvpFragment;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.eventbus.PsimShowScorePageEvent;
import com.gallalio.simple.interfaces.PsimFlexButtomCallback;
import com.gallalio.simple.livedata.PSimScoreFilterLiveData;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimRaceBean;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimScreenResult;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.ui.act.PSimMatchInfoActivity;
import com.gallalio.simple.ui.adapter.PSimMatchAdapter;
import com.gallalio.simple.ui.adapter.PSimSearchScoreTimeAdapter;
import com.gallalio.simple.ui.adapter.PSimVerticalScrollLayoutAdpter;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PSimVerticalScrollLayout;
import com.gallalio.simple.widget.PsimDialogs;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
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

/**
 * 比分页
 */

public class PSimScoreFragment extends PSimBaseMvpFragment<PSimHomePresenter> implements PSimHomeContract.View {

    /**
     * Set only through setCallback and null until then, so the scroll listener checks it before
     * use; it is shown when the list scrolls with positive dy and hidden on any other scroll.
     */
    private PsimFlexButtomCallback mHomeScoreFlexButtomCallback;
    /**
     * Created only inside initTime's status "23" branch, so it stays null until status has been
     * "23" at least once; getTimeData and getRecentMatchCount run their adapter code only in that
     * status.
     */
    private PSimSearchScoreTimeAdapter mPSimSearchScoreTimeAdapter;
    /**
     * Created in initMatchList during initView3; onResume treats a non-null value as proof that
     * the view setup has already run.
     */
    private PSimMatchAdapter pSimMatchAdapter;
    /**
     * Receives the reply's event_rank entries on page 1 and is cleared when page 1 returns no
     * data.
     */
    PSimVerticalScrollLayoutAdpter verticalAdapter;

    @BindView(R.id.rv_score)
    RecyclerView rv_score;
    @BindView(R.id.scroll_layout)
    PSimVerticalScrollLayout scrollLayout;
    @BindView(R.id.rl_null)
    View rl_null;
    @BindView(R.id.rv_time)
    RecyclerView mRvTime;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * One-based page index. Load-more increments it, onErrOcurred gives back a failed load-more,
     * and every refresh, filter, date or status change resets it to 1.
     */
    private int page =1;
    /**
     * Date sent to getDateMatch in yyyy-MM-dd form. It starts as today and is replaced by a strip
     * tap, by onTimeChange, by setDate or by the last usable entry from getRecentMatchCount.
     */
    public String mDate ="";
    /**
     * Filter ids, "0" when nothing is chosen. screenResult stores a comma-joined list in the
     * football or basketball field depending on sportId, and screenResult2 stores a single target
     * id.
     */
    private String footballEventids = "0";
    private String basketballEventids = "0";
    private String footballTeamids ="0";
    private String basketballTeamids ="0";

    /**
     * Loading dialog kept so hidePSimProgress can dismiss it and popPSimProgress does not stack a
     * second one while it is showing.
     */
    private Dialog dialog;
    /**
     * Backing list handed to pSimMatchAdapter by reference. Rows are cleared, appended or replaced
     * here, then the adapter is notified or given the same list again.
     */
    private ArrayList<PSimMatchList> matchLists =new ArrayList<>();
    /**
     * Id of the row whose follow request is in flight, so the attentMatch callback can find that
     * row. It is cleared once the row is updated.
     */
    private String attend_id ="";
    /**
     * Follow flag ("1" follow, "0" unfollow) that was sent with the pending request and is written
     * onto the row when the reply arrives.
     */
    private String attend_type ="";
    /**
     * Defaults to 1 and is overwritten from the tab bean or by screenResult2. The switches in
     * fetchData and initTime handle only 1 and 2; any other value leaves both date filters at "0".
     */
    private int sportId = 1;

    /**
     * Entries of the date strip, shared by reference with mPSimSearchScoreTimeAdapter; the last
     * entry is treated as the default selection.
     */
    private ArrayList<PSimSearchTimeBean> mPSimSearchTimeBeanArr = new ArrayList<>();
    /**
     * Tab type from the bean. A value of 0 makes fetchData send isHot "1", and setStatus accepts
     * only status strings whose suffix equals this value.
     */
    private int mType = 0;
    private PSimRaceSubTabBean mPSimRaceSubTabBean;
    /**
     * Filter flag pushed by PSimScoreFilterLiveData and forwarded unchanged to the presenter.
     */
    private String isFc="0";
    /**
     * Starts empty. fetchData sets it to "1" when mType is 0, and nothing in this class sets it
     * back.
     */
    private String isHot="";
    /**
     * Current status code. Only setStatus changes it, and stale presenter callbacks are detected
     * by comparing against it.
     */
    private String status= "20";
    /**
     * Becomes true on the first onTimeChange and is never reset here. After that, status "20"
     * sends condType "0" instead of "2", and the flag is also passed to getRecentMatchCount.
     */
    private boolean isSelectCaledar = false;


    /**
     * Builds the list request from shared state. Status "23" gives condType "1" with an empty date
     * argument, "21" gives "4", "22" gives "3", and "20" gives "2" unless a calendar date was
     * picked; every other case keeps "0" with date "1". For sportId 1 and event id 5 it sends
     * footballDate "5" and basketballDate "-1".
     */
    private void fetchData(){
        // Returns quietly until initView3 has created and attached the presenter.
        if(null==presenter){
            return;
        }
        String condType = "0";
        String date = "1";
        if ("23".equals(status)){
            condType = "1";
            date = "";
        } else if ("21".equals(status)){
            condType = "4";
        } else if ("22".equals(status)){
            condType = "3";
        } else if ("20".equals(status) && !isSelectCaledar){
            condType = "2";
        }

        // The flag is only ever raised, never cleared, so a later change of mType would not reset
        // it.
        if(mType==0){
            isHot ="1";
        }


        String footballDate = "0";
        String basketballDate = "0";


        // The sport that is not shown gets "-1". The shown sport gets the tab's event id, or "0"
        // when the fragment was built without a tab bean.
        switch (sportId) {
            case 2:
                if (mPSimRaceSubTabBean!=null){
                    basketballDate = String.valueOf(mPSimRaceSubTabBean.getData().getEventId());
                } else {
                    basketballDate = "0";
                }
                footballDate ="-1";
                break;
            case 1:
                if (mPSimRaceSubTabBean!=null){
                    footballDate = String.valueOf(mPSimRaceSubTabBean.getData().getEventId());
                } else {
                    footballDate = "0";
                }
                basketballDate = "-1";
                break;
        }

        // The reply comes back through getMatchList together with the status echoed from this
        // call, which lets a stale reply be recognised.
        presenter.getDateMatch(page,mDate,footballDate, basketballDate,condType,isFc,isHot,date, status);
    }

    /**
     * Binds matchLists to the vertical list and installs two click handlers. A row tap opens the
     * match detail, and the follow button toggles that match's follow state through the presenter.
     */
    private void initMatchList() {

        pSimMatchAdapter =new PSimMatchAdapter(matchLists);
        LinearLayoutManager layoutManager =new LinearLayoutManager(getContext());
        rv_score.setLayoutManager(layoutManager);
        rv_score.setAdapter(pSimMatchAdapter);

        pSimMatchAdapter.setOnItemClickListener((adapter, view, position) -> {

            if(isFastClick()){
                return;
            }

            //游客未登录状态不能查看赛果详情
            if(!PsimUserInstance.getInstance().visitorIsLogin()){
                // Unlike the follow button, which returns silently, a tap on a row by a visitor
                // who is not logged in shows the login hint.
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }

            // A match with id "42" gets the room id "matchroom_42". Request code 17 pairs with the
            // resultCode 18 branch of onActivityResult, which swaps in the returned row.
            startActivityForResult(new Intent(getContext(), PSimMatchInfoActivity.class)
                    .putExtra("matchroomID","matchroom_"+ matchLists.get(position).getId())
                    .putExtra("MatchList",matchLists.get(position))
                    ,17);

        });

        pSimMatchAdapter.setOnAttendClickListener(item -> {

            if(isFastClick()){
                return;
            }

            //游客未登录状态不能添加关注
            if(!PsimUserInstance.getInstance().visitorIsLogin()){
                return;
            }
            // Recorded before the request so attentMatch can locate the row. A second tap before
            // the reply arrives overwrites the pending id.
            attend_id = item.getId();
            // A missing or "0" follow flag means the match is not followed, so the request sends
            // "1"; any other value sends "0" to unfollow.
            if(item.getAttented()==null){
                presenter.attentMatch(item.getId(),item.getSport_id(),"1");
                attend_type = "1";
            }else if(TextUtils.equals(item.getAttented(),"0")){
                presenter.attentMatch(item.getId(),item.getSport_id(),"1");
                attend_type ="1";
            }else{
                presenter.attentMatch(item.getId(),item.getSport_id(),"0");
                attend_type ="0";
            }

        });

    }




    /**
     * Wires pull-to-refresh and load-more. Both go through fetchData, with page deciding whether
     * the reply replaces the list or is appended to it.
     */
    private void initMore() {

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onErrOcurred decrements it again if this load
                // fails, so the page is not skipped.
                page++;
                fetchData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enabled because getMatchList turns load-more off after an empty later page.
                refreshLayout.setEnableLoadMore(true);
                page = 1;
                // 历史状态下由日期数据的回调触发加载
                initTime();
                // In status "23", initTime's date callback already calls fetchData, so calling it
                // here as well would send the request twice.
                if (!"23".equals(status)){
                    fetchData();
                }
            }
        });

    }

    /**
     * Stores the tab bean under "Data", the key initView3 reads back. A null bean leaves sportId
     * at 1 and mType at 0.
     */
    public static PSimScoreFragment newInstance(PSimRaceSubTabBean sportTabBean) {
        PSimScoreFragment fragment = new PSimScoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Data",sportTabBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_score_psim;
    }

    /**
     * Runs the setup in order: EventBus registration, presenter attach, reading the tab bean,
     * today's date, then the adapters and observers. Each step must come before anything that
     * triggers fetchData.
     */
    @Override
    protected void initView3(View view) {
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated view setup from failing.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        presenter =new PSimHomePresenter();
        presenter.attachView(this);

        if(getArguments()!=null){
            mPSimRaceSubTabBean = (PSimRaceSubTabBean) getArguments().getSerializable("Data");
            // getSportId is read only when getData() is non-null, so sportId keeps its default of
            // 1 otherwise.
            if(mPSimRaceSubTabBean!=null && mPSimRaceSubTabBean.getData() != null){
                sportId = mPSimRaceSubTabBean.getData().getSportId();
            }

            if(mPSimRaceSubTabBean !=null){
                mType = mPSimRaceSubTabBean.getType();
            }
        }

        // Today's date is used until a date callback or the calendar replaces it.
        mDate = PsimDateUtil.getNowTime("yyyy-MM-dd");
        initMatchList();
        initMore();
        initVScrollLayout();
        // LiveData also delivers its current value once the observer becomes active, so a filter
        // value that already exists causes a fetch as well.
        PSimScoreFilterLiveData.getInstance().getIsFc().observe(this, s -> {
            this.isFc = s;
            // A filter change restarts at page 1 so the new flag does not mix with rows already
            // loaded.
            page =1;
            fetchData();
        });
        rv_score.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list moved toward later rows; zero and negative values
                // both hide the bottom view.
                if (dy > 0) {
                    if (mHomeScoreFlexButtomCallback != null) {
                        mHomeScoreFlexButtomCallback.setVisibility(true);
                    }

                } else {
                    if (mHomeScoreFlexButtomCallback != null) {
                        mHomeScoreFlexButtomCallback.setVisibility(false);
                    }
                }
            }
        });
        // Each status string goes through setStatus, which only acts on values addressed to this
        // tab's mType.
        PsimApp.statusLiveData.observe(this, this::setStatus);
        // Shows or hides the date strip and, in status "23", starts the date request whose
        // callback loads the list.
        initTime();
        // 历史状态下单个赛事的数据由近期比赛数量的回调加载
        if (!"23".equals(status) || TextUtils.equals(mPSimRaceSubTabBean.getName(),"全部")
                || TextUtils.equals(mPSimRaceSubTabBean.getName(),"热门"))
        {
            // Loads directly except for a single-event tab in status "23", where
            // getRecentMatchCount picks the date first.
            fetchData();
        }
    }

    /**
     * Only status "23" shows the date strip. Tabs named "全部" or "热门" ask getTimeData for the
     * dates, and other tabs ask getRecentMatchCount for the tab's own event. Both callbacks end by
     * calling fetchData.
     */
    private void initTime() {
        // 历史记录才显示日历
        if("23".equals(status)){
            mRvTime.setVisibility(View.VISIBLE);
            if (TextUtils.equals(mPSimRaceSubTabBean.getName(),"全部")
                    || TextUtils.equals(mPSimRaceSubTabBean.getName(),"热门"))
            {
                // The dialog is requested only when the fragment is visible; popPSimProgress
                // checks again and also checks that it is attached.
                if (isVisible()){
                    popPSimProgress();}
                presenter.getTimeData();
            } else {
                String footballDate = "0";
                String basketballDate = "0";


                // Same split as in fetchData: the shown sport carries the event id and the other
                // sport gets "-1".
                switch (sportId) {
                    case 2:
                        basketballDate = mPSimRaceSubTabBean.getData().getEventId() + "";
                        footballDate ="-1";
                        break;
                    case 1:
                        footballDate = mPSimRaceSubTabBean.getData().getEventId() + "";
                        basketballDate = "-1";
                        break;
                }

                presenter.getRecentMatchCount(footballDate,basketballDate,isFc,status, isSelectCaledar);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvTime.setLayoutManager(layoutManager);
            // A new layout manager and adapter are built on every call over the same
            // mPSimSearchTimeBeanArr, so refresh, resume and status changes all rebind the strip.
            mPSimSearchScoreTimeAdapter = new PSimSearchScoreTimeAdapter(mPSimSearchTimeBeanArr);
            mPSimSearchScoreTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
                // All flags are cleared before one is set, so only one date is marked at a time.
                for(PSimSearchTimeBean bean : mPSimSearchTimeBeanArr){
                    bean.setSelected(false);
                }
                PSimSearchTimeBean mPSimSearchTimeBean = mPSimSearchTimeBeanArr.get(position);
                mPSimSearchTimeBean.setSelected(true);
                mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
                // The chosen date is also stored on the shared PsimUserInstance so code outside
                // this fragment can read it.
                PsimUserInstance.getInstance().selectPSimSearchTimeBean = mPSimSearchTimeBean;
                mDate = mPSimSearchTimeBean.getUpTime();
                page = 1;
                // Re-enabled because the previous date may have hit the end of its list.
                refreshLayout.setEnableLoadMore(true);
                fetchData();
            });
            mRvTime.setAdapter(mPSimSearchScoreTimeAdapter);
        } else {
            mRvTime.setVisibility(View.GONE);
        }
    }


    private void initVScrollLayout(){
        verticalAdapter =new PSimVerticalScrollLayoutAdpter();
        scrollLayout.setAdapter(verticalAdapter);
    }

    /**
     * Marks the pending row with the follow flag that was sent and clears the pending state. It
     * then posts PsimAttendChangeEvent, which this fragment also receives in onAttendChange, so
     * the list is reloaded from page 1.
     */
    @Override
    public void attentMatch(PSimBaseResponse response) {
        // An empty attend_id means no request from this fragment is pending, so the row update is
        // skipped and only the event is posted.
        if(!TextUtils.equals(attend_id,"")){
            for (int i = 0; i < matchLists.size(); i++) {
                if (TextUtils.equals(attend_id, matchLists.get(i).getId())) {
                    matchLists.get(i).setAttented(attend_type);
                    pSimMatchAdapter.notifyItemChanged(i);
                    attend_id ="";
                    attend_type ="";
                    break;
                }
            }
        }
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    /**
     * Applies one page of matches. The spinners are stopped first, even for a reply that is then
     * dropped. A failed response shows the empty view, and page 1 replaces the list while later
     * pages append to it.
     */
    @Override
    public void getMatchList(PSimBaseResponse<PSimSportMatchList> response,String status) {
        hidePSimProgress();
        refreshLayout.finishLoadMore(true);
        refreshLayout.finishRefresh(true);
        //边界条件 防止先请求赛事再请求赛程的时候
        if (!TextUtils.equals(status,this.status)){
            return;
        }
        // 如果不是历史的状态 那就隐藏掉日历
        if (!"23".equals(this.status)){
            mRvTime.setVisibility(View.GONE);
        }

        if (response.isSuccess()){
            PSimSportMatchList list =response.getData();
            // A null body on page 1 clears both the list and the event ranking. A null body on a
            // later page falls through to the return below and leaves the shown rows as they are.
            if(list==null && page==1){
                rl_null.setVisibility(View.VISIBLE);
                scrollLayout.setVisibility(View.GONE);
                rv_score.setVisibility(View.GONE);
                matchLists.clear();
                pSimMatchAdapter.notifyDataSetChanged();
                verticalAdapter.clear();
            }else {

                if(page==1){
                    //vscrollview
                    if(list.getEvent_rank()!=null &&!list.getEvent_rank().isEmpty()){
                        // 热门数据 全部和热门的全部不显示 热门详情显示
                        if ((TextUtils.equals(mPSimRaceSubTabBean.getName(),"全部") && (mPSimRaceSubTabBean.getType() == 0 || "23".equals(status)))
                                || (TextUtils.equals(mPSimRaceSubTabBean.getName(),"热门") && "23".equals(status)))
                        {
                            scrollLayout.setVisibility(View.GONE);
                        } else {
                            scrollLayout.setVisibility(View.VISIBLE);
                        }
                        // Cleared here so a page-1 reply with rankings never appends to old rows.
                        // The page-1 branch below clears again before adding rows.
                        matchLists.clear();
                        verticalAdapter.addList(list.getEvent_rank());
                    }
                }

                if(list ==null){
                    return;
                }
                ArrayList<PSimMatchList> data =  list.getMatchs();
                // An empty first page shows the empty view but leaves the ranking strip as it was.
                if(data.isEmpty() && page==1){
                    rl_null.setVisibility(View.VISIBLE);
                    rv_score.setVisibility(View.GONE);
                    matchLists.clear();
                    pSimMatchAdapter.notifyDataSetChanged();
                }else if (data.isEmpty() && page>1){
                    // An empty later page means the end was reached. Load-more stays off until a
                    // pull-to-refresh, an attend change or another date turns it back on.
                    refreshLayout.setEnableLoadMore(false);
                    return;
                }
                else{
                    rl_null.setVisibility(View.GONE);
                    rv_score.setVisibility(View.VISIBLE);
                    // On page 1 the old rows are dropped first, so 20 new rows give 20 items; on
                    // page 2 another 20 rows are appended, giving 40.
                    if(page==1){
                        matchLists.clear();
                        pSimMatchAdapter.setNewData(matchLists);
                    }
                    matchLists.addAll(data);
                    pSimMatchAdapter.setNewData(matchLists);
                }
            }



        }else {
            rl_null.setVisibility(View.VISIBLE);
            rv_score.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the date strip from a map of yyyy-MM-dd keys to match counts. Only keys with a
     * positive count that are not later than now are kept. The last kept entry becomes selected
     * and sets mDate, and the list is then loaded for that date.
     */
    @Override
    public void getRecentMatchCount(Map<String, Integer> map, String status) {
        hidePSimProgress();
        // The status may have left "23" while the request was in flight, so the strip is hidden
        // and nothing is loaded.
        if (!"23".equals((this.status))){
            mRvTime.setVisibility(View.GONE);
            return;
        }
        //边界条件 防止先请求赛事再请求赛程的时候
        if (!TextUtils.equals(status,this.status)){
            return;
        }
        List<PSimSearchTimeBean> mPSimSearchTimeBeanList =new ArrayList<>();
        DateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        // Strip order follows the map's iteration order, and the last kept entry is taken as the
        // default selection.
        for (Map.Entry<String,Integer> entry :map.entrySet()) {
            Date date;
            try {
                date = sdf.parse(entry.getKey());
                // A parsed key has no time of day, so today's key compares as not after now and is
                // kept.
                if(entry.getValue()>0 && date.compareTo(new Date())<=0 ){
                    String text = entry.getKey();
                    if(entry.getKey().contains("-")){
                        // Drops the first five characters, which in the yyyy-MM-dd form are the
                        // year and its dash, leaving month-day as the label while getUpTime keeps
                        // the full key.
                        text = text.subSequence(5,text.length()).toString();
                    }
                    mPSimSearchTimeBeanList.add(new PSimSearchTimeBean(text,entry.getKey(),entry.getValue(),false));
                }

            } catch (ParseException e) {

            }
        }
        if(mPSimSearchTimeBeanList.size() > 0){
            mRvTime.setVisibility(View.VISIBLE);
        } else {
            mRvTime.setVisibility(View.GONE);
        }
        mPSimSearchTimeBeanArr.clear();
        mPSimSearchTimeBeanArr.addAll(mPSimSearchTimeBeanList);
        // With no usable dates, mDate keeps its previous value and the fetch below still runs with
        // it.
        if (!mPSimSearchTimeBeanList.isEmpty()){
            PSimSearchTimeBean lastSearchTimeBean = mPSimSearchTimeBeanList.get(mPSimSearchTimeBeanList.size() - 1);
            lastSearchTimeBean.setSelected(true);
            PsimUserInstance.getInstance().selectPSimSearchTimeBean = lastSearchTimeBean;
            mDate = lastSearchTimeBean.getUpTime();
        }
        fetchData();
        mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        if (!mPSimSearchTimeBeanArr.isEmpty()) {
            mRvTime.scrollToPosition(mPSimSearchTimeBeanArr.size() - 1);
        }
    }

    /**
     * Returns a selected PSimSearchTimeBean for mDate. Its label and count come from the matching
     * strip entry when there is one; otherwise the label is month-day without zero padding and the
     * count is 0.
     */
    public PSimSearchTimeBean getSelectDate(){
        DateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = sdf.parse(mDate);
        } catch (ParseException e) {
            // When mDate does not parse, the fallback label uses today's month and day, but the
            // returned bean still carries the unparsed mDate.
            date =new Date();
        }
        int selectDay;
        int selectMonth;
        int selectYear;

        Calendar calendar =Calendar.getInstance();
        calendar.setTime(date);
        selectYear =calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get the month number used in the label.
        selectMonth =calendar.get(Calendar.MONTH)+1;
        selectDay =calendar.get(Calendar.DAY_OF_MONTH);

        PsimCalendar calendarBean =new PsimCalendar();
        calendarBean.setDay(selectDay);
        calendarBean.setMonth(selectMonth);
        calendarBean.setYear(selectYear);
        calendarBean.setUpTime(mDate);
        int count = 0;
        String dateTitle = selectMonth+"-"+selectDay;
        if (mPSimSearchTimeBeanArr != null && mPSimSearchTimeBeanArr.size() > 0) {
            for (PSimSearchTimeBean psimSearchTimeBean : mPSimSearchTimeBeanArr) {
                if (TextUtils.equals(psimSearchTimeBean.getUpTime(), mDate)){
                    count = psimSearchTimeBean.getCount();
                    dateTitle = psimSearchTimeBean.getText();
                    break;
                }
            }
        }

        return new PSimSearchTimeBean(dateTitle,mDate,count,true);
    }

    public int getSportId(){
        return sportId;
    }

    /**
     * Replaces the strip with the presenter's list in reverse order and records its last entry in
     * PsimUserInstance, without setting that entry's selected flag. It then resets mDate to today
     * and loads the list.
     */
    @Override
    public void getTimeData(ArrayList<PSimSearchTimeBean> list) {
        hidePSimProgress();
        // Stale replies that arrive after the status left "23" only hide the strip.
        if (!"23".equals(status)){
            mRvTime.setVisibility(View.GONE);
            return;
        }
        mRvTime.setVisibility(View.VISIBLE);
        mPSimSearchTimeBeanArr.clear();
        mPSimSearchTimeBeanArr.addAll(list);
        mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        // After reversing, the first item of the presenter's list ends up last, which is the entry
        // recorded and scrolled to below.
        Collections.reverse(mPSimSearchTimeBeanArr);
        mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        if (mPSimSearchTimeBeanArr.size() > 0){
            PSimSearchTimeBean psimSearchTimeBean = mPSimSearchTimeBeanArr.get(mPSimSearchTimeBeanArr.size() - 1);
            PsimUserInstance.getInstance().selectPSimSearchTimeBean = psimSearchTimeBean;
            mRvTime.scrollToPosition(mPSimSearchTimeBeanArr.size() - 1);
        }
        // mDate is set to today rather than to the recorded entry's date.
        mDate = PsimDateUtil.getNowTime("yyyy-MM-dd");
        fetchData();
    }

    /**
     * Redraws the date strip and re-applies its background color when the score page is shown.
     * Each view is checked for null because the event can arrive before the views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowScorePageEvent(PsimShowScorePageEvent event) {
        //通知比分页刷新
        if (mPSimSearchScoreTimeAdapter != null) {
            mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        }
        if (mRvTime != null) {
            mRvTime.setBackgroundColor(getContext().getResources().getColor(R.color.color_6B6C6C_night_ffffff));
        }
    }

    /**
     * Repaints the date strip and the match list after a skin change, so rows are drawn again with
     * the current resources.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchSkinEvent(SkinChangeEvent event) {
        //通知比分页刷新
        if (mPSimSearchScoreTimeAdapter != null) {
            mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        }
        if (mRvTime != null) {
            mRvTime.setBackgroundColor(getContext().getResources().getColor(R.color.color_6B6C6C_night_ffffff));
        }
        if (pSimMatchAdapter != null) {
            pSimMatchAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Also fires after this fragment's own follow replies, because attentMatch posts this event.
     * The reload starts at page 1 with load-more enabled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttendChange(PsimAttendChangeEvent event) {
        if(refreshLayout!=null){
            refreshLayout.setEnableLoadMore(true);
        }
        page = 1;
        fetchData();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if(page>1 && refreshLayout!=null && refreshLayout.isLoading()){
            page--;
        }
        // Even when paging is not rolled back, the spinners and the dialog are always stopped so
        // the screen does not stay stuck loading.
        hidePSimProgress();
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Called at the start of each data callback and on errors, so every request ends both refresh
     * indicators and closes the dialog.
     */
    @Override
    public void hidePSimProgress() {
        if(refreshLayout!=null){
            refreshLayout.finishLoadMore(true);
            refreshLayout.finishRefresh(true);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Does nothing when the fragment is detached, its activity is missing or finishing, or it is
     * not visible, so no dialog is attached to a window that is going away.
     */
    @Override
    public void popPSimProgress() {
        if (isDetached() || getActivity() == null || getActivity().isFinishing() || !isVisible()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = PsimDialogs.createLoadingDialog(getContext());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * On every resume after the first setup, this rebuilds the date strip and reloads the list
     * with the same status "23" rule as initView3.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(pSimMatchAdapter!=null){
            initTime();
            if (!"23".equals(status) || TextUtils.equals(mPSimRaceSubTabBean.getName(),"全部")
                    || TextUtils.equals(mPSimRaceSubTabBean.getName(),"热门"))
            {
                fetchData();
            }
        }
    }

    /**
     * Applies a date picked from the calendar. An empty date is ignored. Otherwise it marks the
     * calendar as used, reloads from page 1 and, in status "23", highlights and scrolls to the
     * matching strip entry.
     */
    public void onTimeChange(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        isSelectCaledar = true;
        this.mDate = date;
        page = 1;
        if(refreshLayout!=null){
            refreshLayout.setEnableLoadMore(true);
        }
        fetchData();
        if ("23".equals(status)) {
            for (PSimSearchTimeBean mPSimSearchTimeBean : mPSimSearchTimeBeanArr) {
                // A date that is not in the strip leaves every entry unselected, and the list is
                // still loaded for it.
                mPSimSearchTimeBean.setSelected(TextUtils.equals(mPSimSearchTimeBean.getUpTime(), date));
                if (mPSimSearchTimeBean.isSelected()){
                    mRvTime.scrollToPosition(mPSimSearchTimeBeanArr.indexOf(mPSimSearchTimeBean));
                }
            }
            mPSimSearchScoreTimeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is torn down so its window is not leaked.
        hidePSimProgress();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Handles two requests. Request 6 returns filter results: the ids are reset, then resultCode 7
     * carries a screen result and resultCode 8 carries a search target. Request 17 with resultCode
     * 18 returns an updated match row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(className,"onActivityResult");

        if(requestCode==6){
            if(data==null){
                return;
            }
            // The ids are reset before the resultCode checks, so a request-6 result with any other
            // code still clears the filters.
            footballEventids ="0";
            basketballEventids ="0";
            footballTeamids = "0";
            basketballTeamids = "0";
            if(resultCode==7){
                if(data.getSerializableExtra("SCREEN_RESULT")==null){
                    return;
                }
                // Both extras must be present, although only SCREEN_RESULT is read.
                if(data.getSerializableExtra("SELECT_RESULT")==null){
                    return;
                }
                PSimScreenResult result = (PSimScreenResult) data.getSerializableExtra("SCREEN_RESULT");
                screenResult(result);
            }

            if(resultCode ==8){
                if(data.getSerializableExtra("RACE_SEARCH_BEAN")==null){
                    return;
                }
                PSimRaceBean raceBean = (PSimRaceBean) data.getSerializableExtra("RACE_SEARCH_BEAN");
                screenResult2(raceBean);
            }
        }

        if(requestCode == 17 && resultCode == 18){
            PSimMatchList matchList = (PSimMatchList) data.getSerializableExtra("data");
            if(matchList == null){
                return;
            }
            // The returned match replaces the row with the same id; when no row has that id the
            // list is left unchanged.
            for (int i = 0; i < matchLists.size(); i++) {
                if(TextUtils.equals(matchList.getId(),matchLists.get(i).getId())){
                    matchLists.set(i,matchList);
                    pSimMatchAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }

    }


    /**
     * Joins the chosen ids with commas, so ids 3 and 5 give "3,5" and an empty selection gives an
     * empty string. It stores the result for the current sport and then triggers a refresh.
     */
    public void screenResult(PSimScreenResult result) {
        page = 1;
        String condition = "";
        for (int i = 0; i < result.getSelect_math().size(); i++) {
            if(i==0){
                condition = result.getSelect_math().get(i).getContent().getId();
            }else{
                condition += ","+result.getSelect_math().get(i).getContent().getId();
            }
        }
        if(sportId==1){
            footballEventids =condition;
        }else{
            basketballEventids = condition;
        }
        // autoRefresh runs the pull-to-refresh listener, which reloads the dates and the list from
        // page 1.
        refreshLayout.autoRefresh();
    }



    /**
     * The bean's category ("event" or "team") and sport ("basketball" or "football") decide which
     * id field receives the target id and which sportId is set. Other values change neither field.
     */
    public void screenResult2(PSimRaceBean bean) {
        page = 1;
        if(TextUtils.equals(bean.getTarget_category(),"event")){
            if(TextUtils.equals(bean.getSport(),"basketball")){
                sportId = 2;
                basketballEventids= bean.getTarget_id()+"";
            }
            if(TextUtils.equals(bean.getSport(),"football")){
                sportId = 1;
                footballEventids= bean.getTarget_id()+"";
            }
        }

        if(TextUtils.equals(bean.getTarget_category(),"team")){
            if(TextUtils.equals(bean.getSport(),"basketball")){
                sportId = 2;
                basketballTeamids= bean.getTarget_id()+"";
            }
            if(TextUtils.equals(bean.getSport(),"football")){
                sportId = 1;
                footballTeamids= bean.getTarget_id()+"";
            }
        }
        ((PSimScoreMainFragment)getParentFragment()).changeRadioGroup(sportId);
        refreshLayout.autoRefresh();
    }

    public void setCallback(PsimFlexButtomCallback callback){
        mHomeScoreFlexButtomCallback = callback;
    }

    /**
     * Only stores the date; nothing is loaded until a later fetchData call.
     */
    public void setDate(String date) {
        mDate = date;
    }

    /**
     * Accepts strings of the form "<status>-<type>". "23-0" applies only to a fragment whose mType
     * is 0, and "21-1" is ignored there. A null value, one without a dash, or the current status
     * is a no-op. A real change clears the list, resets paging and rebuilds the date strip.
     */
    private void setStatus(String statu) {
        Logger.t("test").e("status change :" + statu);
        if (statu != null && statu.contains("-")) {
            String[] tempArr = statu.split("-");
            if (tempArr != null && tempArr.length >= 2 && TextUtils.equals(tempArr[1],mType + "")) {
                if (TextUtils.equals(status,tempArr[0])){
                    return;
                }
                status = tempArr[0];
                Logger.t("test").e("status change tempArr[0] :" + status);
                matchLists.clear();
                // Clearing first stops rows of the old status from showing while the new request
                // is pending.
                pSimMatchAdapter.setNewData(matchLists);
                page = 1;
                initTime();
                // In status "23" the date callback started by initTime performs the fetch.
                if (!"23".equals(status)) {
                    fetchData();
                }

            }
        }

    }

    /**
     * The remaining contract callbacks from here down pass their arguments unchanged to
     * HomeViewDispatcher together with this fragment.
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
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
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
    public void setAttentUserNo(ArrayList list) {
        HomeViewDispatcher.setAttentUserNo(this, list);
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

    /**
     * The page argument here is the callback's own parameter, not this fragment's paging field.
     */
    @Override
    public void renderFormRaces(List items, int page) {
        HomeViewDispatcher.renderFormRaces(this, items, page);
    }

}
