/*
 * Shows an exchange mall screen: a header filled once from the cached user record, and a
 * three-column grid of goods that HomePresenter loads page by page. initView attaches the
 * presenter, fills the header, calls initGoodList to build the grid, adapter and paging listener,
 * and then requests page 1. Results come back through getGoodList, which stops the refresh
 * indicators, replaces or extends the goods list according to the page counter, and redraws the
 * grid. The goods list and page counter are shared by the load-more listener, the response handler
 * and the item click handler. onError resets the indicators and shows the error text, and a click
 * handler routes the record and extra header views to other screens.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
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
import com.welvarix.live.ui.adapter.GoodAdapter;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The class requires API level 23, so lint expects code that starts this screen to check
 * Build.VERSION.SDK_INT first.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class MallActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {

    /**
     * Filled in initView with the cached avatar through Glide, which center-crops it and shows
     * R.mipmap.moren until the image arrives.
     */
    @BindView(R.id.iv_avatar)
    CircleImageView avatarImage;

    /**
     * Set once in initView from the cached nickname. Nothing in this class updates it later.
     */
    @BindView(R.id.tv_nickname)
    TextView nicknameText;

    /**
     * Receives whatever getUser_level() returns, passed straight to Glide's load, so that value is
     * used as an image source and not as text.
     */
    @BindView(R.id.iv_level)
    ImageView levelImage;

    /**
     * Shows the registration time string exactly as the user record returns it, with no formatting
     * here.
     */
    @BindView(R.id.tv_time)
    TextView timeText;

    @BindView(R.id.tv_exchange)
    TextView exchangeText;

    /**
     * Holds the gold balance read when the screen opens. No callback in this class rewrites it, so
     * it shows the value from when the screen was created.
     */
    @BindView(R.id.tv_coin)
    TextView coinText;

    @BindView(R.id.tv_record)
    TextView recordText;

    /**
     * Wraps the goods grid. Both getGoodList and onError finish its indicators, and initGoodList
     * turns off its pull-to-refresh gesture.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Receives its layout manager, spacing decoration and adapter in initGoodList. Until that
     * runs, it has none of them.
     */
    @BindView(R.id.rv_good)
    RecyclerView goodList;

    /**
     * Built in initGoodList over the goods list. getGoodList dereferences it, so it must exist
     * before the first response arrives.
     */
    GoodAdapter goodAdapter;

    /**
     * Passed to GoodAdapter when the adapter is built. getGoodList mutates this same list and then
     * notifies the adapter, and item clicks read it by adapter position.
     */
    List<Good> goods = new ArrayList<>();

    /**
     * Counts the pages received so far. While it is 0, the next response replaces the list instead
     * of appending to it.
     */
    int page = 0;

    /**
     * Both indicators are stopped because the response may answer either a pull or a load-more.
     * Once the reported total is below 10, load-more is switched off, and nothing in this class
     * switches it back on. For example, a first response with page 0 clears goods, adds its items
     * and leaves page at 1, so the next load-more passes page + 1 = 2.
     */
    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // This check runs before the new items are added, so the items in the response that turns
        // load-more off are still shown.
        if (response.getTotal() < 10) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Clearing only on page 0 means that resetting page starts a fresh list, while later pages
        // are appended.
        if (page == 0) {
            // A pull refresh sets page back to 0 before it asks for page 1, so its reply lands
            // here and drops the old items rather than duplicating them.
            goods.clear();
        }
        // The counter advances even when the response carries no items. An empty first reply
        // leaves an empty grid with page at 1, and the next load-more asks for page 2.
        page++;
        // The new items are appended at the end, so earlier positions keep their goods and the
        // click handler's goods.get(i) still matches the row that was tapped.
        goods.addAll(response.getData());
        // The whole grid is rebound, not just the inserted range. This stays correct whether the
        // list was cleared or extended.
        goodAdapter.notifyDataSetChanged();
    }

    /**
     * Stops both indicators as well, so a failed request does not leave a spinner running.
     * getMessage() can return null for some throwables.
     */
    @Override
    public void onError(Throwable throwable) {
        // hideLoading is inherited from BaseMvpActivity. The page counter is left unchanged on
        // failure, so the next load-more asks for the same page + 1 again.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Passes the throwable's message text straight to ToastUtils.showT, the same call whether
        // the request was the first load or a later page.
        ToastUtils.showT(throwable.getMessage());
    }

    /**
     * This callback and the others down to unlockMoment only forward to the interface defaults.
     * This screen handles only getGoodList and onError itself.
     */
    @Override
    public void addReadInfoStage(BaseResponse<String> data) {
        // The HomeContract.View.super form calls the interface's default body directly. This works
        // because the class names HomeContract.View in its implements clause, so each of these
        // overrides behaves as if it had been left out.
        HomeContract.View.super.addReadInfoStage(data);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> data) {
        HomeContract.View.super.addSendCommentStage(data);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> data) {
        HomeContract.View.super.addShareLiveStage(data);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> data) {
        HomeContract.View.super.addWatchLiveStage(data);
    }

    @Override
    public void attentAnchor(BaseResponse data) {
        HomeContract.View.super.attentAnchor(data);
    }

    @Override
    public void attentAnchorFollow(BaseResponse data) {
        HomeContract.View.super.attentAnchorFollow(data);
    }

    @Override
    public void attentAnchorNotify(BaseResponse data) {
        HomeContract.View.super.attentAnchorNotify(data);
    }

    @Override
    public void attentBasketballMatch(BaseResponse data) {
        HomeContract.View.super.attentBasketballMatch(data);
    }

    @Override
    public void attentMatch(BaseResponse data) {
        HomeContract.View.super.attentMatch(data);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> arrayListBaseResponse) {
        HomeContract.View.super.availablePackage(arrayListBaseResponse);
    }

    @Override
    public void checkAttent(BaseResponse data) {
        HomeContract.View.super.checkAttent(data);
    }

    @Override
    public void collectMoment(BaseResponse data) {
        HomeContract.View.super.collectMoment(data);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> pageInfoBaseResponse) {
        HomeContract.View.super.getActivityList(pageInfoBaseResponse);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> anchorMatchBaseResponse) {
        HomeContract.View.super.getAnchorMatch(anchorMatchBaseResponse);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getAppFirstLoginAward(taskCheckBaseResponse);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> arrayListBaseResponse) {
        HomeContract.View.super.getAttentAnchorLive(arrayListBaseResponse);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getCheckAawrdTalk(taskCheckBaseResponse);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getCheckIn(taskCheckBaseResponse);
    }

    @Override
    public void getCollection(ArrayList<Trend> arrayList) {
        HomeContract.View.super.getCollection(arrayList);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> arrayList) {
        HomeContract.View.super.getCollectionShort(arrayList);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> arrayListBaseResponse) {
        HomeContract.View.super.getComments(arrayListBaseResponse);
    }

    @Override
    public void getExpertHome(GetExpertHome getExpertHome) {
        HomeContract.View.super.getExpertHome(getExpertHome);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> arrayList) {
        HomeContract.View.super.getExpertList(arrayList);
    }

    @Override
    public void getExpertPlan(GetExpertPlan getExpertPlan) {
        HomeContract.View.super.getExpertPlan(getExpertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> arrayList, boolean b) {
        HomeContract.View.super.getExpertPlanList(arrayList, b);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> arrayList, boolean b) {
        HomeContract.View.super.getExpertPlanListHistory(arrayList, b);
    }

    @Override
    public void getFllowMatchList(SportMatchList data) {
        HomeContract.View.super.getFllowMatchList(data);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> homeAdBaseResponse) {
        HomeContract.View.super.getHomePopAd(homeAdBaseResponse);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> arrayListBaseResponse) {
        HomeContract.View.super.getHomeScrollAd(arrayListBaseResponse);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> arrayListBaseResponse) {
        HomeContract.View.super.getHotLives(arrayListBaseResponse);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getInviteFriendAward(taskCheckBaseResponse);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> hotLiveBaseResponse) {
        HomeContract.View.super.getLiveByAnchorLive(hotLiveBaseResponse);
    }

    @Override
    public void getLiveByAnchorPerson(String s) {
        HomeContract.View.super.getLiveByAnchorPerson(s);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> arrayList) {
        HomeContract.View.super.getLiveExpertPlanList(arrayList);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> homeLiveDataBaseResponse) {
        HomeContract.View.super.getLiveHomeData(homeLiveDataBaseResponse);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> liveInfoBaseResponse) {
        HomeContract.View.super.getLiveInfo(liveInfoBaseResponse);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> arrayListBaseResponse) {
        HomeContract.View.super.getLivesByCategory(arrayListBaseResponse);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> arrayListBaseResponse) {
        HomeContract.View.super.getMatchAnchors(arrayListBaseResponse);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> matchData) {
        HomeContract.View.super.getMatchData(matchData);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> allSportEventBaseResponse) {
        HomeContract.View.super.getMatchEvent(allSportEventBaseResponse);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> sportMatchListBaseResponse) {
        HomeContract.View.super.getMatchList(sportMatchListBaseResponse);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> matchOddBaseResponse) {
        HomeContract.View.super.getMatchOdd(matchOddBaseResponse);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> arrayListBaseResponse) {
        HomeContract.View.super.getMultipleNewsList(arrayListBaseResponse);
    }

    @Override
    public void getNews(BaseResponse<News> newsBaseResponse) {
        HomeContract.View.super.getNews(newsBaseResponse);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> arrayListBaseResponse) {
        HomeContract.View.super.getNewsCategory(arrayListBaseResponse);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> pageInfoBaseResponse) {
        HomeContract.View.super.getNewsList(pageInfoBaseResponse);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> notifyPageInfoBaseResponse) {
        HomeContract.View.super.getNotifyMsg(notifyPageInfoBaseResponse);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> arrayListBaseResponse) {
        HomeContract.View.super.getOrderList(arrayListBaseResponse);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> arrayListBaseResponse) {
        HomeContract.View.super.getRaceSearch(arrayListBaseResponse);
    }

    @Override
    public void getRaceTag(RaceTagBean raceTagBean) {
        HomeContract.View.super.getRaceTag(raceTagBean);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> arrayListBaseResponse) {
        HomeContract.View.super.getRandomList(arrayListBaseResponse);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getReadInfoAward(taskCheckBaseResponse);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> realLivesBaseResponse) {
        HomeContract.View.super.getRealLives(realLivesBaseResponse);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> homeRecommendDataBaseResponse) {
        HomeContract.View.super.getRecommendList(homeRecommendDataBaseResponse);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getSendCommentAward(taskCheckBaseResponse);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getSendGiftAward(taskCheckBaseResponse);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getShareLiveAward(taskCheckBaseResponse);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> taskInfoBaseResponse) {
        HomeContract.View.super.getTaskInfo(taskInfoBaseResponse);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> arrayList) {
        HomeContract.View.super.getTextliveData(arrayList);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getWatchLiveAward(taskCheckBaseResponse);
    }

    @Override
    public void likeComment(BaseResponse data) {
        HomeContract.View.super.likeComment(data);
    }

    @Override
    public void likeMoment(BaseResponse data) {
        HomeContract.View.super.likeMoment(data);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> arrayListBaseResponse) {
        HomeContract.View.super.order(arrayListBaseResponse);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> redFormHomeBaseResponse) {
        HomeContract.View.super.redFormHome(redFormHomeBaseResponse);
    }

    /**
     * The integer argument is passed through unchanged together with the race list. Nothing on
     * this screen reads either one.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> list, int i) {
        HomeContract.View.super.renderFormRaces(list, i);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void sendSuccess(String s) {
        HomeContract.View.super.sendSuccess(s);
    }

    /**
     * This two-argument overload is separate from the one-argument sendSuccess above. Each one
     * forwards to its own default.
     */
    @Override
    public void sendSuccess(String s, ChatGiftBean chatGiftBean) {
        HomeContract.View.super.sendSuccess(s, chatGiftBean);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> arrayList) {
        HomeContract.View.super.setAnchorWorks(arrayList);
    }

    @Override
    public void setAttent(Boolean aBoolean) {
        HomeContract.View.super.setAttent(aBoolean);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> arrayList) {
        HomeContract.View.super.setAttentUser(arrayList);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> arrayList) {
        HomeContract.View.super.setAttentUserNo(arrayList);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> arrayList) {
        HomeContract.View.super.setGiftList(arrayList);
    }

    @Override
    public void setInviteList(Invite invite) {
        HomeContract.View.super.setInviteList(invite);
    }

    @Override
    public void setListByUser(ArrayList<Trend> arrayList) {
        HomeContract.View.super.setListByUser(arrayList);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> arrayList) {
        HomeContract.View.super.setLivelog(arrayList);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> arrayList) {
        HomeContract.View.super.setManagedRooms(arrayList);
    }

    @Override
    public void setMatchInfo(MatchList matchList) {
        HomeContract.View.super.setMatchInfo(matchList);
    }

    @Override
    public void setMoment(ArrayList<Trend> arrayList) {
        HomeContract.View.super.setMoment(arrayList);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> arrayList) {
        HomeContract.View.super.setMomentCommentReplys(arrayList);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> arrayList) {
        HomeContract.View.super.setMomentDetail(arrayList);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> arrayList) {
        HomeContract.View.super.setMyshort(arrayList);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> arrayList) {
        HomeContract.View.super.setNotalk(arrayList);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo personalAnchorInfo) {
        HomeContract.View.super.setPersonalAnchorInfo(personalAnchorInfo);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> arrayList) {
        HomeContract.View.super.setProfitLog(arrayList);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> arrayList) {
        HomeContract.View.super.setRoomManager(arrayList);
    }

    @Override
    public void setSearchMatch(SportMatchesList sportMatchesList) {
        HomeContract.View.super.setSearchMatch(sportMatchesList);
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeContract.View.super.setSearchMultiple(searchMuti);
    }

    @Override
    public void setShortUserInfo(UserInfo userInfo) {
        HomeContract.View.super.setShortUserInfo(userInfo);
    }

    @Override
    public void setUserInfo(UserRegist userInfo) {
        HomeContract.View.super.setUserInfo(userInfo);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> arrayList) {
        HomeContract.View.super.setUserLike(arrayList);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> arrayList) {
        HomeContract.View.super.setWithdrawlog(arrayList);
    }

    @Override
    public void showMgs(String s) {
        HomeContract.View.super.showMgs(s);
    }

    @Override
    public void unlockMoment() {
        // This is the last of the forwarding callbacks. Only the paging methods and onError touch
        // the goods list or refreshLayout.
        HomeContract.View.super.unlockMoment();
    }

    /**
     * Sets up paging and the three-column grid. It must run before the first request so the
     * adapter exists when results come in.
     */
    public void initGoodList() {
        // Pull-to-refresh is turned off, so on screen only load-more triggers the listener below.
        refreshLayout.setEnableRefresh(false);
        // One listener serves both gestures. onLoadMore extends the list from the current counter,
        // and onRefresh restarts from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout layout) {
                // page counts the pages already received, so this asks for the next one. After two
                // responses page is 2, and this requests page 3.
                mPresenter.getGoodList(page + 1);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout layout) {
                // The reset must come before the request, so that the reply finds page == 0 in
                // getGoodList and clears the old goods.
                page = 0;
                mPresenter.getGoodList(1);
            }
        });
        // The column count here is 3, and the first argument of the spacing decoration below is
        // also 3. Change the two together when changing the number of columns.
        goodList.setLayoutManager(new GridLayoutManager(this, 3));
        // The spacing is 12dp converted to pixels for this device, for example 36px at density
        // 3.0.
        goodList.addItemDecoration(new GridSpacingItemDecoration(3, DipPxUtils.dip2px(this, 12.0F), false));
        // The adapter is built over the shared goods list, which starts empty because the first
        // request is made only after this method returns.
        goodAdapter = new GoodAdapter(goods);
        goodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position i indexes goods directly, so goods must stay in the same order the
                // adapter shows.
                startActivity(new Intent(MallActivity.this, GoodDetailActivity.class).putExtra("good", goods.get(i)));
            }
        });
        // The adapter is attached only after its click listener is set, so each row it binds
        // already has click handling.
        goodList.setAdapter(goodAdapter);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound above, because ButterKnife's required
        // bindings fail when a view is missing.
        return R.layout.activity_mall;
    }

    @Override
    protected void initView() {
        // The title text is a fixed string in code, not a string resource.
        setTitle("兑换商城");
        // These base-class calls set up the header's extra view and give it the ic_customer_right
        // image. The other view's clicks reach onClick under R.id.tv_other, which opens customer
        // contact.
        hideOther(false);
        setOtherLayout(20, 20);
        setOtherBackRound(R.mipmap.ic_customer_right);
        // The presenter is created and attached here, before initGoodList installs listeners that
        // call it and before the first request goes out.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // There is no null check here, so the screen relies on user info already being cached when
        // it opens.
        UserRegist userRegist = MyUserInstance.getInstance().getUserinfo();
        // applyDefaultRequestOptions sets defaults on the request manager from Glide.with(this),
        // not on this single load. The center crop and placeholder are set there before the avatar
        // URL is loaded.
        Glide.with(this).applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren)).load(userRegist.getAvatar()).into(avatarImage);
        // Here and below, the header fields are read from the same userRegist object, so they all
        // describe the user as cached when the screen opened.
        nicknameText.setText(userRegist.getNick_name());
        // String.valueOf keeps a numeric gold value from being passed to setText(int), which would
        // read it as a string resource id.
        coinText.setText(String.valueOf(userRegist.getGold()));
        timeText.setText(userRegist.getRegist_time());
        // The level image is loaded after the avatar and is not given options of its own in this
        // call.
        Glide.with(this).load(userRegist.getUser_level()).into(levelImage);
        // initGoodList runs before getGoodList(1) so that refreshLayout and goodAdapter are ready
        // for the response. page is still 0 at this point, so the first result replaces the list.
        initGoodList();
        mPresenter.getGoodList(1);
    }

    /**
     * All loading starts in initView, so this hook has nothing to do on this screen.
     */
    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_exchange, R.id.tv_record, R.id.tv_other})
    public void onClick(View view) {
        // The view is matched by id. R.id.tv_record and R.id.tv_other each open a different
        // screen, and any other id reaches no case.
        switch (view.getId()) {
            case R.id.tv_record:
                // Opens the exchange history screen without extras.
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
            case R.id.tv_other:
                // Customer contact goes through CommonUtils.goCustomer, with this activity as the
                // starting context.
                CommonUtils.goCustomer(this);
                break;
        }
    }
}
