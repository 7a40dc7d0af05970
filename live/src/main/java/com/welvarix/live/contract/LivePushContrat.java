/*
 * Declares the roles behind starting a live and publishing: the presenter's calls take plain
 * strings, the model's requests take a FormBody and return a Flowable of BaseResponse, and the
 * view's callbacks receive the results. Each of the seven Presenter methods has a Model method of
 * the same name, and most have a View callback too, such as startLive with startSuccess and
 * sendGift with sendGiftSuccess.
 */
package com.welvarix.live.contract;

import com.example.sharelib.GiftData;
import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.model.entity.StartLive;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 开播与发布
 * The contract of publishing (a moment, a live): what the presenter offers, the requests its model
 * sends and the callbacks of the views.
 */
public interface LivePushContrat {

    /**
     * Every method returns void, so any result can reach the screen only through the View
     * callbacks.
     */
    interface Presenter {
        void endlive(String liveId);
        void getContributeRank(String liveId);
        void getGiftList();
        void getTempKeysForCos(String uid, String token);
        void publish(String type, String title, String imageUrl, String blurImageUrl, String videoUrl, String singleDisplayType, String unlockPrice);
        void sendGift(String uid, String token, String anchorId, String liveId, String giftId);
        void startLive(String uid, String token, String cateId, String thumb, String title, String orientation, String roomType, String price, String pwd);
    }

    interface Model {
        /**
         * endlive, publish and sendGift return a BaseResponse with no payload type.
         */
        Flowable<BaseResponse> endlive(FormBody body);
        Flowable<BaseResponse<ArrayList<ContributeRank>>> getContributeRank(FormBody body);
        Flowable<BaseResponse<ArrayList<GiftData>>> getGiftList(FormBody body);
        Flowable<BaseResponse<QCloudData>> getTempKeysForCos(FormBody body);
        Flowable<BaseResponse> publish(FormBody body);
        Flowable<BaseResponse> sendGift(FormBody body);
        Flowable<BaseResponse<StartLive>> startLive(FormBody body);
    }

    /**
     * Each callback is a default that hands this view and its argument to LivePushViewDefaults, so
     * an implementing view overrides only the callbacks it needs.
     */
    interface View extends BaseView {
        default void endlive(BaseResponse data) {
            LivePushViewDefaults.endlive(this, data);
        }
        default void publish() {
            LivePushViewDefaults.publish(this);
        }
        default void sendGiftSuccess() {
            LivePushViewDefaults.sendGiftSuccess(this);
        }
        /**
         * Takes the whole BaseResponse, not the ContributeRank list the model's request carries.
         */
        default void setContributeRank(BaseResponse data) {
            LivePushViewDefaults.setContributeRank(this, data);
        }
        /**
         * The list is raw here, while the model's getGiftList yields ArrayList<GiftData>, so its
         * element type is not checked at this point.
         */
        default void setGiftList(ArrayList data) {
            LivePushViewDefaults.setGiftList(this, data);
        }
        default void setTempKeysForCos(QCloudData data) {
            LivePushViewDefaults.setTempKeysForCos(this, data);
        }
        /**
         * Has no Presenter or Model method of the same name.
         */
        default void showMgs(String data) {
            LivePushViewDefaults.showMgs(this, data);
        }
        default void startSuccess(StartLive data) {
            LivePushViewDefaults.startSuccess(this, data);
        }
    }
}
