/*
 * Gives SuperPlayerContrat's model the calls made from inside a live room: room and anchor
 * details, the gift list and sending gifts, three contribution rankings, timeBilling, and the red
 * packet flow of listing, sending, drawing, the histories and the winner list. It keeps no state;
 * each method fetches the API from RetrofitClient and returns its cold Flowable. The presenter
 * therefore decides the order of calls, the threading and any retry.
 */
package com.welvarix.live.model;

import com.example.sharelib.GiftData;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.entity.AnchorInfo;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.DrawHistory;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RedPacketRecord;
import com.welvarix.live.model.entity.RedPacketResult;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.model.entity.ReturnHistory;
import com.welvarix.live.model.entity.SendHistory;
import com.welvarix.live.model.entity.SendRedpResult;
import com.welvarix.live.model.entity.UserBag;
import com.welvarix.live.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 直播间数据
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class PlayerModel implements SuperPlayerContrat.Model {

    @Override
    public Flowable<BaseResponse<LiveInfo>> getLiveInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getLiveInfo(body);
    }

    @Override
    public Flowable<BaseResponse<AnchorInfo>> getAnchorInfo(FormBody body) {
        return RetrofitClient.getInstance().getApi().getAnchorInfo(body);
    }

    /**
     * getGiftList and sendGift reach the same endpoints as in LivePushModel, so a change to either
     * endpoint's form affects both models.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getGiftList(body);
    }

    /**
     * The three ranking calls differ only in endpoint and share one result type, ArrayList of
     * ContributeRank, so their results can be parsed and shown alike.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRank(FormBody body) {
        return RetrofitClient.getInstance().getApi().getContributeRank(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByWeek(FormBody body) {
        return RetrofitClient.getInstance().getApi().getContributeRankByWeek(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByMonth(FormBody body) {
        return RetrofitClient.getInstance().getApi().getContributeRankByMonth(body);
    }

    @Override
    public Flowable<BaseResponse> sendGift(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendGift(body);
    }

    /**
     * timeBilling returns only status and msg; because of the raw type, getData() gives an untyped
     * Object.
     */
    @Override
    public Flowable<BaseResponse> timeBilling(FormBody body) {
        return RetrofitClient.getInstance().getApi().timeBilling(body);
    }

    /**
     * packageList wraps its items in a RedpacketList, while availablePackage returns a bare
     * ArrayList of RedPacketMsg, so the two results are read differently.
     */
    @Override
    public Flowable<BaseResponse<RedpacketList>> packageList(FormBody body) {
        return RetrofitClient.getInstance().getApi().packageList(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<RedPacketMsg>>> availablePackage(FormBody body) {
        return RetrofitClient.getInstance().getApi().availablePackage(body);
    }

    @Override
    public Flowable<BaseResponse<SendRedpResult>> sendPackage(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendPackage(body);
    }

    /**
     * The history and winner calls return PageInfo pages; the form is the only input, so the page
     * to fetch must be given by fields the caller puts in it.
     */
    @Override
    public Flowable<BaseResponse<PageInfo<ReturnHistory>>> returnHistoryList(FormBody body) {
        return RetrofitClient.getInstance().getApi().returnHistoryList(body);
    }

    @Override
    public Flowable<BaseResponse<PageInfo<SendHistory>>> sendHistoryList(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendHistoryList(body);
    }

    @Override
    public Flowable<BaseResponse<RedPacketResult>> drawPackage(FormBody body) {
        return RetrofitClient.getInstance().getApi().drawPackage(body);
    }

    @Override
    public Flowable<BaseResponse<PageInfo<DrawHistory>>> drawHistoryList(FormBody body) {
        return RetrofitClient.getInstance().getApi().drawHistoryList(body);
    }

    /**
     * userbagList returns its whole list in one response, with no PageInfo paging.
     */
    @Override
    public Flowable<BaseResponse<ArrayList<UserBag>>> userbagList(FormBody body) {
        return RetrofitClient.getInstance().getApi().userbagList(body);
    }

    @Override
    public Flowable<BaseResponse<PageInfo<RedPacketRecord>>> packageWinnerList(FormBody body) {
        return RetrofitClient.getInstance().getApi().packageWinnerList(body);
    }
}
