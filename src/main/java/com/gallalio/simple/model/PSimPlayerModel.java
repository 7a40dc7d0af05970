/*
 * Serves the live-room screen by passing each form body to the matching endpoint of the service
 * from PsimRetrofitClient.getInstance().getApi() and returning its Flowable unchanged. The class
 * has no fields, so calls share no state and need no particular order. getLiveInfo, getMatchInfo,
 * getBasketballMatchInfo, attentMatch, attentBasketballMatch and availablePackage call the same
 * endpoints as PSimHomeModel, so both screens receive identical payload types for them.
 */
package com.gallalio.simple.model;

import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimDrawHistory;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimPageInfo;
import com.gallalio.simple.model.entity.PSimQuizBean;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;
import com.gallalio.simple.model.entity.PSimRedPacketResult;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.model.entity.PSimReturnHistory;
import com.gallalio.simple.model.entity.PSimSendHistory;
import com.gallalio.simple.model.entity.PSimSendRedpResult;
import com.gallalio.simple.net.PsimRetrofitClient;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 直播间相关数据
 */
public class PSimPlayerModel implements PSimPlayerContrat.Model {
    @Override
    public Flowable<PSimBaseResponse<PSimInfo>> getLiveInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getLiveInfo(body);
    }


    @Override
    public Flowable<PSimBaseResponse<PSimMatchList>> getMatchInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getMatchInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimQuizBean>> getQuizBalance(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getQuizBalance(body);
    }

    /**
     * Football-style and basketball follows go to separate endpoints. The caller must pick
     * attentMatch or attentBasketballMatch to match the sport.
     */
    @Override
    public Flowable<PSimBaseResponse> attentMatch(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().attentMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse> attentBasketballMatch(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().attentBasketballMatch(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimMatchList>> getBasketballMatchInfo(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getBasketballMatchInfo(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimChatResponse>> getLiveChat(FormBody body) {
        // Returns a PSimChatResponse payload, so chat data is decoded into that entity rather than
        // a list of messages.
        return PsimRetrofitClient.getInstance().getApi().getLiveChat(body);
    }

    @Override
    public Flowable<PSimBaseResponse<String>> addOperateFriend(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().addOperateFriend(body);
    }

    @Override
    public Flowable<PSimBaseResponse<ArrayList<PSimRedPacketMsg>>> availablePackage(FormBody body) {
        // Lists the red packets that can currently be claimed. drawPackage below then tries to
        // claim one and returns the outcome as PSimRedPacketResult.
        return PsimRetrofitClient.getInstance().getApi().availablePackage(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRedPacketResult>> drawPackage(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().drawPackage(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<PSimDrawHistory>>> drawHistoryList(FormBody body) {
        // The draw, return, send and winner histories are all wrapped in PSimPageInfo. Callers
        // page through them with the same container, differing only in the row type.
        return PsimRetrofitClient.getInstance().getApi().drawHistoryList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimOnline>> getOnline(FormBody body) {
        // getOnline is served by the endpoint named getUserLastOnline, and its result is decoded
        // as PSimOnline.
        return PsimRetrofitClient.getInstance().getApi().getUserLastOnline(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<PSimReturnHistory>>> returnHistoryList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().returnHistoryList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<PSimSendHistory>>> sendHistoryList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().sendHistoryList(body);
    }

    @Override
    public Flowable<PSimBaseResponse> sendGift(FormBody body) {
        // sendGift returns an untyped response, so callers can rely only on the wrapper and not on
        // a typed payload.
        return PsimRetrofitClient.getInstance().getApi().sendGift(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>>> packageWinnerList(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().packageWinnerList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimRedpacketList>> packageList(FormBody body) {
        // packageList yields a single PSimRedpacketList object, while sendPackage below returns
        // the created packet's result as PSimSendRedpResult.
        return PsimRetrofitClient.getInstance().getApi().packageList(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimSendRedpResult>> sendPackage(FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().sendPackage(body);
    }
}
