/*
 * Implements the home-screen data contract by passing each request body, unchanged, to the
 * matching endpoint of the API service that PsimRetrofitClient.getInstance().getApi() supplies,
 * and returning that call's Flowable as it is. The class holds no fields, so calls share no state
 * here and can be made in any order. Building the body, paging, threading and error handling are
 * left to the caller and the API service. Most methods map one-to-one onto a same-named endpoint.
 * The exceptions are getAttentMatchlist, which picks one of three endpoints by sport type, and a
 * few methods whose endpoint has a different name.
 */
package com.gallalio.simple.model;

import com.gallalio.simple.contract.PSimHomeContract;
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
import com.gallalio.simple.model.entity.PSimRedFormExpertList;
import com.gallalio.simple.model.entity.PSimRedFormExpertPlanList;
import com.gallalio.simple.model.entity.PSimRedFormHome;
import com.gallalio.simple.model.entity.PSimRedFormRacesList;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimTaskInfo;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.gallalio.simple.net.PSimTaskCheck;
import com.gallalio.simple.net.PsimRetrofitClient;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * 主页数据
 */
public class PSimHomeModel implements PSimHomeContract.Model {
    @Override
    public Flowable<PSimBaseResponse<PSimRedFormExpertList>> getExpertList(FormBody body) {
        // The service is fetched again on every call instead of being kept in a field, so whatever
        // instance PsimRetrofitClient returns at call time serves the request.
        return PsimRetrofitClient.getInstance().getApi().getExpertList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRedFormRacesList>> getFormHomePageRaces(FormBody body) {
        // The contract names this getFormHomePageRaces, but it is served by the getRaceList
        // endpoint and yields a PSimRedFormRacesList payload.
        return PsimRetrofitClient.getInstance().getApi().getRaceList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimGetExpertHome>> getExpertHome(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getExpertHome(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRedFormExpertPlanList>> getExpertPlanList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getExpertPlanList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimSportMatchList>> getDateMatch(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getDateMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRealLives>> getRealLives(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getRealLives(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimMatchList>> getMatchInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getMatchInfo(body);

    }

    /**
     * Returns the same PSimMatchList type as getMatchInfo but calls a separate endpoint, so the
     * caller must pick the method that matches the match's sport; one model class decodes both.
     */
    @Override
    public Flowable<PSimBaseResponse<PSimMatchList>> getBasketballMatchInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getBasketballMatchInfo(body);
    }


    @Override
    public Flowable<PSimBaseResponse<PSimGetExpertPlan>> getExpertPlan(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getExpertPlan(body);

    }

    @Override
    public Flowable<PSimBaseResponse<PSimHotLive>> getLiveByAnchor(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getLiveByAnchor(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimInfo>> getLiveInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getLiveInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<Map<String, Integer>>> getRecentMatchCount(FormBody body) {
        // The payload is a plain map of string keys to integer counts rather than an entity class,
        // so which keys appear depends entirely on the server response.
        return PsimRetrofitClient.getInstance().getApi().getRecentMatchCount(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimNews>> getNews(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getNews(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> getUserInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getUserInfo(body);
    }


    @Override
    public Flowable<PSimBaseResponse<PSimTaskInfo>> getTaskInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getTaskInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimShortVideo>> getVideoInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getVideoInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimListBean>> getShortVideoList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getShortVideoList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<PSimProfit>>> getProfitList(FormBody body) {
        // The result is wrapped in the generic PSimPageInfo page container, so callers read the
        // profit rows from inside that wrapper rather than from a bare list.
        return PsimRetrofitClient.getInstance().getApi().getProfitList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRedFormHome>> redFormHome(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().redFormHome(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimNotifyPageInfo<PSimNotifyMsg>>> getNotifyMsg(FormBody body) {
        // Notifications use their own PSimNotifyPageInfo page wrapper instead of the PSimPageInfo
        // used by the profit lists, so the two paged results are not interchangeable.
        return PsimRetrofitClient.getInstance().getApi().getNotifyMsg(body);
    }

    /**
     * Unlike its neighbours, this takes a general RequestBody rather than a FormBody, so the
     * caller can send a body of any media type, not only form fields.
     */
    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimHotLive>>> getLiveList(RequestBody body) {
        return PsimRetrofitClient.getInstance().getApi().getLiveList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimQuizList>> getQuizList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getQuizList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getAttentAnchors(FormBody body) {
        // Returns a bare ArrayList payload rather than a page wrapper, so the whole
        // followed-anchor list arrives in one response.
        return PsimRetrofitClient.getInstance().getApi().getAttentAnchors(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimSportMatchList>> getAttentMatchlist(FormBody body, int sportType) {
        // sportType alone selects the endpoint. A value of 1 goes to getFootballAttentMatchlist, 2
        // goes to getBasketballAttentMatchlist, and any other value, such as 0 or 3, falls through
        // to the general getAttentMatchlist. All three return PSimSportMatchList, so the caller
        // handles one type whichever endpoint served it.
        switch (sportType) {
            case 1:
                return PsimRetrofitClient.getInstance().getApi().getFootballAttentMatchlist(body);
            case 2:
                return PsimRetrofitClient.getInstance().getApi().getBasketballAttentMatchlist(body);

            default:
                return PsimRetrofitClient.getInstance().getApi().getAttentMatchlist(body);

        }

    }

    @Override
    public Flowable<PSimBaseResponse<PSimHomeAd>> getHomePopAd(@Body FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getHomePopAd(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimProfitConsumeType>>> getProfitConsumeType(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getProfitConsumeType(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimHomeRecommendData>> getRecommendList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getRecommendList(body);
    }


    @Override
    public Flowable<PSimBaseResponse<PSimRaceTagBean>> getRaceTag(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getRaceTag(body);
    }


    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimGetExpertPlan>>> getLiveExpertPlanList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getLiveExpertPlanList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPersonalAnchorInfo>> getPersonalAnchorInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getPersonalAnchorInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimAttentUser>>> getFans(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getFans(body);
    }

    @Override
    public Flowable<PSimBaseResponse> attentAnchor(FormBody body) {
        // The response type has no type argument, so any payload arrives untyped, and callers of
        // this and the other follow calls can rely only on the response wrapper itself.
        return PsimRetrofitClient.getInstance().getApi().attentAnchor(body);
    }

    @Override
    public Flowable<PSimBaseResponse> attentMatch(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().attentMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse> attentBasketballMatch(FormBody body) {
        // Following a basketball match has its own endpoint, separate from attentMatch, and no
        // sport switch is applied here. The caller must choose between the two methods itself.
        return PsimRetrofitClient.getInstance().getApi().attentBasketballMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> checkin(FormBody body) {
        // This check-in call and the award calls below it all return PSimTaskCheck, so one handler
        // can process the result of any of them.
        return PsimRetrofitClient.getInstance().getApi().checkin(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> getSendFirstGiftAward(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getSendFirstGiftAward(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimRedPacketMsg>>> availablePackage(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().availablePackage(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> getSendCommentAward(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getSendCommentAward(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> getWatchLiveAward(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getWatchLiveAward(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> getInviteFriendAward(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getInviteFriendAward(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimTaskCheck>> getShareMessageAward(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getShareMessageAward(body);

    }

    @Override
    public Flowable<PSimBaseResponse<PSimSportMatchScoreList>> searchMatchScore(FormBody body) {
        // Three search endpoints return three different result types. searchMatchScore yields
        // PSimSportMatchScoreList, searchAllMatchScore yields PSimSearchAllMatchScoreBean, and the
        // league and team searches below share PSimLeagueMatchBean.
        return PsimRetrofitClient.getInstance().getApi().searchMatchScore(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimSearchAllMatchScoreBean>> searchAllMatchScore(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().searchAllMatchScore(body);
    }


    @Override
    public Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchLeagueMatchScore(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().searchLeagueMatchScore(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimLeagueMatchBean>> searchTeamScore(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().searchTeamScore(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimMatchVot>> votRaceTeam(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().votRaceTeam(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimAnchorMatch>> getAnchorMatch(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getAnchorMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse<List<ThirdPrivateAgent>>> getUserThirdPrivateAgent(FormBody body) {
        // This is the only method here whose payload is declared as a List rather than an
        // ArrayList, so callers should not assume a specific list implementation.
        return PsimRetrofitClient.getInstance().getApi().getUserThirdPrivateAgent(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<MoneyProfit>>> getMoneyProfitList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getMoneyProfitList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<MoneyProfitDetail>> getMoneyProfitDetail(FormBody body) {
        // The contract method getMoneyProfitDetail is served by the endpoint named
        // getProfitDetails, whose name differs from the method's.
        return PsimRetrofitClient.getInstance().getApi().getProfitDetails(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimRaceSubTabBean>>> getRaceSubTab(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getRaceSubTab(body);
    }

    @Override
    public Flowable<PSimBaseResponse<String>> addSendCommentStage(FormBody addSendCommentStageBody) {
        // The two stage calls return a plain String payload instead of an entity.
        return PsimRetrofitClient.getInstance().getApi().addSendCommentStage(addSendCommentStageBody);
    }

    @Override
    public Flowable<PSimBaseResponse<String>> addWatchLiveStage(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().addWatchLiveStage(body);
    }


}
