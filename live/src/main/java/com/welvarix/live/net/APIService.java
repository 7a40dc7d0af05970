/*
 * Declares each server call as a POST that returns a Flowable of BaseResponse, typed by the data
 * the caller expects. It ends with constants holding H5 page links built from the loaded user
 * config. Every call sends a FormBody except changePwd, getCode, userLogin and userRegist, which
 * accept any RequestBody. A call does nothing until its Flowable is subscribed, and a reply whose
 * data does not fit the declared type reaches the subscriber as an error. The constants read
 * MyUserInstance and SPUtils while the interface initialises, so both must be usable before any
 * constant is first read.
 */
package com.welvarix.live.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.example.sharelib.GiftData;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.CheckThirdBindPhoneRes;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.DrawHistory;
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
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpertList;
import com.welvarix.live.model.entity.RedFormExpertPlanList;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormRacesList;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RedPacketRecord;
import com.welvarix.live.model.entity.RedPacketResult;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.model.entity.ReturnHistory;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.SendHistory;
import com.welvarix.live.model.entity.SendRedpResult;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.StartLive;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserBag;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.util.MyUserInstance;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint declarations the models call (RetrofitClient builds them with a Gson converter
 * and an RxJava2 call adapter, so every body is parsed as JSON into BaseResponse). Each method is
 * named after the model call it serves; a method that has a twin of the same name in the other
 * version of the app keeps that twin's path, spelling and case as written ("/api/User/" and
 * "/api/user/" stay distinct). Paths starting with "/" resolve from the host root, the others
 * under the base URL's path; both reach the same place since the base URL has no path beyond "/".
 * The H5 page links at the end are computed once, when the interface is first used.
 */
public interface APIService {

    /**
     * addAddress and editAddrsss both parse the reply's data as one Address, while delAddress gets
     * only a String back. After a delete, the list has to be fetched again through
     * getUserAddressList.
     */
    @POST("/api/address/addAddress")
    Flowable<BaseResponse<Address>> addAddress(@Body FormBody body);

    /**
     * Each add...Stage call returns a String, while the get...Award calls below parse into
     * TaskCheck. A stage and its award are separate requests, and nothing in this interface ties
     * them together or orders them.
     */
    @POST("/api/task/addReadInfoStage")
    Flowable<BaseResponse<String>> addReadInfoStage(@Body FormBody body);

    @POST("/api/task/addSendCommentStage")
    Flowable<BaseResponse<String>> addSendCommentStage(@Body FormBody body);

    @POST("/api/task/addShareLiveStage")
    Flowable<BaseResponse<String>> addShareLiveStage(@Body FormBody body);

    @POST("/api/task/addWatchLiveStage")
    Flowable<BaseResponse<String>> addWatchLiveStage(@Body FormBody body);

    /**
     * attentAnchor and the other calls typed with the raw BaseResponse give no type for the data.
     * A Gson converter then fills it with generic maps, lists, strings or doubles, so callers
     * should not expect the data to be any entity type.
     */
    @POST("/api/Anchor/attentAnchor")
    Flowable<BaseResponse> attentAnchor(@Body FormBody body);

    /**
     * Basketball and football use separate paths with the same reply type, so the caller picks
     * attentBasketballMatch or attentMatch by sport. The same split appears below for match info,
     * followed match lists and recommended matches.
     */
    @POST("/api/basketball/attentMatch")
    Flowable<BaseResponse> attentBasketballMatch(@Body FormBody body);

    @POST("/api/Football/attentMatch")
    Flowable<BaseResponse> attentMatch(@Body FormBody body);

    @POST("/api/luckymoney/availablePackage")
    Flowable<BaseResponse<ArrayList<RedPacketMsg>>> availablePackage(@Body FormBody body);

    @POST("/api/User/bindPhone")
    Flowable<BaseResponse> bindPhone(@Body FormBody body);

    /**
     * changePwd, getCode, userLogin and userRegist take a RequestBody instead of a FormBody, so
     * the caller may send JSON or form content. The body is sent as built, with its own media
     * type.
     */
    @POST("/api/user/changePwd")
    Flowable<BaseResponse<UserRegist>> changePwd(@Body RequestBody body);

    @POST("/api/user/checkActivation")
    Flowable<BaseResponse<String>> checkActivation(@Body FormBody body);

    @POST("api/Anchor/checkAttent")
    Flowable<BaseResponse> checkAttent(@Body FormBody body);

    /**
     * checkBindPhone posts to checkThirdBindPhone. Like getCode, which posts to sendCode, and
     * getRecommendList, which posts to home/getHomeData, the method name differs from the path, so
     * search by path to find a server route.
     */
    @POST("/api/user/checkThirdBindPhone")
    Flowable<BaseResponse<CheckThirdBindPhoneRes>> checkBindPhone(@Body FormBody body);

    /**
     * TaskCheck has no import, so it resolves from this interface's own package; checkin and every
     * get...Award call parse their data into it.
     */
    @POST("/api/task/checkin")
    Flowable<BaseResponse<TaskCheck>> checkin(@Body FormBody body);

    @POST("/api/Moment/collectMoment")
    Flowable<BaseResponse> collectMoment(@Body FormBody body);

    @POST("/api/address/delAddress")
    Flowable<BaseResponse<String>> delAddress(@Body FormBody body);

    /**
     * drawHistoryList and the other luckymoney history calls wrap their items in PageInfo, while
     * many other list calls return a bare ArrayList. The JSON must match the declared shape, or
     * the Flowable fails.
     */
    @POST("/api/luckymoney/drawHistoryList")
    Flowable<BaseResponse<PageInfo<DrawHistory>>> drawHistoryList(@Body FormBody body);

    @POST("/api/luckymoney/drawPackage")
    Flowable<BaseResponse<RedPacketResult>> drawPackage(@Body FormBody body);

    @POST("/api/address/editAddrsss")
    Flowable<BaseResponse<Address>> editAddrsss(@Body FormBody body);

    @POST("/api/live/endlive")
    Flowable<BaseResponse> endlive(@Body FormBody body);

    @POST("/api/Activity/getActivityList")
    Flowable<BaseResponse<PageInfo<Activity>>> getActivityList(@Body FormBody body);

    /**
     * This relative path reaches the same endpoint as getPersonalAnchorInfo's
     * "/api/Anchor/getAnchorInfo". Here the reply is parsed into AnchorInfo and there into
     * PersonalAnchorInfo, and each type keeps only the fields it declares.
     */
    @POST("api/Anchor/getAnchorInfo")
    Flowable<BaseResponse<AnchorInfo>> getAnchorInfo(@Body FormBody body);

    @POST("api/anchor/getAnchorMatch")
    Flowable<BaseResponse<AnchorMatch>> getAnchorMatch(@Body FormBody body);

    @POST("/api/Shortvideo/getAnchorWorks")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> getAnchorWorks(@Body FormBody body);

    @POST("/api/task/getAppFirstLoginAward")
    Flowable<BaseResponse<TaskCheck>> getAppFirstLoginAward(@Body FormBody body);

    @POST("/api/live/getAttentAnchorLive")
    Flowable<BaseResponse<ArrayList<HotLive>>> getAttentAnchorLive(@Body FormBody body);

    @POST("/api/Anchor/getAttentAnchors")
    Flowable<BaseResponse<ArrayList<AttentUser>>> getAttentAnchors(@Body FormBody body);

    /**
     * getBannedUserList, getBasketballMatchAnchors, getManagedRooms and getMatchAnchors parse each
     * entry as a full UserRegist, so its defaults apply to every entry. For example, an entry
     * without is_anchor reads "0" and one without an id reads "".
     */
    @POST("/api/live/getBannedUserList")
    Flowable<BaseResponse<ArrayList<UserRegist>>> getBannedUserList(@Body FormBody body);

    @POST("/api/live/getBasketballMatchAnchors")
    Flowable<BaseResponse<ArrayList<UserRegist>>> getBasketballMatchAnchors(@Body FormBody body);

    @POST("/api/basketball/getMatchInfo")
    Flowable<BaseResponse<MatchList>> getBasketballMatchInfo(@Body FormBody body);

    @POST("/api/task/getChatAward")
    Flowable<BaseResponse<TaskCheck>> getChatAward(@Body FormBody body);

    @POST("/api/user/sendCode")
    Flowable<BaseResponse<CodeMsg>> getCode(@Body RequestBody body);

    @POST("/api/Moment/getCollection")
    Flowable<BaseResponse<ArrayList<Trend>>> getCollection(@Body FormBody body);

    @POST("/api/Shortvideo/getCollectionShort")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> getCollectionShort(@Body FormBody body);

    @POST("/api/Shortvideo/getComments")
    Flowable<BaseResponse<ArrayList<Comment>>> getComments(@Body FormBody body);

    /**
     * getCommonConfig and getUserConfig both parse a UserConfig, from a relative and an absolute
     * path. A config the caller stores into MyUserInstance affects the H5 links only if it is
     * stored before those constants are first read.
     */
    @POST("api/config/getCommonConfig")
    Flowable<BaseResponse<UserConfig>> getCommonConfig(@Body FormBody body);

    /**
     * The three contribute rank calls differ only by path (overall, by month, by week) and share
     * one reply type, so code that handles one list handles all three.
     */
    @POST("/api/Rank/getContributeRank")
    Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRank(@Body FormBody body);

    @POST("/api/Rank/getContributeRankByMonth")
    Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByMonth(@Body FormBody body);

    @POST("/api/Rank/getContributeRankByWeek")
    Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByWeek(@Body FormBody body);

    @POST("/api/race/getDateMatch")
    Flowable<BaseResponse<SportMatchList>> getDateMatch(@Body FormBody body);

    @POST("/api/race/getEventByDate")
    Flowable<BaseResponse<AllSportEvent>> getEventByDate(@Body FormBody body);

    @POST("api/redform/getExpertHome")
    Flowable<BaseResponse<GetExpertHome>> getExpertHome(@Body FormBody body);

    @POST("api/redform/getExpertList")
    Flowable<BaseResponse<RedFormExpertList>> getExpertList(@Body FormBody body);

    @POST("api/redform/getExpertPlan")
    Flowable<BaseResponse<GetExpertPlan>> getExpertPlan(@Body FormBody body);

    @POST("api/redform/getExpertPlanList")
    Flowable<BaseResponse<RedFormExpertPlanList>> getExpertPlanList(@Body FormBody body);

    @POST("/api/User/getFans")
    Flowable<BaseResponse<ArrayList<AttentUser>>> getFans(@Body FormBody body);

    /**
     * getAttentMatchlist under race, football and basketball all return SportMatchList;
     * getRecMatch repeats this three-way split further down.
     */
    @POST("/api/race/getAttentMatchlist")
    Flowable<BaseResponse<SportMatchList>> getAttentMatchlist(@Body FormBody body);

    @POST("/api/football/getAttentMatchlist")
    Flowable<BaseResponse<SportMatchList>> getFootballAttentMatchlist(@Body FormBody body);

    @POST("/api/basketball/getAttentMatchlist")
    Flowable<BaseResponse<SportMatchList>> getBasketballAttentMatchlist(@Body FormBody body);

    /**
     * GiftData comes from the com.example.sharelib package, not model.entity, so its fields are
     * changed there.
     */
    @POST("api/Gift/getGiftList")
    Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(@Body FormBody body);

    @POST("/api/shop/getGoodList")
    Flowable<BaseResponse<ArrayList<Good>>> getGoodList(@Body FormBody body);

    @POST("/api/config/getHomePopAd")
    Flowable<BaseResponse<HomeAd>> getHomePopAd(@Body FormBody body);

    @POST("/api/config/getHomeScrollAd")
    Flowable<BaseResponse<ArrayList<Banners>>> getHomeScrollAd(@Body FormBody body);

    @POST("/api/live/getHotLives")
    Flowable<BaseResponse<ArrayList<HotLive>>> getHotLives(@Body FormBody body);

    @POST("/api/task/getInviteFriendAward")
    Flowable<BaseResponse<TaskCheck>> getInviteFriendAward(@Body FormBody body);

    /**
     * Invite here is the imported top-level model.entity.Invite, a separate type from the nested
     * UserRegist.Invite, which only holds invite_code.
     */
    @POST("api/agent/getInviteList")
    Flowable<BaseResponse<Invite>> getInviteList(@Body FormBody body);

    @POST("api/Moment/getListByUser")
    Flowable<BaseResponse<ArrayList<Trend>>> getListByUser(@Body FormBody body);

    /**
     * getLiveByAnchor parses one HotLive, while the other live calls parse lists of them; HotLive
     * is also the type of UserRegist's live field.
     */
    @POST("api/live/getLiveByAnchor")
    Flowable<BaseResponse<HotLive>> getLiveByAnchor(@Body FormBody body);

    @POST("api/redform/getLiveExpertPlanList")
    Flowable<BaseResponse<ArrayList<GetExpertPlan>>> getLiveExpertPlanList(@Body FormBody body);

    @POST("/api/live/getLiveHomeData")
    Flowable<BaseResponse<HomeLiveData>> getLiveHomeData(@Body FormBody body);

    @POST("api/Live/getLiveInfo")
    Flowable<BaseResponse<LiveInfo>> getLiveInfo(@Body FormBody body);

    @POST("api/live/getLiveList")
    Flowable<BaseResponse<ArrayList<HotLive>>> getLiveList(@Body FormBody body);

    @POST("/api/live/getLivesByCategory")
    Flowable<BaseResponse<ArrayList<HotLive>>> getLivesByCategory(@Body FormBody body);

    @POST("/api/live/getManagedRooms")
    Flowable<BaseResponse<ArrayList<UserRegist>>> getManagedRooms(@Body FormBody body);

    @POST("/api/live/getMatchAnchors")
    Flowable<BaseResponse<ArrayList<UserRegist>>> getMatchAnchors(@Body FormBody body);

    /**
     * The football match calls share their path prefix with getTliveData but each parses into its
     * own type: a list of MatchData, one MatchList or one MatchOdd.
     */
    @POST("/api/Football/getMatchData")
    Flowable<BaseResponse<ArrayList<MatchData>>> getMatchData(@Body FormBody body);

    @POST("/api/Football/getMatchInfo")
    Flowable<BaseResponse<MatchList>> getMatchInfo(@Body FormBody body);

    @POST("/api/Football/getMatchOdd")
    Flowable<BaseResponse<MatchOdd>> getMatchOdd(@Body FormBody body);

    @POST("/api/live/getMgrList")
    Flowable<BaseResponse<ArrayList<RoomManager>>> getMgrList(@Body FormBody body);

    @POST("/api/Moment/getMomentAttent")
    Flowable<BaseResponse<ArrayList<Trend>>> getMomentAttent(@Body FormBody body);

    @POST("/api/Moment/getMomentCommentReplys")
    Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentCommentReplys(@Body FormBody body);

    @POST("/api/Moment/getMomentDetail")
    Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentDetail(@Body FormBody body);

    @POST("/api/Moment/getMomentHot")
    Flowable<BaseResponse<ArrayList<Trend>>> getMomentHot(@Body FormBody body);

    @POST("/api/sportnews/getMultipleNewsList")
    Flowable<BaseResponse<ArrayList<MultipleNews>>> getMultipleNewsList(@Body FormBody body);

    @POST("/api/Shortvideo/getMyshort")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> getMyshort(@Body FormBody body);

    @POST("/api/Moment/getMyTrendList")
    Flowable<BaseResponse<ArrayList<Trend>>> getMyTrendList(@Body FormBody body);

    /**
     * News here is the imported entity type. The String field News at the end of this interface is
     * in a separate namespace, so Java does not confuse the two.
     */
    @POST("/api/sportnews/getNews")
    Flowable<BaseResponse<News>> getNews(@Body FormBody body);

    @POST("/api/sportnews/getNewsCategory")
    Flowable<BaseResponse<ArrayList<NewsCategory>>> getNewsCategory(@Body FormBody body);

    @POST("/api/sportnews/getNewsList")
    Flowable<BaseResponse<PageInfo<News>>> getNewsList(@Body FormBody body);

    /**
     * getNotifyMsg is the only call that uses NotifyPageInfo instead of PageInfo as its paging
     * wrapper.
     */
    @POST("/api/message/getNotifyMsg")
    Flowable<BaseResponse<NotifyPageInfo<NotifyMsg>>> getNotifyMsg(@Body FormBody body);

    @POST("/api/shop/getOrderList")
    Flowable<BaseResponse<ArrayList<Order>>> getOrderList(@Body FormBody body);

    @POST("/api/Anchor/getAnchorInfo")
    Flowable<BaseResponse<PersonalAnchorInfo>> getPersonalAnchorInfo(@Body FormBody body);

    @POST("api/agent/getProfitLog")
    Flowable<BaseResponse<ArrayList<ProfitLog>>> getProfitLog(@Body FormBody body);

    @POST("api/redform/getRaceList")
    Flowable<BaseResponse<RedFormRacesList>> getRaceList(@Body FormBody body);

    @POST("/api/race/getRaceSearch")
    Flowable<BaseResponse<ArrayList<RaceBean>>> getRaceSearch(@Body FormBody body);

    @POST("/api/race/getRaceTag")
    Flowable<BaseResponse<RaceTagBean>> getRaceTag(@Body FormBody body);

    @POST("/api/Shortvideo/getRandomList")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> getRandomList(@Body FormBody body);

    @POST("/api/task/getReadInfoAward")
    Flowable<BaseResponse<TaskCheck>> getReadInfoAward(@Body FormBody body);

    @POST("api/live/getRealLives")
    Flowable<BaseResponse<RealLives>> getRealLives(@Body FormBody body);

    @POST("/api/race/getRecMatch")
    Flowable<BaseResponse<SportMatchList>> getRecMatch(@Body FormBody body);

    @POST("/api/football/getRecMatch")
    Flowable<BaseResponse<SportMatchList>> getFootballRecMatch(@Body FormBody body);

    @POST("/api/basketball/getRecMatch")
    Flowable<BaseResponse<SportMatchList>> getBasketballRecMatch(@Body FormBody body);

    @POST("/api/home/getHomeData")
    Flowable<BaseResponse<HomeRecommendData>> getRecommendList(@Body FormBody body);

    @POST("/api/task/getSendCommentAward")
    Flowable<BaseResponse<TaskCheck>> getSendCommentAward(@Body FormBody body);

    @POST("/api/task/getSendGiftAward")
    Flowable<BaseResponse<TaskCheck>> getSendGiftAward(@Body FormBody body);

    @POST("/api/task/getShareLiveAward")
    Flowable<BaseResponse<TaskCheck>> getShareLiveAward(@Body FormBody body);

    @POST("/api/Shortvideo/getShortUserInfo")
    Flowable<BaseResponse<UserInfo>> getShortUserInfo(@Body FormBody body);

    @POST("/api/task/getTaskInfo")
    Flowable<BaseResponse<TaskInfo>> getTaskInfo(@Body FormBody body);

    @POST("api/Config/getTempKeysForCos")
    Flowable<BaseResponse<QCloudData>> getTempKeysForCos(@Body FormBody body);

    @POST("/api/Football/getTliveData")
    Flowable<BaseResponse<ArrayList<TextliveData>>> getTliveData(@Body FormBody body);

    @POST("/api/address/getUserAddress")
    Flowable<BaseResponse<Address>> getUserAddress(@Body FormBody body);

    @POST("/api/address/getUserAddressList")
    Flowable<BaseResponse<ArrayList<Address>>> getUserAddressList(@Body FormBody body);

    @POST("/api/config/getUserConfig")
    Flowable<BaseResponse<UserConfig>> getUserConfig(@Body FormBody body);

    @POST("/api/User/getUserInfo")
    Flowable<BaseResponse<UserRegist>> getUserInfo(@Body FormBody body);

    @POST("/api/Shortvideo/getUserLike")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> getUserLike(@Body FormBody body);

    @POST("/api/task/getWatchLiveAward")
    Flowable<BaseResponse<TaskCheck>> getWatchLiveAward(@Body FormBody body);

    /**
     * The data is parsed as a Boolean, which is null when the reply has none; unboxing it straight
     * into a boolean then throws a NullPointerException.
     */
    @POST("/api/user/isAttent")
    Flowable<BaseResponse<Boolean>> isAttent(@Body FormBody body);

    @POST("api/shortvideo/likeComment")
    Flowable<BaseResponse> likeComment(@Body FormBody body);

    @POST("api/Moment/likeMoment")
    Flowable<BaseResponse> likeMoment(@Body FormBody body);

    @POST("/api/live/livelog")
    Flowable<BaseResponse<ArrayList<AnchorHistory>>> livelog(@Body FormBody body);

    /**
     * order parses its data as a list of strings rather than Order entries; getOrderList is the
     * call that returns those.
     */
    @POST("/api/shop/order")
    Flowable<BaseResponse<ArrayList<String>>> order(@Body FormBody body);

    /**
     * packageList fills a RedpacketList, whose gift and gold lists stay null when the reply omits
     * them.
     */
    @POST("/api/luckymoney/packageList")
    Flowable<BaseResponse<RedpacketList>> packageList(@Body FormBody body);

    @POST("/api/luckymoney/packageWinnerList")
    Flowable<BaseResponse<PageInfo<RedPacketRecord>>> packageWinnerList(@Body FormBody body);

    @POST("/api/Moment/publish")
    Flowable<BaseResponse> publish(@Body FormBody body);

    @POST("/api/user/qqlogin")
    Flowable<BaseResponse<UserRegist>> qqlogin(@Body FormBody body);

    @POST("api/redform/home")
    Flowable<BaseResponse<RedFormHome>> redFormHome(@Body FormBody body);

    @POST("/api/luckymoney/returnHistoryList")
    Flowable<BaseResponse<PageInfo<ReturnHistory>>> returnHistoryList(@Body FormBody body);

    @POST("api/Anchor/searchAnchor")
    Flowable<BaseResponse<ArrayList<AttentUser>>> searchAnchor(@Body FormBody body);

    @POST("/api/live/searchLive")
    Flowable<BaseResponse<ArrayList<HotLive>>> searchLive(@Body FormBody body);

    /**
     * searchMatch returns SportMatchesList, with the extra "es", while the other match list calls
     * return SportMatchList.
     */
    @POST("/api/race/searchMatch")
    Flowable<BaseResponse<SportMatchesList>> searchMatch(@Body FormBody body);

    @POST("/api/Moment/searchMoment")
    Flowable<BaseResponse<ArrayList<Trend>>> searchMoment(@Body FormBody body);

    @POST("/api/search/searchMultiple")
    Flowable<BaseResponse<SearchMuti>> searchMultiple(@Body FormBody body);

    @POST("/api/Shortvideo/searchShort")
    Flowable<BaseResponse<ArrayList<ShortVideo>>> searchShort(@Body FormBody body);

    @POST("/api/Gift/sendGift")
    Flowable<BaseResponse> sendGift(@Body FormBody body);

    @POST("/api/Gift/sendGiftToAdmin")
    Flowable<BaseResponse> sendGiftToAdmin(@Body FormBody body);

    @POST("/api/luckymoney/sendHistoryList")
    Flowable<BaseResponse<PageInfo<SendHistory>>> sendHistoryList(@Body FormBody body);

    /**
     * sendPackage and startLive parse into empty types, so any data in their replies is dropped
     * and only the rest of BaseResponse carries information.
     */
    @POST("/api/luckymoney/sendPackage")
    Flowable<BaseResponse<SendRedpResult>> sendPackage(@Body FormBody body);

    @POST("/api/live/startLive")
    Flowable<BaseResponse<StartLive>> startLive(@Body FormBody body);

    @POST("/api/live/timeBilling")
    Flowable<BaseResponse> timeBilling(@Body FormBody body);

    @POST("/api/Moment/unlockMoment")
    Flowable<BaseResponse> unlockMoment(@Body FormBody body);

    @POST("api/gift/userbagList")
    Flowable<BaseResponse<ArrayList<UserBag>>> userbagList(@Body FormBody body);

    /**
     * userLogin, userRegist, qqlogin, wxlogin and changePwd each return a full UserRegist. The
     * nested Profile, Invite and HotLive in it may each be null.
     */
    @POST("/api/user/login")
    Flowable<BaseResponse<UserRegist>> userLogin(@Body RequestBody body);

    @POST("/api/user/regist")
    Flowable<BaseResponse<UserRegist>> userRegist(@Body RequestBody body);

    /**
     * withdrawlog and withdrawlog_agent end in the same name under different directories, share
     * the CashOutHistory list type and both use relative paths.
     */
    @POST("api/withdraw/withdrawlog")
    Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog(@Body FormBody body);

    @POST("api/agent/withdrawlog")
    Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog_agent(@Body FormBody body);

    @POST("/api/user/wxlogin")
    Flowable<BaseResponse<UserRegist>> wxlogin(@Body FormBody body);

    // H5 域名，优先使用内存中的配置，否则读取本地缓存
    String H5_prep = MyUserInstance.getInstance().getUserConfig() != null
            && MyUserInstance.getInstance().getUserConfig().getConfig() != null
            && !TextUtils.isEmpty(MyUserInstance.getInstance().getUserConfig().getConfig().getSite_h5_prep_domain())
            ? MyUserInstance.getInstance().getUserConfig().getConfig().getSite_h5_prep_domain()
            : SPUtils.getInstance().getString("site_h5_prep_domain", "");
    /**
     * From here down the fields are fixed when the interface is first initialised; a later config
     * does not change them. Each one must stay below H5_prep. An empty H5_prep leaves only the
     * path, e.g. "/mobile/privacy/2".
     */
    String Privacy_2 = String.format("%s/mobile/privacy/2", H5_prep);
    /**
     * Built the same way as Privacy_2 but ending in 1: with H5_prep set to a domain D, the value
     * is D followed by "/mobile/privacy/1".
     */
    String Privacy_1 = String.format("%s/mobile/privacy/1", H5_prep);
    /**
     * The site domain rather than H5_prep; anything appended lands after "activity/".
     */
    String GetActivityId = MyUserInstance.getInstance().getSiteDoMain() + "/h5/activity/";
    /**
     * The invite page of the config, taken whole; null while no config is loaded.
     */
    String Friend = MyUserInstance.getInstance().getUserConfig() == null || MyUserInstance.getInstance().getUserConfig().getConfig() == null
            ? null : MyUserInstance.getInstance().getUserConfig().getConfig().getDl_web_page_url();
    /**
     * Built with String.format, while the next two use concatenation; for a non-null H5_prep both
     * give the same text, so either style works when adding a page.
     */
    String About = String.format("%s/mobile/about", H5_prep);
    /**
     * No link here trims a trailing slash from the configured domain, so a domain ending in "/"
     * gives "//mobile/package-rules" after it.
     */
    String Package_rule = H5_prep + "/mobile/package-rules";
    /**
     * Like every constant here, this value is fixed when the interface initialises, so a domain
     * change made later in the same process never shows in it.
     */
    String FeedBack = H5_prep + "/mobile/c2c-feedback/suggest";
    /**
     * A goods page: the goods id is appended, then the query.
     */
    String Goods = H5_prep + "/mobile/goods/";
    /**
     * The news page; the query (id, fr) is appended.
     */
    String News = H5_prep + "/mobile/news";
}
