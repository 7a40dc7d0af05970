/*
 * Describes the playback screen's contract for live info, anchor info, gifts, contribution
 * ranking, time billing, red packets and the user bag. Every View callback other than the loading
 * and error hooks is a default method that forwards to SuperPlayerViewDefaults, whose bodies are
 * empty, so a screen overrides only what it shows. Every Model method takes a FormBody and returns
 * a Flowable, and several View callbacks take exactly the type a Model call emits, for example
 * drawPackage with BaseResponse<RedPacketResult>. The Presenter declares no methods.
 */
package com.welvarix.live.contract;

import android.support.annotation.NonNull;

import com.example.sharelib.GiftData;
import com.welvarix.live.base.BaseView;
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

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

public interface SuperPlayerContrat {

    interface View extends BaseView{

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        /**
         * Takes BaseResponse<LiveInfo>, the same type that the Model's getLiveInfo emits.
         */
        default void getLiveInfo(BaseResponse<LiveInfo> data) {
            SuperPlayerViewDefaults.getLiveInfo(this, data);
        }
        default void setAnchorInfo(BaseResponse<AnchorInfo> data) {
            SuperPlayerViewDefaults.setAnchorInfo(this, data);
        } //主播信息
        default void showMessage(@NonNull String message) {
            SuperPlayerViewDefaults.showMessage(this, message);
        }

        /**
         * Takes the bare list, unlike the Model's getGiftList, which wraps the same list in a
         * BaseResponse.
         */
        default void setGiftList(ArrayList<GiftData> data) {
            SuperPlayerViewDefaults.setGiftList(this, data);
        } //礼物
        /**
         * Its argument type matches all three ranking calls in the Model (overall, weekly,
         * monthly), so this one callback can take the result of any of them.
         */
        default void setContributeRank(BaseResponse<ArrayList<ContributeRank>> data) {
            SuperPlayerViewDefaults.setContributeRank(this, data);
        } //贡献榜
        /**
         * Receives a String rather than a response, while the Model's sendGift emits an untyped
         * BaseResponse.
         */
        default void sendSuccess(String data) {
            SuperPlayerViewDefaults.sendSuccess(this, data);
        } //发出礼物成功
        default void timeBilling(BaseResponse data) {
            SuperPlayerViewDefaults.timeBilling(this, data);
        }

        default void packageList(BaseResponse<RedpacketList> data) {
            SuperPlayerViewDefaults.packageList(this, data);
        }
        default void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> data) {
            SuperPlayerViewDefaults.availablePackage(this, data);
        }
        default void sendPackage(BaseResponse<SendRedpResult> data) {
            SuperPlayerViewDefaults.sendPackage(this, data);
        }
        /**
         * The history and winner lists arrive wrapped in PageInfo, unlike packageList and
         * availablePackage.
         */
        default void returnHistoryList(BaseResponse<PageInfo<ReturnHistory>> data) {
            SuperPlayerViewDefaults.returnHistoryList(this, data);
        }
        default void sendHistoryList(BaseResponse<PageInfo<SendHistory>> data) {
            SuperPlayerViewDefaults.sendHistoryList(this, data);
        }
        default void drawPackage(BaseResponse<RedPacketResult> data) {
            SuperPlayerViewDefaults.drawPackage(this, data);
        }
        default void drawHistoryList(BaseResponse<PageInfo<DrawHistory>> data) {
            SuperPlayerViewDefaults.drawHistoryList(this, data);
        }
        default void userbagList(BaseResponse<ArrayList<UserBag>> data) {
            SuperPlayerViewDefaults.userbagList(this, data);
        }
        default void packageWinnerList(BaseResponse<PageInfo<RedPacketRecord>> data) {
            SuperPlayerViewDefaults.packageWinnerList(this, data);
        }
    }



    /**
     * Declares no methods, so a class implementing it has nothing to provide for this contract.
     */
    interface Presenter{

    }

    /**
     * A call that returns a raw BaseResponse, such as sendGift or timeBilling, carries no typed
     * payload.
     */
    interface Model{

        Flowable<BaseResponse<LiveInfo>> getLiveInfo(FormBody params);
        Flowable<BaseResponse<AnchorInfo>> getAnchorInfo(FormBody params);

        Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody params);
        Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRank(FormBody params);
        Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByWeek(FormBody params);
        Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRankByMonth(FormBody params);
        Flowable<BaseResponse> sendGift(FormBody params);
        Flowable<BaseResponse> timeBilling(FormBody params);

        Flowable<BaseResponse<RedpacketList>> packageList(FormBody params);
        Flowable<BaseResponse<ArrayList<RedPacketMsg>>> availablePackage(FormBody params);
        Flowable<BaseResponse<SendRedpResult>> sendPackage(FormBody params);
        Flowable<BaseResponse<PageInfo<ReturnHistory>>> returnHistoryList(FormBody params);
        Flowable<BaseResponse<PageInfo<SendHistory>>> sendHistoryList(FormBody params);
        Flowable<BaseResponse<RedPacketResult>> drawPackage(FormBody params);
        Flowable<BaseResponse<PageInfo<DrawHistory>>> drawHistoryList(FormBody params);

        Flowable<BaseResponse<ArrayList<UserBag>>> userbagList(FormBody params);
        Flowable<BaseResponse<PageInfo<RedPacketRecord>>> packageWinnerList(FormBody params);
    }
}
