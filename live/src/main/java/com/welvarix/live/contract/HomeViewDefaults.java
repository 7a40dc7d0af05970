package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;

import java.util.ArrayList;
import java.util.List;

/**
 * Static methods that take the view as self. Every body is empty and reads neither self nor the
 * other arguments, so a call has no effect, even when any argument is null. The raw BaseResponse,
 * ArrayList and List parameters accept typed instances such as BaseResponse<UserRegist> or
 * ArrayList<GiftData> without a cast. setAttent takes a boxed Boolean; a null is accepted and
 * never unboxed. getExpertPlanList and getExpertPlanListHistory take an extra nomore flag, and
 * renderFormRaces takes an extra int, all likewise unused. sendSuccess is overloaded: a call with
 * two value arguments resolves to the ChatGiftBean version, and one with a single String to the
 * other. sendGiftSuccess and unlockMoment take only self.
 */
public final class HomeViewDefaults {

    /**
     * Add read info stage.
     *
     * @param self the self view
     * @param data the data
     */
    public static void addReadInfoStage(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Add send comment stage.
     *
     * @param self the self view
     * @param data the data
     */
    public static void addSendCommentStage(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Add share live stage.
     *
     * @param self the self view
     * @param data the data
     */
    public static void addShareLiveStage(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Add watch live stage.
     *
     * @param self the self view
     * @param data the data
     */
    public static void addWatchLiveStage(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Attent anchor.
     *
     * @param self the self view
     * @param data the data
     */
    public static void attentAnchor(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Attent anchor follow.
     *
     * @param self the self view
     * @param data the data
     */
    public static void attentAnchorFollow(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Attent anchor notify.
     *
     * @param self the self view
     * @param data the data
     */
    public static void attentAnchorNotify(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Attent basketball match.
     *
     * @param self the self view
     * @param data the data
     */
    public static void attentBasketballMatch(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Attent match.
     *
     * @param self the self view
     * @param data the data
     */
    public static void attentMatch(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Available package.
     *
     * @param self the self view
     * @param data the data
     */
    public static void availablePackage(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Check attent.
     *
     * @param self the self view
     * @param data the data
     */
    public static void checkAttent(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Collect moment.
     *
     * @param self the self view
     * @param data the data
     */
    public static void collectMoment(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets activity list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getActivityList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets anchor match.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getAnchorMatch(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets app first login award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getAppFirstLoginAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets attent anchor live.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getAttentAnchorLive(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets check aawrd talk.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCheckAawrdTalk(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets check in.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCheckIn(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets collection.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCollection(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets collection short.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCollectionShort(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets comments.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getComments(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets expert home.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getExpertHome(HomeContract.View self, GetExpertHome data) {
    }

    /**
     * Gets expert list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getExpertList(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets expert plan.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getExpertPlan(HomeContract.View self, GetExpertPlan data) {
    }

    /**
     * Gets expert plan list.
     *
     * @param self    the self view
     * @param data    the data
     * @param nomore  the nomore
     */
    public static void getExpertPlanList(HomeContract.View self, ArrayList data, boolean nomore) {
    }

    /**
     * Gets expert plan list history.
     *
     * @param self    the self view
     * @param data    the data
     * @param nomore  the nomore
     */
    public static void getExpertPlanListHistory(HomeContract.View self, ArrayList data, boolean nomore) {
    }

    /**
     * Gets fllow match list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getFllowMatchList(HomeContract.View self, SportMatchList data) {
    }

    /**
     * Gets good list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getGoodList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets home pop ad.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getHomePopAd(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets home scroll ad.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getHomeScrollAd(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets hot lives.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getHotLives(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets invite friend award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getInviteFriendAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets live by anchor live.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveByAnchorLive(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets live by anchor person.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveByAnchorPerson(HomeContract.View self, String data) {
    }

    /**
     * Gets live expert plan list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveExpertPlanList(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets live home data.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveHomeData(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets live info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLiveInfo(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets lives by category.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getLivesByCategory(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets match anchors.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMatchAnchors(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets match data.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMatchData(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets match event.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMatchEvent(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets match list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMatchList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets match odd.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMatchOdd(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets multiple news list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getMultipleNewsList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets news.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getNews(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets news category.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getNewsCategory(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets news list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getNewsList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets notify msg.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getNotifyMsg(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets order list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getOrderList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets race search.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getRaceSearch(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets race tag.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getRaceTag(HomeContract.View self, RaceTagBean data) {
    }

    /**
     * Gets random list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getRandomList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets read info award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getReadInfoAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets real lives.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getRealLives(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets recommend list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getRecommendList(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets send comment award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getSendCommentAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets send gift award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getSendGiftAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets share live award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getShareLiveAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets task info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getTaskInfo(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Gets textlive data.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getTextliveData(HomeContract.View self, ArrayList data) {
    }

    /**
     * Gets watch live award.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getWatchLiveAward(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Like comment.
     *
     * @param self the self view
     * @param data the data
     */
    public static void likeComment(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Like moment.
     *
     * @param self the self view
     * @param data the data
     */
    public static void likeMoment(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Order.
     *
     * @param self the self view
     * @param data the data
     */
    public static void order(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Red form home.
     *
     * @param self the self view
     * @param data the data
     */
    public static void redFormHome(HomeContract.View self, BaseResponse data) {
    }

    /**
     * Render form races.
     *
     * @param self      the self view
     * @param raceCats  the race cats
     * @param batch     the batch
     */
    public static void renderFormRaces(HomeContract.View self, List raceCats, int batch) {
    }

    /**
     * Send gift success.
     *
     * @param self the self view
     */
    public static void sendGiftSuccess(HomeContract.View self) {
    }

    /**
     * Send success.
     *
     * @param self the self view
     * @param data the data
     */
    public static void sendSuccess(HomeContract.View self, String data) {
    }

    /**
     * Send success.
     *
     * @param self        the self view
     * @param data        the data
     * @param chatGiftBean the chat gift bean
     */
    public static void sendSuccess(HomeContract.View self, String data, ChatGiftBean chatGiftBean) {
    }

    /**
     * Sets anchor works.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setAnchorWorks(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets attent.
     *
     * @param self      the self view
     * @param isAttent the is attent
     */
    public static void setAttent(HomeContract.View self, Boolean isAttent) {
    }

    /**
     * Sets attent user.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setAttentUser(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets attent user no.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setAttentUserNo(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets gift list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setGiftList(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets invite list.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setInviteList(HomeContract.View self, Invite data) {
    }

    /**
     * Sets list by user.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setListByUser(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets livelog.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setLivelog(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets managed rooms.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setManagedRooms(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets match info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setMatchInfo(HomeContract.View self, MatchList data) {
    }

    /**
     * Sets moment.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setMoment(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets moment comment replys.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setMomentCommentReplys(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets moment detail.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setMomentDetail(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets myshort.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setMyshort(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets notalk.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setNotalk(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets personal anchor info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setPersonalAnchorInfo(HomeContract.View self, PersonalAnchorInfo data) {
    }

    /**
     * Sets profit log.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setProfitLog(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets room manager.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setRoomManager(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets search match.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setSearchMatch(HomeContract.View self, SportMatchesList data) {
    }

    /**
     * Sets search multiple.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setSearchMultiple(HomeContract.View self, SearchMuti data) {
    }

    /**
     * Sets short user info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setShortUserInfo(HomeContract.View self, UserInfo data) {
    }

    /**
     * Sets user info.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setUserInfo(HomeContract.View self, UserRegist data) {
    }

    /**
     * Sets user like.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setUserLike(HomeContract.View self, ArrayList data) {
    }

    /**
     * Sets withdrawlog.
     *
     * @param self the self view
     * @param data the data
     */
    public static void setWithdrawlog(HomeContract.View self, ArrayList data) {
    }

    /**
     * Show mgs.
     *
     * @param self the self view
     * @param msg  the msg
     */
    public static void showMgs(HomeContract.View self, String msg) {
    }

    /**
     * Unlock moment.
     *
     * @param self the self view
     */
    public static void unlockMoment(HomeContract.View self) {
    }
}
