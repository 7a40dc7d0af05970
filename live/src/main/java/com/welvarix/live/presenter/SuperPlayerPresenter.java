package com.welvarix.live.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.welvarix.live.contract.SuperPlayerContrat;
import com.welvarix.live.model.PlayerModel;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.SendRedpResult;
import com.welvarix.live.net.RxScheduler;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.util.MyUserInstance;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import okhttp3.FormBody;

/**
 * 播放器逻辑处理
 * The live room's and the red-packet dialogs' requests. Each form carries platform "2" and the
 * signed-in user's uid and token (read when the request is made), then the call's own fields.
 * Every answer and every error ends by hiding the loading dialog; a request made without an
 * attached view is dropped.
 */
public class SuperPlayerPresenter extends BasePresenter<SuperPlayerContrat.View> implements SuperPlayerContrat.Presenter {

    private final SuperPlayerContrat.Model model = new PlayerModel();

    /**
     * Sends the request; the answer goes to onAnswer, an error to the view's onError, and either
     * way the loading dialog is hidden. Nothing reaches a view that has gone.
     */
    private <T> void request(Flowable<T> call, Consumer<? super T> onAnswer) {
        call.compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(response -> {
                    if (view == null) return;
                    onAnswer.accept(response);
                    view.hideLoading();
                }, throwable -> {
                    if (view == null) return;
                    view.onError(throwable);
                    view.hideLoading();
                });
    }

    /**
     * A successful answer goes to the view; a refused one's msg shows through isSuccess.
     */
    private static Consumer<BaseResponse> whenSuccess(Consumer<BaseResponse> toView) {
        return response -> {
            if (response.isSuccess()) {
                toView.accept(response);
            }
        };
    }

    private FormBody.Builder form() {
        return new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken());
    }

    /**
     * 直播间信息
     * The response reaches the view whatever its status; the view reads it.
     */
    public void getLiveInfo(String liveid) {
        if (!isViewAttached()) return;
        view.showLoading();
        request(model.getLiveInfo(form()
                .add("liveid", liveid)
                .build()), view::getLiveInfo);
    }

    /**
     * 主播信息
     */
    public void getAnchorInfo(String anchorid) {
        if (!isViewAttached()) return;
        request(model.getAnchorInfo(form()
                .add("anchorid", anchorid)
                .build()), whenSuccess(view::setAnchorInfo));
    }

    /**
     * 贡献榜 (周)
     */
    public void getContributeRankByWeek(String anchorid) {
        if (!isViewAttached()) return;
        request(model.getContributeRankByWeek(form()
                .add("anchorid", anchorid)
                .build()), whenSuccess(view::setContributeRank));
    }

    /**
     * 贡献榜 (月)
     */
    public void getContributeRankByMonth(String anchorid) {
        if (!isViewAttached()) return;
        request(model.getContributeRankByMonth(form()
                .add("anchorid", anchorid)
                .build()), whenSuccess(view::setContributeRank));
    }

    /**
     * 计时收费: charges the time watched in a paid room; the view gets every answer and judges it.
     */
    public void getTimeBilling(String liveid) {
        if (!isViewAttached()) return;
        request(model.timeBilling(form()
                .add("liveid", liveid)
                .build()), view::timeBilling);
    }

    /**
     * 礼包信息: the packets this anchor offers now.
     */
    public void availablePackage(String anchorId) {
        if (!isViewAttached()) return;
        view.showLoading();
        request(model.availablePackage(form()
                .add("anchorid", anchorId)
                .build()), whenSuccess(view::availablePackage));
    }

    /**
     * 礼包列表
     */
    public void packageList() {
        if (!isViewAttached()) return;
        request(model.packageList(form()
                .build()), whenSuccess(view::packageList));
    }

    /**
     * 包裹获奖列表
     */
    public void packageWinnerList(String orderId, int page) {
        if (!isViewAttached()) return;
        request(model.packageWinnerList(form()
                .add("orderid", orderId)
                .add("page", String.valueOf(page))
                .build()), whenSuccess(view::packageWinnerList));
    }

    /**
     * 退还记录
     */
    public void returnHistoryList(int page) {
        if (!isViewAttached()) return;
        request(model.returnHistoryList(form()
                .add("page", String.valueOf(page))
                .build()), whenSuccess(view::returnHistoryList));
    }

    /**
     * 领取历史
     */
    public void drawHistoryList(int page) {
        if (!isViewAttached()) return;
        request(model.drawHistoryList(form()
                .add("page", String.valueOf(page))
                .build()), whenSuccess(view::drawHistoryList));
    }

    /**
     * 领取: the view gets the answer whatever its status (a missed packet is shown there).
     */
    public void drawPackage(String orderId) {
        if (!isViewAttached()) return;
        view.showLoading();
        request(model.drawPackage(form()
                .add("orderid", orderId)
                .build()), view::drawPackage);
    }

    /**
     * 发送历史
     */
    public void sendHistoryList(int page) {
        if (!isViewAttached()) return;
        request(model.sendHistoryList(form()
                .add("page", String.valueOf(page))
                .build()), whenSuccess(view::sendHistoryList));
    }

    /**
     * 送礼: count, anchor, live, gift and whether it comes from the bag. On success the new gold
     * balance (the "gold" of the answer, a number Gson reads as a Double) goes to the view as whole
     * text, e.g. 1200.0 as "1200"; status 2 ends the session and opens the login screen.
     */
    public void sendGift(String count, String anchorid, String liveid, String giftid, String bag) {
        if (!isViewAttached()) return;
        request(model.sendGift(form()
                .add("count", count)
                .add("anchorid", anchorid)
                .add("bag", bag)
                .add("liveid", liveid)
                .add("giftid", giftid)
                .build()), response -> {
            if (response.isSuccess()) {
                LinkedTreeMap map = (LinkedTreeMap) response.getData();
                int gold = Double.valueOf(map.get("gold").toString()).intValue();
                view.sendSuccess(gold + "");
            } else if (response.getStatus() == 2) {
                // 登录失效，清除用户信息并跳转登录页
                Hawk.delete("USER_REGIST");
                MyUserInstance.getInstance().setUserInfo(null);
                AppManager.getAppManager().startActivity(LoginActivity2.class);
                AppManager.getAppManager().finishAllActivity();
            } else {
                view.showMessage(response.getMsg());
            }
        });
    }

    /**
     * 发红包: sends red packet lmId into the anchor's room (only_room / only_attent as the send
     * dialog chose). The whole answer goes to the view, which tells success, a coin shortfall
     * (1001) and other refusals apart.
     */
    public void sendPackage(String lmId, String anchorId, String liveId, String onlyRoom, String onlyAttent) {
        if (!isViewAttached()) return;
        view.showLoading();
        request(model.sendPackage(form()
                .add("lm_id", lmId)
                .add("anchorid", anchorId)
                .add("liveid", liveId)
                .add("only_room", onlyRoom)
                .add("only_attent", onlyAttent)
                .build()), view::sendPackage);
    }
}
