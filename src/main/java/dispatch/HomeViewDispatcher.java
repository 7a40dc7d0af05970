package dispatch;

import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUserRegist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static stand-ins for the PSimHomeContract.View callbacks, each taking the view as self. A
 * screen forwards the callbacks it has no use for here. Every body is empty and reads neither
 * self nor the other arguments, so a call has no effect, even with null arguments. The raw
 * PSimBaseResponse, ArrayList, List and Map parameters accept the typed values the View methods
 * receive without a cast.
 */
public final class HomeViewDispatcher {

    /**
     * Add send comment stage.
     *
     * @param self the view
     * @param response the response
     */
    public static void addSendCommentStage(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Add watch live stage.
     *
     * @param self the view
     * @param response the response
     */
    public static void addWatchLiveStage(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Attent anchor.
     *
     * @param self the view
     * @param response the response
     */
    public static void attentAnchor(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Attent anchor follow.
     *
     * @param self the view
     * @param response the response
     */
    public static void attentAnchorFollow(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Attent match.
     *
     * @param self the view
     * @param response the response
     */
    public static void attentMatch(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Available package.
     *
     * @param self the view
     * @param response the response
     */
    public static void availablePackage(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get anchor match.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getAnchorMatch(PSimHomeContract.View self, PSimBaseResponse bean) {
    }

    /**
     * Get check in.
     *
     * @param self the view
     * @param response the response
     */
    public static void getCheckIn(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get expert home.
     *
     * @param self the view
     * @param psimGetExpertHome the psim get expert home
     */
    public static void getExpertHome(PSimHomeContract.View self, PSimGetExpertHome psimGetExpertHome) {
    }

    /**
     * Get expert list.
     *
     * @param self the view
     * @param psimRedFormExperts the psim red form experts
     */
    public static void getExpertList(PSimHomeContract.View self, ArrayList psimRedFormExperts) {
    }

    /**
     * Get expert plan.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getExpertPlan(PSimHomeContract.View self, PSimGetExpertPlan bean) {
    }

    /**
     * Get expert plan list.
     *
     * @param self the view
     * @param datas the datas
     * @param canloadMore the canload more
     */
    public static void getExpertPlanList(PSimHomeContract.View self, ArrayList datas, boolean canloadMore) {
    }

    /**
     * Get expert plan list history.
     *
     * @param self the view
     * @param expert_plan_list_history the expert_plan_list_history
     * @param canloadMore the canload more
     */
    public static void getExpertPlanListHistory(PSimHomeContract.View self, ArrayList expert_plan_list_history, boolean canloadMore) {
    }

    /**
     * Get fllow match list.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getFllowMatchList(PSimHomeContract.View self, PSimSportMatchList bean) {
    }

    /**
     * Get home pop ad.
     *
     * @param self the view
     * @param socketMessage the socket message
     */
    public static void getHomePopAd(PSimHomeContract.View self, PSimBaseResponse socketMessage) {
    }

    /**
     * Get hot lives.
     *
     * @param self the view
     * @param psimBaseResponse the psim base response
     */
    public static void getHotLives(PSimHomeContract.View self, PSimBaseResponse psimBaseResponse) {
    }

    /**
     * Get invite friend award.
     *
     * @param self the view
     * @param response the response
     */
    public static void getInviteFriendAward(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get live by anchor live.
     *
     * @param self the view
     * @param response the response
     */
    public static void getLiveByAnchorLive(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get live by anchor person.
     *
     * @param self the view
     * @param anchorid the anchorid
     */
    public static void getLiveByAnchorPerson(PSimHomeContract.View self, String anchorid) {
    }

    /**
     * Get live expert plan list.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getLiveExpertPlanList(PSimHomeContract.View self, ArrayList bean) {
    }

    /**
     * Get live info.
     *
     * @param self the view
     * @param isliving the isliving
     * @param psimInfo the psim info
     */
    public static void getLiveInfo(PSimHomeContract.View self, boolean isliving, PSimInfo psimInfo) {
    }

    /**
     * Get match list.
     *
     * @param self the view
     * @param bean the bean
     * @param date the date
     */
    public static void getMatchList(PSimHomeContract.View self, PSimBaseResponse bean, String date) {
    }

    /**
     * Get money profit detail.
     *
     * @param self the view
     * @param response the response
     */
    public static void getMoneyProfitDetail(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get money profit list.
     *
     * @param self the view
     * @param response the response
     */
    public static void getMoneyProfitList(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get news.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getNews(PSimHomeContract.View self, PSimBaseResponse bean) {
    }

    /**
     * Get notify msg.
     *
     * @param self the view
     * @param response the response
     */
    public static void getNotifyMsg(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get profit consume type.
     *
     * @param self the view
     * @param response the response
     */
    public static void getProfitConsumeType(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get profit list.
     *
     * @param self the view
     * @param response the response
     */
    public static void getProfitList(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get quiz list.
     *
     * @param self the view
     * @param response the response
     * @param canloadMore the canload more
     */
    public static void getQuizList(PSimHomeContract.View self, PSimBaseResponse response, boolean canloadMore) {
    }

    /**
     * Get race sub tab.
     *
     * @param self the view
     * @param datas the datas
     */
    public static void getRaceSubTab(PSimHomeContract.View self, ArrayList datas) {
    }

    /**
     * Get race tag.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getRaceTag(PSimHomeContract.View self, PSimRaceTagBean bean) {
    }

    /**
     * Get real lives.
     *
     * @param self the view
     * @param psimBaseResponse the psim base response
     */
    public static void getRealLives(PSimHomeContract.View self, PSimBaseResponse psimBaseResponse) {
    }

    /**
     * Get recent match count.
     *
     * @param self the view
     * @param map the map
     * @param data the data
     */
    public static void getRecentMatchCount(PSimHomeContract.View self, Map map, String data) {
    }

    /**
     * Get recommend list.
     *
     * @param self the view
     * @param psimBaseResponse the psim base response
     */
    public static void getRecommendList(PSimHomeContract.View self, PSimBaseResponse psimBaseResponse) {
    }

    /**
     * Get recommend list.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void getRecommendList(PSimHomeContract.View self, PSimHomeRecommendData bean) {
    }

    /**
     * Get recommend list data.
     *
     * @param self the view
     * @param pSimHomeRecommendData the p sim home recommend data
     */
    public static void getRecommendListData(PSimHomeContract.View self, PSimHomeRecommendData pSimHomeRecommendData) {
    }

    /**
     * Get send comment award.
     *
     * @param self the view
     * @param response the response
     */
    public static void getSendCommentAward(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get send first gift award.
     *
     * @param self the view
     * @param response the response
     */
    public static void getSendFirstGiftAward(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get share message award.
     *
     * @param self the view
     * @param response the response
     */
    public static void getShareMessageAward(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get short video list.
     *
     * @param self the view
     * @param psimShortVideo the psim short video
     */
    public static void getShortVideoList(PSimHomeContract.View self, ArrayList psimShortVideo) {
    }

    /**
     * Get task info.
     *
     * @param self the view
     * @param response the response
     */
    public static void getTaskInfo(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get time data.
     *
     * @param self the view
     * @param times the times
     */
    public static void getTimeData(PSimHomeContract.View self, ArrayList times) {
    }

    /**
     * Get user third private agent.
     *
     * @param self the view
     * @param response the response
     */
    public static void getUserThirdPrivateAgent(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Get video info.
     *
     * @param self the view
     * @param data the data
     */
    public static void getVideoInfo(PSimHomeContract.View self, PSimShortVideo data) {
    }

    /**
     * Get watch live award.
     *
     * @param self the view
     * @param response the response
     */
    public static void getWatchLiveAward(PSimHomeContract.View self, PSimBaseResponse response) {
    }

    /**
     * Red form home.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void redFormHome(PSimHomeContract.View self, PSimBaseResponse bean) {
    }

    /**
     * Render form races.
     *
     * @param self the view
     * @param items the items
     * @param page the page
     */
    public static void renderFormRaces(PSimHomeContract.View self, List items, int page) {
    }

    /**
     * Search all match score.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void searchAllMatchScore(PSimHomeContract.View self, PSimSearchAllMatchScoreBean bean) {
    }

    /**
     * Search league match score.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void searchLeagueMatchScore(PSimHomeContract.View self, PSimLeagueMatchBean bean) {
    }

    /**
     * Search match score.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void searchMatchScore(PSimHomeContract.View self, PSimSportMatchScoreList bean) {
    }

    /**
     * Search team score.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void searchTeamScore(PSimHomeContract.View self, PSimLeagueMatchBean bean) {
    }

    /**
     * Set attent user.
     *
     * @param self the view
     * @param list the list
     */
    public static void setAttentUser(PSimHomeContract.View self, ArrayList list) {
    }

    /**
     * Set attent user no.
     *
     * @param self the view
     * @param list the list
     */
    public static void setAttentUserNo(PSimHomeContract.View self, ArrayList list) {
    }

    /**
     * Set match info.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void setMatchInfo(PSimHomeContract.View self, PSimMatchList bean) {
    }

    /**
     * Set personal anchor info.
     *
     * @param self the view
     * @param bean the bean
     */
    public static void setPersonalAnchorInfo(PSimHomeContract.View self, PSimPersonalAnchorInfo bean) {
    }

    /**
     * Set user info.
     *
     * @param self the view
     * @param user the user
     */
    public static void setUserInfo(PSimHomeContract.View self, PSimUserRegist user) {
    }

    /**
     * Show content.
     *
     * @param self the view
     */
    public static void showContent(PSimHomeContract.View self) {
    }

    /**
     * Show mgs.
     *
     * @param self the view
     * @param msg the msg
     */
    public static void showMgs(PSimHomeContract.View self, String msg) {
    }

    /**
     * Vot race team.
     *
     * @param self the view
     * @param response the response
     */
    public static void votRaceTeam(PSimHomeContract.View self, PSimBaseResponse response) {
    }
}
