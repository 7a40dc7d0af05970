/*
 * Shows one sport's expert plans as a vertical list that pages through a clickable footer instead
 * of pull-up loading. newInstance puts the sport id in the arguments, and initView reads it back.
 * initView also creates and attaches a HomePresenter and builds the adapter over redFormPlans.
 * Every resume, and every onRefash call, resets pageIndex to 1 and asks the presenter for plans.
 * getExpertPlanList then replaces or appends rows and rebuilds the footer, while onError stops the
 * indicators and steps the page back; logged-in users open a plan by tapping its row.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Good;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchData;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpert;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.model.entity.RedFormRace;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.act.SchemeBuyActivity;
import com.welvarix.live.ui.adapter.RedFormExpertPlanAdapter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.VerticalDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 红单插人RV
 */
public class RedFormRvFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Filters sent with every plan query. initView overwrites sport_id from the arguments, while
     * day_filter and status_filter stay empty strings throughout this class.
     */
    String sport_id = "";
    String day_filter = "";
    String status_filter = "";
    /**
     * Rows the click handler reads by adapter position; the same list is handed to the adapter in
     * initAdapter and cleared when page 1 arrives.
     */
    private ArrayList<RedFormPlans> redFormPlans = new ArrayList<>();
    /**
     * Stores the sport id under the key "sport_id", which initView reads back through
     * getArguments, so the fragment relies on being built through this method.
     */
    public static RedFormRvFragment newInstance(String name){

        Bundle args = new Bundle();
        args.putString("sport_id",name);
        RedFormRvFragment fragment = new RedFormRvFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Filled by RedFormRvFragment_ViewBinding, which throws if any of these ids is missing from
     * the layout or has a different view type.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rl_nothing)
    FrameLayout emptyLayout;
    /**
     * Both are built once by initAdapter; layoutManager is kept in a field so setTop can scroll
     * the list later.
     */
    RedFormExpertPlanAdapter adapter;
    LinearLayoutManager layoutManager;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_form_rv;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, and getData calls it, so no request can be
        // made until initView has run.
        presenter = new HomePresenter();
        presenter.attachView(this);
        // The empty view starts visible and stays up until a non-empty page arrives in
        // getExpertPlanList.
        emptyLayout.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        this.sport_id = bundle.getString("sport_id");
        initAdapter();
        // Pull-up loading is switched off; further pages are requested only from the footer's
        // click listener set in getExpertPlanList.
        refreshLayout.setEnableLoadMore(false);
    }

    private void initAdapter() {
        // The null check sets up the layout manager, decoration and click listener once per
        // fragment instance; later calls keep the existing adapter.
        if(adapter==null){
            layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new VerticalDecoration(getContext()));
            // Row count changes as pages are appended and the footer is swapped, so the list is
            // not declared fixed-size.
            recyclerView.setHasFixedSize(false);
            adapter = new RedFormExpertPlanAdapter(redFormPlans);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap does nothing unless visitorIsLogin reports true; then the plan id is
                    // sent as a string extra, e.g. an id of 42 becomes "42".
                    if(MyUserInstance.getInstance().visitorIsLogin()){
                        startActivity(new Intent(getContext(),SchemeBuyActivity.class).putExtra("plan_id",redFormPlans.get(position).getId()+""));
                }
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(recyclerView);
    }
    }
    /**
     * Shared by onResume and onRefash so both restart at page 1, which makes getExpertPlanList
     * clear the old rows before adding new ones.
     */
    private void reDate() {
        pageIndex=1;
        getData();
    }

    /**
     * 1-based page of the latest request: reDate sets it to 1, loadMoreData raises it, and onError
     * lowers it when a later page fails.
     */
    int pageIndex = 1;
    /**
     * Reloads on every resume from page 1, so the response replaces the rows already shown
     * rather than being appended to them.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG,"onResume");
        reDate();

    }
    /**
     * Puts the first row flush with the top. Does nothing before initAdapter has created
     * layoutManager, or while there are no rows.
     */
    public void setTop(){
        if(layoutManager!=null&&redFormPlans.size()>0){
            layoutManager.scrollToPositionWithOffset(0,0);
        }
    }

    /**
     * Public refresh entry that follows the same path as onResume and resets paging to page 1.
     */
    public void onRefash(SmartRefreshLayout smartRefreshLayout) {
        Log.e(TAG,"onRefash");
        reDate();
    }


    /**
     * Sends the current sport, filters and pageIndex to the presenter; the fragment takes the
     * answer in getExpertPlanList and a failure in onError.
     */
    private void getData() {
        // fails fast when no sport id was passed
        sport_id.hashCode();
        presenter.getExpertPlanList(sport_id,day_filter,status_filter,"2",pageIndex);
    }

    @Override
    public void onError(Throwable e) {
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // footer load started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        e.printStackTrace();
        // Undoes the step taken by loadMoreData so the next footer tap asks for the same page. A
        // failure on page 3 leaves pageIndex at 2, and the next tap requests 3 again; a failed
        // page 1 stays at 1.
        if(pageIndex>1){
            pageIndex--;
        }
    }
    /**
     * Called only from the footer's click listener. It advances the page before requesting it, and
     * onError reverses that step on failure.
     */
    private void loadMoreData() {
        pageIndex++;
        getData();
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> plansList, boolean hasNext) {
        // Indicators are finished before any early return, so a null or empty answer still stops
        // them.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 starts a fresh list. Rows are dropped and the adapter notified at once, so the
        // list is emptied even if this response turns out to be null or empty.
        if(pageIndex==1){
            redFormPlans.clear();
            adapter.notifyDataSetChanged();
        }
        // A null or empty response returns before the footer is touched. On later pages the rows
        // already shown and the old footer stay in place, and pageIndex is not rolled back.
        if(plansList==null){
            // Null and empty answers end the same way: on page 1 the cleared list sits under the
            // empty view.
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        if(plansList.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
            return;

        }
        // A non-empty page hides the empty view and removes the previous footer before a new one
        // is added, so only one footer shows.
        emptyLayout.setVisibility(View.GONE);
        adapter.removeAllFooterView();
        //加载下一页的View
        View view = getLayoutInflater().inflate(R.layout.layout_load_more_footer_view, recyclerView, false);
        TextView tv_status = view.findViewById(R.id.tv_status);
        // hasNext chooses the footer: either a label whose click calls loadMoreData, or a final
        // label whose click listener is cleared so taps no longer page.
        if(hasNext){
            tv_status.setText("查看更多");
            view.setOnClickListener((v -> {
                loadMoreData();
            }));
        }else{
            tv_status.setText("暂无更多");
            view.setOnClickListener(null);
        }

        // Rows are appended before the footer is re-added, so the footer stays after them.
        // Example: page 1 brings 10 plans with hasNext true, and a clickable footer follows. A tap
        // sets pageIndex to 2, and 5 plans with hasNext false make 15 rows with the final footer.
        adapter.addData(plansList);
        adapter.addFooterView(view);
    }

    /**
     * Left empty; progress in this fragment is shown by the refresh layout indicators, which
     * getExpertPlanList and onError finish.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * From here on, each override only calls the HomeContract.View default of the same name; the
     * fragment adds no handling of its own.
     */
    @Override
    public void showMgs(String mgs) {
        HomeContract.View.super.showMgs(mgs);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> baseResponse) {
        HomeContract.View.super.redFormHome(baseResponse);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getSendGiftAward(baseResponse);
    }

    @Override
    public void setSearchMatch(SportMatchesList match) {
        HomeContract.View.super.setSearchMatch(match);
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeContract.View.super.setSearchMultiple(searchMuti);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> mData) {
        HomeContract.View.super.getRaceSearch(mData);
    }

    @Override
    public void getCollection(ArrayList<Trend> mList) {
        HomeContract.View.super.getCollection(mList);
    }

    @Override
    public void setListByUser(ArrayList<Trend> mList) {
        HomeContract.View.super.setListByUser(mList);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> races, int status) {
        HomeContract.View.super.renderFormRaces(races, status);
    }

    @Override
    public void getExpertHome(GetExpertHome home) {
        HomeContract.View.super.getExpertHome(home);
    }

    @Override
    public void getExpertPlan(GetExpertPlan home) {
        HomeContract.View.super.getExpertPlan(home);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> bannerList) {
        HomeContract.View.super.getHomeScrollAd(bannerList);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> responseAd) {
        HomeContract.View.super.getHomePopAd(responseAd);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> hotLives) {
        HomeContract.View.super.getHotLives(hotLives);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> baseResponse) {
        HomeContract.View.super.getNewsList(baseResponse);
    }

    @Override
    public void getNews(BaseResponse<News> mData) {
        HomeContract.View.super.getNews(mData);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> mData) {
        HomeContract.View.super.getTaskInfo(mData);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getWatchLiveAward(mData);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getInviteFriendAward(mData);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getCheckIn(mData);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getAppFirstLoginAward(mData);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getCheckAawrdTalk(mData);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getSendCommentAward(mData);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getShareLiveAward(mData);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> mData) {
        HomeContract.View.super.getReadInfoAward(mData);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> mData) {
        HomeContract.View.super.getRealLives(mData);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> mDatas) {
        HomeContract.View.super.getLivesByCategory(mDatas);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> mDatas) {
        HomeContract.View.super.getMatchEvent(mDatas);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> mData) {
        HomeContract.View.super.getMatchList(mData);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> mDatas) {
        HomeContract.View.super.getNewsCategory(mDatas);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> mData) {
        HomeContract.View.super.getLiveInfo(mData);
    }

    @Override
    public void setAttent(Boolean mData) {
        HomeContract.View.super.setAttent(mData);
    }

    @Override
    public void attentBasketballMatch(BaseResponse baseResponse) {
        HomeContract.View.super.attentBasketballMatch(baseResponse);
    }

    /**
     * These GetExpertPlan items are a different type from the RedFormPlans rows shown here, and
     * they are not added to this list.
     */
    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> mData) {
        HomeContract.View.super.getLiveExpertPlanList(mData);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo mData) {
        HomeContract.View.super.setPersonalAnchorInfo(mData);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> mData) {
        HomeContract.View.super.setRoomManager(mData);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> mData) {
        HomeContract.View.super.getRecommendList(mData);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> mData) {
        HomeContract.View.super.getAttentAnchorLive(mData);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> mData) {
        HomeContract.View.super.getExpertList(mData);
    }

    /**
     * History pages go to the interface default rather than into redFormPlans; within this class
     * only getExpertPlanList changes the rows shown.
     */
    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> mData, boolean hasnext) {
        HomeContract.View.super.getExpertPlanListHistory(mData, hasnext);
    }

    @Override
    public void setUserInfo(UserRegist userRegist) {
        HomeContract.View.super.setUserInfo(userRegist);
    }

    @Override
    public void setInviteList(Invite mData) {
        HomeContract.View.super.setInviteList(mData);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> mData) {
        HomeContract.View.super.getLiveHomeData(mData);
    }

    @Override
    public void getLiveByAnchorPerson(String uid) {
        HomeContract.View.super.getLiveByAnchorPerson(uid);
    }

    @Override
    public void setShortUserInfo(UserInfo userInfo) {
        HomeContract.View.super.setShortUserInfo(userInfo);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setAnchorWorks(shortVideos);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setMyshort(shortVideos);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setUserLike(shortVideos);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> mData) {
        HomeContract.View.super.getMatchOdd(mData);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> mData) {
        HomeContract.View.super.getMultipleNewsList(mData);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> mData) {
        HomeContract.View.super.getAnchorMatch(mData);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> mData) {
        HomeContract.View.super.setManagedRooms(mData);
    }

    @Override
    public void sendSuccess(String obj) {
        HomeContract.View.super.sendSuccess(obj);
    }

    @Override
    public void sendSuccess(String json, ChatGiftBean bean) {
        HomeContract.View.super.sendSuccess(json, bean);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> mData) {
        HomeContract.View.super.getRandomList(mData);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> mData) {
        HomeContract.View.super.getCollectionShort(mData);
    }

    @Override
    public void getFllowMatchList(SportMatchList mData) {
        HomeContract.View.super.getFllowMatchList(mData);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> mData) {
        HomeContract.View.super.setProfitLog(mData);
    }

    @Override
    public void setMatchInfo(MatchList mData) {
        HomeContract.View.super.setMatchInfo(mData);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> mData) {
        HomeContract.View.super.getNotifyMsg(mData);
    }

    @Override
    public void setMoment(ArrayList<Trend> trends) {
        HomeContract.View.super.setMoment(trends);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> momentDetails) {
        HomeContract.View.super.setMomentCommentReplys(momentDetails);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> momentDetails) {
        HomeContract.View.super.setMomentDetail(momentDetails);
    }

    @Override
    public void likeMoment(BaseResponse baseResponse) {
        HomeContract.View.super.likeMoment(baseResponse);
    }

    @Override
    public void collectMoment(BaseResponse baseResponse) {
        HomeContract.View.super.collectMoment(baseResponse);
    }

    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> baseResponse) {
        HomeContract.View.super.getComments(baseResponse);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> matchData) {
        HomeContract.View.super.getMatchData(matchData);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> baseResponse) {
        HomeContract.View.super.getMatchAnchors(baseResponse);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> list) {
        HomeContract.View.super.setAttentUser(list);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> list) {
        HomeContract.View.super.setAttentUserNo(list);
    }

    @Override
    public void checkAttent(BaseResponse baseResponse) {
        HomeContract.View.super.checkAttent(baseResponse);
    }

    @Override
    public void attentMatch(BaseResponse baseResponse) {
        HomeContract.View.super.attentMatch(baseResponse);
    }

    @Override
    public void likeComment(BaseResponse baseResponse) {
        HomeContract.View.super.likeComment(baseResponse);
    }

    @Override
    public void attentAnchor(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchor(baseResponse);
    }

    @Override
    public void attentAnchorFollow(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorFollow(baseResponse);
    }

    @Override
    public void attentAnchorNotify(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorNotify(baseResponse);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> baseResponse) {
        HomeContract.View.super.getGoodList(baseResponse);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> baseResponse) {
        HomeContract.View.super.getActivityList(baseResponse);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> hotLiveBaseResponse) {
        HomeContract.View.super.getLiveByAnchorLive(hotLiveBaseResponse);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> baseResponse) {
        HomeContract.View.super.getOrderList(baseResponse);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> baseResponse) {
        HomeContract.View.super.availablePackage(baseResponse);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> baseResponse) {
        HomeContract.View.super.order(baseResponse);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> mData) {
        HomeContract.View.super.getTextliveData(mData);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> cashOutHistories) {
        HomeContract.View.super.setWithdrawlog(cashOutHistories);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> userRegists) {
        HomeContract.View.super.setNotalk(userRegists);
    }

    @Override
    public void getRaceTag(RaceTagBean mData) {
        HomeContract.View.super.getRaceTag(mData);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addReadInfoStage(baseResponse);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addShareLiveStage(baseResponse);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addWatchLiveStage(baseResponse);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addSendCommentStage(baseResponse);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void setGiftList(ArrayList<GiftData> gifts) {
        HomeContract.View.super.setGiftList(gifts);
    }

    /**
     * Last of the forwarded callbacks. Because this class is concrete, any HomeContract.View
     * method added without a default needs an override here before the class compiles.
     */
    @Override
    public void setLivelog(ArrayList<AnchorHistory> mList) {
        HomeContract.View.super.setLivelog(mList);
    }
}
