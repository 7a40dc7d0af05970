/*
 * Shows one moment in detail: a header filled once from the Trend in the launching intent, above a
 * ListView of MomentDetail rows that arrive in pages from HomePresenter.getMomentDetail. initView
 * must run first, because it reads the Trend, attaches the presenter, builds the header and
 * adapter, and wires load-more. initData then asks for the first page with an empty cursor, and
 * each later page is requested with the id of the last row held. The page counter is never sent to
 * the presenter. It only tells the callbacks whether to replace or keep rows, and whether to roll
 * back after a failure. setMomentDetail and onError share trendList and page with the load-more
 * listener, and both stop the refresh layout's indicators, while the remaining HomeContract.View
 * methods pass straight to the interface defaults.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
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
import com.welvarix.live.ui.adapter.MomentDetailsAdapter;
import com.welvarix.live.util.FormatCurrentData;
import com.welvarix.live.util.MyUserInstance;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for one moment: a header built from the Trend passed in the intent, above a paged list of
 * MomentDetail rows. Of the HomeContract.View callbacks, only setMomentDetail and onError are
 * handled here.
 */
public class MomentDetailsActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, BGANinePhotoLayout.Delegate {

    /**
     * ButterKnife injects this from the refreshLayout id in activity_moment_details. initView
     * calls methods on it directly, so binding must already have happened when initView runs, or
     * those calls throw NullPointerException.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * ButterKnife also injects this view. Once initView has run, it holds the inflated header at
     * position 0 and then one row per MomentDetail in trendList.
     */
    @BindView(R.id.lv_trends)
    ListView trendsListView;

    private ImageView civ_avatar;
    private TextView tv_name;
    private TextView tv_age;
    private TextView tv_level;
    private TextView tv_content;
    private BGANinePhotoLayout npl_item_moment_photos;
    private TextView tv_time;
    private TextView comment_count;

    /**
     * Assigned once in initView from the intent and only read after that. It supplies the header
     * text, the moment id in every getMomentDetail request, and the photo list handed to the
     * viewer.
     */
    private Trend trend;
    /**
     * Built once in initView over trendList. setMomentDetail and onError call notifyDataSetChanged
     * on it after changing the data, so the rows match the list.
     */
    private MomentDetailsAdapter momentDetailsAdapter;
    /**
     * The adapter holds this same list, so clearing it and then calling notifyDataSetChanged
     * empties the screen.
     */
    private ArrayList<MomentDetail> trendList = new ArrayList<>();
    /**
     * The page index starts at 1. Page 1 is special: on success it replaces the list, and on
     * failure it empties it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_details;
    }

    @Override
    protected void initView() {
        // The base title bar is hidden, so the header's own back icon is the only way back on
        // screen besides the system back key.
        rl_title.setVisibility(View.GONE);
        // Callers must put a Trend under "momentData". The header code below dereferences it, and
        // its user, with no null check.
        trend = (Trend) getIntent().getSerializableExtra("momentData");

        // The view is attached before any request can be made, so presenter callbacks reach this
        // activity.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        // The header is inflated with a null parent, so the layout_* attributes on its root are
        // ignored and the ListView gives it default header params.
        View view = getLayoutInflater().inflate(R.layout.moment_detail_header,null);
        // Lookups go through the inflated header view because it is not yet part of the activity's
        // view tree at this point. The activity's own findViewById would not reach these ids.
        civ_avatar = view.findViewById(R.id.civ_avatar);
        tv_name = view.findViewById(R.id.tv_name);
        tv_age = view.findViewById(R.id.tv_age);
        tv_level = view.findViewById(R.id.tv_level);
        tv_content = view.findViewById(R.id.tv_content);
        // Finishing here is the header's own back action. No result is set for the caller before
        // the activity closes.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        npl_item_moment_photos = view.findViewById(R.id.npl_item_moment_photos);
        tv_time = view.findViewById(R.id.tv_time);
        comment_count = view.findViewById(R.id.comment_count);

        // Glide.with(this) ties the avatar request to this activity's lifecycle, so a load still
        // in flight is cleared when the activity is destroyed.
        Glide.with(this).load(trend.getUser().getAvatar()).into(civ_avatar);
        // These texts reflect the user as stored in the Trend when the screen opened. Nothing in
        // this class reloads them later, even when comment pages arrive.
        tv_name.setText(trend.getUser().getNick_name());
        tv_age.setText(trend.getUser().getAge());
        tv_level.setText(trend.getUser().getUser_level());
        tv_content.setText(trend.getContent());
        // The delegate is this activity, so taps on grid cells arrive in onClickNinePhotoItem at
        // the end of this class.
        npl_item_moment_photos.setDelegate(this);
        // Photos may be null. In that case setData is skipped and the nine-photo grid keeps
        // whatever it had.
        if (trend.getPhotos() != null){
            npl_item_moment_photos.setData(trend.getPhotos());
        }
        tv_time.setText(FormatCurrentData.getTimeRange2(trend.getCreate_time()));
        // The count comes from the Trend in the intent and is not updated when comment pages
        // arrive.
        comment_count.setText("最新评论 (" + trend.getComment_count() + ")");
        // On platform versions before API 19, a header must be added before setAdapter. It also
        // takes list position 0, so row positions are one ahead of adapter data indexes.
        trendsListView.addHeaderView(view);

        // The adapter is built over trendList, so clearing that list and notifying the adapter
        // resets the rows.
        momentDetailsAdapter = new MomentDetailsAdapter(this, trendList);
        trendsListView.setAdapter(momentDetailsAdapter);

        // Pull-to-refresh is off because the header data is fixed from the intent. Only the
        // load-more gesture is offered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        // Load-more asks for the next page: the comments after the last one shown.
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The counter moves before the request goes out, and onError moves it back on failure.
            // Example: after page 1 succeeds, a pull up makes page 2. A failure returns it to 1,
            // and the next pull makes it 2 again, so a later success is not taken for a first load
            // and does not clear the rows.
            page++;
            // The cursor is the id of the last MomentDetail held, not the page number. With an
            // empty list it falls back to "", the same cursor initData sends. The user from
            // MyUserInstance is dereferenced for id and token, so a logged-in user must be present
            // whenever load-more fires.
            mPresenter.getMomentDetail(MyUserInstance.getInstance().getUserinfo().getId(),
                    MyUserInstance.getInstance().getUserinfo().getToken(), trend.getId(),
                    trendList.isEmpty() ? "" : trendList.get(trendList.size() - 1).getId());
        });

    }

    /**
     * The first page goes out with an empty cursor while page is still 1, so its reply replaces
     * the list. This uses mPresenter and trend, both set in initView, so it must run after
     * initView. A logged-in user must also be present, because getUserinfo() is dereferenced
     * directly.
     */
    @Override
    protected void initData() {
        mPresenter.getMomentDetail(MyUserInstance.getInstance().getUserinfo().getId(),
                MyUserInstance.getInstance().getUserinfo().getToken(), trend.getId(), "");
    }

    @Override
    public void showMgs(String msg) {
        // Messages go only to the HomeContract.View default. This screen adds no display of its
        // own for them.
        HomeContract.View.super.showMgs(msg);
    }

    /**
     * On a failed first page, the list is emptied so no rows are left on screen. On a failed later
     * page, the page index is stepped back so the next load asks for the same page again.
     */
    @Override
    public void onError(Throwable e) {
        // Example: the first request fails with page at 1, so the rows are cleared and page stays
        // 1. A failed load-more at page 3 drops it to 2, and the rows already shown remain on
        // screen.
        if (page==1){
            trendList.clear();
            momentDetailsAdapter.notifyDataSetChanged();
        } else {
            page--;
        }

        // Both finish calls are made because either gesture may be running. Passing false reports
        // failure to the refresh layout.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * This and the similar overrides below only forward to the HomeContract.View defaults. This
     * screen does nothing extra for them.
     */
    @Override
    public void setMoment(ArrayList<Trend> trends) {
        HomeContract.View.super.setMoment(trends);
    }

    @Override
    public void setListByUser(ArrayList<Trend> trends) {
        HomeContract.View.super.setListByUser(trends);
    }

    @Override
    public void collectMoment(BaseResponse baseResponse) {
        HomeContract.View.super.collectMoment(baseResponse);
    }

    /**
     * Only the first page clears earlier rows. Later pages keep what is already in trendList.
     */
    @Override
    public void setMomentDetail(ArrayList<MomentDetail> momentDetails) {
        // The check must come before setData, while page still tells a first load from a
        // load-more. page is never reset here, so it keeps counting up with each successful
        // load-more.
        if (page == 1)
            trendList.clear();
        // The new rows go to the adapter's setData. On page 1 the shared list is already empty at
        // this point, and notifyDataSetChanged then redraws every row below the header.
        momentDetailsAdapter.setData(momentDetails);
        momentDetailsAdapter.notifyDataSetChanged();

        // Both indicators are stopped on success, whichever of the two started the request.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> shortVideos) {
        HomeContract.View.super.setAnchorWorks(shortVideos);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> randlist) {
        HomeContract.View.super.getRandomList(randlist);
    }

    @Override
    public void likeComment(BaseResponse baseResponse) {
        // A comment-like reply is only forwarded. The liked row in trendList is not updated or
        // redrawn by this class.
        HomeContract.View.super.likeComment(baseResponse);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> hotLive) {
        HomeContract.View.super.getHotLives(hotLive);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> liveByCategory) {
        HomeContract.View.super.getLivesByCategory(liveByCategory);
    }

    @Override
    public void getCollection(ArrayList<Trend> collect) {
        HomeContract.View.super.getCollection(collect);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> textliveData) {
        HomeContract.View.super.getTextliveData(textliveData);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> matchDatas) {
        HomeContract.View.super.getMatchData(matchDatas);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> matchList) {
        HomeContract.View.super.getMatchList(matchList);
    }

    @Override
    public void setAttent(Boolean isattent) {
        HomeContract.View.super.setAttent(isattent);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> races, int ss) {
        HomeContract.View.super.renderFormRaces(races, ss);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> redFormHome) {
        HomeContract.View.super.redFormHome(redFormHome);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> redFormExpertHistories) {
        HomeContract.View.super.getLiveExpertPlanList(redFormExpertHistories);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> redFormPlans, boolean isfirst) {
        HomeContract.View.super.getExpertPlanList(redFormPlans, isfirst);
    }

    @Override
    public void getExpertPlan(GetExpertPlan redFormPlans) {
        HomeContract.View.super.getExpertPlan(redFormPlans);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> redFormPlans, boolean isfirst) {
        HomeContract.View.super.getExpertPlanListHistory(redFormPlans, isfirst);
    }

    @Override
    public void getExpertHome(GetExpertHome redFormPlans) {
        HomeContract.View.super.getExpertHome(redFormPlans);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> redFormExperts) {
        HomeContract.View.super.getExpertList(redFormExperts);
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeContract.View.super.setSearchMultiple(searchMuti);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> multipleNewsList) {
        HomeContract.View.super.getMultipleNewsList(multipleNewsList);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> orderList) {
        HomeContract.View.super.getOrderList(orderList);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> orderResponse) {
        HomeContract.View.super.order(orderResponse);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> giftList) {
        HomeContract.View.super.setGiftList(giftList);
    }

    @Override
    public void setMatchInfo(MatchList matchInfo) {
        HomeContract.View.super.setMatchInfo(matchInfo);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> scrollAd) {
        HomeContract.View.super.getHomeScrollAd(scrollAd);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> raceSearch) {
        HomeContract.View.super.getRaceSearch(raceSearch);
    }

    /**
     * There is no separate loading view. Progress is shown only through the refresh layout.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> baseData) {
        HomeContract.View.super.getWatchLiveAward(baseData);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> boutiqueLive) {
        HomeContract.View.super.getRecommendList(boutiqueLive);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> raceSearch) {
        HomeContract.View.super.getNewsCategory(raceSearch);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> raceSearch) {
        HomeContract.View.super.getNewsList(raceSearch);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> attentAnchorLive) {
        HomeContract.View.super.getAttentAnchorLive(attentAnchorLive);
    }

    @Override
    public void getFllowMatchList(SportMatchList sportMatchList) {
        HomeContract.View.super.getFllowMatchList(sportMatchList);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> realLives) {
        HomeContract.View.super.getRealLives(realLives);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> homeLiveData) {
        HomeContract.View.super.getLiveHomeData(homeLiveData);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> hotDetailLive) {
        HomeContract.View.super.getLiveByAnchorLive(hotDetailLive);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> matchEvent) {
        HomeContract.View.super.getMatchEvent(matchEvent);
    }

    @Override
    public void getNews(BaseResponse<News> data) {
        HomeContract.View.super.getNews(data);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> liveInfo) {
        HomeContract.View.super.getLiveInfo(liveInfo);
    }

    @Override
    public void sendSuccess(String message) {
        HomeContract.View.super.sendSuccess(message);
    }

    @Override
    public void sendSuccess(String message, ChatGiftBean chatGiftBean) {
        HomeContract.View.super.sendSuccess(message, chatGiftBean);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> baseData) {
        HomeContract.View.super.addWatchLiveStage(baseData);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getReadInfoAward(taskCheckBaseResponse);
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
    public void addReadInfoStage(BaseResponse<String> baseData) {
        HomeContract.View.super.addReadInfoStage(baseData);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> baseData) {
        HomeContract.View.super.addSendCommentStage(baseData);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> baseData) {
        HomeContract.View.super.addShareLiveStage(baseData);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> anchors) {
        HomeContract.View.super.getMatchAnchors(anchors);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> matchOdd) {
        HomeContract.View.super.getMatchOdd(matchOdd);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> goodList) {
        HomeContract.View.super.getGoodList(goodList);
    }

    @Override
    public void getLiveByAnchorPerson(String id) {
        HomeContract.View.super.getLiveByAnchorPerson(id);
    }

    @Override
    public void attentAnchor(BaseResponse response) {
        HomeContract.View.super.attentAnchor(response);
    }

    @Override
    public void attentAnchorFollow(BaseResponse response) {
        HomeContract.View.super.attentAnchorFollow(response);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> notifyMsgBaseResponse) {
        HomeContract.View.super.getNotifyMsg(notifyMsgBaseResponse);
    }

    @Override
    public void attentMatch(BaseResponse res) {
        HomeContract.View.super.attentMatch(res);
    }

    @Override
    public void attentBasketballMatch(BaseResponse res) {
        HomeContract.View.super.attentBasketballMatch(res);
    }

    /**
     * Forwarded only. The header is not rebuilt, so its photos and text stay as first set from the
     * intent.
     */
    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> userRegists) {
        HomeContract.View.super.setManagedRooms(userRegists);
    }

    @Override
    public void attentAnchorNotify(BaseResponse response) {
        HomeContract.View.super.attentAnchorNotify(response);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> baseData) {
        HomeContract.View.super.getInviteFriendAward(baseData);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo personalAnchorInfo) {
        HomeContract.View.super.setPersonalAnchorInfo(personalAnchorInfo);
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
    public void setAttentUser(ArrayList<AttentUser> attentUsers) {
        HomeContract.View.super.setAttentUser(attentUsers);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> attentUsers) {
        HomeContract.View.super.setAttentUserNo(attentUsers);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> roomManagers) {
        HomeContract.View.super.setRoomManager(roomManagers);
    }

    @Override
    public void setShortUserInfo(UserInfo shortUserInfo) {
        HomeContract.View.super.setShortUserInfo(shortUserInfo);
    }

    @Override
    public void setUserInfo(UserRegist userResponse) {
        HomeContract.View.super.setUserInfo(userResponse);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> collectShort) {
        HomeContract.View.super.getCollectionShort(collectShort);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> profitLogs) {
        HomeContract.View.super.setProfitLog(profitLogs);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> cashOutHistories) {
        HomeContract.View.super.setWithdrawlog(cashOutHistories);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> anchorHistories) {
        HomeContract.View.super.setLivelog(anchorHistories);
    }

    @Override
    public void setSearchMatch(SportMatchesList sportMatchesList) {
        HomeContract.View.super.setSearchMatch(sportMatchesList);
    }

    @Override
    public void getRaceTag(RaceTagBean raceTagBean) {
        HomeContract.View.super.getRaceTag(raceTagBean);
    }

    @Override
    public void checkAttent(BaseResponse response) {
        HomeContract.View.super.checkAttent(response);
    }

    @Override
    public void setInviteList(Invite invite) {
        HomeContract.View.super.setInviteList(invite);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> data) {
        HomeContract.View.super.getHomePopAd(data);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> availablePackage) {
        HomeContract.View.super.availablePackage(availablePackage);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> activityListBaseResponse) {
        HomeContract.View.super.getActivityList(activityListBaseResponse);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getCheckAawrdTalk(taskCheckBaseResponse);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> taskInfoBaseResponse) {
        HomeContract.View.super.getTaskInfo(taskInfoBaseResponse);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getCheckIn(taskCheckBaseResponse);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> taskCheckBaseResponse) {
        HomeContract.View.super.getAppFirstLoginAward(taskCheckBaseResponse);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> anchorMatchBaseResponse) {
        HomeContract.View.super.getAnchorMatch(anchorMatchBaseResponse);
    }

    /**
     * These are MomentDetail items, like a page from setMomentDetail, but they are only forwarded.
     * They are never added to trendList or passed to the adapter.
     */
    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> momentCommentReplys) {
        HomeContract.View.super.setMomentCommentReplys(momentCommentReplys);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> comments) {
        HomeContract.View.super.getComments(comments);
    }

    /**
     * Forwarded only. The header's comment count and other fields, filled from the intent's Trend,
     * are not changed here.
     */
    @Override
    public void likeMoment(BaseResponse baseResponse) {
        HomeContract.View.super.likeMoment(baseResponse);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> userRegists) {
        HomeContract.View.super.setNotalk(userRegists);
    }

    /**
     * This is left empty to match showLoading, since the refresh layout's finish calls end the
     * progress display.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * A photo tap in the header opens the moment's photos in the viewer at the tapped one.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // The photo list goes under the "data" key and the tapped index under "positions", so
        // PhotoInfoActivity has to read those same keys. The list sent comes from the Trend, and
        // the grid only received it when it was not null.
        startActivity(new Intent(this, PhotoInfoActivity.class).putExtra("data", trend.getPhotos()).putExtra("positions", position));
    }
}
