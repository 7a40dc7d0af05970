/*
 * Declares the home screen contract as three nested roles. Presenter has void methods that take
 * plain strings and ints for lives, anchors, matches, experts, videos, profits, notices, tasks and
 * red packets. Model has methods that take a prepared okhttp FormBody or RequestBody and return an
 * RxJava Flowable of a PSimBaseResponse envelope. View extends PSimBaseCommonView and receives
 * those results, sometimes as the whole response and sometimes as only the unwrapped bean or list.
 * Presenter methods return nothing, so the View callbacks are the declared route for results.
 * Names do not always pair up across the three roles, so trace a request by its payload type.
 */
package com.gallalio.simple.contract;

import com.gallalio.simple.base.PSimBaseCommonView;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeAd;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimListBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimMatchVot;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.model.entity.PSimNotifyMsg;
import com.gallalio.simple.model.entity.PSimNotifyPageInfo;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimQuizList;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.model.entity.PSimRedFormExpert;
import com.gallalio.simple.model.entity.PSimRedFormExpertList;
import com.gallalio.simple.model.entity.PSimRedFormExpertPlanList;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.model.entity.PSimRedFormRace;
import com.gallalio.simple.model.entity.PSimRedFormRacesList;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.net.PSimTaskCheck;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 首页
 */
public interface PSimHomeContract {

    /**
     * Entry points the screen calls. The arguments are raw values, and the Model accepts only
     * request bodies, so the implementing class has to pack these values into a form before it
     * calls the Model.
     */
    interface Presenter {
        //获取直播列表
        void getLiveList(String sportType, String lotteryId);

        //获取用户信息
        void getUserInfo();

        //主页推荐列表
        void getRecommendList(int living);

        //关注主播
        void attentAnchor(String type, String anchorId);

        //关注主播 一键关注
        void attentAnchorFollow(String type, String userlist, String anchorlist);

        //首页详情
        void getLiveByAnchor(String anchorId);

        //获取个人主播信息
        void getPersonalAnchorInfo(String anchorId);

        //关注或取消关注比赛
        void attentMatch(String anchorId, int type, String matchId);

        //获取主播关联比赛信息
        void getAnchorMatch(String anchorId);

        // isFilter 是否筛选  sportId
        void getMatchInfo(String sportId, int isFilter);

        // 新闻详情
        void getNews(String id, String mtype);

        //获取主播关注
        void getAttentAnchors(int page, int living);

        //获取用户粉丝列表
        void getFans(int page);

        //获取用户关注主播列表
        void getAttentAnchorsNo(int living, int isfilter);

        //获取关注主播状态
        void getAttentAnchorsHaslive(int living, int isfilter);

        //获取关注赛事
        void getFllowAttentMatchlist(int type, String reserveDate, int sportId, String keyword);

        //获取指定日期比赛信息
        void getDateMatch(int sportId, String reserveDate, String teamName, String leagues, String eventType, String orderTime, String play, String keyword, String order);

        //搜索某天的比赛
        void searchMatchScore(int sportId, String reserveDate, int isFilter, String teamName, String league, String eventType);

        //搜索对阵比赛
        void searchLeagueMatchScore(int sportId, String keyword);

        //搜索队伍比赛
        void searchTeamScore(int sportId, String keyword);

        //搜索所有球赛
        void searchAllMatchScore(String keyword);

        //首页弹窗广告
        void getHomePopAd();

        //获取专家列表
        void getExpertList(int orderType);

        //获取专家主页
        void getExpertHome(String expertId);

        //获取方案列表
        void getExpertPlanList(String expertId, String status, String date, String version,int page);

        /**
         * Takes the same parameters as getExpertPlanList. The View has a separate
         * getExpertPlanListHistory callback for it, and each of the two callbacks carries its own
         * canloadMore flag.
         */
        void getExpertPlanListHistory(String expertId, String status, String date, String version,int page);

        //直播方案
        void getLiveExpertPlanList(String expertId, String sportType);

        //获取专家方案详情
        void getExpertPlan(String planId);

        //短视频
        void getShortVideoList(int page);

        // 比分直播
        void getRealLives(String date, String sportId, String leagues, String type, int page);

        //charge profit list
        void getProfitList(String token, int page);

        //charge profit consume type
        void getProfitConsumeType();

        //获取赛事tag
        void getRaceTag();

        //根据tagId获取赛事
        void getRaceSubTab(int raceTagTabId, String racesIds);

        //获取 余额信息
        void getMoneyProfitList(String token, int page);

        //获取余额详情
        void getMoneyProfitDetail(String mcaId);

        //获取消息列表
        void getNotifyMsg(int page);

        /**
         * <p>添加 观看直播任务 的阶段<p/>
         */
        void addWatchLiveStage();

        /**
         * <p>领取观看直播奖励<p/>
         */
        void getWatchLiveAward(int taskId);

        /**
         * <p>领取首次发言奖励<p/>
         */
        void getSendCommentAward(int taskId);

        /**
         * <p>领取赠送首个礼物奖励<p/>
         */
        void getSendFirstGiftAward();

        /**
         * <p>完成签到<p/>
         */
        void checkin(int taskId);

        /**
         * <p>领取分享奖励<p/>
         */
        void getShareMessageAward(String shareId);

        /**
         * <p>添加 领取首次发言的阶段<p/>
         */
        void addSendCommentStage();

        /**
         * <p>获取任务进度信息<p/>
         */
        void getTaskInfo();

        /**
         * Takes no arguments, so no user identification is passed in here. The View counterpart
         * receives a List of ThirdPrivateAgent inside the full response.
         */
        void getUserThirdPrivateAgent();

        /**
         * <p>获取邀请好友奖励分享<p/>
         */
        void getInviteFriendAward(int taskId);

        /**
         * <p>获取可领取红包<p/>
         */
        void availablePackage(String anchorId, String type);

        /**
         * <p>红单首页<p/>
         */
        void redFormHome();

        /**
         * Pages through the races list. The Model counterpart is getFormHomePageRaces, which
         * returns a PSimRedFormRacesList. The View's renderFormRaces instead takes a plain List of
         * PSimRedFormRace plus the page number, so the contract leaves the unwrapping to whatever
         * sits between them.
         */
        void getFormRacePage(int page);

    }

    /**
     * Network-facing side. The type argument of each PSimBaseResponse tells the subscriber which
     * payload type it reads once the Flowable emits.
     */
    interface Model {
        /**
         * The parameter is named anchorId but is a whole FormBody, so the caller has to put the
         * anchor id into the form as a field.
         */
        Flowable<PSimBaseResponse<PSimInfo>> getLiveInfo(FormBody anchorId);

        /**
         * The only method in this Model that takes a generic RequestBody rather than a FormBody,
         * so the caller may send a body that is not form-encoded.
         */
        Flowable<PSimBaseResponse<ArrayList<PSimHotLive>>> getLiveList(RequestBody mediaRequestBody);

        Flowable<PSimBaseResponse<PSimUserRegist>> getUserInfo(FormBody bo);

        Flowable<PSimBaseResponse<PSimHomeRecommendData>> getRecommendList(FormBody bo);

        Flowable<PSimBaseResponse<PSimHotLive>> getLiveByAnchor(FormBody bo);

        Flowable<PSimBaseResponse<PSimPersonalAnchorInfo>> getPersonalAnchorInfo(FormBody build);

        /**
         * attentMatch, attentAnchor and attentBasketballMatch return a raw PSimBaseResponse with
         * no type argument, so only the envelope is usable and there is no typed payload.
         */
        Flowable<PSimBaseResponse> attentMatch(FormBody bo);

        Flowable<PSimBaseResponse> attentAnchor(FormBody bo);

        Flowable<PSimBaseResponse<PSimAnchorMatch>> getAnchorMatch(FormBody bo);

        Flowable<PSimBaseResponse<PSimMatchList>> getMatchInfo(FormBody body);

        Flowable<PSimBaseResponse<PSimNews>> getNews(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getAttentAnchors(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getFans(FormBody bo);

        /**
         * Returns a map of String keys to Integer counts. View.getRecentMatchCount takes this map
         * together with a sportId string that the response does not carry, so the caller must keep
         * the sport id it requested.
         */
        Flowable<PSimBaseResponse<Map<String, Integer>>> getRecentMatchCount(FormBody bo);

        /**
         * The only method here that takes an extra int, isfollow, next to the form body. That
         * value travels as a separate argument, not as a form field.
         */
        Flowable<PSimBaseResponse<PSimSportMatchList>> getAttentMatchlist(FormBody bo, int isfollow);

        Flowable<PSimBaseResponse<PSimSportMatchList>> getDateMatch(FormBody bo);

        Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchLeagueMatchScore(FormBody bo);

        Flowable<PSimBaseResponse<PSimSportMatchScoreList>> searchMatchScore(FormBody bo);//搜索某天的赛事

        Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchTeamScore(FormBody bo);

        Flowable<PSimBaseResponse<PSimSearchAllMatchScoreBean>> searchAllMatchScore(FormBody bo);

        Flowable<PSimBaseResponse<PSimHomeAd>> getHomePopAd(FormBody bo);

        Flowable<PSimBaseResponse> attentBasketballMatch(FormBody bo);

        /**
         * Basketball-named variant that returns the same PSimMatchList type as getMatchInfo, so
         * the View's single setMatchInfo callback accepts the result of either call.
         */
        Flowable<PSimBaseResponse<PSimMatchList>> getBasketballMatchInfo(FormBody bo);

        /**
         * View.getQuizList receives this response along with a separate canloadMore flag, which
         * the caller supplies itself.
         */
        Flowable<PSimBaseResponse<PSimQuizList>> getQuizList(FormBody bo);

        /**
         * Returns a PSimRedFormExpertList wrapper, whereas View.getExpertList takes a bare
         * ArrayList of PSimRedFormExpert.
         */
        Flowable<PSimBaseResponse<PSimRedFormExpertList>> getExpertList(FormBody bo);

        Flowable<PSimBaseResponse<PSimGetExpertHome>> getExpertHome(FormBody bo);

        Flowable<PSimBaseResponse<PSimRedFormExpertPlanList>> getExpertPlanList(FormBody bo);

        Flowable<PSimBaseResponse<PSimGetExpertPlan>> getExpertPlan(FormBody bo);

        Flowable<PSimBaseResponse<PSimListBean>> getShortVideoList(FormBody bo);

        Flowable<PSimBaseResponse<PSimShortVideo>> getVideoInfo(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimGetExpertPlan>>> getLiveExpertPlanList(FormBody bo);

        Flowable<PSimBaseResponse<PSimRealLives>> getRealLives(FormBody bo);

        /**
         * getProfitList and getMoneyProfitList return paged PSimPageInfo wrappers. Their View
         * callbacks take the whole response, so the paging data reaches the screen unchanged.
         */
        Flowable<PSimBaseResponse<PSimPageInfo<PSimProfit>>> getProfitList(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimProfitConsumeType>>> getProfitConsumeType(FormBody bo);

        Flowable<PSimBaseResponse<PSimRaceTagBean>> getRaceTag(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimRaceSubTabBean>>> getRaceSubTab(FormBody bo);

        Flowable<PSimBaseResponse<PSimMatchVot>> votRaceTeam(FormBody bo);

        Flowable<PSimBaseResponse<PSimPageInfo<MoneyProfit>>> getMoneyProfitList(FormBody bo);

        Flowable<PSimBaseResponse<MoneyProfitDetail>> getMoneyProfitDetail(FormBody bo);

        Flowable<PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>>> getNotifyMsg(FormBody bo);

        /**
         * The two stage-adding calls return a String payload. The award, check-in, invite and
         * share calls return PSimTaskCheck, which their View callbacks receive inside the
         * response.
         */
        Flowable<PSimBaseResponse<String>> addWatchLiveStage(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskCheck>> getWatchLiveAward(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskCheck>> getSendCommentAward(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskCheck>> getSendFirstGiftAward(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskCheck>> checkin(FormBody bo);

        Flowable<PSimBaseResponse<String>> addSendCommentStage(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskInfo>> getTaskInfo(FormBody bo);

        /**
         * Returns java.util.List rather than ArrayList, the same type that
         * View.getUserThirdPrivateAgent takes.
         */
        Flowable<PSimBaseResponse<List<ThirdPrivateAgent>>> getUserThirdPrivateAgent(FormBody build);

        Flowable<PSimBaseResponse<PSimTaskCheck>> getInviteFriendAward(FormBody bo);

        Flowable<PSimBaseResponse<ArrayList<PSimRedPacketMsg>>> availablePackage(FormBody bo);

        Flowable<PSimBaseResponse<PSimRedFormHome>> redFormHome(FormBody bo);

        Flowable<PSimBaseResponse<PSimRedFormRacesList>> getFormHomePageRaces(FormBody bo);

        Flowable<PSimBaseResponse<PSimTaskCheck>> getShareMessageAward(FormBody bo);

    }

    /**
     * Result callbacks. Some take the full PSimBaseResponse, so the screen sees the envelope as
     * well as the payload; others take only the unwrapped bean or list.
     */
    interface View extends PSimBaseCommonView {

        /**
         * A separate isliving flag travels next to PSimInfo, so the live status reaches the screen
         * apart from the info object.
         */
        void getLiveInfo(boolean isliving, PSimInfo psimInfo);

        void setUserInfo(PSimUserRegist user);

        void getHotLives(PSimBaseResponse<ArrayList<PSimHotLive>> psimBaseResponse);

        /**
         * Overloaded with the next method: this one takes only the unwrapped
         * PSimHomeRecommendData, and the next takes the full response. Java picks between them by
         * argument type, so a bare null argument would be ambiguous and would not compile without
         * a cast.
         */
        void getRecommendList(PSimHomeRecommendData bean);

        void getRecommendList(PSimBaseResponse<PSimHomeRecommendData> psimBaseResponse);

        /**
         * Receives only an anchor id string, whereas getLiveByAnchorLive receives the full
         * PSimHotLive response.
         */
        void getLiveByAnchorPerson(String anchorid);

        //获取个人主播信息
        void setPersonalAnchorInfo(PSimPersonalAnchorInfo bean);

        //提示信息
        void showMgs(String msg);

        void showContent();

        void getLiveByAnchorLive(PSimBaseResponse<PSimHotLive> response);

        void redFormHome(PSimBaseResponse<PSimRedFormHome> bean);


        void setMatchInfo(PSimMatchList bean);//比赛信息

        void attentMatch(PSimBaseResponse response);//关注比赛结果

        //获取主播赛事
        void getAnchorMatch(PSimBaseResponse<PSimAnchorMatch> bean);

        //新闻详情
        void getNews(PSimBaseResponse<PSimNews> bean);

        //关注主播列表
        void setAttentUser(ArrayList<PSimAttentUser> list);


        //关注主播结果
        void attentAnchor(PSimBaseResponse response);

        //一键关注结果
        void attentAnchorFollow(PSimBaseResponse response);

        //获取关注赛事列表
        void getFllowMatchList(PSimSportMatchList bean);

        //获取比赛列表
        void getMatchList(PSimBaseResponse<PSimSportMatchList> bean, String date);

        //竞猜列表
        void getQuizList(PSimBaseResponse<PSimQuizList> response, boolean canloadMore);

        //查询球赛 搜索某天的结果
        void searchMatchScore(PSimSportMatchScoreList bean);

        //查询对阵或者队伍
        void searchLeagueMatchScore(PSimLeagueMatchBean bean);

        /**
         * Takes the same PSimLeagueMatchBean type as searchLeagueMatchScore, mirroring the Model,
         * where searchTeamScore and searchLeagueMatchScore share that return type.
         */
        void searchTeamScore(PSimLeagueMatchBean bean);

        //搜索所有的赛事
        void searchAllMatchScore(PSimSearchAllMatchScoreBean bean);

        void getTimeData(ArrayList<PSimSearchTimeBean> times);

        /**
         * Same element type as setAttentUser, but a distinct callback, so an implementation can
         * handle the two attention lists differently.
         */
        void setAttentUserNo(ArrayList<PSimAttentUser> list);


        void getRecentMatchCount(Map<String, Integer> mMap, String sportId);

        //广告
        void getHomePopAd(PSimBaseResponse<PSimHomeAd> socketMessage);

        void getExpertList(ArrayList<PSimRedFormExpert> psimRedFormExperts);

        void getExpertHome(PSimGetExpertHome psimGetExpertHome);

        void getExpertPlan(PSimGetExpertPlan bean);

        /**
         * canloadMore is passed apart from the plan list, so paging state comes from the caller
         * and is not read from the list.
         */
        void getExpertPlanList(ArrayList<PSimRedFormPlans> datas, boolean canloadMore);

        void getExpertPlanListHistory(ArrayList<PSimRedFormPlans> expert_plan_list_history, boolean canloadMore);

        void getShortVideoList(ArrayList<PSimShortVideo> psimShortVideo);

        void getVideoInfo(PSimShortVideo data);

        void getLiveExpertPlanList(ArrayList<PSimGetExpertPlan> bean);

        void getRealLives(PSimBaseResponse<PSimRealLives> psimBaseResponse);

        void getProfitList(PSimBaseResponse<PSimPageInfo<PSimProfit>> response);

        void getProfitConsumeType(PSimBaseResponse<ArrayList<PSimProfitConsumeType>> response);

        void getRaceTag(PSimRaceTagBean bean);

        void getRaceSubTab(ArrayList<PSimRaceSubTabBean> datas);

        void votRaceTeam(PSimBaseResponse<PSimMatchVot> response);

        void getMoneyProfitList(PSimBaseResponse<PSimPageInfo<MoneyProfit>> response);

        void getMoneyProfitDetail(PSimBaseResponse<MoneyProfitDetail> response);

        void getNotifyMsg(PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>> response);

        void addWatchLiveStage(PSimBaseResponse<String> response);

        void getWatchLiveAward(PSimBaseResponse<PSimTaskCheck> response);

        void getSendCommentAward(PSimBaseResponse<PSimTaskCheck> response);

        void getSendFirstGiftAward(PSimBaseResponse<PSimTaskCheck> response);

        void addSendCommentStage(PSimBaseResponse<String> response);

        /**
         * Named getCheckIn, while the matching Presenter and Model methods are named checkin. It
         * takes the same PSimTaskCheck response type as the award callbacks.
         */
        void getCheckIn(PSimBaseResponse<PSimTaskCheck> response);

        void getTaskInfo(PSimBaseResponse<PSimTaskInfo> response);

        void getShareMessageAward(PSimBaseResponse<PSimTaskCheck> response);

        void getUserThirdPrivateAgent(PSimBaseResponse<List<ThirdPrivateAgent>> response);

        void getInviteFriendAward(PSimBaseResponse<PSimTaskCheck> response);

        void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response);

        /**
         * Receives the page number back with the items, so the implementation can tell which page
         * the races belong to.
         */
        void renderFormRaces(List<PSimRedFormRace> items, int page);
    }
}
