/*
 * Lists the live rooms that match a sport, match and anchor filter, and opens the player for a
 * tapped room. A caller builds the fragment with newInstance, which stores the three filters in
 * its arguments. initView reads them back, attaches a HomePresenter to this view, builds the grid
 * once and sends the first request through Data(). The presenter answers in getRealLives, which
 * refills the shared hotLives list, leaves out rooms of the authorid anchor, and switches between
 * the grid with its count and the empty placeholder. Pull-to-refresh repeats the same request, and
 * a tap on a card passes that room to SuperPlayerActivity once the fast-click and login checks
 * pass.
 */
package com.welvarix.live.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.adapter.RealLiveAdapter;
import com.welvarix.live.util.GridSpacingItemDecoration;
import com.nasinet.nasinet.utils.DipPxUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Shows the live rooms for one sport, match and anchor filter as a two-column grid, with a room
 * count and an empty placeholder. Of the many HomeContract.View callbacks, only getRealLives has
 * logic of its own here.
 */
public class LiveFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Pull-to-refresh container around the grid. initView turns its load-more off, but
     * getRealLives still calls finishLoadMore on it for every response.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The two-column grid of rooms. initAdapter checks whether this view already has an adapter,
     * and that check is what keeps the grid from being built twice.
     */
    @BindView(R.id.rv_living)
    RecyclerView rvLiving;
    /**
     * Placeholder shown in place of contentLayout. Every branch of getRealLives gives these two
     * views opposite visibilities, so exactly one of them is visible after each response.
     */
    @BindView(R.id.rl_null)
    FrameLayout emptyLayout;
    /**
     * Holds the number of rooms left after the authorid filter. It is written only when that
     * number is above zero, so an empty or null response leaves the last count text in place.
     */
    @BindView(R.id.tv_living_num)
    TextView livingNum;
    /**
     * Container that getRealLives shows when at least one room survives the filter and hides
     * otherwise.
     */
    @BindView(R.id.ll_view)
    LinearLayout contentLayout;
    /**
     * Created in initAdapter over the hotLives instance itself, so it draws whatever that list
     * holds. Changes to the list appear only after getRealLives calls notifyDataSetChanged on this
     * reference.
     */
    RealLiveAdapter adapter;
    /**
     * The click handler reads this list by adapter position, so its order must match the grid.
     * getRealLives refills this same instance and then notifies the adapter.
     */
    ArrayList<HotLive> hotLives = new ArrayList<>();
    /**
     * Nothing in this class changes it. Load-more is disabled in initView, so every request asks
     * for page 1.
     */
    int page = 1;
    /**
     * These empty defaults apply only when the fragment has no arguments. newInstance always sets
     * all three keys.
     */
    private String authorid = "";
    /**
     * Sent as the first argument of every getRealLives request made by Data().
     */
    private String sport_id = "";
    /**
     * Sent as the second argument of every getRealLives request, right after sport_id.
     */
    private String match_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    /**
     * The null check builds the grid only once per view. Without it, a repeat call would stack
     * another item decoration, which doubles the spacing, and would replace the adapter.
     */
    private void initAdapter() {
        if (rvLiving.getAdapter() == null) {
            // Lays out two cards per row. For example, 5 rooms fill 3 rows, and the last row holds
            // a single card on the left.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            rvLiving.setLayoutManager(layoutManager);
            // The span count given here must equal the layout manager's 2 columns. The 10 dp gap
            // is converted to pixels for the current screen density.
            rvLiving.addItemDecoration(new GridSpacingItemDecoration(2, DipPxUtils.dip2px(getContext(), 10), true));
            // The adapter receives the hotLives list itself, which is why getRealLives refills
            // that list instead of assigning a new one.
            adapter = new RealLiveAdapter(getContext(), hotLives);
            // The listener is attached before setAdapter, so the first tap on any drawn card
            // already reaches it.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores quick repeat taps so that one tap cannot open the player twice.
                    if (isFastClick()) {
                        return;
                    }
                    // Opening a room requires login. A false result ends the click here.
                    if (!isLoggedIn(true)){
                        return;
                    }
                    // Hands the tapped HotLive to the player under "studio_info". The index works
                    // only while hotLives matches what the grid last drew.
                    startActivity(new Intent(getContext(), SuperPlayerActivity.class).putExtra("studio_info", hotLives.get(position)));
                }
            });
            rvLiving.setAdapter(adapter);
        }
    }

    /**
     * The filters go into the arguments Bundle rather than fields so they are still there when the
     * system recreates the fragment. The keys must match the ones initView reads.
     */
    public static LiveFragment newInstance(String authorID, String sport_id, String match_id) {
        // The filters travel in a Bundle so the fragment can still be created with no constructor
        // arguments.
        Bundle args = new Bundle();
        LiveFragment fragment = new LiveFragment();
        // A null passed here comes back as null in initView and replaces the "" default there.
        args.putString("authorid", authorID);
        args.putString("sport_id", sport_id);
        args.putString("match_id", match_id);
        // The arguments are set here, before the caller can add the fragment, because Android does
        // not accept setArguments once the fragment's state has been saved.
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests the live rooms for the current filters. The result comes back through getRealLives.
     */
    public void Data() {
        // Sends the filters in the order sport, match, anchor, then an empty string and page.
        // Since page stays 1, a repeat call fetches the same first page again.
        mPresenter.getRealLives(sport_id, match_id, authorid, "", page);
    }

    /**
     * The presenter calls this with the answer to Data(). Each call rebuilds hotLives from scratch
     * and then chooses between the grid and the placeholder, so the screen reflects only the
     * latest response.
     */
    @Override
    public void getRealLives(BaseResponse<RealLives> baseResponse) {
        // Stops the load-more state even when the response is null.
        refreshLayout.finishLoadMore();
        if (baseResponse!=null) {
            // Replaces the list rather than appending to it, because each response is the whole
            // first page.
            if (hotLives.size() != 0) {
                hotLives.clear();
            }
            // Leave out the current anchor's own live room
            for (HotLive hotLive : baseResponse.getData().getList()) {
                // Appending "" turns the anchor id into a string so it can be compared with
                // authorid.
                if (!authorid.equals(hotLive.getAnchorid() + "")) {
                    // Kept rooms stay in server order, minus the skipped ones. For example, with
                    // authorid "9" and rooms A(7), B(9), C(7), hotLives becomes A, C, and C's tap
                    // position is 1.
                    hotLives.add(hotLive);
                }
            }
            // The count and the visibility use the list after filtering. For example, if 3 rooms
            // come back and one belongs to authorid, the count shows 2. If the only room is the
            // anchor's own, the placeholder shows.
            if (hotLives.size() > 0) {
                // Concatenating with "" turns the int into text. A bare int passed to setText
                // would be read as a string resource id instead.
                livingNum.setText(hotLives.size() + "");
                // The adapter is notified only on this branch. When the filtered list is empty,
                // the grid is hidden instead of redrawn.
                adapter.notifyDataSetChanged();
                contentLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null response is handled like an empty result: the placeholder shows, and hotLives
            // keeps whatever the last good response put there.
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View view) {
        // The filters must be read before Data() runs at the end of this method, because the
        // request uses them.
        if (getArguments() != null) {
            // These reads replace the "" defaults with whatever the caller passed to newInstance,
            // null values included.
            authorid = getArguments().getString("authorid");
            sport_id = getArguments().getString("sport_id");
            match_id = getArguments().getString("match_id");
        }
        // The presenter must be attached before the first request, since its results are delivered
        // to this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // The grid and the adapter are built before Data() is called, so the adapter field already
        // exists when getRealLives notifies it.
        initAdapter();
        // Only pull-to-refresh is active, so onLoadMore is never triggered.
        refreshLayout.setEnableLoadMore(false);
        // This listener type takes both callbacks in one object, so onLoadMore must be present
        // even though its body is empty.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // A refresh reuses the filters read above and page 1, so its response replaces the
                // grid instead of extending it.
                Data();
                // The refresh indicator stops as soon as the request is sent, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
            }
        });
        // The first load runs as soon as the view is set up, without waiting for the user to pull.
        Data();
    }

    /**
     * This override and the similar ones below only call the HomeContract.View default. They
     * behave as if they were not overridden.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> tabList, int pageType) {
        HomeContract.View.super.renderFormRaces(tabList, pageType);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> UserLike) {
        // Like its neighbours, this only forwards to the interface default and does not touch
        // hotLives or the grid.
        HomeContract.View.super.setUserLike(UserLike);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> baseResponse) {
        HomeContract.View.super.getHomePopAd(baseResponse);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> baseResponse) {
        HomeContract.View.super.redFormHome(baseResponse);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> list) {
        HomeContract.View.super.setLivelog(list);
    }

    /**
     * These room-list callbacks share the HotLive type with the grid, but they forward to the
     * defaults and never feed hotLives. Only getRealLives fills it.
     */
    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> baseResponse) {
        HomeContract.View.super.getAttentAnchorLive(baseResponse);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> baseResponse) {
        HomeContract.View.super.getLivesByCategory(baseResponse);
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeContract.View.super.setSearchMultiple(searchMuti);
    }

    @Override
    public void setSearchMatch(SportMatchesList sportMatchesList) {
        HomeContract.View.super.setSearchMatch(sportMatchesList);
    }

    /**
     * Messages sent to this view go to the interface default. This class shows no text of its own
     * for them.
     */
    @Override
    public void showMgs(@NotNull String str) {
        HomeContract.View.super.showMgs(str);
    }

    @Override
    public void setMatchInfo(@NotNull MatchList matchList) {
        HomeContract.View.super.setMatchInfo(matchList);
    }

    @Override
    public void setWithdrawlog(@NotNull ArrayList<CashOutHistory> arrayList) {
        HomeContract.View.super.setWithdrawlog(arrayList);
    }

    @Override
    public void setInviteList(@NotNull Invite invite) {
        HomeContract.View.super.setInviteList(invite);
    }

    @Override
    public void sendSuccess(@NotNull String str) {
        HomeContract.View.super.sendSuccess(str);
    }

    /**
     * The two sendSuccess overloads each forward to the default with the same parameter list, so
     * the presenter's choice of overload is kept.
     */
    @Override
    public void sendSuccess(@NotNull String str, @NotNull ChatGiftBean chatGiftBean) {
        HomeContract.View.super.sendSuccess(str, chatGiftBean);
    }

    @Override
    public void setUserInfo(@NotNull UserRegist userRegist) {
        HomeContract.View.super.setUserInfo(userRegist);
    }

    /**
     * Left empty, so a failed request changes nothing on screen. The grid keeps the rooms from the
     * last successful response, and finishLoadMore is not called.
     */
    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void setProfitLog(@NotNull ArrayList<ProfitLog> profitLogs) {
        HomeContract.View.super.setProfitLog(profitLogs);
    }

    @Override
    public void setAttentUser(@NotNull ArrayList<AttentUser> userList) {
        HomeContract.View.super.setAttentUser(userList);
    }

    @Override
    public void setGiftList(@NotNull ArrayList<GiftData> giftList) {
        HomeContract.View.super.setGiftList(giftList);
    }

    @Override
    public void setPersonalAnchorInfo(@NotNull PersonalAnchorInfo anchorInfo) {
        HomeContract.View.super.setPersonalAnchorInfo(anchorInfo);
    }

    @Override
    public void getExpertPlanList(@NotNull ArrayList<RedFormPlans> list, boolean isHistory) {
        HomeContract.View.super.getExpertPlanList(list, isHistory);
    }

    @Override
    public void getExpertPlanListHistory(@NotNull ArrayList<RedFormPlans> list, boolean isHistory) {
        HomeContract.View.super.getExpertPlanListHistory(list, isHistory);
    }

    @Override
    public void getExpertList(@NotNull ArrayList<RedFormExpert> list) {
        HomeContract.View.super.getExpertList(list);
    }

    @Override
    public void getMatchEvent(@NotNull BaseResponse<AllSportEvent> response) {
        HomeContract.View.super.getMatchEvent(response);
    }

    @Override
    public void getExpertHome(@NotNull GetExpertHome data) {
        HomeContract.View.super.getExpertHome(data);
    }

    @Override
    public void getExpertPlan(@NotNull GetExpertPlan plan) {
        HomeContract.View.super.getExpertPlan(plan);
    }

    @Override
    public void setMoment(@NotNull ArrayList<Trend> list) {
        HomeContract.View.super.setMoment(list);
    }

    @Override
    public void getLiveExpertPlanList(@NotNull ArrayList<GetExpertPlan> list) {
        HomeContract.View.super.getLiveExpertPlanList(list);
    }

    @Override
    public void setMomentDetail(@NotNull ArrayList<MomentDetail> list) {
        HomeContract.View.super.setMomentDetail(list);
    }

    @Override
    public void likeMoment(@NotNull BaseResponse response) {
        HomeContract.View.super.likeMoment(response);
    }

    @Override
    public void collectMoment(@NotNull BaseResponse response) {
        HomeContract.View.super.collectMoment(response);
    }

    @Override
    public void getComments(@NotNull BaseResponse<ArrayList<Comment>> response) {
        HomeContract.View.super.getComments(response);
    }

    @Override
    public void likeComment(@NotNull BaseResponse response) {
        HomeContract.View.super.likeComment(response);
    }

    @Override
    public void setListByUser(@NotNull ArrayList<Trend> list) {
        HomeContract.View.super.setListByUser(list);
    }

    @Override
    public void setShortUserInfo(@NotNull UserInfo userinfo) {
        HomeContract.View.super.setShortUserInfo(userinfo);
    }

    @Override
    public void setMomentCommentReplys(@NotNull ArrayList<MomentDetail> list) {
        HomeContract.View.super.setMomentCommentReplys(list);
    }

    /**
     * Despite its name, this callback leaves the hotLives field untouched. Rooms reach the grid
     * only through getRealLives.
     */
    @Override
    public void getHotLives(@NotNull BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getHotLives(response);
    }

    @Override
    public void getRandomList(@NotNull BaseResponse<ArrayList<ShortVideo>> response) {
        HomeContract.View.super.getRandomList(response);
    }

    @Override
    public void setMyshort(@NotNull ArrayList<ShortVideo> list) {
        HomeContract.View.super.setMyshort(list);
    }

    @Override
    public void getRaceTag(@NotNull RaceTagBean raceTagBean) {
        HomeContract.View.super.getRaceTag(raceTagBean);
    }

    @Override
    public void getRaceSearch(@NotNull BaseResponse<ArrayList<RaceBean>> response) {
        HomeContract.View.super.getRaceSearch(response);
    }

    @Override
    public void getLiveHomeData(@NotNull BaseResponse<HomeLiveData> response) {
        HomeContract.View.super.getLiveHomeData(response);
    }

    @Override
    public void getMatchData(@NotNull ArrayList<MatchData> list) {
        HomeContract.View.super.getMatchData(list);
    }

    @Override
    public void getRecommendList(@NotNull BaseResponse<HomeRecommendData> response) {
        HomeContract.View.super.getRecommendList(response);
    }

    @Override
    public void getLiveByAnchorPerson(@NotNull String careType) {
        HomeContract.View.super.getLiveByAnchorPerson(careType);
    }

    @Override
    public void getLiveByAnchorLive(@NotNull BaseResponse<HotLive> response) {
        HomeContract.View.super.getLiveByAnchorLive(response);
    }

    @Override
    public void attentAnchor(@NotNull BaseResponse response) {
        HomeContract.View.super.attentAnchor(response);
    }

    @Override
    public void attentAnchorFollow(@NotNull BaseResponse response) {
        HomeContract.View.super.attentAnchorFollow(response);
    }

    @Override
    public void attentAnchorNotify(@NotNull BaseResponse response) {
        HomeContract.View.super.attentAnchorNotify(response);
    }

    @Override
    public void getMultipleNewsList(@NotNull BaseResponse<ArrayList<MultipleNews>> response) {
        HomeContract.View.super.getMultipleNewsList(response);
    }

    @Override
    public void getNewsCategory(@NotNull BaseResponse<ArrayList<NewsCategory>> response) {
        HomeContract.View.super.getNewsCategory(response);
    }

    @Override
    public void getNewsList(@NotNull BaseResponse<PageInfo<News>> response) {
        HomeContract.View.super.getNewsList(response);
    }

    @Override
    public void getNews(@NotNull BaseResponse<News> response) {
        HomeContract.View.super.getNews(response);
    }

    @Override
    public void getMatchList(@NotNull BaseResponse<SportMatchList> response) {
        HomeContract.View.super.getMatchList(response);
    }

    @Override
    public void getFllowMatchList(@NotNull SportMatchList response) {
        HomeContract.View.super.getFllowMatchList(response);
    }

    @Override
    public void getNotifyMsg(@NotNull BaseResponse<NotifyPageInfo<NotifyMsg>> response) {
        HomeContract.View.super.getNotifyMsg(response);
    }

    @Override
    public void getLiveInfo(@NotNull BaseResponse<LiveInfo> response) {
        HomeContract.View.super.getLiveInfo(response);
    }

    @Override
    public void getMatchOdd(@NotNull BaseResponse<MatchOdd> response) {
        HomeContract.View.super.getMatchOdd(response);
    }

    @Override
    public void getTextliveData(@NotNull ArrayList<TextliveData> list) {
        HomeContract.View.super.getTextliveData(list);
    }

    /**
     * Empty, so no loading indicator is shown by this view. The only visible progress is the
     * refresh header, which onRefresh stops right after sending.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Empty, matching showLoading, so this view has no loading indicator to hide.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void attentBasketballMatch(@NotNull BaseResponse response) {
        HomeContract.View.super.attentBasketballMatch(response);
    }

    @Override
    public void order(@NotNull BaseResponse<ArrayList<String>> response) {
        HomeContract.View.super.order(response);
    }

    @Override
    public void setRoomManager(@NotNull ArrayList<RoomManager> roomManager) {
        HomeContract.View.super.setRoomManager(roomManager);
    }

    @Override
    public void setManagedRooms(@NotNull ArrayList<UserRegist> list) {
        HomeContract.View.super.setManagedRooms(list);
    }

    @Override
    public void setNotalk(@NotNull ArrayList<UserRegist> list) {
        HomeContract.View.super.setNotalk(list);
    }

    @Override
    public void setAttentUserNo(@NotNull ArrayList<AttentUser> list) {
        HomeContract.View.super.setAttentUserNo(list);
    }

    @Override
    public void setAnchorWorks(@NotNull ArrayList<ShortVideo> list) {
        HomeContract.View.super.setAnchorWorks(list);
    }

    @Override
    public void addWatchLiveStage(@NotNull BaseResponse<String> response) {
        HomeContract.View.super.addWatchLiveStage(response);
    }

    @Override
    public void addReadInfoStage(@NotNull BaseResponse<String> response) {
        HomeContract.View.super.addReadInfoStage(response);
    }

    @Override
    public void addShareLiveStage(@NotNull BaseResponse<String> response) {
        HomeContract.View.super.addShareLiveStage(response);
    }

    @Override
    public void addSendCommentStage(@NotNull BaseResponse<String> response) {
        HomeContract.View.super.addSendCommentStage(response);
    }

    @Override
    public void getCheckIn(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckIn(response);
    }

    /**
     * Forwards the Boolean to the default unchanged. The grid does not react to it.
     */
    @Override
    public void setAttent(@NotNull Boolean aBoolean) {
        HomeContract.View.super.setAttent(aBoolean);
    }

    @Override
    public void attentMatch(@NotNull BaseResponse response) {
        HomeContract.View.super.attentMatch(response);
    }

    @Override
    public void getWatchLiveAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getWatchLiveAward(response);
    }

    @Override
    public void getReadInfoAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getReadInfoAward(response);
    }

    @Override
    public void getShareLiveAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getShareLiveAward(response);
    }

    @Override
    public void getSendCommentAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendCommentAward(response);
    }

    @Override
    public void getSendGiftAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendGiftAward(response);
    }

    @Override
    public void getTaskInfo(@NotNull BaseResponse<TaskInfo> response) {
        HomeContract.View.super.getTaskInfo(response);
    }

    /**
     * Has no parameters and forwards to the default. Nothing in this fragment depends on it.
     */
    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void availablePackage(@NotNull BaseResponse<ArrayList<RedPacketMsg>> response) {
        HomeContract.View.super.availablePackage(response);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void getAppFirstLoginAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getAppFirstLoginAward(response);
    }

    @Override
    public void getInviteFriendAward(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getInviteFriendAward(response);
    }

    @Override
    public void getCheckAawrdTalk(@NotNull BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckAawrdTalk(response);
    }

    @Override
    public void getCollection(@NotNull ArrayList<Trend> list) {
        HomeContract.View.super.getCollection(list);
    }

    @Override
    public void checkAttent(@NotNull BaseResponse response) {
        HomeContract.View.super.checkAttent(response);
    }

    @Override
    public void getCollectionShort(@NotNull ArrayList<ShortVideo> list) {
        HomeContract.View.super.getCollectionShort(list);
    }

    @Override
    public void getOrderList(@NotNull BaseResponse<ArrayList<Order>> response) {
        HomeContract.View.super.getOrderList(response);
    }

    @Override
    public void getHomeScrollAd(@NotNull BaseResponse<ArrayList<Banners>> response) {
        HomeContract.View.super.getHomeScrollAd(response);
    }

    @Override
    public void getMatchAnchors(@NotNull BaseResponse<ArrayList<UserRegist>> response) {
        HomeContract.View.super.getMatchAnchors(response);
    }

    @Override
    public void getGoodList(@NotNull BaseResponse<ArrayList<Good>> response) {
        HomeContract.View.super.getGoodList(response);
    }

    @Override
    public void getActivityList(@NotNull BaseResponse<PageInfo<Activity>> response) {
        HomeContract.View.super.getActivityList(response);
    }

    /**
     * The last pass-through, like the others before it. Any new HomeContract.View method that this
     * grid needs would need its own body here, instead of a call to super.
     */
    @Override
    public void getAnchorMatch(@NotNull BaseResponse<AnchorMatch> response) {
        HomeContract.View.super.getAnchorMatch(response);
    }
}
