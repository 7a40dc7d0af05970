/*
 * Shows the user's follow page as three lists: followed anchors who are live, followed anchors who
 * are not live, and matches the user has booked. Each list has its own adapter and count label.
 * Each list is backed by a field list that the view callbacks clear and refill whenever results
 * arrive. After every fill, RlNull checks all three emptiness flags to choose between the empty
 * placeholder and the content. The three loads are requested together by initData, which runs on
 * pull-to-refresh, on every onResume and through Refresh. Item taps go through a fast-click check
 * and a login check before opening the player or the match screen, or asking the presenter for an
 * anchor's live.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.welvarix.live.ui.act.AnchorCenterFollowActivity;
import com.welvarix.live.ui.act.FollowMangActivity;
import com.welvarix.live.ui.act.MatchInfoActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.FllowMatchAdapter;
import com.welvarix.live.ui.adapter.ItemFllowAdapter;
import com.welvarix.live.ui.adapter.ItemFllowNoLivingAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.welvarix.live.util.MyUserInstance;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view for HomePresenter. It only does real work in the follow-list, match and
 * anchor-live callbacks near the end; the long run of other overrides just falls back to the
 * HomeContract.View defaults.
 */
public class FllowFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Butter Knife fills these fields from the matching ids in the fragment layout. Every later
     * method reads them, so they are used only once the layout is bound.
     */
    @BindView(R.id.rv_living)
    RecyclerView livingRecyclerView;
    @BindView(R.id.rv_no_living)
    RecyclerView noLivingRecyclerView;
    @BindView(R.id.rv_fllow_match)
    RecyclerView matchRecyclerView;
    @BindView(R.id.tv_living_num)
    TextView livingNumText;
    @BindView(R.id.tv_no_living_num)
    TextView noLivingNumText;
    @BindView(R.id.tv_booking_match_num)
    TextView bookingMatchNumText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_null)
    RelativeLayout nullLayout;
    @BindView(R.id.ll_all)
    LinearLayout allLayout;
    @BindView(R.id.rl_follow)
    RelativeLayout followLayout;

    ItemFllowAdapter livingAdapter; // 正在直播
    ItemFllowNoLivingAdapter noLivingAdapter;  // 当前未开播
    FllowMatchAdapter matchAdapter; // 预约赛事
    /**
     * These lists are filled in place with clear and addAll and are never reassigned. The adapters
     * are built on these same objects, so notifyDataSetChanged is enough to show new data, and
     * click positions index straight into them.
     */
    ArrayList<AttentUser> livingUsers = new ArrayList<>();
    ArrayList<AttentUser> noLivingUsers = new ArrayList<>();
    ArrayList<MatchList> matchList = new ArrayList<>();
    /**
     * Id of the last match whose attend button was tapped. It stays empty until the first tap, and
     * attentMatch skips its reload while it is empty.
     */
    private String attend_id = "";

    /**
     * All three flags start true, so the placeholder shows from the first RlNull call in initView
     * until a callback reports a non-empty section.
     */
    boolean livingEmpty = true;
    boolean matchEmpty = true;
    boolean noLivingEmpty = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fllow_fragment;
    }

    @Override
    protected void initView(View v) {
        // The presenter is created and attached before anything else runs, because initData and
        // the click listeners below call it.
        presenter = new HomePresenter();
        presenter.attachView(this);
        // Arguments go in the order living, match, not-living. Every caller passes the current
        // values of all three flags, so one section's update never hides the state of the other
        // two.
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
        initItemFllowLive();
        initItemFllowNoLivie();
        initItemFllowMatch();
        // Only pull-to-refresh is used, so onLoadMore stays empty and the load-more footer is
        // turned off.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                initData();
                // The refresh header is closed right after the three requests are sent, without
                // waiting for their results; the lists change later when the callbacks run.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {

            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow-management screen opens only when visitorIsLogin reports true;
                // otherwise the tap does nothing.
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    startActivity(new Intent(getContext(), FollowMangActivity.class));
                }
            }
        });
    }


    // Shows the empty view only when all three sections are empty
    private void RlNull(boolean a, boolean b, boolean c) {
        // For example, with no live anchors and no bookings but two offline anchors, the flags are
        // true, true, false, so the content layout shows with two empty sections.
        if (a && b && c) {
            nullLayout.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        // Sends the three section requests together. Their results come back through this view's
        // callbacks, each of which refreshes only its own list and count and then recomputes the
        // placeholder.
        presenter.getAttentAnchorsHaslive(1, 1);
        presenter.getAttentAnchorsNo(1, 0);
        presenter.getFllowAttentMatchlist(1, 0);
    }


    private void initItemFllowLive() {
        // The null guard means the layout manager, spacing decoration and listener are set only
        // once. Without it, each call would add another GridSpacingItemDecoration, because
        // RecyclerView stacks decorations.
        if (livingAdapter == null) {
            GridLayoutManager gridLayoutManager = new
                    GridLayoutManager(getContext(), 2);
            livingRecyclerView.setLayoutManager(gridLayoutManager);
            livingAdapter = new ItemFllowAdapter(livingUsers);
            // Two columns to match the grid above, with 10dp of spacing converted to pixels for
            // the current screen density.
            livingRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), true));
            livingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // isFastClick and isLoggedIn come from the base fragment. Repeated taps are
                    // dropped first, and the login check runs only for taps that get through.
                    if (isFastClick()) {
                        return;
                    }
                    if (isLoggedIn(true)) {
                        // Passes the tapped anchor's live object under the studio_info key.
                        // getLiveByAnchorLive uses the same key when it opens the player.
                        startActivity(new Intent(getContext(), SuperPlayerActivity.class)
                                .putExtra(
                                        "studio_info", livingUsers.get(position).getLive()
                                ));
                    }
                }
            });
            livingRecyclerView.setAdapter(livingAdapter);
        }
    }


    private void initItemFllowMatch() {
        // Same build-once guard as the live grid. This list is a single vertical column.
        if (matchAdapter == null) {
            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(getContext());
            matchRecyclerView.setLayoutManager(linearLayoutManager);
            matchAdapter = new FllowMatchAdapter(matchList);
            matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isFastClick()) {
                        return;
                    }
                    if (isLoggedIn(true)) {
                        // Opens the match screen for a result with request code 17. The room id is
                        // the match id with a prefix: an id of 123 gives matchroom_123. The whole
                        // match item goes along as well.
                        startActivityForResult(new Intent(getContext(), MatchInfoActivity.class)
                                        .putExtra("matchroomID", "matchroom_" + matchList.get(position).getId())
                                        .putExtra("MatchList", matchList.get(position))
                                , 17);
                    }
                }
            });
            matchAdapter.setOnAttendClickListener(new FllowMatchAdapter.OnAttendClickListener() {
                @Override
                public void onAttendClick(MatchList item) {
                    // The id is stored before the request so that attentMatch can tell that an
                    // attend tap happened. The third argument passed to the presenter is always
                    // "0" from this list.
                    attend_id = item.getId();
                    presenter.attentMatch(item.getId(), item.getSport_id(), "0");
                }
            });
            matchRecyclerView.setAdapter(matchAdapter);
        }
    }

    private void initItemFllowNoLivie() {
        // Same build-once guard. A tap here opens no screen itself; it only sends the anchor id to
        // the presenter.
        if (noLivingAdapter == null) {
            LinearLayoutManager linearLayoutManager = new
                    LinearLayoutManager(getContext());
            noLivingRecyclerView.setLayoutManager(linearLayoutManager);
            noLivingAdapter = new ItemFllowNoLivingAdapter(noLivingUsers);
            noLivingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (isFastClick()) {
                        return;
                    }
                    if (isLoggedIn(true)) {
                        // Uses getId of the tapped user from noLivingUsers. That index lines up
                        // with the adapter because the adapter is built on this same list.
                        presenter.getLiveByAnchor(noLivingUsers.get(position).getId());
                    }
                }
            });
            noLivingRecyclerView.setAdapter(noLivingAdapter);

        }
    }


    /**
     * This and the following delegating overrides add no behavior of their own. Each one calls the
     * HomeContract.View default, so changing one means replacing the super call here.
     */
    @Override
    public void setInviteList(Invite bean) {
        HomeContract.View.super.setInviteList(bean);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> baseResponse) {
        HomeContract.View.super.getTaskInfo(baseResponse);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> baseResponse) {
        HomeContract.View.super.availablePackage(baseResponse);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> baseResponse) {
        HomeContract.View.super.getLiveHomeData(baseResponse);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> baseResponse) {
        HomeContract.View.super.getRaceSearch(baseResponse);
    }

    @Override
    public void attentBasketballMatch(BaseResponse baseResponse) {
        HomeContract.View.super.attentBasketballMatch(baseResponse);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> baseResponse) {
        HomeContract.View.super.getRealLives(baseResponse);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> bean) {
        HomeContract.View.super.setLivelog(bean);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> bean) {
        HomeContract.View.super.setProfitLog(bean);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> bean) {
        HomeContract.View.super.setWithdrawlog(bean);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> hot_lives) {
        HomeContract.View.super.getHotLives(hot_lives);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> baseResponse) {
        HomeContract.View.super.getLivesByCategory(baseResponse);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> baseResponse) {
        HomeContract.View.super.getNewsList(baseResponse);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> bean) {
        HomeContract.View.super.getLiveExpertPlanList(bean);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> baseResponse) {
        HomeContract.View.super.getOrderList(baseResponse);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> baseResponse) {
        HomeContract.View.super.getNotifyMsg(baseResponse);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> baseResponse) {
        HomeContract.View.super.getActivityList(baseResponse);
    }

    @Override
    public void checkAttent(BaseResponse baseResponse) {
        HomeContract.View.super.checkAttent(baseResponse);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> bean) {
        HomeContract.View.super.setAnchorWorks(bean);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> bean) {
        HomeContract.View.super.getMatchList(bean);
    }

    @Override
    public void setSearchMatch(SportMatchesList baseResponse) {
        HomeContract.View.super.setSearchMatch(baseResponse);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> baseResponse) {
        HomeContract.View.super.getMatchEvent(baseResponse);
    }

    @Override
    public void attentAnchor(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchor(baseResponse);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> bean) {
        HomeContract.View.super.getMatchOdd(bean);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> bean, boolean showDataNull) {
        HomeContract.View.super.getExpertPlanListHistory(bean, showDataNull);
    }

    @Override
    public void setMoment(ArrayList<Trend> bean) {
        HomeContract.View.super.setMoment(bean);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> bean) {
        HomeContract.View.super.getMatchData(bean);
    }

    @Override
    public void setListByUser(ArrayList<Trend> bean) {
        HomeContract.View.super.setListByUser(bean);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> bean, boolean showDataNull) {
        HomeContract.View.super.getExpertPlanList(bean, showDataNull);
    }

    @Override
    public void getRaceTag(RaceTagBean bean) {
        HomeContract.View.super.getRaceTag(bean);
    }

    /**
     * Also delegates: single match details are not shown in this fragment; only the booked list in
     * getFllowMatchList is.
     */
    @Override
    public void setMatchInfo(MatchList baseResponse) {
        HomeContract.View.super.setMatchInfo(baseResponse);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> bean) {
        HomeContract.View.super.setUserLike(bean);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addSendCommentStage(baseResponse);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> baseResponse) {
        HomeContract.View.super.getNewsCategory(baseResponse);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> baseResponse) {
        HomeContract.View.super.getMatchAnchors(baseResponse);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getWatchLiveAward(baseResponse);
    }

    @Override
    public void getNews(BaseResponse<News> baseResponse) {
        HomeContract.View.super.getNews(baseResponse);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> bean) {
        HomeContract.View.super.setNotalk(bean);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getShareLiveAward(baseResponse);
    }

    @Override
    public void setAttent(Boolean aBoolean) {
        HomeContract.View.super.setAttent(aBoolean);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> baseResponse) {
        HomeContract.View.super.order(baseResponse);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getInviteFriendAward(baseResponse);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> baseResponse) {
        HomeContract.View.super.getGoodList(baseResponse);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> baseResponse) {
        HomeContract.View.super.getRecommendList(baseResponse);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> baseResponse) {
        HomeContract.View.super.getHomePopAd(baseResponse);
    }

    @Override
    public void setShortUserInfo(UserInfo bean) {
        HomeContract.View.super.setShortUserInfo(bean);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> bean) {
        HomeContract.View.super.setMomentDetail(bean);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> bean) {
        HomeContract.View.super.setMomentCommentReplys(bean);
    }

    @Override
    public void likeMoment(BaseResponse baseResponse) {
        HomeContract.View.super.likeMoment(baseResponse);
    }

    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> bean) {
        HomeContract.View.super.getExpertList(bean);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> bean) {
        HomeContract.View.super.setMyshort(bean);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> baseResponse) {
        HomeContract.View.super.getHomeScrollAd(baseResponse);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> bean) {
        HomeContract.View.super.setGiftList(bean);
    }

    @Override
    public void getCollection(ArrayList<Trend> bean) {
        HomeContract.View.super.getCollection(bean);
    }

    @Override
    public void setRoomManager(ArrayList<RoomManager> bean) {
        HomeContract.View.super.setRoomManager(bean);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> baseResponse) {
        HomeContract.View.super.getLiveInfo(baseResponse);
    }

    @Override
    public void likeComment(BaseResponse baseResponse) {
        HomeContract.View.super.likeComment(baseResponse);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo bean) {
        HomeContract.View.super.setPersonalAnchorInfo(bean);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> bean) {
        HomeContract.View.super.getTextliveData(bean);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> baseResponse) {
        HomeContract.View.super.getMultipleNewsList(baseResponse);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getSendCommentAward(baseResponse);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getReadInfoAward(baseResponse);
    }

    @Override
    public void sendSuccess(String content, ChatGiftBean gift) {
        HomeContract.View.super.sendSuccess(content, gift);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> baseResponse) {
        HomeContract.View.super.getAnchorMatch(baseResponse);
    }

    @Override
    public void collectMoment(BaseResponse baseResponse) {
        HomeContract.View.super.collectMoment(baseResponse);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getSendGiftAward(baseResponse);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> baseResponse) {
        HomeContract.View.super.redFormHome(baseResponse);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getAppFirstLoginAward(baseResponse);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> baseResponse) {
        HomeContract.View.super.getComments(baseResponse);
    }

    @Override
    public void attentAnchorNotify(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorNotify(baseResponse);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> baseResponse) {
        HomeContract.View.super.getRandomList(baseResponse);
    }

    @Override
    public void getExpertPlan(GetExpertPlan bean) {
        HomeContract.View.super.getExpertPlan(bean);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getCheckAawrdTalk(baseResponse);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addReadInfoStage(baseResponse);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addShareLiveStage(baseResponse);
    }

    /**
     * Delegates as well. The follow lists here are filled from setAttentUser and setAttentUserNo,
     * not from this HotLive list.
     */
    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> baseResponse) {
        HomeContract.View.super.getAttentAnchorLive(baseResponse);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> races, int tag) {
        HomeContract.View.super.renderFormRaces(races, tag);
    }

    @Override
    public void sendSuccess(String s) {
        HomeContract.View.super.sendSuccess(s);
    }

    @Override
    public void attentAnchorFollow(BaseResponse baseResponse) {
        HomeContract.View.super.attentAnchorFollow(baseResponse);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> baseResponse) {
        HomeContract.View.super.getCheckIn(baseResponse);
    }

    @Override
    public void getExpertHome(GetExpertHome bean) {
        HomeContract.View.super.getExpertHome(bean);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> bean) {
        HomeContract.View.super.getCollectionShort(bean);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> baseResponse) {
        HomeContract.View.super.addWatchLiveStage(baseResponse);
    }

    @Override
    public void setUserInfo(UserRegist bean) {
        HomeContract.View.super.setUserInfo(bean);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> bean) {
        HomeContract.View.super.setManagedRooms(bean);
    }

    @Override
    public void setSearchMultiple(SearchMuti bean) {
        HomeContract.View.super.setSearchMultiple(bean);
    }

    /**
     * Messages from the presenter go to the contract's default handling; this fragment shows
     * nothing extra.
     */
    @Override
    public void showMgs(String desc) {
        HomeContract.View.super.showMgs(desc);
    }

    /**
     * showLoading, hideLoading and onError are left empty. No loading indicator appears, and a
     * failed request leaves the three lists as they were, because only the success callbacks below
     * change them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Public hook that reloads all three sections the same way pull-to-refresh and onResume do.
     */
    public void Refresh() {
        initData();
    }

    @Override
    public void attentMatch(BaseResponse baseResponse) {
        // The reload happens only after at least one attend tap has set attend_id and while the
        // booked list still has items. Otherwise the response is ignored.
        if (TextUtils.isEmpty(attend_id)){
            return;
        }
        if (matchList.size() <= 0) {
            return;
        }
        // Only the booked-match list is requested again, with the same arguments initData uses.
        // The live and offline sections stay as they are.
        presenter.getFllowAttentMatchlist(1, 0);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> obj) {
        // Logs the size, counting null as 0, so both an empty and a missing response show up in
        // the log as 0.
        Log.e(TAG, "setAttentUser bean.size():" + (obj == null ? 0 : obj.size()));
        // Null and empty are treated alike: the list is cleared, the count shows 0 and the section
        // counts as empty. For example, three users give a count of 3 and livingEmpty false, which
        // on its own is enough to hide the placeholder.
        if (obj == null || obj.size() == 0) {
            livingUsers.clear();
            livingNumText.setText("" + livingUsers.size());
            livingEmpty = true;
        } else {
            livingUsers.clear();
            livingUsers.addAll(obj);
            livingNumText.setText("" + livingUsers.size());
            livingEmpty = false;
        }
        // The adapter refresh comes before RlNull, so the grid already holds the new data when the
        // content layout becomes visible.
        livingAdapter.notifyDataSetChanged();
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);

    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> obj) {
        // Same handling as setAttentUser, but for the offline list, its count label and
        // noLivingEmpty.
        Log.e(TAG, "setAttentUserNo bean.size():" + (obj == null ? 0 : obj.size()));
        if (obj == null || obj.size() == 0) {
            noLivingUsers.clear();
            noLivingNumText.setText("" + noLivingUsers.size());
            noLivingEmpty = true;
        } else {
            noLivingUsers.clear();
            noLivingUsers.addAll(obj);
            noLivingNumText.setText("" + noLivingUsers.size());
            noLivingEmpty = false;
        }
        noLivingAdapter.notifyDataSetChanged();
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
    }

    @Override
    public void getFllowMatchList(SportMatchList bean) {
        Log.e(TAG, "getFllowMatchList bean.getMatchs().size():" + (bean == null || bean.getMatchs() == null ? 0 : bean.getMatchs().size()));

        // A null response, a null list and an empty list all mark the section as empty and clear
        // it.
        if (bean == null || bean.getMatchs() == null || bean.getMatchs().size() == 0) {
            matchList.clear();
            // With a non-null response, the label shows the server's total_count even when its
            // list is empty. A total of 5 with no items would show 5 over an empty section. A null
            // response shows the cleared list's size, which is 0.
            bookingMatchNumText.setText("" + (bean == null ? matchList.size() : bean.getTotal_count()));
            matchEmpty = true;

        } else {
            matchList.clear();
            // The label shows total_count, not the number of items received. A response holding 10
            // of 20 matches shows 20 while the list holds 10.
            bookingMatchNumText.setText("" + bean.getTotal_count());
            matchList.addAll(bean.getMatchs());
            matchEmpty = false;
        }
        matchAdapter.notifyDataSetChanged();
        RlNull(livingEmpty, matchEmpty, noLivingEmpty);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> bean) {
        // A null response opens nothing. Otherwise the player receives bean.getData() under
        // studio_info, the same key the live-grid tap uses.
        if (bean != null) {
            startActivity(new Intent(getContext(), SuperPlayerActivity.class)
                    .putExtra("studio_info", bean.getData())
            );
        }
    }

    @Override
    public void getLiveByAnchorPerson(String id) {
        // The same anchor id goes under both the data and the id keys, so the anchor page finds it
        // under either key.
        startActivity(new Intent(getContext(), AnchorCenterFollowActivity.class)
                .putExtra("data", id)
                .putExtra("id", id)
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the three sections reload every time the fragment comes
        // back into view, for example after returning from the player or the match screen.
        initData();
    }
}
