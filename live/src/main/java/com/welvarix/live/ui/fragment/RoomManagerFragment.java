/*
 * Shows a paged list of room manager entries with pull-to-refresh and load-more, fetching each
 * page through HomePresenter and rendering it in a RecyclerView. initView creates and attaches the
 * presenter, wires the refresh gesture (reset page to 1) and the load-more gesture (increment
 * page) to initData, and starts the first load. Results arrive in setRoomManager, which stops both
 * refresh indicators, replaces or appends to the shared rooms list, and builds the adapter only
 * once the first non-empty page arrives. The page field is the state that ties requests to
 * responses: onError and an empty later page roll it back so the next load-more asks for the same
 * page again. Cancelling an entry through the adapter posts a request via HttpUtils and, on status
 * "0", reloads from page 1.
 */
package com.welvarix.live.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.welvarix.live.ui.adapter.RoomManagerAdapter;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.ToastUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the whole HomeContract.View so it can be driven by HomePresenter. Only setRoomManager
 * and onError do work of their own. showLoading and hideLoading are empty, and every other
 * callback forwards to the interface's default body.
 */
public class RoomManagerFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * Shown only when page 1 comes back empty. Hidden again whenever setRoomManager goes on to add
     * entries.
     */
    @BindView(R.id.rl_nothing)
    RelativeLayout nothingLayout;
    /**
     * Gets its layout manager and adapter lazily inside setRoomManager, not in initView, so it
     * stays without an adapter until data arrives.
     */
    @BindView(R.id.rl_mange)
    RecyclerView managerList;
    /**
     * Drives both the pull-to-refresh and the load-more gestures. Every response or error path
     * must call both finish methods, or a spinner keeps running.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to the RoomManagerAdapter constructor and never reassigned. It is cleared and
     * appended in place, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<RoomManager> rooms = new ArrayList<>();
    /**
     * Stays null until the first non-empty response. setRoomManager uses this null check to choose
     * between building the adapter and just notifying it.
     */
    private RoomManagerAdapter roomManagerAdapter;
    /**
     * 1-based page number read by both the request and the response handler. For example, with
     * page 2 loaded, load-more sets it to 3; if that request fails, onError sets it back to 2, so
     * the next load-more asks for 3 again.
     */
    int page = 1;
    @Override
    protected int getLayoutId() {
        // The layout must contain the three ids bound above, because ButterKnife binds them before
        // initView runs.
        return R.layout.fragment_room_manager;
    }

    @Override
    protected void initView(View viewRoot) {
        // The presenter is created and attached here, before any request is made. initData depends
        // on mPresenter being non-null.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        // Resetting page to 1 before fetching makes setRoomManager take its replace path, which
        // clears the old entries instead of appending to them.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        // The counter is incremented before the fetch, so the response handler sees the new page
        // number and appends.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                initData();
            }
        });
        // Initial load. page is still at its starting value of 1, so the first response takes the
        // replace path.
        initData();
    }
    private void initData() {
        // Sends only the current page number. setRoomManager and onError read the same field
        // later, so another gesture that changes page before the response arrives alters how that
        // response is applied.
        mPresenter.getMgrList(page);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMgs(String msg) {
        // Adds nothing to the interface's default message handling.
        HomeContract.View.super.showMgs(msg);
    }

    @Override
    public void onError(Throwable e) {
        // Both indicators are stopped because the fragment does not track which gesture started
        // the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Undoes the load-more increment so the failed page is requested again. The page > 1 guard
        // keeps a failed first load from dropping the counter to 0.
        if (page > 1) {
            page--;
        }
        // The toast shows the Throwable's toString, which is the exception class name followed by
        // its message.
        ToastUtils.showT(e.toString());
    }

    /**
     * No separate progress UI; the refresh layout's own indicators serve that role.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty to match showLoading; indicators are stopped in setRoomManager and onError
     * instead.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * From here until setRoomManager, each override forwards to the HomeContract.View default body
     * with the same arguments and adds no behaviour on this screen.
     */
    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        HomeContract.View.super.getRecommendList(response);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> response) {
        HomeContract.View.super.getMultipleNewsList(response);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> response) {
        HomeContract.View.super.getNewsCategory(response);
    }

    @Override
    public void getMatchData(ArrayList<MatchData> response) {
        HomeContract.View.super.getMatchData(response);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> response) {
        HomeContract.View.super.getLiveHomeData(response);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> response) {
        HomeContract.View.super.getLiveInfo(response);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        HomeContract.View.super.getMatchEvent(response);
    }

    @Override
    public void setSearchMultiple(SearchMuti response) {
        HomeContract.View.super.setSearchMultiple(response);
    }

    @Override
    public void sendSuccess(String response) {
        HomeContract.View.super.sendSuccess(response);
    }

    @Override
    public void order(BaseResponse<ArrayList<String>> response) {
        HomeContract.View.super.order(response);
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> response) {
        HomeContract.View.super.availablePackage(response);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getAttentAnchorLive(response);
    }

    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> response) {
        HomeContract.View.super.getNotifyMsg(response);
    }

    @Override
    public void setShortUserInfo(UserInfo userRegist) {
        HomeContract.View.super.setShortUserInfo(userRegist);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        HomeContract.View.super.getGoodList(response);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> response) {
        HomeContract.View.super.getOrderList(response);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> response) {
        HomeContract.View.super.getRaceSearch(response);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> response) {
        HomeContract.View.super.setLivelog(response);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> response) {
        HomeContract.View.super.setWithdrawlog(response);
    }

    @Override
    public void setProfitLog(ArrayList<ProfitLog> response) {
        HomeContract.View.super.setProfitLog(response);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> response) {
        HomeContract.View.super.setNotalk(response);
    }

    /**
     * Also a plain forward. The room-manager list for this screen comes in through setRoomManager,
     * not here.
     */
    @Override
    public void setManagedRooms(ArrayList<UserRegist> response) {
        HomeContract.View.super.setManagedRooms(response);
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
    public void attentAnchorNotify(BaseResponse response) {
        HomeContract.View.super.attentAnchorNotify(response);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo response) {
        HomeContract.View.super.setPersonalAnchorInfo(response);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> response) {
        HomeContract.View.super.setAnchorWorks(response);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> response) {
        HomeContract.View.super.setUserLike(response);
    }

    @Override
    public void setUserInfo(UserRegist response) {
        HomeContract.View.super.setUserInfo(response);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> response) {
        HomeContract.View.super.getMatchList(response);
    }

    @Override
    public void setMatchInfo(MatchList response) {
        HomeContract.View.super.setMatchInfo(response);
    }

    @Override
    public void attentBasketballMatch(BaseResponse response) {
        HomeContract.View.super.attentBasketballMatch(response);
    }

    @Override
    public void attentMatch(BaseResponse response) {
        HomeContract.View.super.attentMatch(response);
    }

    @Override
    public void getFllowMatchList(SportMatchList response) {
        HomeContract.View.super.getFllowMatchList(response);
    }

    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> response) {
        HomeContract.View.super.getTaskInfo(response);
    }

    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> response) {
        HomeContract.View.super.getRandomList(response);
    }

    @Override
    public void checkAttent(BaseResponse response) {
        HomeContract.View.super.checkAttent(response);
    }

    @Override
    public void setSearchMatch(SportMatchesList response) {
        HomeContract.View.super.setSearchMatch(response);
    }

    @Override
    public void setInviteList(Invite response) {
        HomeContract.View.super.setInviteList(response);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckIn(response);
    }

    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getAppFirstLoginAward(response);
    }

    @Override
    public void setAttent(Boolean response) {
        HomeContract.View.super.setAttent(response);
    }

    @Override
    public void setMoment(ArrayList<Trend> response) {
        HomeContract.View.super.setMoment(response);
    }

    @Override
    public void getNews(BaseResponse<News> response) {
        HomeContract.View.super.getNews(response);
    }

    @Override
    public void addReadInfoStage(BaseResponse<String> response) {
        HomeContract.View.super.addReadInfoStage(response);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getReadInfoAward(response);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> response) {
        HomeContract.View.super.getNewsList(response);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> response) {
        HomeContract.View.super.getHomePopAd(response);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> response) {
        HomeContract.View.super.getActivityList(response);
    }

    @Override
    public void setGiftList(ArrayList<GiftData> restponse) {
        HomeContract.View.super.setGiftList(restponse);
    }

    @Override
    public void setMomentDetail(ArrayList<MomentDetail> response) {
        HomeContract.View.super.setMomentDetail(response);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> response) {
        HomeContract.View.super.getComments(response);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> response) {
        HomeContract.View.super.setMomentCommentReplys(response);
    }

    @Override
    public void likeComment(BaseResponse response) {
        HomeContract.View.super.likeComment(response);
    }

    @Override
    public void setListByUser(ArrayList<Trend> response) {
        HomeContract.View.super.setListByUser(response);
    }

    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        HomeContract.View.super.getHomeScrollAd(response);
    }

    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> response) {
        HomeContract.View.super.getLiveByAnchorLive(response);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getHotLives(response);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> response) {
        HomeContract.View.super.getRealLives(response);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> response) {
        HomeContract.View.super.setMyshort(response);
    }

    @Override
    public void likeMoment(BaseResponse response) {
        HomeContract.View.super.likeMoment(response);
    }

    @Override
    public void collectMoment(BaseResponse response) {
        HomeContract.View.super.collectMoment(response);
    }

    @Override
    public void unlockMoment() {
        HomeContract.View.super.unlockMoment();
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> response) {
        HomeContract.View.super.redFormHome(response);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> response) {
        HomeContract.View.super.getLiveExpertPlanList(response);
    }

    /**
     * The isResresh flag is passed through unchanged; the fragment's own paging does not use it.
     */
    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> response, boolean isResresh) {
        HomeContract.View.super.getExpertPlanListHistory(response, isResresh);
    }

    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> response, boolean isResresh) {
        HomeContract.View.super.getExpertPlanList(response, isResresh);
    }

    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> response) {
        HomeContract.View.super.getMatchAnchors(response);
    }

    @Override
    public void getCollection(ArrayList<Trend> response) {
        HomeContract.View.super.getCollection(response);
    }

    @Override
    public void getLiveByAnchorPerson(String response) {
        HomeContract.View.super.getLiveByAnchorPerson(response);
    }

    @Override
    public void getExpertPlan(GetExpertPlan response) {
        HomeContract.View.super.getExpertPlan(response);
    }

    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> response) {
        HomeContract.View.super.getLivesByCategory(response);
    }

    @Override
    public void getExpertHome(GetExpertHome response) {
        HomeContract.View.super.getExpertHome(response);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> response) {
        HomeContract.View.super.getExpertList(response);
    }

    @Override
    public void renderFormRaces(List<RedFormRace> redFormRaces, int position) {
        HomeContract.View.super.renderFormRaces(redFormRaces, position);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendGiftAward(response);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getInviteFriendAward(response);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> response) {
        HomeContract.View.super.getCollectionShort(response);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> response) {
        HomeContract.View.super.getMatchOdd(response);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> response) {
        HomeContract.View.super.addShareLiveStage(response);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getShareLiveAward(response);
    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> response) {
        HomeContract.View.super.getTextliveData(response);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> response) {
        HomeContract.View.super.addWatchLiveStage(response);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getWatchLiveAward(response);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> response) {
        HomeContract.View.super.addSendCommentStage(response);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getSendCommentAward(response);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> response) {
        HomeContract.View.super.getCheckAawrdTalk(response);
    }

    @Override
    public void getRaceTag(RaceTagBean response) {
        HomeContract.View.super.getRaceTag(response);
    }

    @Override
    public void setAttentUser(ArrayList<AttentUser> response) {
        HomeContract.View.super.setAttentUser(response);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> response) {
        HomeContract.View.super.setAttentUserNo(response);
    }

    @Override
    public void sendSuccess(String mgs, ChatGiftBean chatGiftBean) {
        HomeContract.View.super.sendSuccess(mgs, chatGiftBean);
    }

    @Override
    public void sendGiftSuccess() {
        HomeContract.View.super.sendGiftSuccess();
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> response) {
        HomeContract.View.super.getAnchorMatch(response);
    }

    /**
     * Handles both first-page and load-more responses, and reads page to tell them apart. The list
     * must not be null, because size() is called on it in both branches.
     */
    @Override
    public void setRoomManager(ArrayList<RoomManager> response) {
        // Both indicators are finished first, so they stop even when the method returns early on
        // an empty page.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Page 1 replaces the list. An empty page 1 notifies an existing adapter, shows the empty
        // layout and returns before the adapter is created.
        if (page == 1) {
            rooms.clear();
            if (roomManagerAdapter != null) {
                roomManagerAdapter.notifyDataSetChanged();
            }
            if (response.size() == 0) {
                nothingLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            // An empty later page means there is nothing more to load. page is rolled back, for
            // example from 4 to 3, so the list keeps its entries and the next load-more requests
            // page 4 again.
            if (page > 1) {
                if (response.size() == 0) {
                    page--;
                    return;
                }
            }
        }
        // Reached only with a non-empty response, either page 1 or a later page, so the empty
        // layout is hidden.
        nothingLayout.setVisibility(View.GONE);
        // On page 1 the list was just cleared, so this replaces the contents; on later pages it
        // appends after the existing entries.
        rooms.addAll(response);
        // The adapter is built on the first non-empty response, even if an earlier page 1 came
        // back empty. For example, an empty first load followed by a refresh that returns data
        // creates the adapter at that point.
        if (roomManagerAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            managerList.setLayoutManager(manager);
            roomManagerAdapter = new RoomManagerAdapter(rooms, getContext());
            managerList.setAdapter(roomManagerAdapter);
            // The cancel listener is registered once, together with the adapter. Its callback uses
            // the fields of this fragment, so it always sees the current page and rooms values.
            roomManagerAdapter.setCancelListener(new RoomManagerAdapter.CancelListener() {
                @Override
                public void Cancel(UserRegist userRegist) {
                        // Sends the entry's user id with the value "0". The callback parses the
                        // response body as a JSON object and reads its "status" field.
                        HttpUtils.getInstance().setRoomMgr(userRegist.getId(), "0", new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // Only a status of "0" changes the screen. Any other status leaves
                                // the list as it is and shows no message.
                                if (jsonObject.getString("status").equals("0")){
                                    ToastUtils.showT("解除房管");
                                    // The list is cleared and notified right away so the removed
                                    // entry disappears before the reload finishes. Setting page to
                                    // 1 makes the refetched response take the replace path in
                                    // setRoomManager.
                                    page=1;
                                    rooms.clear();
                                    roomManagerAdapter.notifyDataSetChanged();
                                    initData();
                                }
                            }
                        });

                }
            });
        } else {
            // Every later non-empty response only notifies the adapter, because rooms has already
            // been updated in place.
            roomManagerAdapter.notifyDataSetChanged();
        }
    }
}
