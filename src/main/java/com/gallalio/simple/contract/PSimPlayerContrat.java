/*
 * Declares the live-player screen contract. The View receives live info, chat, red packets, quiz
 * balance, match, online-count and friend results. The Model offers a wider set of calls, each
 * taking a FormBody and returning a Flowable of PSimBaseResponse. The Presenter declares only
 * three methods: match attention, match info and online lookup.
 */
package com.gallalio.simple.contract;

import com.gallalio.simple.base.PSimBaseCommonView;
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
import com.gallalio.simple.model.entity.PSimUserRegist;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

public interface PSimPlayerContrat {




    interface View extends PSimBaseCommonView {

        /**
         * Overloaded with the single-argument getLiveInfo near the end of this interface. This
         * form also carries the live flag and a PSimChatResponse, so the info and the chat arrive
         * in one call.
         */
        void getLiveInfo(boolean isliving, PSimInfo psimInfo, PSimChatResponse bean);

        /**
         * The parameter is named count but is typed String, so the value arrives as text.
         */
        void showMessage(String count);

        void setLiveChat(PSimChatResponse bean);

        /**
         * The red-packet callbacks from here through sendHistoryList take the full response. The
         * four history and winner lists among them are wrapped in PSimPageInfo.
         */
        void packageList(PSimBaseResponse<PSimRedpacketList> psimBaseResponse);

        void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> msgResponse);

        void sendPackage(PSimBaseResponse<PSimSendRedpResult> response);

        void drawPackage(PSimBaseResponse<PSimRedPacketResult> response);

        void drawHistoryList(PSimBaseResponse<PSimPageInfo<PSimDrawHistory>> response);

        void packageWinnerList(PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>> response);

        void returnHistoryList(PSimBaseResponse<PSimPageInfo<PSimReturnHistory>> response);

        void sendHistoryList(PSimBaseResponse<PSimPageInfo<PSimSendHistory>> response);

        void getQuizBalance(PSimBaseResponse<PSimQuizBean> response);

        void attentMatch(PSimBaseResponse response);

        /**
         * Receives whole PSimUserRegist records, not ids.
         */
        void setNotalk(ArrayList<PSimUserRegist> list);

        void setMatchInfo(PSimMatchList bean);

        void getOnline(PSimOnline bean);

        void getLiveInfo(PSimBaseResponse<PSimInfo> psimBaseResponse);

        void sendSuccess(String msg);

        void addOperateFriend(String msg);

    }


    interface Presenter {
        /**
         * sportId is a String here, while getMatchInfo takes it as an int. The Model has a plain
         * and a basketball-named version of both calls.
         */
        void attentMatch(String sportId, int type, String matchId);

        void getMatchInfo(String userId, int sportId);

        /**
         * Takes an id string. The Model's getOnline returns PSimOnline, which View.getOnline
         * receives unwrapped.
         */
        void getOnline(String id);
    }

    interface Model {
        Flowable<PSimBaseResponse<PSimRedpacketList>> packageList(FormBody body);

        Flowable<PSimBaseResponse<ArrayList<PSimRedPacketMsg>>> availablePackage(FormBody bo);

        Flowable<PSimBaseResponse<PSimSendRedpResult>> sendPackage(FormBody bo);

        Flowable<PSimBaseResponse<PSimRedPacketResult>> drawPackage(FormBody bo);

        Flowable<PSimBaseResponse<PSimPageInfo<PSimDrawHistory>>> drawHistoryList(FormBody bo);

        Flowable<PSimBaseResponse<PSimPageInfo<PSimReturnHistory>>> returnHistoryList(FormBody bo);

        Flowable<PSimBaseResponse<PSimPageInfo<PSimSendHistory>>> sendHistoryList(FormBody bo);

        Flowable<PSimBaseResponse<PSimPageInfo<PSimRedPacketRecord>>> packageWinnerList(FormBody bo);

        Flowable<PSimBaseResponse<PSimInfo>> getLiveInfo(FormBody anchorId);

        Flowable<PSimBaseResponse<PSimQuizBean>> getQuizBalance(FormBody body);

        /**
         * sendGift returns a raw response with no payload type, so only the envelope is usable.
         */
        Flowable<PSimBaseResponse> sendGift(FormBody bo);

        Flowable<PSimBaseResponse> attentMatch(FormBody bo);

        Flowable<PSimBaseResponse> attentBasketballMatch(FormBody bo);

        Flowable<PSimBaseResponse<PSimMatchList>> getMatchInfo(FormBody body);

        Flowable<PSimBaseResponse<PSimMatchList>> getBasketballMatchInfo(FormBody body);

        Flowable<PSimBaseResponse<PSimOnline>> getOnline(FormBody bo);

        Flowable<PSimBaseResponse<PSimChatResponse>> getLiveChat(FormBody bo);

        /**
         * Returns a String payload, and View.addOperateFriend also takes a String, so the types
         * let the payload be passed straight through.
         */
        Flowable<PSimBaseResponse<String>> addOperateFriend(FormBody bo);
    }
}
