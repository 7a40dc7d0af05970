/*
 * Drives a live push screen: ending a live, loading the contribute rank and gift list, fetching
 * temporary keys as QCloudData, publishing content with image and video URLs, sending gifts and
 * starting a live, each as a form request on a LivePushModel. Each method returns at once when no
 * view is attached, otherwise builds a FormBody with platform "2", calls the model, composes the
 * Flowable with RxScheduler.Flo_io_main(), binds it with bindAutoDispose() and subscribes. Success
 * goes to a view method that gets either the whole BaseResponse or only its data, depending on the
 * call; every error goes to view.onError. Unlike AddressPresenter, no callback here calls
 * hideLoading.
 */
package com.welvarix.live.presenter;

import com.example.sharelib.GiftData;
import com.welvarix.live.contract.LivePushContrat;
import com.welvarix.live.model.LivePushModel;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.ContributeRank;
import com.welvarix.live.model.entity.QCloudData;
import com.welvarix.live.model.entity.StartLive;
import com.welvarix.live.net.RxScheduler;
import com.welvarix.live.util.MyUserInstance;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.FormBody;

public class LivePushPresenter extends BasePresenter<LivePushContrat.View> implements LivePushContrat.Presenter {

    /**
     * One model instance, created with the presenter, serves every request it makes.
     */
    private LivePushContrat.Model model = new LivePushModel();

    @Override
    public void endlive(String liveId) {
        if (!isViewAttached())
            return;
        // Identity here comes from the profile uid of the stored user info, while sendGift,
        // startLive and getTempKeysForCos take uid and token from their caller instead.
        model.endlive(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("liveid", liveId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // The raw BaseResponse is handed on without an isSuccess check.
                        view.endlive(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void getContributeRank(String liveId) {
        if (!isViewAttached())
            return;
        // This request carries no uid or token, only platform and the live id.
        model.getContributeRank(new FormBody.Builder()
                .add("platform", "2")
                .add("liveid", liveId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ContributeRank>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<ContributeRank>> response) {
                        view.setContributeRank(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void getGiftList() {
        if (!isViewAttached())
            return;
        model.getGiftList(new FormBody.Builder()
                .add("platform", "2")
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<GiftData>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<GiftData>> response) {
                        // Only the data list reaches the view; the response code and message are
                        // dropped, and whatever getData returns is passed along unchecked.
                        view.setGiftList(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void getTempKeysForCos(String uid, String token) {
        if (!isViewAttached())
            return;
        // uid and token come from the parameters rather than from MyUserInstance.
        model.getTempKeysForCos(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", uid)
                .add("token", token)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<QCloudData>>() {
                    @Override
                    public void accept(BaseResponse<QCloudData> response) {
                        // Only the QCloudData payload is handed to the view.
                        view.setTempKeysForCos(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void publish(String type, String title, String imageUrl, String blurImageUrl, String videoUrl, String singleDisplayType, String unlockPrice) {
        if (!isViewAttached())
            return;
        // All publish fields, including single_display_type and unlock_price, are sent as the
        // given strings with no checks in the presenter.
        model.publish(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("type", type)
                .add("title", title)
                .add("image_url", imageUrl)
                .add("blur_image_url", blurImageUrl)
                .add("video_url", videoUrl)
                .add("single_display_type", singleDisplayType)
                .add("unlock_price", unlockPrice)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse response) {
                        // publish() runs only on success, but the response message is shown in
                        // both cases, so a failed publish still gives feedback through showMgs.
                        if (response.isSuccess())
                            view.publish();
                        view.showMgs(response.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void sendGift(String uid, String token, String anchorId, String liveId, String giftId) {
        if (!isViewAttached())
            return;
        model.sendGift(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", uid)
                .add("token", token)
                .add("anchorid", anchorId)
                .add("liveid", liveId)
                .add("giftid", giftId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    // sendGiftSuccess fires only when isSuccess is true. Only a thrown error
                    // reaches onError.
                    @Override
                    public void accept(BaseResponse response) {
                        if (response.isSuccess())
                            view.sendGiftSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    @Override
    public void startLive(String uid, String token, String cateId, String thumb, String title, String orientation, String roomType, String price, String pwd) {
        // The checks below return silently, so a rejected start gives the view no callback and no
        // error. For room type "1" a non-numeric price makes Integer.parseInt throw
        // NumberFormatException out of this method before any request.
        if (!isViewAttached())
            return;
        // a paid room needs a non-empty, non-negative price
        if (roomType.equals("1") && (price.equals("") || Integer.parseInt(price) < 0))
            return;
        // Room type "2" needs a password, so an empty pwd returns before any request, and room
        // types other than "1" and "2" skip both checks. For example, roomType "1" with price "30"
        // passes, while price "-5" or "" stops it; roomType "2" with pwd "" stops, with pwd "abc"
        // it passes.
        boolean bool = roomType.equals("2");
        if (pwd.equals("") & bool) {
            return;
        }
        // price and pwd are always sent, even for room types that do not use them, so an unused
        // one goes out as whatever string the caller passed.
        FormBody.Builder builder = new FormBody.Builder()
                .add("platform", "2")
                .add("uid", uid)
                .add("token", token)
                .add("cateid", cateId)
                .add("room_type", roomType)
                .add("price", price)
                .add("pwd", pwd)
                .add("title", title)
                .add("orientation", orientation);
        // thumb is optional: when it is null the field is left out of the form entirely instead of
        // being added.
        if (thumb != null)
            builder.add("thumb", thumb);
        model.startLive(builder.build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<StartLive>>() {
                    @Override
                    public void accept(BaseResponse<StartLive> response) {
                        // startSuccess receives only the StartLive data and is called without an
                        // isSuccess check.
                        view.startSuccess(response.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }
}
