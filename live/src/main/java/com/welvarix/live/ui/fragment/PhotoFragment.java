/*
 * Displays one remote image inside a fragment and otherwise acts as a pass-through view for
 * HomePresenter. getLayoutId supplies the layout that holds the photo_iv ImageView. initView then
 * attaches a fresh presenter to this fragment and, when arguments exist, hands their "url" string
 * to Glide to load into that bound view. The class declares no field apart from photoView, so each
 * HomeContract.View callback depends only on its arguments and on this fragment, which it passes
 * along as the view.
 */
package com.welvarix.live.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpFragment;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.contract.HomeViewDefaults;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image, taken from the "url" argument. It implements all of HomeContract.View, but only
 * onError, showLoading and hideLoading have their own bodies here. Every other callback is
 * forwarded to HomeViewDefaults.
 */
public class PhotoFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * photo_iv must exist in fragment_photo with an ImageView type, or the binding for this field
     * fails.
     */
    @BindView(R.id.photo_iv)
    ImageView photoView;

    /**
     * Supplies the layout resource for this fragment. Any layout put in its place needs an
     * ImageView with id photo_iv, since initView writes into photoView without a null check.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    /**
     * Runs the setup in a fixed order: presenter first, then the image load. The view argument is
     * never read; the image target comes from the photoView field, so that field has to be bound
     * before this method runs.
     */
    @Override
    protected void initView(View view) {
        // A new presenter is created and attached on every initView call, replacing any earlier
        // one. This class itself never calls it, so it only takes part through the view callbacks
        // below.
        presenter = new HomePresenter();
        // attachView is called only after the assignment above, so it acts on the new presenter.
        // Swapping these two lines would call attachView on the earlier value of presenter, or on
        // null.
        presenter.attachView(this);

        // With no arguments nothing is loaded, and the ImageView keeps whatever the layout gives
        // it.
        if (getArguments() != null) {
            // getArguments returns the Bundle given through setArguments, so this second call gets
            // the same Bundle checked above. Example: a Bundle built with putString("url", u)
            // makes url equal u, while a Bundle without that key still passes the null check and
            // leaves url null. Through the Context overload of Glide.with, the request follows the
            // lifecycle Glide finds for that context, not this fragment's own.
            Bundle bundle = getArguments();
            // A missing "url" key yields null, which is passed on to Glide as it is.
            String url = bundle.getString("url");
            // getContext() is null while the fragment is detached, and Glide.with does not accept
            // null. This line therefore relies on initView running while the fragment is attached.
            Glide.with(getContext()).load(url).into(photoView);
        }
    }

    /**
     * Errors are dropped: nothing is shown to the user and nothing is logged.
     */
    @Override
    public void onError(Throwable e) {

    }

    /**
     * From here on, every callback passes this and its arguments straight to the same-named
     * HomeViewDefaults method. Whatever happens for each response is decided there. Adding a
     * method to HomeContract.View needs another forwarder of this shape.
     */
    @Override
    public void getHomeScrollAd(BaseResponse<ArrayList<Banners>> response) {
        // The BaseResponse envelope goes on whole, not unwrapped, so HomeViewDefaults receives the
        // same object the caller passed. Most callbacks below follow this pattern.
        HomeViewDefaults.getHomeScrollAd(this, response);
    }

    @Override
    public void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> response) {
        HomeViewDefaults.getNewsCategory(this, response);
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> response) {
        HomeViewDefaults.getHomePopAd(this, response);
    }

    @Override
    public void getHotLives(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getHotLives(this, response);
    }

    @Override
    public void getRealLives(BaseResponse<RealLives> response) {
        HomeViewDefaults.getRealLives(this, response);
    }

    /**
     * getNews carries one News object in its response, while getNewsList below carries a PageInfo
     * of News; the two differ only in that paging wrapper.
     */
    @Override
    public void getNews(BaseResponse<News> response) {
        HomeViewDefaults.getNews(this, response);
    }

    @Override
    public void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> response) {
        HomeViewDefaults.getMultipleNewsList(this, response);
    }

    /**
     * Messages are forwarded like the data callbacks; this class does not display them itself.
     */
    @Override
    public void showMgs(String s) {
        HomeViewDefaults.showMgs(this, s);
    }

    @Override
    public void getNewsList(BaseResponse<PageInfo<News>> response) {
        HomeViewDefaults.getNewsList(this, response);
    }

    @Override
    public void getRecommendList(BaseResponse<HomeRecommendData> response) {
        HomeViewDefaults.getRecommendList(this, response);
    }

    @Override
    public void getMatchList(BaseResponse<SportMatchList> response) {
        HomeViewDefaults.getMatchList(this, response);
    }

    /**
     * Receives a bare ArrayList with no BaseResponse around it, unlike the callbacks above, and
     * forwards it the same way.
     */
    @Override
    public void getMatchData(ArrayList<MatchData> response) {
        HomeViewDefaults.getMatchData(this, response);
    }

    @Override
    public void getMatchEvent(BaseResponse<AllSportEvent> response) {
        HomeViewDefaults.getMatchEvent(this, response);
    }

    /**
     * Takes SportMatchList directly, whereas getMatchList takes it inside BaseResponse; the two
     * signatures differ only in that wrapping.
     */
    @Override
    public void getFllowMatchList(SportMatchList response) {
        HomeViewDefaults.getFllowMatchList(this, response);
    }

    /**
     * The parameter type is SportMatchesList, a separate type from the SportMatchList used just
     * above.
     */
    @Override
    public void setSearchMatch(SportMatchesList response) {
        HomeViewDefaults.setSearchMatch(this, response);
    }

    /**
     * Paging here uses NotifyPageInfo rather than the PageInfo used by getNewsList and
     * getActivityList.
     */
    @Override
    public void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> response) {
        HomeViewDefaults.getNotifyMsg(this, response);
    }

    /**
     * Shares its payload type, a BaseResponse of an ArrayList of HotLive, with getHotLives and
     * getAttentAnchorLive. Only the method name tells the three apart, so the compiler cannot
     * catch a mix-up.
     */
    @Override
    public void getLivesByCategory(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getLivesByCategory(this, response);
    }

    @Override
    public void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> response) {
        HomeViewDefaults.getAttentAnchorLive(this, response);
    }

    /**
     * Carries a single HotLive rather than a list, unlike the three HotLive callbacks before it.
     */
    @Override
    public void getLiveByAnchorLive(BaseResponse<HotLive> response) {
        HomeViewDefaults.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getAnchorMatch(BaseResponse<AnchorMatch> response) {
        HomeViewDefaults.getAnchorMatch(this, response);
    }

    /**
     * The Boolean is passed boxed, so a null value reaches HomeViewDefaults unchanged.
     */
    @Override
    public void setAttent(Boolean response) {
        HomeViewDefaults.setAttent(this, response);
    }

    @Override
    public void getComments(BaseResponse<ArrayList<Comment>> response) {
        HomeViewDefaults.getComments(this, response);
    }

    @Override
    public void setSearchMultiple(SearchMuti searchMuti) {
        HomeViewDefaults.setSearchMultiple(this, searchMuti);
    }

    @Override
    public void getActivityList(BaseResponse<PageInfo<Activity>> response) {
        HomeViewDefaults.getActivityList(this, response);
    }

    @Override
    public void getGoodList(BaseResponse<ArrayList<Good>> response) {
        HomeViewDefaults.getGoodList(this, response);
    }

    @Override
    public void getOrderList(BaseResponse<ArrayList<Order>> response) {
        HomeViewDefaults.getOrderList(this, response);
    }

    @Override
    public void setMatchInfo(MatchList response) {
        HomeViewDefaults.setMatchInfo(this, response);
    }

    @Override
    public void getRaceTag(RaceTagBean response) {
        HomeViewDefaults.getRaceTag(this, response);
    }

    @Override
    public void getRaceSearch(BaseResponse<ArrayList<RaceBean>> response) {
        HomeViewDefaults.getRaceSearch(this, response);
    }

    /**
     * First of nine callbacks in this class whose payload is a BaseResponse of TaskCheck. The
     * others are getCheckAawrdTalk, getCheckIn and the six further methods ending in Award, and
     * each goes to its own HomeViewDefaults method.
     */
    @Override
    public void getAppFirstLoginAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getAppFirstLoginAward(this, response);
    }

    /**
     * Wraps ShortVideo items in BaseResponse, while getCollectionShort, setUserLike, setMyshort
     * and setAnchorWorks receive bare lists of the same item type.
     */
    @Override
    public void getRandomList(BaseResponse<ArrayList<ShortVideo>> response) {
        HomeViewDefaults.getRandomList(this, response);
    }

    /**
     * The payload is a BaseResponse holding a list of plain strings.
     */
    @Override
    public void order(BaseResponse<ArrayList<String>> response) {
        HomeViewDefaults.order(this, response);
    }

    /**
     * One of three callbacks taking a bare ArrayList of Trend, along with setListByUser and
     * setMoment; each goes to its own HomeViewDefaults method.
     */
    @Override
    public void getCollection(ArrayList<Trend> response) {
        HomeViewDefaults.getCollection(this, response);
    }

    @Override
    public void getMatchOdd(BaseResponse<MatchOdd> response) {
        HomeViewDefaults.getMatchOdd(this, response);
    }

    /**
     * indexSelect is passed through untouched; this class keeps no selection state.
     */
    @Override
    public void renderFormRaces(List<RedFormRace> redFormRace, int indexSelect) {
        HomeViewDefaults.renderFormRaces(this, redFormRace, indexSelect);
    }

    @Override
    public void redFormHome(BaseResponse<RedFormHome> user) {
        HomeViewDefaults.redFormHome(this, user);
    }

    @Override
    public void getExpertList(ArrayList<RedFormExpert> redFormExperts) {
        // Receives a bare list of RedFormExpert. getExpertHome and getExpertPlan likewise take
        // their objects unwrapped.
        HomeViewDefaults.getExpertList(this, redFormExperts);
    }

    @Override
    public void getExpertHome(GetExpertHome user) {
        HomeViewDefaults.getExpertHome(this, user);
    }

    /**
     * isHistory is forwarded as it is; this class does not split current plans from history.
     */
    @Override
    public void getExpertPlanList(ArrayList<RedFormPlans> plans, boolean isHistory) {
        HomeViewDefaults.getExpertPlanList(this, plans, isHistory);
    }

    @Override
    public void getExpertPlan(GetExpertPlan plan) {
        HomeViewDefaults.getExpertPlan(this, plan);
    }

    /**
     * The flag here is isFollow, not isHistory as in getExpertPlanList, even though both take the
     * same list type.
     */
    @Override
    public void getExpertPlanListHistory(ArrayList<RedFormPlans> redFormExperts, boolean isFollow) {
        HomeViewDefaults.getExpertPlanListHistory(this, redFormExperts, isFollow);
    }

    /**
     * Its list holds GetExpertPlan items, the same type that getExpertPlan takes singly.
     */
    @Override
    public void getLiveExpertPlanList(ArrayList<GetExpertPlan> redFormExperts) {
        HomeViewDefaults.getLiveExpertPlanList(this, redFormExperts);
    }

    @Override
    public void setPersonalAnchorInfo(PersonalAnchorInfo personalAnchorInfo) {
        HomeViewDefaults.setPersonalAnchorInfo(this, personalAnchorInfo);
    }

    @Override
    public void setLivelog(ArrayList<AnchorHistory> anchorHistories) {
        HomeViewDefaults.setLivelog(this, anchorHistories);
    }

    /**
     * setShortUserInfo takes UserInfo, while setUserInfo below takes UserRegist, so the two are
     * not interchangeable.
     */
    @Override
    public void setShortUserInfo(UserInfo response) {
        HomeViewDefaults.setShortUserInfo(this, response);
    }

    @Override
    public void setListByUser(ArrayList<Trend> trends) {
        HomeViewDefaults.setListByUser(this, trends);
    }

    @Override
    public void setUserInfo(UserRegist userRegist) {
        HomeViewDefaults.setUserInfo(this, userRegist);
    }

    @Override
    public void getCollectionShort(ArrayList<ShortVideo> trends) {
        HomeViewDefaults.getCollectionShort(this, trends);
    }

    @Override
    public void setUserLike(ArrayList<ShortVideo> trends) {
        HomeViewDefaults.setUserLike(this, trends);
    }

    @Override
    public void setMyshort(ArrayList<ShortVideo> trends) {
        HomeViewDefaults.setMyshort(this, trends);
    }

    /**
     * No loading indicator: showLoading and hideLoading are intentionally empty and do not
     * forward.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Paired with showLoading. Since both bodies are empty, calls in any order or number leave the
     * screen unchanged.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void getTextliveData(ArrayList<TextliveData> data) {
        HomeViewDefaults.getTextliveData(this, data);
    }

    @Override
    public void setMoment(ArrayList<Trend> data) {
        HomeViewDefaults.setMoment(this, data);
    }

    /**
     * setAttentUserNo further down takes the same ArrayList of AttentUser type, so swapping the
     * two would still compile.
     */
    @Override
    public void setAttentUser(ArrayList<AttentUser> data) {
        HomeViewDefaults.setAttentUser(this, data);
    }

    /**
     * GiftData comes from the sharelib package rather than the app's model entities, and it is
     * forwarded unchanged like the others.
     */
    @Override
    public void setGiftList(ArrayList<GiftData> data) {
        HomeViewDefaults.setGiftList(this, data);
    }

    @Override
    public void setAnchorWorks(ArrayList<ShortVideo> data) {
        HomeViewDefaults.setAnchorWorks(this, data);
    }

    /**
     * setMomentCommentReplys below takes the same ArrayList of MomentDetail type, so the compiler
     * cannot catch the two being mixed up.
     */
    @Override
    public void setMomentDetail(ArrayList<MomentDetail> data) {
        HomeViewDefaults.setMomentDetail(this, data);
    }

    @Override
    public void setMomentCommentReplys(ArrayList<MomentDetail> data) {
        HomeViewDefaults.setMomentCommentReplys(this, data);
    }

    /**
     * This callback and the three after it all take a BaseResponse of String. They differ only in
     * the HomeViewDefaults method they reach.
     */
    @Override
    public void addReadInfoStage(BaseResponse<String> response) {
        HomeViewDefaults.addReadInfoStage(this, response);
    }

    @Override
    public void addSendCommentStage(BaseResponse<String> response) {
        HomeViewDefaults.addSendCommentStage(this, response);
    }

    @Override
    public void addShareLiveStage(BaseResponse<String> response) {
        HomeViewDefaults.addShareLiveStage(this, response);
    }

    @Override
    public void addWatchLiveStage(BaseResponse<String> response) {
        HomeViewDefaults.addWatchLiveStage(this, response);
    }

    /**
     * The raw BaseResponse type is forwarded without a payload type, so any body reaches
     * HomeViewDefaults.
     */
    @Override
    public void attentAnchor(BaseResponse response) {
        HomeViewDefaults.attentAnchor(this, response);
    }

    /**
     * Uses the same raw BaseResponse as attentAnchor. So do the other attent, checkAttent,
     * collectMoment and like callbacks below.
     */
    @Override
    public void attentAnchorFollow(BaseResponse response) {
        HomeViewDefaults.attentAnchorFollow(this, response);
    }

    @Override
    public void attentAnchorNotify(BaseResponse response) {
        HomeViewDefaults.attentAnchorNotify(this, response);
    }

    @Override
    public void attentBasketballMatch(BaseResponse response) {
        HomeViewDefaults.attentBasketballMatch(this, response);
    }

    @Override
    public void attentMatch(BaseResponse response) {
        HomeViewDefaults.attentMatch(this, response);
    }

    /**
     * availablePackage keeps the typed form: a BaseResponse holding a list of RedPacketMsg.
     */
    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> response) {
        HomeViewDefaults.availablePackage(this, response);
    }

    @Override
    public void checkAttent(BaseResponse response) {
        HomeViewDefaults.checkAttent(this, response);
    }

    @Override
    public void collectMoment(BaseResponse response) {
        HomeViewDefaults.collectMoment(this, response);
    }

    @Override
    public void getCheckAawrdTalk(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getCheckAawrdTalk(this, response);
    }

    @Override
    public void getCheckIn(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getCheckIn(this, response);
    }

    @Override
    public void getInviteFriendAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getInviteFriendAward(this, response);
    }

    /**
     * Besides showMgs and the two sendSuccess overloads, this is the only callback that carries a
     * plain String.
     */
    @Override
    public void getLiveByAnchorPerson(String s) {
        HomeViewDefaults.getLiveByAnchorPerson(this, s);
    }

    @Override
    public void getLiveHomeData(BaseResponse<HomeLiveData> response) {
        HomeViewDefaults.getLiveHomeData(this, response);
    }

    @Override
    public void getLiveInfo(BaseResponse<LiveInfo> response) {
        HomeViewDefaults.getLiveInfo(this, response);
    }

    /**
     * getMatchAnchors wraps a list of UserRegist in BaseResponse, while setManagedRooms and
     * setNotalk receive the same item type as bare lists.
     */
    @Override
    public void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> response) {
        HomeViewDefaults.getMatchAnchors(this, response);
    }

    @Override
    public void getReadInfoAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getReadInfoAward(this, response);
    }

    @Override
    public void getSendCommentAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getSendCommentAward(this, response);
    }

    @Override
    public void getSendGiftAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getSendGiftAward(this, response);
    }

    @Override
    public void getShareLiveAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getShareLiveAward(this, response);
    }

    /**
     * The payload is TaskInfo, not the TaskCheck used by the neighbouring Award callbacks.
     */
    @Override
    public void getTaskInfo(BaseResponse<TaskInfo> response) {
        HomeViewDefaults.getTaskInfo(this, response);
    }

    @Override
    public void getWatchLiveAward(BaseResponse<TaskCheck> response) {
        HomeViewDefaults.getWatchLiveAward(this, response);
    }

    @Override
    public void likeComment(BaseResponse response) {
        HomeViewDefaults.likeComment(this, response);
    }

    @Override
    public void likeMoment(BaseResponse response) {
        HomeViewDefaults.likeMoment(this, response);
    }

    /**
     * Takes no arguments, so only this fragment is forwarded.
     */
    @Override
    public void sendGiftSuccess() {
        HomeViewDefaults.sendGiftSuccess(this);
    }

    /**
     * Two sendSuccess overloads exist; each forwards to the HomeViewDefaults variant with the same
     * parameters.
     */
    @Override
    public void sendSuccess(String s) {
        HomeViewDefaults.sendSuccess(this, s);
    }

    /**
     * The gift bean goes along with the message in this overload.
     */
    @Override
    public void sendSuccess(String s, ChatGiftBean bean) {
        HomeViewDefaults.sendSuccess(this, s, bean);
    }

    @Override
    public void setAttentUserNo(ArrayList<AttentUser> data) {
        HomeViewDefaults.setAttentUserNo(this, data);
    }

    /**
     * Receives a single Invite object, not a list.
     */
    @Override
    public void setInviteList(Invite invite) {
        HomeViewDefaults.setInviteList(this, invite);
    }

    @Override
    public void setManagedRooms(ArrayList<UserRegist> data) {
        HomeViewDefaults.setManagedRooms(this, data);
    }

    @Override
    public void setNotalk(ArrayList<UserRegist> data) {
        HomeViewDefaults.setNotalk(this, data);
    }

    /**
     * setProfitLog and setWithdrawlog each take a bare list of their own log type, ProfitLog and
     * CashOutHistory.
     */
    @Override
    public void setProfitLog(ArrayList<ProfitLog> data) {
        HomeViewDefaults.setProfitLog(this, data);
    }

    /**
     * Takes RoomManager items here; setManagedRooms above passes UserRegist items instead.
     */
    @Override
    public void setRoomManager(ArrayList<RoomManager> data) {
        HomeViewDefaults.setRoomManager(this, data);
    }

    @Override
    public void setWithdrawlog(ArrayList<CashOutHistory> data) {
        HomeViewDefaults.setWithdrawlog(this, data);
    }

    /**
     * Takes no data; only this fragment is passed on.
     */
    @Override
    public void unlockMoment() {
        HomeViewDefaults.unlockMoment(this);
    }
}
