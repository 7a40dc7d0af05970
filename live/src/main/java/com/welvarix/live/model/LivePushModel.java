/*
 * Gives LivePushContrat's model its server calls: starting and ending a live session, publishing,
 * fetching the gift list and the contribution ranking, sending a gift and fetching temporary keys
 * for Cos. Every method looks up RetrofitClient.getInstance().getApi() afresh and keeps no state,
 * so the calls can come in any order. A transport failure arrives on the Flowable's error path,
 * while a refusal from the server arrives as a BaseResponse with a non-zero status.
 */
package com.welvarix.live.model;

import com.example.sharelib.GiftData;
import com.welvarix.live.contract.LivePushContrat;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.model.entity.StartLive;
import com.welvarix.live.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 开播与发布
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class LivePushModel implements LivePushContrat.Model {

    /**
     * endlive, publish and sendGift use the raw BaseResponse, so getData() yields an untyped
     * Object and the caller can act only on status and msg.
     */
    @Override
    public Flowable<BaseResponse> endlive(FormBody body) {
        return RetrofitClient.getInstance().getApi().endlive(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRank(FormBody body) {
        return RetrofitClient.getInstance().getApi().getContributeRank(body);
    }

    @Override
    public Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getGiftList(body);
    }

    @Override
    public Flowable<BaseResponse<QCloudData>> getTempKeysForCos(FormBody body) {
        return RetrofitClient.getInstance().getApi().getTempKeysForCos(body);
    }

    @Override
    public Flowable<BaseResponse> publish(FormBody body) {
        return RetrofitClient.getInstance().getApi().publish(body);
    }

    @Override
    public Flowable<BaseResponse> sendGift(FormBody body) {
        return RetrofitClient.getInstance().getApi().sendGift(body);
    }

    /**
     * A Retrofit Flowable issues a fresh call for each subscriber, so subscribing twice to the
     * result starts the live session request twice.
     */
    @Override
    public Flowable<BaseResponse<StartLive>> startLive(FormBody body) {
        return RetrofitClient.getInstance().getApi().startLive(body);
    }
}
