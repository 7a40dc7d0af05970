/*
 * Presenter for the live player screen: each public method turns a view request into a
 * form-encoded call on a PSimPlayerModel and routes the reply back to the matching view callback.
 * Every request follows the same chain. It builds an okhttp3 FormBody of string fields, calls the
 * model to get a Flowable, applies PsimRxScheduler.Flo_io_main(), converts it with
 * view.disposeAuto(), and subscribes one success consumer and one error consumer. The only state
 * shared by all methods is the model field and the inherited view. Every method except getOnline
 * calls view.hidePSimProgress in both consumers, but only some first check isViewAttached() or
 * call popPSimProgress. sendGift also handles a status-2 reply by dropping the stored user and
 * moving the app to the phone login screen.
 */
package com.gallalio.simple.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.model.PSimPlayerModel;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.net.PsimRxScheduler;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import okhttp3.FormBody;

/**
 * 播放器逻辑处理
 */
public class PSimPlayerPresenter extends PSimBasePresenter<PSimPlayerContrat.View> implements PSimPlayerContrat.Presenter {
    /**
     * Single model instance created with the presenter and used by every request; each call builds
     * a fresh FormBody, so no per-request data is kept on the presenter.
     */
    private final PSimPlayerContrat.Model model = new PSimPlayerModel();

    /**
     * Fetches details for one live room, showing progress for the duration. The whole response
     * goes to view.getLiveInfo without an isSuccess check, so the view has to inspect the status
     * itself.
     */
    public void getLiveInfo(String liveid) {
        if (!isViewAttached() || model == null) return;
        // Progress is shown before the request starts and hidden again in both consumers, so a
        // success or an error each close the indicator.
        view.popPSimProgress();
        // The model returns a Flowable. The scheduler transformer is composed before
        // as(view.disposeAuto()), so the subscription is built from the converter the view
        // supplies.
        model.getLiveInfo(new FormBody.Builder()
                .add("liveid", liveid).build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        // The reply can arrive after the view is gone. Returning here also skips
                        // hidePSimProgress, which is not needed once there is no view.
                        if (view == null) return;
                        view.getLiveInfo(response);
                        view.hidePSimProgress();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view == null) return;
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });

    }

    /**
     * 关注
     *
     * @param liveid
     * @param operateUid
     */
    public void addOperateFriend(String liveid, String operateUid) {
        // Follow action: sends operate_uid and liveid. Unlike getLiveInfo, there is no attach
        // check and no popPSimProgress before the call, yet both consumers still call
        // hidePSimProgress.
        model.addOperateFriend(new FormBody.Builder()
                .add("operate_uid", operateUid)
                .add("liveid", liveid).build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse<String>>() {
                    @Override
                    public void accept(PSimBaseResponse<String> response) {
                        // On success only the String payload from getData() reaches the view. A
                        // failed status shows the server message as a toast and does not notify
                        // the view.
                        if (response.isSuccess()) {
                            view.addOperateFriend(response.getData());
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });

    }


    /**
     * 礼包信息
     *
     * @param anchorId
     */
    public void availablePackage(String anchorId) {
        // Gift package info for an anchor. The method stops early when no view is attached, so no
        // request is made in that case.
        if (!isViewAttached()) return;
        view.popPSimProgress();
        // The anchor id is sent under the lowercase key anchorid, the same key that sendPackage
        // uses.
        model.availablePackage(new FormBody.Builder()
                .add("anchorid", anchorId).build())
                .compose(PsimRxScheduler.
                        Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        // Only successful responses reach view.availablePackage; otherwise the
                        // server message is toasted, and the progress is hidden in either case.
                        if (response.isSuccess()) {
                            view.availablePackage(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 发送礼包
     *
     * @param lmId
     * @param anchorId
     * @param liveId
     * @param onlyRoom
     * @param onlyAttent
     */
    public void sendPackage(String lmId, String anchorId, String liveId, String onlyRoom, String onlyAttent) {
        // Sends a gift package using five string fields taken as given: lm_id, anchorid, liveid,
        // only_room and only_attent.
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.sendPackage(new FormBody.Builder()
                .add("lm_id", lmId)
                .add("anchorid", anchorId)
                .add("liveid", liveId)
                .add("only_room", onlyRoom)
                .add("only_attent", onlyAttent)
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        // The response is handed over without checking isSuccess, so the view
                        // decides how to report a failed send.
                        view.sendPackage(response);

                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 包裹
     */
    public void packageList() {
        // Loads the user's package list with an empty form body. There is no attach check and no
        // progress pop before the call.
        model.packageList(new FormBody.Builder().build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.packageList(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 包裹获奖列表
     *
     * @param orderId
     * @param page
     */
    public void packageWinnerList(String orderId, int page) {
        // Paged list of package winners for one order; no progress indicator is shown before the
        // request.
        if (!isViewAttached()) return;
        // The int page is turned into a form field with String.valueOf, so page 2 is sent as "2".
        model.packageWinnerList(new FormBody.Builder()
                .add("orderid", orderId)
                .add("page", String.valueOf(page))
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.packageWinnerList(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 退还记录
     *
     * @param page
     */
    public void returnHistoryList(int page) {
        // Paged return history, following the same success-or-toast pattern as packageWinnerList.
        if (!isViewAttached()) return;
        model.returnHistoryList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.returnHistoryList(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 领取历史
     *
     * @param page
     */
    public void drawHistoryList(int page) {
        // Paged claim history; a failed status is toasted, and progress is hidden either way.
        if (!isViewAttached()) return;
        model.drawHistoryList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.drawHistoryList(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * 领取详情
     *
     * @param orderId
     */
    public void drawPackage(String orderId) {
        // Claims the package for one order id, with progress shown while the request runs.
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.drawPackage(new FormBody.Builder()
                .add("orderid", orderId)
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        // As in sendPackage, the raw response reaches the view whatever its
                        // status, so the view interprets failures.
                        view.drawPackage(response);
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * Paged send history; it checks attachment but shows no progress before the call.
     */
    public void sendHistoryList(int page) {
        if (!isViewAttached()) return;
        model.sendHistoryList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.sendHistoryList(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * Sends a gift from the given count, anchor, live room, gift id and bag flag, all passed as
     * strings. On success it reports the remaining gold balance to the view.
     */
    public void sendGift(String count, String anchorid, String liveid, String giftid, String bag) {
        // No attach check or progress pop comes first; the success consumer still hides progress.
        model.sendGift(new FormBody.Builder()
                .add("count", count)
                .add("anchorid", anchorid)
                .add("bag", bag)
                .add("liveid", liveid)
                .add("giftid", giftid)
                .build()).compose(PsimRxScheduler.
                Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            // The response is untyped, so its data is taken as the Gson
                            // LinkedTreeMap that Gson produces for a JSON object.
                            LinkedTreeMap map = (LinkedTreeMap) response.getData();
                            // Gson reads untyped JSON numbers as Double. The value is therefore
                            // formatted with toString and parsed back, so a gold of 1520 arrives
                            // as 1520.0, becomes "1520.0" and then 1520.0.
                            Double d = Double.valueOf(map.get("gold").toString());
                            // intValue truncates toward zero, so 1520.0 becomes 1520 and 12.9
                            // would become 12. The value is then passed to sendSuccess as the
                            // string "1520".
                            int i = new Double(d).intValue();
                            view.sendSuccess(i + "");
                        } else if (response.getStatus() == 2) {
                            // 登录失效，清除用户信息并跳转登录页
                            SPUtils.getInstance().remove("USER_REGIST");
                            // The in-memory user is cleared as well as the stored key, so nothing
                            // left in memory still treats the session as signed in.
                            PsimUserInstance.getInstance().setUserInfo(null);
                            // The login screen is started first, and finishOthersActivity is then
                            // given that same class, so the screen just launched is the one meant
                            // to remain.
                            PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                            PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                        } else {
                            // Other failures go through view.showMessage rather than
                            // PsimToastUtils, so the view controls how this message appears.
                            view.showMessage(response.getMsg());
                        }
                        view.hidePSimProgress();


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });


    }

    /**
     * Loads chat data for a live room. There is no attach check up front, so the null checks
     * inside the consumers guard the view instead.
     */
    public void getLiveChat(String liveid) {
        model.getLiveChat(new FormBody.Builder()
                .add("liveid", liveid)
                .build()).compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse<PSimChatResponse>>() {
                    @Override
                    public void accept(PSimBaseResponse<PSimChatResponse> response) {
                        if (null == view) return;
                        // A null response skips setLiveChat but still hides progress. A non-null
                        // response passes getData() on unchanged, even if it is null.
                        if (response != null) {

                            view.setLiveChat(response.getData());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (null == view) return;
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * Reads a quiz balance for quiz_id. The id is sent under the same snake_case key as the
     * parameter name.
     */
    public void getQuizBalance(String quiz_id) {
        if (!isViewAttached()) return;
        model.getQuizBalance(new FormBody.Builder()
                .add("quiz_id", quiz_id).build()).
                compose(PsimRxScheduler.
                        Flo_io_main()).
                as(view.disposeAuto()).
                subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (response.isSuccess()) {
                            view.getQuizBalance(response);
                        } else {
                            PsimToastUtils.showT(response.getMsg());
                        }
                        view.hidePSimProgress();

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();

                    }
                });
    }

    /**
     * Loads match details through one of two endpoints, chosen by index, and gives the match list
     * to the view.
     */
    @Override
    public void getMatchInfo(String matchid, int index) {
        if (!isViewAttached()) {
            return;
        }
        // Both model calls return the same Flowable type, so one subscription below serves either
        // branch.
        Flowable<PSimBaseResponse<PSimMatchList>> flowable;
        // Only index 1 selects model.getMatchInfo; any other value, such as 0 or 2, selects
        // getBasketballMatchInfo.
        if (index == 1) {
            flowable = model.getMatchInfo(
                    new FormBody.Builder()
                            .add("matchid", matchid)
                            .build());
        } else {
            flowable = model.getBasketballMatchInfo(
                    new FormBody.Builder()
                            .add("matchid", matchid)
                            .build());
        }
        flowable.compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse<PSimMatchList>>() {
                    @Override
                    public void accept(PSimBaseResponse<PSimMatchList> response) {
                        if (view == null) return;
                        // A failed status is dropped silently, with no toast and no view callback,
                        // and only the progress indicator is cleared.
                        if (response.isSuccess()) {
                            view.setMatchInfo(response.getData());
                        }
                        view.hidePSimProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view == null) return;
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * Follows or unfollows a match. The index chooses the endpoint as in getMatchInfo, and
     * atten_type is sent under the key type.
     */
    @Override
    public void attentMatch(String matchid, int index, String atten_type) {
        if (!isViewAttached()) {
            return;
        }
        // The raw PSimBaseResponse type is shared by both attentMatch and attentBasketballMatch,
        // so one consumer handles either result.
        Flowable<PSimBaseResponse> flowable;
        if (index == 1) {
            // 足球
            flowable = model.attentMatch(
                    new FormBody.Builder()
                            .add("matchid", matchid)
                            .add("type", atten_type)
                            .build());

        } else {
            // 篮球
            flowable = model.attentBasketballMatch(
                    new FormBody.Builder()
                            .add("matchid", matchid)
                            .add("type", atten_type)
                            .build());
        }
        flowable.compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse>() {
                    @Override
                    public void accept(PSimBaseResponse response) {
                        if (view == null) return;
                        if (response.isSuccess()) {
                            // The view hears only about successful follow changes; a failed status
                            // just hides the progress.
                            view.attentMatch(response);
                        }
                        view.hidePSimProgress();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view == null) return;
                        view.onErrOcurred(throwable);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * Fetches online information. Unlike the other requests, neither consumer calls
     * hidePSimProgress, because none was shown.
     */
    @Override
    public void getOnline(String videoid) {
        if (!isViewAttached()) {
            return;
        }
        // The videoid argument is sent under the form key userid.
        model.getOnline(
                new FormBody.Builder()
                        .add("userid", videoid)
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse<PSimOnline>>() {
                    @Override
                    public void accept(PSimBaseResponse<PSimOnline> response) {
                        // A null response or a detached view ends the callback without any view
                        // call.
                        if (view == null || response == null) return;
                        if (response.isSuccess()) {
                            view.getOnline(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view == null) return;
                        view.onErrOcurred(throwable);
                    }
                });
    }
}
