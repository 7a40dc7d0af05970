/*
 * Declares the app's server endpoints as a Retrofit interface, together with endpoint path strings
 * and web page addresses. PsimRetrofitClient.getApi turns the interface into a working
 * implementation. Each method sends a form or request body and returns a Flowable of
 * PSimBaseResponse parsed by Gson; the HTTP call runs only when that Flowable is subscribed. Some
 * of the path strings feed the @POST annotations. The H5 page addresses are built once, when the
 * interface's computed fields are first initialized, from a domain read from PsimApp or, failing
 * that, from the SPUtils cache.
 */
package com.gallalio.simple.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.MoneyProfit;
import com.gallalio.simple.model.entity.MoneyProfitDetail;
import com.gallalio.simple.model.entity.PSimAnchorMatch;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimCheckThirdBindPhoneRes;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimDrawHistory;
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
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;
import com.gallalio.simple.model.entity.PSimQuizBean;
import com.gallalio.simple.model.entity.PSimQuizList;
import com.gallalio.simple.model.entity.PSimRaceSubTabBean;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRealLives;
import com.gallalio.simple.model.entity.PSimRedFormExpertList;
import com.gallalio.simple.model.entity.PSimRedFormExpertPlanList;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormRacesList;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;
import com.gallalio.simple.model.entity.PSimRedPacketResult;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.model.entity.PSimReturnHistory;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimSendHistory;
import com.gallalio.simple.model.entity.PSimSendRedpResult;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.util.PsimUserInstance;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit resolves a path that starts with a slash from the host root, and appends a path without
 * one to the base URL's own path. The two forms reach the same endpoint only when the base URL
 * from PsimUrlManager has no path. For example, with a base path of /gw/, "api/live/getLiveChat"
 * becomes /gw/api/live/getLiveChat, but "/api/user/login" becomes /api/user/login. Most methods
 * take FormBody, while login, register, password change, code sending and the live list accept any
 * RequestBody.
 */
public interface PSimAPIService {
    /**
     * 获取维护状态
     */
    @GET("/status.txt")
    Flowable<PSimBaseResponse> getMaintanceStatus();

    /**
     * 获取推荐列表（首页）
     * @return
     */
    @POST("/api/home/getHomeData")
    Flowable<PSimBaseResponse<PSimHomeRecommendData>> getRecommendList(@Body FormBody formBody);

    /**
     * 用户登录
     * @return
     */
    @POST("/api/user/login")
    Flowable<PSimBaseResponse<PSimUserRegist>> userLogin(@Body RequestBody formBody);

    /**
     * 微信登录
     * @return
     */
    @POST("/api/user/wxlogin")
    Flowable<PSimBaseResponse<PSimUserRegist>> wxlogin(@Body FormBody formBody);

    /**
     * QQ登录
     * @return
     */
    @POST("/api/user/qqlogin")
    Flowable<PSimBaseResponse<PSimUserRegist>> qqlogin(@Body FormBody formBody);

    /**
     * 检查账号是是否绑定过手机号
     * @return
     */
    @POST(CheckThirdBindPhone)
    Flowable<PSimBaseResponse<PSimCheckThirdBindPhoneRes>> checkBindPhone(@Body FormBody formBody);

    /**
     * 获取直播间聊天记录
     * @return
     */
    @POST("api/live/getLiveChat")
    Flowable<PSimBaseResponse<PSimChatResponse>> getLiveChat(@Body FormBody formBody);

    /**
     * 获取用户资料流水
     * @return
     */
    @POST("/api/user/getProfitList")
    Flowable<PSimBaseResponse<PSimPageInfo<PSimProfit>>> getProfitList(@Body FormBody formBody);

    /**
     * 获取可用资金流水类型
     * @return
     */
    @POST("/api/user/getProfitConsumeType")
    Flowable<PSimBaseResponse<ArrayList<PSimProfitConsumeType>>> getProfitConsumeType(@Body FormBody formBody);

    /**
     * 获取提现、存款记录
     * @return
     */
    @POST("/api/Order/getMoneyProfitList")
    Flowable<PSimBaseResponse<PSimPageInfo<MoneyProfit>>> getMoneyProfitList(@Body FormBody formBody);

    /**
     * 获取提现、存款详情
     * @return
     */
    @POST("/api/Order/getProfitDetails")
    Flowable<PSimBaseResponse<MoneyProfitDetail>> getProfitDetails(@Body FormBody formBody);

    /**
     * 发送短信验证码
     * @return
     */
    @POST("/api/user/sendCode")
    Flowable<PSimBaseResponse<PSimCodeMsg>> getCode(@Body RequestBody formBody);

    /**
     * 修改密码
     * @return
     */
    @POST("/api/user/changePwd")
    Flowable<PSimBaseResponse<PSimUserRegist>> changePwd(@Body RequestBody formBody);

    /**
     * 用户注册
     * @return
     */
    @POST("/api/user/regist")
    Flowable<PSimBaseResponse<PSimUserRegist>> userRegist(@Body RequestBody formBody);

    /**
     * 绑定手机号
     * @return
     */
    @POST("/api/User/bindPhone")
    Flowable<PSimBaseResponse> bindPhone(@Body FormBody formBody);


    /**
     * 我的粉丝
     * @return
     */
    @POST("/api/User/getFans")
    Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getFans(@Body FormBody formBody);

    /**
     * 我关注的主播
     * @return
     */
    @POST("/api/Anchor/getAttentAnchors")
    Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getAttentAnchors(@Body FormBody formBody);

    /**
     * 获取足球比赛信息
     * @return
     */
    @POST("/api/Football/getMatchInfo")
    Flowable<PSimBaseResponse<PSimMatchList>> getMatchInfo(@Body FormBody formBody);

    /**
     * 获取篮球比赛信息
     * @return
     */
    @POST("/api/basketball/getMatchInfo")
    Flowable<PSimBaseResponse<PSimMatchList>> getBasketballMatchInfo(@Body FormBody formBody);

    /**
     * 获取关注的比赛列表
     * @return
     */
    @POST("/api/race/getAttentMatchlist")
    Flowable<PSimBaseResponse<PSimSportMatchList>> getAttentMatchlist(@Body FormBody formBody);

    /**
     * 获取足球我的比定
     * @return
     */
    @POST("/api/football/getAttentMatchlist")
    Flowable<PSimBaseResponse<PSimSportMatchList>> getFootballAttentMatchlist(@Body FormBody formBody);

    /**
     * 获取篮球我的比定
     * @return
     */
    @POST("/api/basketball/getAttentMatchlist")
    Flowable<PSimBaseResponse<PSimSportMatchList>> getBasketballAttentMatchlist(@Body FormBody formBody);

    /**
     * 比赛球队投票
     * @return
     */
    @POST("api/race/vote_race_team")
    Flowable<PSimBaseResponse<PSimMatchVot>> votRaceTeam(@Body FormBody formBody);

    /**
     * 获取比分比赛指定日期数据列表
     * @return
     */
    @POST("/api/race/getDateMatch")
    Flowable<PSimBaseResponse<PSimSportMatchList>> getDateMatch(@Body FormBody formBody);

    /**
     * 获取个人主播信息
     * @return
     */
    @POST("/api/Anchor/getAnchorInfo")
    Flowable<PSimBaseResponse<PSimPersonalAnchorInfo>> getPersonalAnchorInfo(@Body FormBody formBody);

    /**
     * 关注主播
     * @return
     */
    @POST("/api/Anchor/attentAnchor")
    Flowable<PSimBaseResponse> attentAnchor(@Body FormBody formBody);

    /**
     * 关注足球赛事
     * @return
     */
    @POST("/api/Football/attentMatch")
    Flowable<PSimBaseResponse> attentMatch(@Body FormBody formBody);

    /**
     * 关注篮球赛事
     * @return
     */
    @POST("/api/basketball/attentMatch")
    Flowable<PSimBaseResponse> attentBasketballMatch(@Body FormBody formBody);

    /**
     * 获取最近比赛数量
     * @return
     */
    @POST("/api/race/getRecentMatchCount")
    Flowable<PSimBaseResponse<Map<String,Integer>>> getRecentMatchCount(@Body FormBody formBody);

    /**
     * 获取获取直播列表
     * @return
     */
    @POST("api/live/getLiveList")
    Flowable<PSimBaseResponse<ArrayList<PSimHotLive>>> getLiveList(@Body RequestBody  formBody);

    /**
     * 获取正在直播的主播信息
     * @return
     */
    @POST(GetLiveInfo)
    Flowable<PSimBaseResponse<PSimInfo>> getLiveInfo(@Body FormBody formBody);

    /**
     * 获取主播对应的直播
     * @return
     */
    @POST("api/live/getLiveByAnchor")
    Flowable<PSimBaseResponse<PSimHotLive>> getLiveByAnchor(@Body FormBody formBody);

    /**
     * 获取比赛对应的直播主播
     * @return
     */
    @POST("api/anchor/getAnchorMatch")
    Flowable<PSimBaseResponse<PSimAnchorMatch>> getAnchorMatch(@Body FormBody formBody);

    /**
     * 获取直播间行请求接口
     * @return
     */
    @POST("api/live/getRealLives")
    Flowable<PSimBaseResponse<PSimRealLives>> getRealLives(@Body FormBody formBody);

    /**
     * 获取用户最后在线状态
     * @return
     */
    @POST("api/user/getUserLastOnline")
    Flowable<PSimBaseResponse<PSimOnline>> getUserLastOnline(@Body FormBody formBody);

    /**
     * 记录用户操作好友列表
     * @return
     */
    @POST(addOperateFriend)
    Flowable<PSimBaseResponse<String>> addOperateFriend(@Body FormBody formBody);

    /**
     * 发送礼物接口
     * @return
     */
    @POST("/api/Gift/sendGift")
    Flowable<PSimBaseResponse> sendGift(@Body FormBody formBody);

    /**
     * 获取通知消息
     * @return
     */
    @POST("/api/message/getNotifyMsg")
    Flowable<PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>>> getNotifyMsg(@Body FormBody formBody);

    /**
     * 获取系统配置信息
     * @return
     */
    @POST(getCommonConfig)
    Flowable<PSimBaseResponse<PSimUserConfig>> getCommonConfig(@Body FormBody formBody);

    /**
     * 获取子tab列表
     * @return
     */
    @POST("/api/race/getRaceSubTab")
    Flowable<PSimBaseResponse<ArrayList<PSimRaceSubTabBean>>> getRaceSubTab(@Body FormBody formBody);
    /**
     *
     * 获取赛事tag列表
     * @return
     */
    @POST("/api/race/getRaceTag")
    Flowable<PSimBaseResponse<PSimRaceTagBean>> getRaceTag(@Body FormBody formBody);

    /**
     * 获取用户详细信息
     * @return
     */
    @POST("/api/User/getUserInfo")
    Flowable<PSimBaseResponse<PSimUserRegist>> getUserInfo(@Body FormBody formBody);

    /**
     * 获取首页广告链接
     * @return
     */
    @POST("/api/config/getHomePopAd")
    Flowable<PSimBaseResponse<PSimHomeAd>> getHomePopAd(@Body FormBody formBody);

    /**
     * 获取资讯
     * @return
     */
    @POST("/api/sportnews/getNews")
    Flowable<PSimBaseResponse<PSimNews>> getNews(@Body FormBody formBody);


    //======================================官方发单统计=============================================
    /**
     * 发单预测直播推荐方案
     * @return
     */
    @POST("api/redform/getLiveExpertPlanList")
    Flowable<PSimBaseResponse<ArrayList<PSimGetExpertPlan>>> getLiveExpertPlanList(@Body FormBody formBody);

    /**
     * 发单预测-首页
     * @return
     */
    @POST("api/redform/home")
    Flowable<PSimBaseResponse<PSimRedFormHome>> redFormHome(@Body FormBody formBody);

    /**
     * 发单预测 专家详情首页
     * @return
     */
    @POST("api/redform/getExpertHome")
    Flowable<PSimBaseResponse<PSimGetExpertHome>> getExpertHome(@Body FormBody formBody);

    /**
     * 发单预测 赛事列表
     * @return
     */
    @POST("api/redform/getRaceList")
    Flowable<PSimBaseResponse<PSimRedFormRacesList>> getRaceList(@Body FormBody formBody);

    /**
     * 发单预测 专家列表
     * @return
     */
    @POST("api/redform/getExpertList")
    Flowable<PSimBaseResponse<PSimRedFormExpertList>> getExpertList(@Body FormBody formBody);

    /**
     * 获取专家方案列表
     * @return
     */
    @POST("api/redform/getExpertPlanList")
    Flowable<PSimBaseResponse<PSimRedFormExpertPlanList>> getExpertPlanList(@Body FormBody formBody);

    /**
     *
     *专家指定赛事的预测方案
     */
    @POST("api/redform/getExpertPlan")
    Flowable<PSimBaseResponse<PSimGetExpertPlan>> getExpertPlan(@Body FormBody formBody);



    /**
     * 搜索 获取球队赛事 得分及比分
     * @return
     */
    @POST("/api/search/raceHome")
    Flowable<PSimBaseResponse<PSimSearchAllMatchScoreBean>> searchAllMatchScore(@Body FormBody formBody);


    /**
     * 搜索 更多
     * @return
     */
    @POST("/api/search/matches")
    Flowable<PSimBaseResponse<PSimSportMatchScoreList>> searchMatchScore(@Body FormBody formBody);

    /**
     * 搜索 联赛赛事搜索
     * @return
     */
    @POST("/api/search/events")
    Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchLeagueMatchScore(@Body FormBody formBody);

    /**
     * 搜索 球队赛事搜索
     * @return
     */
    @POST("/api/search/teams")
    Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchTeamScore(@Body FormBody formBody);


    //======================================小视频================================================
    /**
     * 获取播放的视频链接地址
     * @return
     */
    @POST("/api/Shortvideo/getVideoInfo")
    Flowable<PSimBaseResponse<PSimShortVideo>> getVideoInfo(@Body FormBody formBody);

    /**
     * 获取小视频列表
     * @return
     */
    @POST("/api/Shortvideo/getList")
    Flowable<PSimBaseResponse<PSimListBean>> getShortVideoList(@Body FormBody formBody);



    //======================================趣玩红包================================================

    /**
     * 获取红包列表
     * @return
     */
    @POST("/api/luckymoney/packageList")
    Flowable<PSimBaseResponse<PSimRedpacketList>> packageList(@Body FormBody formBody);

    /**
     * 获取用户一个红包
     * @return
     */
    @POST("/api/luckymoney/drawPackage")
    Flowable<PSimBaseResponse<PSimRedPacketResult>> drawPackage(@Body FormBody formBody);

    /**
     * 发送红包
     * @return
     */
    @POST("/api/luckymoney/sendPackage")
    Flowable<PSimBaseResponse<PSimSendRedpResult>> sendPackage(@Body FormBody formBody);

    /**
     * 获取顾客领取红包记录
     * @return
     */
    @POST("/api/luckymoney/drawHistoryList")
    Flowable<PSimBaseResponse<PSimPageInfo<PSimDrawHistory>>> drawHistoryList(@Body FormBody formBody);

    /**
     * 用户发送的红包记录
     * @return
     */
    @POST("/api/luckymoney/sendHistoryList")
    Flowable<PSimBaseResponse<PSimPageInfo<PSimSendHistory>>> sendHistoryList(@Body FormBody formBody);


    /**
     * 获取红包退回
     * @return
     */
    @POST("/api/luckymoney/returnHistoryList")
    Flowable<PSimBaseResponse<PSimPageInfo<PSimReturnHistory>>> returnHistoryList(@Body FormBody formBody);

    /**
     * 获取相应的红包记录
     * @return
     */
    @POST("/api/luckymoney/packageWinnerList")
    Flowable<PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>>> packageWinnerList(@Body FormBody formBody);

    /**
     * 获取可领取的红包
     * @return
     */
    @POST("/api/luckymoney/availablePackage")
    Flowable<PSimBaseResponse<ArrayList<PSimRedPacketMsg>>> availablePackage(@Body FormBody formBody);

    /**
     * 我的同赛事竞猜
     * @return
     */
    @POST("/api/racequiz/getQuizList")
    Flowable<PSimBaseResponse<PSimQuizList>> getQuizList(@Body FormBody formBody);

    /**
     * 我的竞猜金额与点券
     * @return
     */
    @POST("/api/racequiz/getQuizBalance")
    Flowable<PSimBaseResponse<PSimQuizBean>> getQuizBalance(@Body FormBody formBody);


    /**
     * ==================================================任务 ===========================================
     */

    /**
     * 任务查询领取状态
     * @return
     */
    @POST("/api/task/getTaskInfo")
    Flowable<PSimBaseResponse<PSimTaskInfo>>  getTaskInfo(@Body FormBody body);
    /**
     * 任务-查询签到
     * @return
     */
    @POST("/api/task/checkin")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  checkin(@Body FormBody body);
    /**
     * 任务-领取：发送首杯奖励
     * @return
     */
    @POST("/api/task/getSendFirstGiftAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getSendFirstGiftAward(@Body FormBody body);
    /**
     * 任务-领取：（赚金币）分享奖励
     * @return
     */
    @POST("/api/task/getShareMessageAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getShareMessageAward(@Body FormBody body);

    /**
     * 任务-记录真人直播点赞/...
     * @return
     */
    @POST("/api/task/addWatchLiveStage")
    Flowable<PSimBaseResponse<String>>  addWatchLiveStage(@Body FormBody body);

    /**
     * 任务-领取：真人直播点赞/...
     * @return
     */
    @POST("/api/task/getWatchLiveAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getWatchLiveAward(@Body FormBody body);

    /**
     * 任务-记录评论和发送数量
     * @return
     */
    @POST("/api/task/addSendCommentStage")
    Flowable<PSimBaseResponse<String>>  addSendCommentStage(@Body FormBody body);
    /**
     * 任务-领取：评论和发送数量
     * @return
     */
    @POST("/api/task/getSendCommentAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getSendCommentAward(@Body FormBody body);
    /**
     * 任务-领取：邀请好友奖励
     * @return
     */
    @POST("/api/task/getInviteFriendAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getInviteFriendAward(@Body FormBody body);

    /**
     * 获取第三方代理链接
     * @return
     */
    @POST("/api/user/getUserThirdPrivateAgent")
    Flowable<PSimBaseResponse<List<ThirdPrivateAgent>>>  getUserThirdPrivateAgent(@Body FormBody body);


    /**
     * 任务-领取：首次发送礼物奖励
     * @return
     */
    @Deprecated
    @POST("/api/task/getSendGiftAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getSendGiftAward(@Body FormBody body);


    /**
     * 任务-领取：分享直播间奖励
     * @return
     */
    @Deprecated
    @POST("/api/task/getShareLiveAward")
    Flowable<PSimBaseResponse<PSimTaskCheck>>  getShareLiveAward(@Body FormBody body);


    String AttentAnchor = "api/Anchor/attentAnchor";
    String BasketballMatchInfo = "api/basketball/getMatchInfo";
    String CheckActivation = "api/user/checkActivation";
    /**
     * This is a plain relative path. Nothing in this interface refers to it, so its users read it
     * directly as a constant.
     */
    String CheckAttent = "api/Anchor/checkAttent";
    String CheckDayRetention = "api/user/checkDayRetention";
    String CheckThirdBindPhone = "/api/user/checkThirdBindPhone";
    String EditUserInfo = "api/User/editUserInfo";
    String FootballMatchInfo = "api/Football/getMatchInfo";
    String GET_TempKeysForCos = "api/Config/getTempKeysForCos";
    String GETgtForCos = "api/config/gt";
    String GetGiftList = "api/Gift/getGiftList";
    String GetLiveInfo = "api/Live/getLiveInfo";
    String GetSystemMsg = "api/PSimMessage/getSystemMsg";
    String GetUserBasicInfo = "api/user/getUserBasicInfo";
    /**
     * This is the getNews endpoint without its leading slash. The getNews annotation carries its
     * own literal and does not use this constant.
     */
    String NewsInfo = "api/sportnews/getNews";
    String ReoprtAnchor = "api/Anchor/reoprt";
    String ReoprtMoment = "api/Moment/reoprt";
    String ReoprtShortvideo = "api/shortvideo/reoprt";
    String addOperateFriend = "api/live/addOperateFriend";
    String addShareMessageStage = "api/task/addShareMessageStage";
    /**
     * This is the availablePackage method's endpoint without the leading slash. The method's
     * annotation repeats the text with a slash instead of using this field.
     */
    String availablePackage = "api/luckymoney/availablePackage";
    String cancelAccountApply = "api/user/cancelAccountApply";
    String getCommonConfig = "api/config/getCommonConfig";
    String getGuestInfo = "api/user/getGuestInfo";
    String getLiveByAnchor = "api/live/getLiveByAnchor";
    /**
     * This is identical to the literal used by getLiveChat's annotation. The two strings are kept
     * separately, so they have to be changed together.
     */
    String getLiveChat = "api/live/getLiveChat";
    String getTempKeysForCosLog = "api/config/getTempKeysForCosLog";
    String sendVerifyCode = "api/user/sendVerifyCode";
    /**
     * This path is not used by any method of this interface. It is read directly by whoever posts
     * to it.
     */
    String unlockExpertPlan = "api/redform/unlockExpertPlan";//发单预测解锁
    String userbagList = "api/gift/userbagList";
    String voteQuiz = "api/racequiz/voteQuiz";

    // H5 域名，优先使用内存中的配置，否则读取本地缓存
    String H5_prep = !TextUtils.isEmpty(PsimApp.site_h5_prep_domain) ? PsimApp.site_h5_prep_domain
            : SPUtils.getInstance().getString("site_h5_prep_domain", "");
    /**
     * This is computed once, at interface initialization, from H5_prep. That initialization runs
     * the first time any computed field here is read; reading a literal path constant does not
     * trigger it, because those are inlined at compile time. A domain that lands in
     * PsimApp.site_h5_prep_domain after that moment is not reflected. For a domain D the result is
     * D/mobile/privacy/2. H5_prep must stay declared above this line, because Java rejects a
     * simple-name reference to a later field in an initializer.
     */
    String Privacy_2 = String.format("%s/mobile/privacy/2", H5_prep);
    /**
     * This is built the same way as Privacy_2 and from the same domain snapshot, differing only in
     * the final path segment.
     */
    String Privacy_1 = String.format("%s/mobile/privacy/1", H5_prep);
    /**
     * This uses the site domain from PsimUserInstance rather than H5_prep, read at interface
     * initialization. Whatever getSiteDoMain returns at that moment is fixed for the life of the
     * process. The trailing slash lets a further path segment be appended directly.
     */
    String GetActivityId = PsimUserInstance.getInstance().getSiteDoMain() + "/h5/activity/";
    /**
     * This value is taken whole from the user config loaded at initialization time, with no
     * H5_prep prefix, and is null when none is loaded yet. A later config refresh does not update it.
     */
    String Friend = PsimUserInstance.getInstance().getUserConfig() == null || PsimUserInstance.getInstance().getUserConfig().getConfig() == null
            ? null : PsimUserInstance.getInstance().getUserConfig().getConfig().getDl_web_page_url();
    /**
     * This formats from the H5_prep snapshot the same way as the privacy pages; for domain D it
     * gives D/mobile/about.
     */
    String About = String.format("%s/mobile/about", H5_prep);
    /**
     * Plain concatenation yields the same text as the String.format calls above; for example,
     * domain D gives D/mobile/package-rules.
     */
    String Package_rule = H5_prep + "/mobile/package-rules";
    /**
     * This shares the c2c-feedback prefix with FeedBack, differing only in the complain segment.
     */
    String Report = H5_prep + "/mobile/c2c-feedback/complain";
    /**
     * This is the suggest page under the same c2c-feedback prefix as Report, built from the same
     * H5_prep value.
     */
    String FeedBack = H5_prep + "/mobile/c2c-feedback/suggest";
    /**
     * Like the other H5 addresses, this is fixed at interface initialization. A domain that only
     * arrives later through config leaves it built from the value seen at that time.
     */
    String RECHARGE = H5_prep + "/mobile/recharge";
}
