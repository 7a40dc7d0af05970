/*
 * Declares, without implementing, three roles for the home screens. The Presenter's requests
 * return void and take plain values. Each Model call takes an OkHttp FormBody and returns an
 * RxJava Flowable of a BaseResponse. The View extends BaseView, and every one of its callbacks is
 * a default method. A request usually goes from Presenter to Model to one View callback, but the
 * names don't always match, several presenter requests share one model call, and some callbacks
 * get the whole envelope while others get only its payload. The nested interfaces are implicitly
 * public and static.
 */
package com.welvarix.live.contract;

import com.example.sharelib.GiftData;
import com.welvarix.live.base.BaseView;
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
import com.welvarix.live.model.entity.RedFormExpertList;
import com.welvarix.live.model.entity.RedFormExpertPlanList;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormPlans;
import com.welvarix.live.model.entity.RedFormRace;
import com.welvarix.live.model.entity.RedFormRacesList;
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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 首页
 * The home screens' contract: what their presenter offers, the requests its model sends (each
 * takes the form the presenter built and gives the response envelope) and the callbacks of the
 * views. The views answer the callbacks they don't use through HomeViewDefaults.
 */
public interface HomeContract {

    /**
     * The view calls these with plain values; each outcome comes back through a View callback.
     */
    interface Presenter {
        /**
         * This is the three-string overload. The five-string sendGift at the end shares the name,
         * so only the argument count decides which one runs. The model offers both sendGift and
         * sendGiftToAdmin, and the view has sendGiftSuccess and two sendSuccess callbacks.
         */
        void sendGift(String relateId, String count, String giftId);
        void getLiveHomeData();
        void getHomeScrollAd();
        void getHotLives(String type);
        void getLivesByCategory(String type, String category);
        /**
         * All seven values go into one form for the model's getDateMatch. The four id filters are
         * plain Strings, so this contract fixes no format for passing several ids. The result
         * type, SportMatchList, is the type the view's getMatchList envelope carries.
         */
        void getDateMatch(int page, String date, int status, String footballEventIds, String basketballEventIds, String footballTeamIds, String basketballTeamIds);
        void getMatchOdd(String matchid);
        /**
         * The model returns an envelope of ArrayList<MatchData>, but the view's getMatchData takes
         * the bare list, so the envelope itself never reaches the view.
         */
        void getMatchData(String matchId);
        void getLiveList(String type, String category);
        void getLiveListAll(String type, String category);
        /**
         * The model's getLiveByAnchor gives a single HotLive envelope. The view has two callbacks
         * near this name: getLiveByAnchorLive takes that envelope and getLiveByAnchorPerson takes
         * a String.
         */
        void getLiveByAnchor(String anchorid);
        /**
         * sportType is a separate argument here. The model has both getMatchInfo and
         * getBasketballMatchInfo, each giving a MatchList envelope, while the view has one
         * setMatchInfo that takes the unwrapped MatchList.
         */
        void getMatchInfo(String matchid, int sportType);
        /**
         * This one also has two model calls, getMatchAnchors and getBasketballMatchAnchors, both
         * giving ArrayList<UserRegist>. The view's getMatchAnchors takes the full envelope.
         */
        void getMatchAnchors(String matchId, int sportType);
        /**
         * startId goes into the form together with matchid. The result reaches the view as a bare
         * ArrayList<TextliveData> through getTextliveData, not through a callback of this name.
         */
        void getTliveData(String matchid, String startId);
        void getRecMatch(int page, int sportType);
        /**
         * The model answers getManagedRooms and getMgrList with ArrayList<UserRegist> and
         * ArrayList<RoomManager>. Those are the bare types that setManagedRooms and setRoomManager
         * take.
         */
        void getManagedRooms();
        void getMgrList(int page);
        void getNewsCategory();
        void getNewsList(String type, int page);
        void getNews(String newsId, String fr);
        void availablePackage(String anchorId, String notOnlyRoom);
        void getMatchEvent(String date);
        void getHomePopAd();
        /**
         * The model's GiftData list is the type setGiftList takes unwrapped. GiftData is the same
         * class MessageData carries as its gift.
         */
        void getGiftList();
        /**
         * Both attention match lists take page and sportType, and the model has only
         * getAttentMatchlist for them. The view has getFllowMatchList for a bare SportMatchList
         * and getMatchList for one inside its envelope.
         */
        void getAttentMatchlist(int page, int sportType);
        void getFllowAttentMatchlist(int page, int sportType);
        /**
         * The model splits this into attentMatch and attentBasketballMatch, and the view has a
         * callback for each. Here the type parameter is a String while sportType is an int.
         */
        void attentMatch(String matchId, int sportType,String type);
        /**
         * These three anchor requests share a single model call, attentAnchor, but the view has
         * three callbacks: attentAnchor, attentAnchorFollow and attentAnchorNotify. All three get
         * the same raw BaseResponse type, so only the request that was sent can tell them apart.
         */
        void attentAnchor(String anchorId, String type);
        void attentAnchorFollow(String anchorId, String type, String notify);
        void attentAnchorNotify(String anchorId, String type, String notify);
        void checkAttent(String userId);
        /**
         * The model's checkin gives a TaskCheck envelope, which is the type the view's getCheckIn
         * takes.
         */
        void checkin(int type);
        void getTaskInfo();
        /**
         * Each award request has a model call of the same name that returns a TaskCheck envelope.
         * Some take an id or an amount as an int, and the others take no argument.
         */
        void getInviteFriendAward(int id);
        void getSendGiftAward();
        void getAppFirstLoginAward();
        void getSendCommentAward(int amount);
        void getWatchLiveAward(int amount);
        /**
         * The view has no getChatAward callback. getCheckAawrdTalk takes the same TaskCheck
         * envelope this model call gives.
         */
        void getChatAward();
        void getShareLiveAward(int amount);
        void getInviteList(int page);
        void getOrderList(int page);
        void getActivityList(int page);
        void getProfitLog(int page);
        void livelog(int page);
        void getFans(int page);
        /**
         * These three take the same page and haslive pair and share the model's getAttentAnchors
         * and its ArrayList<AttentUser>. For that list the view offers setAttentUser and
         * setAttentUserNo, both unwrapped.
         */
        void getAttentAnchors(int page, int haslive);
        void getAttentAnchorsHaslive(int page, int haslive);
        void getAttentAnchorsNo(int page, int haslive);
        void getAttentAnchorLive(int page);
        void searchAnchor(int page, String text);
        void searchLive(int page, String text);
        void searchMatch(int page, String text);
        void searchShort(int page, String text);
        void searchMoment(int page, String text);
        /**
         * page is a String here, as in getCollectionShort, getRandomList and getBannedUserList,
         * while most list requests take an int. Since FormBody only holds string pairs, every page
         * reaches the form as text either way.
         */
        void getCollection(String page);
        /**
         * This takes a lastId where other lists take a page. The comment list reaches the view's
         * getComments still inside its envelope.
         */
        void getComments(String lastId, String videoId);
        void getAnchorWorks(String userid, int pageNo);
        void getUserLike(String userId, int page);
        void getShortUserInfo(String userId);
        /**
         * Unlike most requests, this one and getMomentCommentReplys take an explicit token, and
         * the replies variant adds a size. Both model calls return ArrayList<MomentDetail>, which
         * setMomentDetail and setMomentCommentReplys take bare.
         */
        void getMomentDetail(String authorId, String token, String typeId, String lastId);
        void getMomentCommentReplys(String authorId, String token, String typeId, String lastId, String size);
        void getRandomList(String pageNo);
        void getGoodList(int page);
        void order(int goodId, int excNumber);
        void getMyTrendList(String hasCommented, int page);
        void getMyshort(String hasCommented, int page);
        void getBannedUserList(String anchorId, String page);
        /**
         * The model's getUserInfo returns UserRegist, which setUserInfo takes. getShortUserInfo
         * returns a different type, UserInfo, which setShortUserInfo takes. The two types are not
         * interchangeable.
         */
        void getUserInfo();
        void getPersonalAnchorInfo(String anchorId);
        void getAnchorMatch(String anchorId);
        /**
         * getMomentHot and getMomentAttent take an offset rather than a page. Both model calls
         * return ArrayList<Trend>, the type setMoment takes.
         */
        void getMomentHot(int offset);
        void getMomentAttent(int offset);
        void getListByUser(String userId, int page);
        void getReadInfoAward(int id);
        /**
         * The answer is a Boolean envelope, and the view's setAttent takes a boxed Boolean. If
         * that payload is null, unboxing it, for example in an if test, throws
         * NullPointerException.
         */
        void isAttent(String category, String anchorId);
        void likeMoment(String momentId);
        void likeComment(String commentId);
        void collectMoment(String momentId, String status);
        /**
         * The view's unlockMoment callback takes no argument. A view that needs to know which
         * moment was unlocked has to keep the momentId it asked for.
         */
        void unlockMoment(String momentId);
        /**
         * Both withdrawal logs come from separate model calls and return
         * ArrayList<CashOutHistory>. The view has one setWithdrawlog for either, so the list alone
         * doesn't show which log it came from.
         */
        void withdrawlog(int page);
        void withdrawlog_agent(int page);
        /**
         * None of the four stage requests takes an argument. Each model call returns
         * BaseResponse<String>, the type the view callback of the same name takes.
         */
        void addWatchLiveStage();
        void addShareLiveStage();
        void addSendCommentStage();
        void addReadInfoStage();
        void getNotifyMsg(int id);
        void searchMultiple(String muti);
        void getCollectionShort(String page);
        void getExpertHome(String expertId);
        void getExpertList(int page);
        void getExpertPlan(String planId);
        /**
         * getExpertPlanList and getExpertPlanListHistory take the same five values, but the model
         * has only getExpertPlanList. No view callback takes its RedFormExpertPlanList; the view
         * gets an ArrayList<RedFormPlans> plus a nomore flag in one of two callbacks.
         */
        void getExpertPlanList(String sportId, String matchId, String expertId, String isFinished, int page);
        void getExpertPlanListHistory(String sportId, String matchId, String expertId, String isFinished, int page);
        /**
         * The model's getFormHomePageRaces returns a RedFormRacesList. The view's renderFormRaces
         * takes a List<RedFormRace> and an int batch instead.
         */
        void getFormRacePage(int page);
        void getLiveExpertPlanList(String sportId, String matchId);
        void getMultipleNewsList();
        void getRaceSearch(String keyword);
        /**
         * The view's getRaceTag takes a bare RaceTagBean, while the getRaceSearch callback keeps
         * the envelope.
         */
        void getRaceTag();
        void getRealLives(String sportId, String matchId, String anchorId, String noro, int page);
        void getRecommendList(int page);
        void redFormHome();
        /**
         * This is the five-string overload. Every parameter is a String, so the compiler won't
         * catch arguments passed in the wrong order.
         */
        void sendGift(String uid, String token, String anchorId, String liveId, String giftId);
    }

    /**
     * One call per endpoint of APIService, named after the presenter's request.
     */
    interface Model {
        /**
         * RxJava 2 forbids null items in a Flowable, so no call here can pass on a null envelope.
         * A request with no response has to end in onError or complete without an item.
         */
        Flowable<BaseResponse<String>> addReadInfoStage(FormBody body);
        Flowable<BaseResponse<String>> addSendCommentStage(FormBody body);
        Flowable<BaseResponse<String>> addShareLiveStage(FormBody body);
        Flowable<BaseResponse<String>> addWatchLiveStage(FormBody body);
        /**
         * This is a raw BaseResponse, so the compiler checks no payload type. Code that reads the
         * payload of attentAnchor, checkAttent, likeMoment and the other raw calls has to cast it
         * itself.
         */
        Flowable<BaseResponse> attentAnchor(FormBody body);
        /**
         * This takes the same FormBody and returns the same raw envelope as attentMatch. Only the
         * caller's choice of method tells the two apart.
         */
        Flowable<BaseResponse> attentBasketballMatch(FormBody body);
        Flowable<BaseResponse> attentMatch(FormBody body);
        Flowable<BaseResponse<ArrayList<RedPacketMsg>>> availablePackage(FormBody body);
        Flowable<BaseResponse> checkAttent(FormBody body);
        Flowable<BaseResponse<TaskCheck>> checkin(FormBody body);
        Flowable<BaseResponse> collectMoment(FormBody body);
        /**
         * This list and getNewsList come wrapped in PageInfo, and getNotifyMsg in NotifyPageInfo.
         * Most other lists are a plain ArrayList inside the envelope.
         */
        Flowable<BaseResponse<PageInfo<Activity>>> getActivityList(FormBody body);
        Flowable<BaseResponse<AnchorMatch>> getAnchorMatch(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> getAnchorWorks(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getAppFirstLoginAward(FormBody body);
        Flowable<BaseResponse<ArrayList<HotLive>>> getAttentAnchorLive(FormBody body);
        Flowable<BaseResponse<ArrayList<AttentUser>>> getAttentAnchors(FormBody body);
        /**
         * sportType picks the endpoint (1 football, 2 basketball, any other both); it is not sent.
         */
        Flowable<BaseResponse<SportMatchList>> getAttentMatchlist(FormBody body, int sportType);
        Flowable<BaseResponse<ArrayList<UserRegist>>> getBannedUserList(FormBody body);
        Flowable<BaseResponse<ArrayList<UserRegist>>> getBasketballMatchAnchors(FormBody body);
        Flowable<BaseResponse<MatchList>> getBasketballMatchInfo(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getChatAward(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> getCollection(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> getCollectionShort(FormBody body);
        Flowable<BaseResponse<ArrayList<Comment>>> getComments(FormBody body);
        Flowable<BaseResponse<SportMatchList>> getDateMatch(FormBody body);
        /**
         * This serves the presenter's getMatchEvent(date) under a different name. The matching
         * view callback is getMatchEvent, which takes the AllSportEvent envelope.
         */
        Flowable<BaseResponse<AllSportEvent>> getEventByDate(FormBody body);
        Flowable<BaseResponse<GetExpertHome>> getExpertHome(FormBody body);
        /**
         * This gives a RedFormExpertList, but the view's getExpertList takes an
         * ArrayList<RedFormExpert>. The list has to be taken out of this wrapper before the view
         * can receive it.
         */
        Flowable<BaseResponse<RedFormExpertList>> getExpertList(FormBody body);
        Flowable<BaseResponse<GetExpertPlan>> getExpertPlan(FormBody body);
        Flowable<BaseResponse<RedFormExpertPlanList>> getExpertPlanList(FormBody body);
        Flowable<BaseResponse<ArrayList<AttentUser>>> getFans(FormBody body);
        Flowable<BaseResponse<RedFormRacesList>> getFormHomePageRaces(FormBody body);
        Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody body);
        Flowable<BaseResponse<ArrayList<Good>>> getGoodList(FormBody body);
        Flowable<BaseResponse<HomeAd>> getHomePopAd(FormBody body);
        Flowable<BaseResponse<ArrayList<Banners>>> getHomeScrollAd(FormBody body);
        Flowable<BaseResponse<ArrayList<HotLive>>> getHotLives(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getInviteFriendAward(FormBody body);
        Flowable<BaseResponse<Invite>> getInviteList(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> getListByUser(FormBody body);
        Flowable<BaseResponse<HotLive>> getLiveByAnchor(FormBody body);
        Flowable<BaseResponse<ArrayList<GetExpertPlan>>> getLiveExpertPlanList(FormBody body);
        Flowable<BaseResponse<HomeLiveData>> getLiveHomeData(FormBody body);
        Flowable<BaseResponse<LiveInfo>> getLiveInfo(FormBody body);
        Flowable<BaseResponse<ArrayList<HotLive>>> getLiveList(FormBody body);
        Flowable<BaseResponse<ArrayList<HotLive>>> getLivesByCategory(FormBody body);
        Flowable<BaseResponse<ArrayList<UserRegist>>> getManagedRooms(FormBody body);
        Flowable<BaseResponse<ArrayList<UserRegist>>> getMatchAnchors(FormBody body);
        Flowable<BaseResponse<ArrayList<MatchData>>> getMatchData(FormBody body);
        Flowable<BaseResponse<MatchList>> getMatchInfo(FormBody body);
        Flowable<BaseResponse<MatchOdd>> getMatchOdd(FormBody body);
        Flowable<BaseResponse<ArrayList<RoomManager>>> getMgrList(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> getMomentAttent(FormBody body);
        Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentCommentReplys(FormBody body);
        Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentDetail(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> getMomentHot(FormBody body);
        Flowable<BaseResponse<ArrayList<MultipleNews>>> getMultipleNewsList(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> getMyTrendList(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> getMyshort(FormBody body);
        Flowable<BaseResponse<News>> getNews(FormBody body);
        Flowable<BaseResponse<ArrayList<NewsCategory>>> getNewsCategory(FormBody body);
        Flowable<BaseResponse<PageInfo<News>>> getNewsList(FormBody body);
        /**
         * NotifyPageInfo is parameterised by NotifyMsg here, and the view's getNotifyMsg takes the
         * same full envelope.
         */
        Flowable<BaseResponse<NotifyPageInfo<NotifyMsg>>> getNotifyMsg(FormBody body);
        Flowable<BaseResponse<ArrayList<Order>>> getOrderList(FormBody body);
        Flowable<BaseResponse<PersonalAnchorInfo>> getPersonalAnchorInfo(FormBody body);
        Flowable<BaseResponse<ArrayList<ProfitLog>>> getProfitLog(FormBody body);
        Flowable<BaseResponse<ArrayList<RaceBean>>> getRaceSearch(FormBody body);
        Flowable<BaseResponse<RaceTagBean>> getRaceTag(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> getRandomList(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getReadInfoAward(FormBody body);
        Flowable<BaseResponse<RealLives>> getRealLives(FormBody body);
        /**
         * sportType picks the endpoint (1 football, 2 basketball, any other both); it is not sent.
         */
        Flowable<BaseResponse<SportMatchList>> getRecMatch(FormBody body, int sportType);
        Flowable<BaseResponse<HomeRecommendData>> getRecommendList(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getSendCommentAward(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getSendGiftAward(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getShareLiveAward(FormBody body);
        Flowable<BaseResponse<UserInfo>> getShortUserInfo(FormBody body);
        Flowable<BaseResponse<TaskInfo>> getTaskInfo(FormBody body);
        Flowable<BaseResponse<ArrayList<TextliveData>>> getTliveData(FormBody body);
        Flowable<BaseResponse<UserRegist>> getUserInfo(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> getUserLike(FormBody body);
        Flowable<BaseResponse<TaskCheck>> getWatchLiveAward(FormBody body);
        Flowable<BaseResponse<Boolean>> isAttent(FormBody body);
        Flowable<BaseResponse> likeComment(FormBody body);
        Flowable<BaseResponse> likeMoment(FormBody body);
        Flowable<BaseResponse<ArrayList<AnchorHistory>>> livelog(FormBody body);
        /**
         * The envelope holds a list of Strings, and the view's order callback takes that same
         * envelope type.
         */
        Flowable<BaseResponse<ArrayList<String>>> order(FormBody body);
        Flowable<BaseResponse<RedFormHome>> redFormHome(FormBody body);
        Flowable<BaseResponse<ArrayList<AttentUser>>> searchAnchor(FormBody body);
        Flowable<BaseResponse<ArrayList<HotLive>>> searchLive(FormBody body);
        Flowable<BaseResponse<SportMatchesList>> searchMatch(FormBody body);
        Flowable<BaseResponse<ArrayList<Trend>>> searchMoment(FormBody body);
        Flowable<BaseResponse<SearchMuti>> searchMultiple(FormBody body);
        Flowable<BaseResponse<ArrayList<ShortVideo>>> searchShort(FormBody body);
        /**
         * sendGift and sendGiftToAdmin both take a form and return a raw envelope. The presenter's
         * two sendGift overloads are its only requests with that name.
         */
        Flowable<BaseResponse> sendGift(FormBody body);
        Flowable<BaseResponse> sendGiftToAdmin(FormBody body);
        Flowable<BaseResponse> unlockMoment(FormBody body);
        Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog(FormBody body);
        Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog_agent(FormBody body);
    }

    /**
     * Each callback is a default method that passes this and its arguments to the static method of
     * the same name in HomeViewDefaults. An implementing class therefore overrides only the
     * callbacks it handles. Adding a callback here needs a matching static method there, or the
     * interface will not compile.
     */
    interface View extends BaseView {
        default void addReadInfoStage(BaseResponse<String> data) {
            HomeViewDefaults.addReadInfoStage(this, data);
        }
        default void addSendCommentStage(BaseResponse<String> data) {
            HomeViewDefaults.addSendCommentStage(this, data);
        }
        default void addShareLiveStage(BaseResponse<String> data) {
            HomeViewDefaults.addShareLiveStage(this, data);
        }
        default void addWatchLiveStage(BaseResponse<String> data) {
            HomeViewDefaults.addWatchLiveStage(this, data);
        }
        default void attentAnchor(BaseResponse data) {
            HomeViewDefaults.attentAnchor(this, data);
        }
        default void attentAnchorFollow(BaseResponse data) {
            HomeViewDefaults.attentAnchorFollow(this, data);
        }
        default void attentAnchorNotify(BaseResponse data) {
            HomeViewDefaults.attentAnchorNotify(this, data);
        }
        default void attentBasketballMatch(BaseResponse data) {
            HomeViewDefaults.attentBasketballMatch(this, data);
        }
        default void attentMatch(BaseResponse data) {
            HomeViewDefaults.attentMatch(this, data);
        }
        default void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
            HomeViewDefaults.availablePackage(this, data);
        }
        default void checkAttent(BaseResponse data) {
            HomeViewDefaults.checkAttent(this, data);
        }
        default void collectMoment(BaseResponse data) {
            HomeViewDefaults.collectMoment(this, data);
        }
        default void getActivityList(BaseResponse<PageInfo<Activity>> data) {
            HomeViewDefaults.getActivityList(this, data);
        }
        default void getAnchorMatch(BaseResponse<AnchorMatch> data) {
            HomeViewDefaults.getAnchorMatch(this, data);
        }
        default void getAppFirstLoginAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getAppFirstLoginAward(this, data);
        }
        default void getAttentAnchorLive(BaseResponse<ArrayList<HotLive>> data) {
            HomeViewDefaults.getAttentAnchorLive(this, data);
        }
        default void getCheckAawrdTalk(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getCheckAawrdTalk(this, data);
        }
        default void getCheckIn(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getCheckIn(this, data);
        }
        /**
         * Callbacks like this one take a bare payload rather than a BaseResponse, so nothing else
         * from the envelope reaches the view.
         */
        default void getCollection(ArrayList<Trend> data) {
            HomeViewDefaults.getCollection(this, data);
        }
        default void getCollectionShort(ArrayList<ShortVideo> data) {
            HomeViewDefaults.getCollectionShort(this, data);
        }
        default void getComments(BaseResponse<ArrayList<Comment>> data) {
            HomeViewDefaults.getComments(this, data);
        }
        default void getExpertHome(GetExpertHome data) {
            HomeViewDefaults.getExpertHome(this, data);
        }
        /**
         * The element type is RedFormExpert, not the RedFormExpertList the model returns.
         */
        default void getExpertList(ArrayList<RedFormExpert> data) {
            HomeViewDefaults.getExpertList(this, data);
        }
        default void getExpertPlan(GetExpertPlan data) {
            HomeViewDefaults.getExpertPlan(this, data);
        }
        /**
         * The plans list and the nomore flag arrive as two arguments. The history variant below
         * has the same shape.
         */
        default void getExpertPlanList(ArrayList<RedFormPlans> data, boolean nomore) {
            HomeViewDefaults.getExpertPlanList(this, data, nomore);
        }
        default void getExpertPlanListHistory(ArrayList<RedFormPlans> data, boolean nomore) {
            HomeViewDefaults.getExpertPlanListHistory(this, data, nomore);
        }
        /**
         * This takes a bare SportMatchList, while getMatchList further down takes the same type
         * inside its envelope. A view overriding one does not receive the other.
         */
        default void getFllowMatchList(SportMatchList data) {
            HomeViewDefaults.getFllowMatchList(this, data);
        }
        default void getGoodList(BaseResponse<ArrayList<Good>> data) {
            HomeViewDefaults.getGoodList(this, data);
        }
        default void getHomePopAd(BaseResponse<HomeAd> data) {
            HomeViewDefaults.getHomePopAd(this, data);
        }
        default void getHomeScrollAd(BaseResponse<ArrayList<Banners>> data) {
            HomeViewDefaults.getHomeScrollAd(this, data);
        }
        default void getHotLives(BaseResponse<ArrayList<HotLive>> data) {
            HomeViewDefaults.getHotLives(this, data);
        }
        default void getInviteFriendAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getInviteFriendAward(this, data);
        }
        default void getLiveByAnchorLive(BaseResponse<HotLive> data) {
            HomeViewDefaults.getLiveByAnchorLive(this, data);
        }
        /**
         * This takes a String, not the HotLive envelope that getLiveByAnchorLive takes.
         */
        default void getLiveByAnchorPerson(String data) {
            HomeViewDefaults.getLiveByAnchorPerson(this, data);
        }
        default void getLiveExpertPlanList(ArrayList<GetExpertPlan> data) {
            HomeViewDefaults.getLiveExpertPlanList(this, data);
        }
        default void getLiveHomeData(BaseResponse<HomeLiveData> data) {
            HomeViewDefaults.getLiveHomeData(this, data);
        }
        default void getLiveInfo(BaseResponse<LiveInfo> data) {
            HomeViewDefaults.getLiveInfo(this, data);
        }
        default void getLivesByCategory(BaseResponse<ArrayList<HotLive>> data) {
            HomeViewDefaults.getLivesByCategory(this, data);
        }
        default void getMatchAnchors(BaseResponse<ArrayList<UserRegist>> data) {
            HomeViewDefaults.getMatchAnchors(this, data);
        }
        default void getMatchData(ArrayList<MatchData> data) {
            HomeViewDefaults.getMatchData(this, data);
        }
        default void getMatchEvent(BaseResponse<AllSportEvent> data) {
            HomeViewDefaults.getMatchEvent(this, data);
        }
        default void getMatchList(BaseResponse<SportMatchList> data) {
            HomeViewDefaults.getMatchList(this, data);
        }
        default void getMatchOdd(BaseResponse<MatchOdd> data) {
            HomeViewDefaults.getMatchOdd(this, data);
        }
        default void getMultipleNewsList(BaseResponse<ArrayList<MultipleNews>> data) {
            HomeViewDefaults.getMultipleNewsList(this, data);
        }
        default void getNews(BaseResponse<News> data) {
            HomeViewDefaults.getNews(this, data);
        }
        default void getNewsCategory(BaseResponse<ArrayList<NewsCategory>> data) {
            HomeViewDefaults.getNewsCategory(this, data);
        }
        default void getNewsList(BaseResponse<PageInfo<News>> data) {
            HomeViewDefaults.getNewsList(this, data);
        }
        default void getNotifyMsg(BaseResponse<NotifyPageInfo<NotifyMsg>> data) {
            HomeViewDefaults.getNotifyMsg(this, data);
        }
        default void getOrderList(BaseResponse<ArrayList<Order>> data) {
            HomeViewDefaults.getOrderList(this, data);
        }
        default void getRaceSearch(BaseResponse<ArrayList<RaceBean>> data) {
            HomeViewDefaults.getRaceSearch(this, data);
        }
        /**
         * This takes RaceTagBean without its envelope, unlike getRaceSearch above.
         */
        default void getRaceTag(RaceTagBean data) {
            HomeViewDefaults.getRaceTag(this, data);
        }
        default void getRandomList(BaseResponse<ArrayList<ShortVideo>> data) {
            HomeViewDefaults.getRandomList(this, data);
        }
        default void getReadInfoAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getReadInfoAward(this, data);
        }
        default void getRealLives(BaseResponse<RealLives> data) {
            HomeViewDefaults.getRealLives(this, data);
        }
        default void getRecommendList(BaseResponse<HomeRecommendData> data) {
            HomeViewDefaults.getRecommendList(this, data);
        }
        default void getSendCommentAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getSendCommentAward(this, data);
        }
        default void getSendGiftAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getSendGiftAward(this, data);
        }
        default void getShareLiveAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getShareLiveAward(this, data);
        }
        default void getTaskInfo(BaseResponse<TaskInfo> data) {
            HomeViewDefaults.getTaskInfo(this, data);
        }
        default void getTextliveData(ArrayList<TextliveData> data) {
            HomeViewDefaults.getTextliveData(this, data);
        }
        default void getWatchLiveAward(BaseResponse<TaskCheck> data) {
            HomeViewDefaults.getWatchLiveAward(this, data);
        }
        default void likeComment(BaseResponse data) {
            HomeViewDefaults.likeComment(this, data);
        }
        default void likeMoment(BaseResponse data) {
            HomeViewDefaults.likeMoment(this, data);
        }
        default void order(BaseResponse<ArrayList<String>> data) {
            HomeViewDefaults.order(this, data);
        }
        default void redFormHome(BaseResponse<RedFormHome> data) {
            HomeViewDefaults.redFormHome(this, data);
        }
        /**
         * This takes a List rather than the ArrayList most callbacks use, so any List
         * implementation may arrive, along with a separate int batch.
         */
        default void renderFormRaces(List<RedFormRace> races, int batch) {
            HomeViewDefaults.renderFormRaces(this, races, batch);
        }
        /**
         * There are three success callbacks for sending: one with no data, one with a String, and
         * one that adds a ChatGiftBean. Each default passes its arguments to the HomeViewDefaults
         * overload with the same parameters.
         */
        default void sendGiftSuccess() {
            HomeViewDefaults.sendGiftSuccess(this);
        }
        default void sendSuccess(String data) {
            HomeViewDefaults.sendSuccess(this, data);
        }
        default void sendSuccess(String data, ChatGiftBean chatGiftBean) {
            HomeViewDefaults.sendSuccess(this, data, chatGiftBean);
        }
        default void setAnchorWorks(ArrayList<ShortVideo> data) {
            HomeViewDefaults.setAnchorWorks(this, data);
        }
        /**
         * This is a boxed Boolean and can be null; unboxing a null one throws
         * NullPointerException.
         */
        default void setAttent(Boolean data) {
            HomeViewDefaults.setAttent(this, data);
        }
        default void setAttentUser(ArrayList<AttentUser> data) {
            HomeViewDefaults.setAttentUser(this, data);
        }
        default void setAttentUserNo(ArrayList<AttentUser> data) {
            HomeViewDefaults.setAttentUserNo(this, data);
        }
        default void setGiftList(ArrayList<GiftData> data) {
            HomeViewDefaults.setGiftList(this, data);
        }
        default void setInviteList(Invite data) {
            HomeViewDefaults.setInviteList(this, data);
        }
        default void setListByUser(ArrayList<Trend> data) {
            HomeViewDefaults.setListByUser(this, data);
        }
        default void setLivelog(ArrayList<AnchorHistory> data) {
            HomeViewDefaults.setLivelog(this, data);
        }
        default void setManagedRooms(ArrayList<UserRegist> data) {
            HomeViewDefaults.setManagedRooms(this, data);
        }
        default void setMatchInfo(MatchList data) {
            HomeViewDefaults.setMatchInfo(this, data);
        }
        default void setMoment(ArrayList<Trend> data) {
            HomeViewDefaults.setMoment(this, data);
        }
        default void setMomentCommentReplys(ArrayList<MomentDetail> data) {
            HomeViewDefaults.setMomentCommentReplys(this, data);
        }
        default void setMomentDetail(ArrayList<MomentDetail> data) {
            HomeViewDefaults.setMomentDetail(this, data);
        }
        default void setMyshort(ArrayList<ShortVideo> data) {
            HomeViewDefaults.setMyshort(this, data);
        }
        default void setNotalk(ArrayList<UserRegist> data) {
            HomeViewDefaults.setNotalk(this, data);
        }
        default void setPersonalAnchorInfo(PersonalAnchorInfo data) {
            HomeViewDefaults.setPersonalAnchorInfo(this, data);
        }
        default void setProfitLog(ArrayList<ProfitLog> data) {
            HomeViewDefaults.setProfitLog(this, data);
        }
        default void setRoomManager(ArrayList<RoomManager> data) {
            HomeViewDefaults.setRoomManager(this, data);
        }
        default void setSearchMatch(SportMatchesList data) {
            HomeViewDefaults.setSearchMatch(this, data);
        }
        default void setSearchMultiple(SearchMuti data) {
            HomeViewDefaults.setSearchMultiple(this, data);
        }
        default void setShortUserInfo(UserInfo data) {
            HomeViewDefaults.setShortUserInfo(this, data);
        }
        /**
         * This takes UserRegist, while setShortUserInfo above takes the separate UserInfo type.
         */
        default void setUserInfo(UserRegist data) {
            HomeViewDefaults.setUserInfo(this, data);
        }
        default void setUserLike(ArrayList<ShortVideo> data) {
            HomeViewDefaults.setUserLike(this, data);
        }
        default void setWithdrawlog(ArrayList<CashOutHistory> data) {
            HomeViewDefaults.setWithdrawlog(this, data);
        }
        default void showMgs(String data) {
            HomeViewDefaults.showMgs(this, data);
        }
        /**
         * This callback carries no data at all, neither a moment id nor an envelope.
         */
        default void unlockMoment() {
            HomeViewDefaults.unlockMoment(this);
        }
    }
}
