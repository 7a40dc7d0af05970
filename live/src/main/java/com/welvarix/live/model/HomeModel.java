/*
 * Implements HomeContract.Model as a stateless layer over RetrofitClient. Each method fetches the
 * API object through RetrofitClient.getInstance().getApi() at call time and returns whatever
 * Flowable that API method yields. getAttentMatchlist and getRecMatch are the only two that choose
 * among several endpoints, by an int sport type; every other method maps to exactly one endpoint.
 * Reply types differ: some are BaseResponse typed with a list, a page wrapper or a single entity,
 * others a raw BaseResponse with no typed data. The class has no fields, so any instance behaves
 * the same.
 */
package com.welvarix.live.model;

import com.example.sharelib.GiftData;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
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
import com.welvarix.live.model.entity.RedFormExpertList;
import com.welvarix.live.model.entity.RedFormExpertPlanList;
import com.welvarix.live.model.entity.RedFormHome;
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
import com.welvarix.live.net.RetrofitClient;
import com.welvarix.live.net.TaskCheck;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 主页数据
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class HomeModel implements HomeContract.Model {

    /**
     * Replies as BaseResponse<String>, as do the other add*Stage calls, while the matching
     * get*Award calls below reply with TaskCheck.
     */
    @Override
    public Flowable<BaseResponse<String>> addReadInfoStage(FormBody body) {
        return RetrofitClient.getInstance().getApi().addReadInfoStage(body);
    }

    /**
     * Same String-typed reply as addReadInfoStage; its counterpart by name is getSendCommentAward,
     * which is typed as TaskCheck.
     */
    @Override
    public Flowable<BaseResponse<String>> addSendCommentStage(FormBody body) {
        return RetrofitClient.getInstance().getApi().addSendCommentStage(body);
    }

    /**
     * String-typed reply; it pairs by name with getShareLiveAward further down.
     */
    @Override
    public Flowable<BaseResponse<String>> addShareLiveStage(FormBody body) {
        return RetrofitClient.getInstance().getApi().addShareLiveStage(body);
    }

    /**
     * String-typed reply; it pairs by name with getWatchLiveAward further down.
     */
    @Override
    public Flowable<BaseResponse<String>> addWatchLiveStage(FormBody body) {
        return RetrofitClient.getInstance().getApi().addWatchLiveStage(body);
    }

    /**
     * The raw BaseResponse gives the caller no typed data field, unlike isAttent, which replies
     * with BaseResponse<Boolean>.
     */
    @Override
    public Flowable<BaseResponse> attentAnchor(FormBody body) {
        return RetrofitClient.getInstance().getApi().attentAnchor(body);
    }

    /**
     * Basketball follows have their own endpoint here; nothing in this class picks between this
     * and attentMatch, so the caller must choose.
     */
    @Override
    public Flowable<BaseResponse> attentBasketballMatch(FormBody body) {
        return RetrofitClient.getInstance().getApi().attentBasketballMatch(body);
    }

    /**
     * No sport switch is made here, so this always goes to the single attentMatch endpoint
     * whatever sport the form describes.
     */
    @Override
    public Flowable<BaseResponse> attentMatch(FormBody body) {
        return RetrofitClient.getInstance().getApi().attentMatch(body);
    }

    /**
     * Typed as a list of RedPacketMsg, passed through with no filtering or sorting in this class.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<RedPacketMsg>>> availablePackage(FormBody body) {
        return RetrofitClient.getInstance().getApi().availablePackage(body);
    }

    /**
     * Raw BaseResponse, whereas isAttent replies with BaseResponse<Boolean>, so the two calls give
     * callers different reply shapes.
     */
    @Override
    public Flowable<BaseResponse> checkAttent(FormBody body) {
        return RetrofitClient.getInstance().getApi().checkAttent(body);
    }

    /**
     * Replies with the same TaskCheck type as getAppFirstLoginAward and the other get*Award calls.
     */
    @Override
    public Flowable<BaseResponse<TaskCheck>> checkin(FormBody body) {
        return RetrofitClient.getInstance().getApi().checkin(body);
    }

    @Override
    public Flowable<BaseResponse> collectMoment(FormBody body) {
        return RetrofitClient.getInstance().getApi().collectMoment(body);
    }

    /**
     * Paged reply: PageInfo wraps the Activity items, unlike the plain ArrayList replies of calls
     * such as getHotLives.
     */
    @Override
    public Flowable<BaseResponse<PageInfo<Activity>>> getActivityList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getActivityList(body);
    }

    @Override
    public Flowable<BaseResponse<AnchorMatch>> getAnchorMatch(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAnchorMatch(body);
    }

    /**
     * Replies with a list of ShortVideo, the same item type as getMyshort, getUserLike and
     * getRandomList.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> getAnchorWorks(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAnchorWorks(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getAppFirstLoginAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAppFirstLoginAward(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<HotLive>>> getAttentAnchorLive(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAttentAnchorLive(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<AttentUser>>> getAttentAnchors(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAttentAnchors(body);
    }

    /**
     * Picks the endpoint by sportType: 1 goes to the football list and 2 to the basketball list.
     * Any other value, such as 0 or 3, falls to the general getAttentMatchlist endpoint. All three
     * branches share the SportMatchList reply type, so callers handle them alike.
     */
    @Override
    public Flowable<BaseResponse<SportMatchList>> getAttentMatchlist(FormBody body, int sportType) {
        switch (sportType) {
            case 1:
                return RetrofitClient.getInstance().getApi().getFootballAttentMatchlist(body);
            case 2:
                return RetrofitClient.getInstance().getApi().getBasketballAttentMatchlist(body);
            // No sportType is rejected; an unknown value quietly takes the general list instead of
            // failing.
            default:
                return RetrofitClient.getInstance().getApi().getAttentMatchlist(body);
        }
    }

    /**
     * Banned users arrive as UserRegist items, the same entity type the user card dialog displays.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<UserRegist>>> getBannedUserList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getBannedUserList(body);
    }

    /**
     * Basketball counterpart of getMatchAnchors; both reply with a list of UserRegist.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<UserRegist>>> getBasketballMatchAnchors(FormBody body) {
        return RetrofitClient.getInstance().getApi().getBasketballMatchAnchors(body);
    }

    /**
     * Basketball counterpart of getMatchInfo; both reply with a single MatchList.
     */
    @Override
    public Flowable<BaseResponse<MatchList>> getBasketballMatchInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getBasketballMatchInfo(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getChatAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getChatAward(body);
    }

    /**
     * Collected moments come as Trend items, while getCollectionShort returns collected ShortVideo
     * items from a separate endpoint.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> getCollection(FormBody body) {
        return RetrofitClient.getInstance().getApi().getCollection(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> getCollectionShort(FormBody body) {
        return RetrofitClient.getInstance().getApi().getCollectionShort(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Comment>>> getComments(FormBody body) {
        return RetrofitClient.getInstance().getApi().getComments(body);
    }

    /**
     * No sport switch is made here, unlike getRecMatch, though both reply with SportMatchList.
     */
    @Override
    public Flowable<BaseResponse<SportMatchList>> getDateMatch(FormBody body) {
        return RetrofitClient.getInstance().getApi().getDateMatch(body);
    }

    @Override
    public Flowable<BaseResponse<AllSportEvent>> getEventByDate(FormBody body) {
        return RetrofitClient.getInstance().getApi().getEventByDate(body);
    }

    @Override
    public Flowable<BaseResponse<GetExpertHome>> getExpertHome(FormBody body) {
        return RetrofitClient.getInstance().getApi().getExpertHome(body);
    }

    @Override
    public Flowable<BaseResponse<RedFormExpertList>> getExpertList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getExpertList(body);
    }

    /**
     * GetExpertPlan is the single-object reply here and also the item type of
     * getLiveExpertPlanList's list.
     */
    @Override
    public Flowable<BaseResponse<GetExpertPlan>> getExpertPlan(FormBody body) {
        return RetrofitClient.getInstance().getApi().getExpertPlan(body);
    }

    @Override
    public Flowable<BaseResponse<RedFormExpertPlanList>> getExpertPlanList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getExpertPlanList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<AttentUser>>> getFans(FormBody body) {
        return RetrofitClient.getInstance().getApi().getFans(body);
    }

    @Override
    public Flowable<BaseResponse<RedFormRacesList>> getFormHomePageRaces(FormBody body) {
        // The endpoint is named getRaceList.
        return RetrofitClient.getInstance().getApi().getRaceList(body);
    }

    /**
     * Items are GiftData from the sharelib package, the same type OnSendGiftFinish.showGift
     * receives.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getGiftList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Good>>> getGoodList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getGoodList(body);
    }

    /**
     * Replies with one HomeAd, whereas getHomeScrollAd below replies with a list of Banners.
     */
    @Override
    public Flowable<BaseResponse<HomeAd>> getHomePopAd(FormBody body) {
        return RetrofitClient.getInstance().getApi().getHomePopAd(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Banners>>> getHomeScrollAd(FormBody body) {
        return RetrofitClient.getInstance().getApi().getHomeScrollAd(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<HotLive>>> getHotLives(FormBody body) {
        return RetrofitClient.getInstance().getApi().getHotLives(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getInviteFriendAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getInviteFriendAward(body);
    }

    /**
     * Replies with one Invite object rather than a list.
     */
    @Override
    public Flowable<BaseResponse<Invite>> getInviteList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getInviteList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> getListByUser(FormBody body) {
        return RetrofitClient.getInstance().getApi().getListByUser(body);
    }

    /**
     * Replies with a single HotLive, while getHotLives, getLiveList and the search calls return
     * lists of HotLive.
     */
    @Override
    public Flowable<BaseResponse<HotLive>> getLiveByAnchor(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveByAnchor(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<GetExpertPlan>>> getLiveExpertPlanList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveExpertPlanList(body);
    }

    @Override
    public Flowable<BaseResponse<HomeLiveData>> getLiveHomeData(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveHomeData(body);
    }

    @Override
    public Flowable<BaseResponse<LiveInfo>> getLiveInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveInfo(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<HotLive>>> getLiveList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<HotLive>>> getLivesByCategory(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLivesByCategory(body);
    }

    /**
     * Managed rooms are typed as UserRegist items, not as a room entity.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<UserRegist>>> getManagedRooms(FormBody body) {
        return RetrofitClient.getInstance().getApi().getManagedRooms(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<UserRegist>>> getMatchAnchors(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMatchAnchors(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<MatchData>>> getMatchData(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMatchData(body);
    }

    @Override
    public Flowable<BaseResponse<MatchList>> getMatchInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMatchInfo(body);
    }

    @Override
    public Flowable<BaseResponse<MatchOdd>> getMatchOdd(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMatchOdd(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<RoomManager>>> getMgrList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMgrList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> getMomentAttent(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMomentAttent(body);
    }

    /**
     * Replies use the MomentDetail item type, the same as getMomentDetail.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentCommentReplys(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMomentCommentReplys(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<MomentDetail>>> getMomentDetail(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMomentDetail(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> getMomentHot(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMomentHot(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<MultipleNews>>> getMultipleNewsList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMultipleNewsList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> getMyTrendList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMyTrendList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> getMyshort(FormBody body) {
        return RetrofitClient.getInstance().getApi().getMyshort(body);
    }

    /**
     * Replies with a single News, while getNewsList wraps News items in PageInfo.
     */
    @Override
    public Flowable<BaseResponse<News>> getNews(FormBody body) {
        return RetrofitClient.getInstance().getApi().getNews(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<NewsCategory>>> getNewsCategory(FormBody body) {
        return RetrofitClient.getInstance().getApi().getNewsCategory(body);
    }

    @Override
    public Flowable<BaseResponse<PageInfo<News>>> getNewsList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getNewsList(body);
    }

    /**
     * Uses NotifyPageInfo, a different page wrapper from the PageInfo used by getNewsList and
     * getActivityList.
     */
    @Override
    public Flowable<BaseResponse<NotifyPageInfo<NotifyMsg>>> getNotifyMsg(FormBody body) {
        return RetrofitClient.getInstance().getApi().getNotifyMsg(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Order>>> getOrderList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getOrderList(body);
    }

    @Override
    public Flowable<BaseResponse<PersonalAnchorInfo>> getPersonalAnchorInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getPersonalAnchorInfo(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ProfitLog>>> getProfitLog(FormBody body) {
        return RetrofitClient.getInstance().getApi().getProfitLog(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<RaceBean>>> getRaceSearch(FormBody body) {
        return RetrofitClient.getInstance().getApi().getRaceSearch(body);
    }

    @Override
    public Flowable<BaseResponse<RaceTagBean>> getRaceTag(FormBody body) {
        return RetrofitClient.getInstance().getApi().getRaceTag(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> getRandomList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getRandomList(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getReadInfoAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getReadInfoAward(body);
    }

    @Override
    public Flowable<BaseResponse<RealLives>> getRealLives(FormBody body) {
        return RetrofitClient.getInstance().getApi().getRealLives(body);
    }

    /**
     * Uses the same mapping as getAttentMatchlist. For example, sportType 2 reaches
     * getBasketballRecMatch, 1 reaches getFootballRecMatch, and 0 or any other value reaches
     * getRecMatch.
     */
    @Override
    public Flowable<BaseResponse<SportMatchList>> getRecMatch(FormBody body, int sportType) {
        switch (sportType) {
            case 1:
                return RetrofitClient.getInstance().getApi().getFootballRecMatch(body);
            case 2:
                return RetrofitClient.getInstance().getApi().getBasketballRecMatch(body);
            default:
                return RetrofitClient.getInstance().getApi().getRecMatch(body);
        }
    }

    @Override
    public Flowable<BaseResponse<HomeRecommendData>> getRecommendList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getRecommendList(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getSendCommentAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getSendCommentAward(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getSendGiftAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getSendGiftAward(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getShareLiveAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getShareLiveAward(body);
    }

    /**
     * Replies with a UserInfo entity, whereas getUserInfo replies with UserRegist; the two calls
     * carry different types.
     */
    @Override
    public Flowable<BaseResponse<UserInfo>> getShortUserInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getShortUserInfo(body);
    }

    @Override
    public Flowable<BaseResponse<TaskInfo>> getTaskInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getTaskInfo(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<TextliveData>>> getTliveData(FormBody body) {
        return RetrofitClient.getInstance().getApi().getTliveData(body);
    }

    @Override
    public Flowable<BaseResponse<UserRegist>> getUserInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getUserInfo(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> getUserLike(FormBody body) {
        return RetrofitClient.getInstance().getApi().getUserLike(body);
    }

    @Override
    public Flowable<BaseResponse<TaskCheck>> getWatchLiveAward(FormBody body) {
        return RetrofitClient.getInstance().getApi().getWatchLiveAward(body);
    }

    /**
     * The only call here typed with a Boolean payload.
     */
    @Override
    public Flowable<BaseResponse<Boolean>> isAttent(FormBody body) {
        return RetrofitClient.getInstance().getApi().isAttent(body);
    }

    @Override
    public Flowable<BaseResponse> likeComment(FormBody body) {
        return RetrofitClient.getInstance().getApi().likeComment(body);
    }

    @Override
    public Flowable<BaseResponse> likeMoment(FormBody body) {
        return RetrofitClient.getInstance().getApi().likeMoment(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<AnchorHistory>>> livelog(FormBody body) {
        return RetrofitClient.getInstance().getApi().livelog(body);
    }

    /**
     * Replies with a list of plain Strings rather than entities.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<String>>> order(FormBody body) {
        return RetrofitClient.getInstance().getApi().order(body);
    }

    @Override
    public Flowable<BaseResponse<RedFormHome>> redFormHome(FormBody body) {
        return RetrofitClient.getInstance().getApi().redFormHome(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<AttentUser>>> searchAnchor(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchAnchor(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<HotLive>>> searchLive(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchLive(body);
    }

    @Override
    public Flowable<BaseResponse<SportMatchesList>> searchMatch(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchMatch(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<Trend>>> searchMoment(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchMoment(body);
    }

    /**
     * Replies with one SearchMuti object, unlike the other search calls, which return lists.
     */
    @Override
    public Flowable<BaseResponse<SearchMuti>> searchMultiple(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchMultiple(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ShortVideo>>> searchShort(FormBody body) {
        return RetrofitClient.getInstance().getApi().searchShort(body);
    }

    /**
     * Raw BaseResponse, like sendGiftToAdmin below; neither carries typed data back.
     */
    @Override
    public Flowable<BaseResponse> sendGift(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendGift(body);
    }

    @Override
    public Flowable<BaseResponse> sendGiftToAdmin(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendGiftToAdmin(body);
    }

    @Override
    public Flowable<BaseResponse> unlockMoment(FormBody body) {
        return RetrofitClient.getInstance().getApi().unlockMoment(body);
    }

    /**
     * Shares the CashOutHistory list type with withdrawlog_agent, but calls a separate endpoint.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog(FormBody body) {
        return RetrofitClient.getInstance().getApi().withdrawlog(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<CashOutHistory>>> withdrawlog_agent(FormBody body) {
        return RetrofitClient.getInstance().getApi().withdrawlog_agent(body);
    }
}
