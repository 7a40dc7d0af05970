/*
 * Connects the home screens to the back end. Each view request becomes an OkHttp form body, goes
 * to one call on the shared model, and the parsed response comes back to the attached view. Almost
 * every method has the same shape. It returns early unless a view is attached and sometimes shows
 * the progress indicator. It then builds a FormBody and passes the model's Flowable through
 * PsimRxScheduler.Flo_io_main() and the view's disposeAuto() converter. In the callbacks it checks
 * the view again, forwards the data on success and hides the progress indicator. Server-side
 * failures are dropped, toasted or passed to view.showMgs, and transport errors go to
 * view.onErrOcurred. getTimeData is the exception: it builds its date list locally on an io thread
 * instead of asking the model.
 */
package com.gallalio.simple.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.model.PSimHomeModel;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.net.PsimRxScheduler;
import com.gallalio.simple.util.PsimToastUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import okhttp3.FormBody;

public class PSimHomePresenter extends PSimBasePresenter<PSimHomeContract.View> implements PSimHomeContract.Presenter  {
    /**
     * One model instance, built eagerly with the presenter and shared by every network request in
     * this class; every method builds a fresh FormBody for each call.
     */
    private final PSimHomeContract.Model model = new PSimHomeModel();

    /**
     * Requests one page of 20 quiz entries, filtered by sport, match, excluded match, finish state
     * and category, with each string sent exactly as given. None of these arguments may be null,
     * because FormBody.Builder.add rejects a null value. isFirstPage is not sent; it only travels
     * with the response to view.getQuizList.
     */
    public void getQuizList(String sportId, String matchId,String excludeMatchId,String page,boolean isFirstPage,String isFinished,String category,String categoryId) {
        // Every network method starts with this guard, because the subscription below calls
        // view.disposeAuto() and view.popPSimProgress() and so needs an attached view.
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getQuizList(new FormBody.Builder()
                .add("sport_id",sportId)
                .add("match_id",matchId)
                .add("exclude_match_id",excludeMatchId)
                .add("is_finished",isFinished)
                .add("category",category)
                .add("category_id",categoryId)
                .add("page",page)
                .add("size","20")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    // This callback runs after the request completes, and by then the view field
                    // may have been cleared. So view is checked again before anything is called on
                    // it, and the same pattern repeats in the callbacks below.
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getQuizList(response,isFirstPage);
                    }else {
                        // A server-side failure is shown as a toast of the server's message and
                        // nothing is forwarded to the view; progress is still hidden on the next
                        // line.
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Loads a page of 20 matches for one date, with football and basketball event id filters, and
     * always sends detail=1. The tag argument is not sent to the server; it is handed back to
     * view.getMatchList together with the response. No progress indicator is shown here, but both
     * callbacks still hide it.
     */
    @Override
    public void getDateMatch(int page, String date, String footballEventids, String basketballEventids, String isFinished,
                             String isFc, String isHot,String useRecommend, String tag) {
        if (!isViewAttached()) return;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("page", String.valueOf(page))
                .add("date", date)
                .add("size", "20")
                .add("football_eventids", footballEventids)
                .add("basketball_eventids", basketballEventids)
                .add("detail", "1")
                .add("isfinished", isFinished)
                .add("isfc", isFc)
                .add("ishot", isHot)
                .add("use_recommend",useRecommend);
        // Exactly one extra field is added, chosen by isFinished. The value "1" adds
        // sort=time_rev, and any other value, such as "0" or "", adds multiple_days=1 instead.
        if ("1".equals(isFinished)){
            builder.add("sort", "time_rev");
        }else {
            builder.add("multiple_days", "1");
        }
        model.getDateMatch(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getMatchList(response, tag);
                    } else {
                        // Unlike most methods here, an unsuccessful response is reported through
                        // onErrOcurred with a null throwable, so that view method has to cope with
                        // null.
                        view.onErrOcurred(null);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Fetches followed matches. size comes from the caller as a string, and includeDeleted is
     * passed to the model as a separate argument rather than as a form field. Only the data
     * payload reaches the view, and only on success; a failed response just hides the progress
     * indicator.
     */
    @Override
    public void getFllowAttentMatchlist(int page, String size, int includeDeleted, String isFinished) {
        if (!isViewAttached()) return;
        model.getAttentMatchlist(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("size", size)
                .add("isfinished", isFinished)
                .build(),includeDeleted)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.getFllowMatchList(result.getData());
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form and forwards the whole response without checking isSuccess, so
     * view.getHomePopAd receives failed responses too.
     */
    @Override
    public void getHomePopAd() {
        if (!isViewAttached()) return;
        model.getHomePopAd(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    view.getHomePopAd(result);
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The sport value picks the endpoint: 1 uses model.getMatchInfo and every other value uses
     * getBasketballMatchInfo. Both take the same matchid form and return the same response type,
     * so a single subscription on f serves both branches.
     */
    @Override
    public void getMatchInfo(String matchId, int sport) {
        if (!isViewAttached()) return;
        Flowable<PSimBaseResponse<PSimMatchList>> f;
        if (sport == 1) {
            f = model.getMatchInfo(new FormBody.Builder()
                    .add("matchid", matchId)
                    .build());
        } else {
            f = model.getBasketballMatchInfo(new FormBody.Builder()
                    .add("matchid", matchId)
                    .build());
        }
        f
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.setMatchInfo(result.getData());
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Here hidePSimProgress runs before the success check, so the indicator is cleared even when
     * the response fails and setUserInfo is never called.
     */
    @Override
    public void getUserInfo() {
        if (!isViewAttached()) return;
        model.getUserInfo(new FormBody.Builder().build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.hidePSimProgress();
                    if (response.isSuccess()) {
                        view.setUserInfo(response.getData());
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form and, on success, passes the whole response rather than just its data to
     * view.redFormHome.
     */
    @Override
    public void redFormHome() {
        if (!isViewAttached()) return;
        model.redFormHome(new FormBody.Builder().build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.redFormHome(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Shows progress and asks for pages of five races. The page number is not read from the
     * response; the caller's page is passed back to renderFormRaces alongside the list.
     */
    @Override
    public void getFormRacePage(int page) {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getFormHomePageRaces(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("size", String.valueOf(5))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.renderFormRaces(response.getData().getList(),page);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends matchid and followType, under the field name type, to one of two endpoints. As in
     * getMatchInfo, sport 1 goes to model.attentMatch and any other value to
     * attentBasketballMatch. Only successful responses reach view.attentMatch.
     */
    @Override
    public void attentMatch(String matchId, int sport, String followType) {
        if (!isViewAttached()) return;
        Flowable<PSimBaseResponse> f;
        if (sport == 1) {
            f = model.attentMatch(new FormBody.Builder()
                    .add("matchid", matchId)
                    .add("type", followType)
                    .build());
        } else {
            f = model.attentBasketballMatch(new FormBody.Builder()
                    .add("matchid", matchId)
                    .add("type", followType)
                    .build());
        }
        f
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.attentMatch(result);
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends sport_id, match_id and voteId under the field name vote_item. The response goes to
     * view.votRaceTeam whatever its success flag, so the view sees server failures as well.
     */
    public void votRaceTeam(String sportId, String matchId, String voteId) {
        if (!isViewAttached()) return;
        model.votRaceTeam(new FormBody.Builder()
                .add("sport_id", sportId)
                .add("match_id", matchId)
                .add("vote_item", voteId)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    view.votRaceTeam(result);
                    view.hidePSimProgress();
                }, error -> {
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Uses the same attentAnchor model endpoint as attentAnchor below; the only difference in the
     * request is the extra notify field, which carries plan. A successful result goes to
     * view.attentAnchorFollow, and a failed one shows its message through view.showMgs.
     */
    @Override
    public void attentAnchorFollow(String userId, String followed, String plan) {
        if (!isViewAttached())return;
        // If any of the three arguments is null, nothing is sent and no view callback runs. This
        // also keeps null out of FormBody.Builder.add, which rejects null values.
        if (userId!=null&&followed!=null&&plan!=null){
            model.attentAnchor(new FormBody.Builder()
                    .add("anchorid", userId)
                    .add("type", followed)
                    .add("notify", plan)
                    .build())
                    .compose(PsimRxScheduler.Flo_io_main())
                    .as(view.disposeAuto())
                    .subscribe(result -> {
                        if (view == null) return;
                        if (result.isSuccess()) view.attentAnchorFollow(result);
                        else{
                            view.showMgs(result.getMsg());
                        }
                        view.hidePSimProgress();
                    }, error -> {
                        if (view == null) return;
                        view.onErrOcurred(error);
                        view.hidePSimProgress();
                    });
        }
    }

    /**
     * Same request as attentAnchorFollow without the notify field. Success goes to
     * view.attentAnchor instead, and the null guard covers only the two fields that are sent.
     */
    @Override
    public void attentAnchor(String userId, String followed) {
        if (!isViewAttached())return;
        if (userId!=null&&followed!=null){
            model.attentAnchor(new FormBody.Builder()
                    .add("anchorid", userId)
                    .add("type", followed)
                    .build())
                    .compose(PsimRxScheduler.Flo_io_main())
                    .as(view.disposeAuto())
                    .subscribe(result -> {
                        if (view == null) return;
                        if (result.isSuccess()) view.attentAnchor(result);
                        else{
                            view.showMgs(result.getMsg());
                        }
                        view.hidePSimProgress();
                    }, error -> {
                        if (view == null) return;
                        view.onErrOcurred(error);
                        view.hidePSimProgress();
                    });
        }
    }

    /**
     * Loads the list of consume types with an empty form. It shows progress first and toasts the
     * server message when the response fails.
     */
    @Override
    public void getProfitConsumeType() {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getProfitConsumeType(new FormBody.Builder().build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getProfitConsumeType(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Requests one page of 20 entries for a single consume type. The int page is turned into its
     * string form by concatenation, so 3 is sent as "3".
     */
    @Override
    public void getProfitList(String consumeType, int page) {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getProfitList(new FormBody.Builder()
                .add("consume_type",consumeType)
                .add("size","20")
                .add("page",page+"")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getProfitList(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Requests one page of 20 money entries. The filter fields added below depend on whether a
     * consume type was given.
     */
    @Override
    public void getMoneyProfitList(String consumeType,int page) {
        if (!isViewAttached()) return;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("size","20")
                .add("page",page+"");
        // TextUtils.isEmpty treats null and "" alike. Either sends only size and page. A non-empty
        // consumeType adds consume_type together with type=1 and filter_trano=true, so those two
        // flags are never sent without a consume type.
        if (!TextUtils.isEmpty(consumeType)){
            builder.add("consume_type",consumeType)
                    .add("type","1")
                    .add("filter_trano","true");
        }
        view.popPSimProgress();
        model.getMoneyProfitList(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getMoneyProfitList(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Looks up a single record by id. id is added directly, so it must not be null. A failed
     * response is toasted rather than forwarded.
     */
    @Override
    public void getMoneyProfitDetail(String id) {
        if (!isViewAttached()) return;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",id);
        view.popPSimProgress();
        model.getMoneyProfitDetail(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getMoneyProfitDetail(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Initial-load counterpart of getRecommendList. It shows the progress indicator first and
     * calls the overload of view.getRecommendList that takes only the data payload, whereas
     * getRecommendList passes the whole response.
     */
    public void getHomedata() {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        // Always loads page 1. The channel is read from SPUtils under "psim_channel" at call time.
        // On success the PSimHomeRecommendData goes to the view and showContent follows; an
        // unsuccessful response only hides the progress.
        model.getRecommendList(new FormBody.Builder()
                .add("page", "1")
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("liveallcat","1")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getRecommendList(response.getData());
                        view.showContent();
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Same request as getHomedata, but with a caller-chosen page and no progress indicator shown
     * beforehand. The channel is read from SPUtils on each call, so a changed channel is used from
     * the next page on. Success passes the whole response to the view.
     */
    @Override
    public void getRecommendList(int page) {
        if (!isViewAttached()) return;
        model.getRecommendList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("liveallcat","1")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getRecommendList(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Asks for 20 followed anchors per page, with the hasLive flag sent as its decimal string.
     * Results go to setAttentUser, which getAttentAnchorsHaslive and getFans also use, and
     * failures go to view.showMgs.
     */
    @Override
    public void getAttentAnchors(int page, int hasLive) {
        if (!isViewAttached()) return;
        model.getAttentAnchors(new FormBody.Builder()
                .add("page", page+"")
                .add("haslive", hasLive+"")
                .add("size", "20")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.setAttentUser(result.getData());
                    else{
                        view.showMgs(result.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Same request as getAttentAnchors except that size is 1000, so up to 1000 entries come back
     * in one page. Results still go to setAttentUser.
     */
    @Override
    public void getAttentAnchorsHaslive(int page, int hasLive) {
        if (!isViewAttached()) return;
        model.getAttentAnchors(new FormBody.Builder()
                .add("page", page+"")
                .add("haslive", hasLive+"")
                .add("size", "1000")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.setAttentUser(result.getData());
                    else{
                        view.showMgs(result.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The request is identical to getAttentAnchorsHaslive; only the view callback differs. Results
     * land in setAttentUserNo instead of setAttentUser, so the two lists reach the view through
     * separate methods.
     */
    @Override
    public void getAttentAnchorsNo(int page, int hasLive) {
        if (!isViewAttached()) return;
        model.getAttentAnchors(new FormBody.Builder()
                .add("page", page+"")
                .add("haslive", hasLive+"")
                .add("size", "1000")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.setAttentUserNo(result.getData());
                    else{
                        view.showMgs(result.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Fans come back 20 per page and are delivered through setAttentUser, the same callback the
     * followed-anchor requests use. Failures show their message through view.showMgs.
     */
    @Override
    public void getFans(int page) {
        if (!isViewAttached()) return;
        model.getFans(new FormBody.Builder()
                .add("page", page+"")
                .add("size", "20")
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    if (result.isSuccess()) view.setAttentUser(result.getData());
                    else{
                        view.showMgs(result.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends anchorid and not_only_room exactly as given. Success passes the whole response to
     * view.availablePackage, and failure toasts the server message.
     */
    @Override
    public void availablePackage(String anchorid, String notOnlyRoom) {
        if (!isViewAttached()) return;
        model.availablePackage(new FormBody.Builder()
                .add("anchorid",anchorid)
                .add("not_only_room",notOnlyRoom)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()){
                        view.availablePackage(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The id argument is sent under the field name anchorid. Only successful responses are
     * forwarded, as a whole, to view.getAnchorMatch.
     */
    @Override
    public void getAnchorMatch(String id) {
        if (!isViewAttached()) return;
        model.getAnchorMatch(new FormBody.Builder()
                .add("anchorid",id)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()){
                        view.getAnchorMatch(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The int isAward is sent under the field name amount as its decimal string, so 5 becomes "5".
     * Only successful responses reach the view. getSendCommentAward and getWatchLiveAward below
     * build the same form against their own endpoints.
     */
    @Override
    public void getInviteFriendAward(int isAward) {
        if (!isViewAttached()) return;
        model.getInviteFriendAward(new FormBody.Builder()
                .add("amount",String.valueOf(isAward))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe( response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getInviteFriendAward(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Same form shape as getInviteFriendAward: isAward is sent as amount, and success goes to
     * view.getSendCommentAward.
     */
    @Override
    public void getSendCommentAward(int isAward) {
        if (!isViewAttached()) return;
        model.getSendCommentAward(new FormBody.Builder()
                .add("amount",String.valueOf(isAward))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getSendCommentAward(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Same form shape as the other award calls, with success forwarded to view.getWatchLiveAward.
     */
    @Override
    public void getWatchLiveAward(int isAward) {
        if (!isViewAttached()) return;
        model.getWatchLiveAward(new FormBody.Builder()
                .add("amount",String.valueOf(isAward))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getWatchLiveAward(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form. Neither callback shows or hides the progress indicator, and only
     * successful responses reach the view.
     */
    @Override
    public void addWatchLiveStage() {
        if (!isViewAttached()) return;
        model.addWatchLiveStage(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.addWatchLiveStage(response);
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                });
    }

    /**
     * Same shape as addWatchLiveStage: an empty form, no progress handling, and success forwarded
     * to view.addSendCommentStage.
     */
    @Override
    public void addSendCommentStage() {
        if (!isViewAttached()) return;
        model.addSendCommentStage(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.addSendCommentStage(response);
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                });
    }

    /**
     * Shows progress and asks for the live session of one anchor. Which view method runs depends
     * on the status in the response, not on isSuccess.
     */
    @Override
    public void getLiveByAnchor(String anchorId) {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getLiveByAnchor(new FormBody.Builder()
                .add("anchorid", anchorId)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    // Status 0 passes the full response to getLiveByAnchorLive, and status 1 hands
                    // back only the caller's anchorId to getLiveByAnchorPerson. Any other status
                    // reaches neither method and only hides the progress indicator.
                    switch (response.getStatus()) {
                        case 0:
                            view.getLiveByAnchorLive(response);
                            break;
                        case 1:
                            view.getLiveByAnchorPerson(anchorId);
                            break;
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form after showing progress. Success goes to view.getSendFirstGiftAward, and
     * failure is toasted with the server message.
     */
    @Override
    public void getSendFirstGiftAward() {
        if (!isViewAttached()) return;
        view.popPSimProgress();
        model.getSendFirstGiftAward(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getSendFirstGiftAward(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form without showing progress. Only a successful response is forwarded, as a
     * whole, to view.getTaskInfo.
     */
    @Override
    public void getTaskInfo() {
        if (!isViewAttached()) return;
        model.getTaskInfo(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getTaskInfo(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The id argument is sent under the field name recheckin. The response goes to view.getCheckIn
     * without a success check, so the view handles server failures itself.
     */
    @Override
    public void checkin(int id) {
        if (!isViewAttached()) return;
        model.checkin(new FormBody.Builder()
                .add("recheckin",String.valueOf(id))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.getCheckIn(response);
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Pages of 10 messages, which is smaller than the size of 20 used by most list calls here.
     * Only successful responses are forwarded.
     */
    @Override
    public void getNotifyMsg(int page) {
        if (!isViewAttached()) return;
        model.getNotifyMsg(new FormBody.Builder()
                .add("size","10")
                .add("page",String.valueOf(page))
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getNotifyMsg(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends id and fr exactly as given. Neither callback touches the progress indicator, and only
     * successful responses reach view.getNews.
     */
    @Override
    public void getNews(String id, String fr) {
        if (!isViewAttached()) return;
        model.getNews(new FormBody.Builder()
                    .add("id",id)
                    .add("fr",fr)
                    .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getNews(response);
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                });
    }

    /**
     * Shows progress and asks for 20 experts per page. On success only the list inside the data is
     * forwarded to the view.
     */
    @Override
    public void getExpertList(int page) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getExpertList(new FormBody.Builder()
                        .add("page",String.valueOf(page))
                        .add("size","20")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getExpertList(response.getData().getList());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The id argument is sent under the field name expert_id. Progress is shown before the
     * request, and only the data payload is forwarded on success.
     */
    @Override
    public void getExpertHome(String id) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getExpertHome(new FormBody.Builder()
                    .add("expert_id",id)
                    .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getExpertHome(response.getData());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Requests expert plans 10 per page, filtered by sport, match, expert and finish state. The
     * view receives the list together with a hasMore flag computed from the response count.
     */
    @Override
    public void getExpertPlanList(String sportId,String matchId,String expertId,String isFinished,int page) {
        if (!isViewAttached())return;
        // Progress is shown only for pages after the first, but both callbacks hide it every time.
        // Pages 0 and 1 therefore never show the indicator.
        if (page > 1) view.popPSimProgress();
        model.getExpertPlanList(new FormBody.Builder()
                        .add("sport_id",sportId)
                        .add("match_id",matchId)
                        .add("expert_id",expertId)
                        .add("is_finished",isFinished)
                        .add("page",String.valueOf(page))
                        .add("size","10")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        // hasMore compares the number of items covered by the pages so far against
                        // the server's total, using the fixed page size 10. With a count of 25,
                        // page 2 gives 20 < 25, which is true. Page 3 gives 30 < 25, which is
                        // false. A count of exactly 30 at page 3 also gives false.
                        boolean hasMore = page * 10 < response.getData().getCount();
                        view.getExpertPlanList(response.getData().getList(),hasMore);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * History variant of getExpertPlanList. It sends is_history=1 where the other method sends
     * is_finished, always shows progress, and reports through getExpertPlanListHistory.
     */
    @Override
    public void getExpertPlanListHistory(String sportId,String matchId,String expertId,String isFinished,int page) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getExpertPlanList(new FormBody.Builder()
                        .add("sport_id",sportId)
                        .add("match_id",matchId)
                        .add("expert_id",expertId)
                        .add("is_history","1")
                        .add("page",String.valueOf(page))
                        .add("size","10")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        // Same hasMore rule as in getExpertPlanList, so this literal 10 has to
                        // stay equal to the size field sent above.
                        boolean hasMore = page * 10 < response.getData().getCount();
                        view.getExpertPlanListHistory(response.getData().getList(),hasMore);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The planId argument is sent as plan_id. On success only the data payload reaches
     * view.getExpertPlan.
     */
    @Override
    public void getExpertPlan(String planId) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getExpertPlan(new FormBody.Builder()
                    .add("plan_id", planId)
                    .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getExpertPlan(response.getData());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Shows progress and asks for the expert plans tied to one sport and match. On success only
     * the data payload is forwarded.
     */
    @Override
    public void getLiveExpertPlanList(String sportId, String matchId) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getLiveExpertPlanList(new FormBody.Builder()
                        .add("sport_id",sportId)
                        .add("match_id",matchId)
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getLiveExpertPlanList(response.getData());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Asks for 20 short videos per page. Besides the view, the response itself is also checked for
     * null before the list inside its data is forwarded.
     */
    @Override
    public void getShortVideoList(int page) {
        if (!isViewAttached())return;
        model.getShortVideoList(new FormBody.Builder()
                        .add("page",String.valueOf(page))
                        .add("size","20")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response!=null && response.isSuccess()) {
                        view.getShortVideoList(response.getData().getList());
                        view.hidePSimProgress();
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Unlike the int-based award methods, amount arrives here already as a string and is sent
     * unchanged. Failures are toasted with the server message.
     */
    @Override
    public void getShareMessageAward(String amount) {
        if (!isViewAttached())return;
        view.popPSimProgress();
        model.getShareMessageAward(new FormBody.Builder()
                        .add("amount",amount)
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getShareMessageAward(response);
                    }else {
                        PsimToastUtils.showT(response.getMsg());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Keyword search across matches. Progress is hidden first, before the null and success checks,
     * so it is cleared whatever the response holds.
     */
    @Override
    public void searchAllMatchScore(String keyword) {
        if (!isViewAttached())return;
        model.searchAllMatchScore(new FormBody.Builder()
                        .add("keyword",keyword)
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.hidePSimProgress();
                    if (response!=null && response.isSuccess()) {
                        view.searchAllMatchScore(response.getData());
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Team search with the same shape as searchAllMatchScore, adding paging at 20 per page.
     */
    @Override
    public void searchTeamScore(int page, String keyword) {
        if (!isViewAttached())return;
        model.searchTeamScore(new FormBody.Builder()
                        .add("keyword",keyword)
                        .add("page",String.valueOf(page))
                        .add("size","20")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.hidePSimProgress();
                    if (response!=null && response.isSuccess()) {
                        view.searchTeamScore(response.getData());
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * League search with the same shape and paging as searchTeamScore.
     */
    @Override
    public void searchLeagueMatchScore(int page, String keyword) {
        if (!isViewAttached())return;
        model.searchLeagueMatchScore(new FormBody.Builder()
                        .add("keyword",keyword)
                        .add("page",String.valueOf(page))
                        .add("size","20")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.hidePSimProgress();
                    if (response!=null && response.isSuccess()) {
                        view.searchLeagueMatchScore(response.getData());
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Match search filtered by keyword, sport, event and team, 20 per page. The int sportId is
     * sent as its decimal string.
     */
    @Override
    public void searchMatchScore(int page, String keyword, int sportId, String eventid, String teamid, String isFinished) {
        if (!isViewAttached())return;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("keyword", keyword)
                .add("sport_id",String.valueOf(sportId))
                .add("event_id",eventid)
                .add("team_id", teamid)
                .add("page", String.valueOf(page))
                .add("size", "20");
        // The value of isFinished is never sent, only whether it is empty. Any non-empty value,
        // including "0", sends isfinished=1, while null or "" sends nothing.
        if (!TextUtils.isEmpty(isFinished)){
            builder.add("isfinished", "1");
        }
        model.searchMatchScore(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.hidePSimProgress();
                    if (response!=null && response.isSuccess()) {
                        view.searchMatchScore(response.getData());
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Lists live sessions, asking for up to 1000 per page. sport_id is sent only when a real value
     * is given.
     */
    @Override
    public void getRealLives(String sportId, String match_id, String anchorId, String noro, int page) {
        if (!isViewAttached())return;
        // Null ids become empty strings here so they can be added to the form, since
        // FormBody.Builder.add rejects null values.
        if (match_id==null)match_id="";
        if (anchorId==null)anchorId="";
        if (sportId==null)sportId="";
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("anchorid",anchorId)
                .add("noro",noro)
                .add("match_id",match_id)
                .add("page",""+page)
                .add("size","1000");
        // sport_id is left out for "-1" and for "", which includes a null turned into "" above. A
        // value such as "2" is sent.
        if (!"-1".equals(sportId)&& !TextUtils.isEmpty(sportId)){
            builder.add("sport_id",sportId);
        }
        model.getRealLives(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getRealLives(response);
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Requests 120 lives per page with the channel read from SPUtils. The whole response goes to
     * view.getHotLives without a success check.
     */
    @Override
    public void getLiveList(String page, String categoryid) {
        if (!isViewAttached())return;
        model.getLiveList(new FormBody.Builder()
                        .add("page",page)
                        .add("categoryid",categoryid)
                        .add("channel",SPUtils.getInstance().getString("psim_channel"))
                        .add("size","120")
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.getHotLives(response);
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Sends an empty form. On success only the data payload reaches view.getRaceTag.
     */
    @Override
    public void getRaceTag() {
        if (!isViewAttached())return;
        model.getRaceTag(new FormBody.Builder()
                        .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response.isSuccess()) {
                        view.getRaceTag(response.getData());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Shows progress and always sends taghandle=1 and the sport id as a decimal string.
     */
    @Override
    public void getRaceSubTab(int sportId, String tabId){
        if (!isViewAttached())return;
        view.popPSimProgress();
        FormBody.Builder build =  new FormBody.Builder()
                .add("taghandle","1")
                .add("sport_id",String.valueOf(sportId));
        // Tab "23" is the only value that adds isfinished=1; every other tab id sends just the two
        // base fields.
        if ("23".equals(tabId)){
            build.add("isfinished", "1");
        }
        model.getRaceSubTab(build.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    if (response!=null && response.isSuccess()) {
                        view.getRaceSubTab(response.getData());
                    }
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Asks for recent match counts for the given football and basketball event ids. The tabId is
     * not sent; it is passed back to the view together with the resulting map.
     */
    public void getRecentMatchCount(String fllowMatches, String fllowBasketballMatches, String noDelete, final String tabId, boolean isFinished) {
        if (!isViewAttached())return;

        FormBody.Builder builder = new FormBody.Builder();
        builder.add("football_eventid", fllowMatches)
                .add("basketball_eventid", fllowBasketballMatches)
                .add("isfc", noDelete);
        String finish;
        // finish is "1" only for tab "23" and empty otherwise. The empty case is skipped below, so
        // isfinished is sent only for that tab.
        if ("23".equals(tabId)){
            finish = "1";
        }else {
            finish="";
        }
        if (!TextUtils.isEmpty(finish)){
            builder.add("isfinished", finish);
        }
        model.getRecentMatchCount(builder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse<Map<String, Integer>>>() {
                    // An anonymous Consumer is used here rather than a lambda. It captures the
                    // final tabId, checks the result for null and forwards the map only on
                    // success.
                    @Override
                    public void accept(PSimBaseResponse<Map<String, Integer>> result){
                        if (view == null) return;
                        if (result != null && result.isSuccess()){
                            view.getRecentMatchCount(result.getData(),tabId);
                        }
                        view.hidePSimProgress();
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The anchorId argument is sent as anchorid. result.getData() is forwarded without a success
     * check, so the view may receive data from a failed response.
     */
    @Override
    public void getPersonalAnchorInfo(String anchorId) {
        if (!isViewAttached()) return;
        model.getPersonalAnchorInfo(new FormBody.Builder()
                .add("anchorid", anchorId)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(result -> {
                    if (view == null) return;
                    view.setPersonalAnchorInfo(result.getData());
                    view.hidePSimProgress();
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Unlike the other methods, this one passes the success flag itself to the view along with the
     * data, so getLiveInfo handles both outcomes. A null response skips the view call but still
     * hides progress.
     */
    public void getLiveInfo(String id) {
        if (!isViewAttached())return;
        model.getLiveInfo(new FormBody.Builder()
                .add("liveid",id)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (response != null) view.getLiveInfo(response.isSuccess(),response.getData());
                    view.hidePSimProgress();
                }, error -> {
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * The videoId argument is sent as videoid. Progress is hidden before the null and success
     * checks, and the video data is forwarded only for a successful response.
     */
    public void getVideoInfo(String videoId) {
        if (!isViewAttached()) return;
        model.getVideoInfo(new FormBody.Builder()
                .add("videoid",videoId)
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(new Consumer<PSimBaseResponse<PSimShortVideo>>() {
                    @Override
                    public void accept(PSimBaseResponse<PSimShortVideo> response){
                        if (view == null) return;
                        view.hidePSimProgress();
                        if (response != null && response.isSuccess()){
                            view.getVideoInfo(response.getData());
                        }
                    }
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                    view.hidePSimProgress();
                });
    }

    /**
     * Builds the list of 30 search dates locally rather than over the network. The work runs on
     * the io scheduler, and the result is delivered on the Android main thread to
     * view.getTimeData.
     */
    public void getTimeData() {
        Observable.create((ObservableOnSubscribe) observableEmitter -> {
            // Both formatters are created inside the emission, so every run uses its own
            // instances. SimpleDateFormat is not thread-safe, and these instances are never shared
            // between calls.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
            ArrayList<PSimSearchTimeBean> timeList = new ArrayList<>();
            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            Date newDate = calendar.getTime();
            String cuangDate = sdf.format(date);
            // The first entry has a fixed label instead of an MM-dd string and carries today's
            // yyyy-MM-dd value. It is the only entry built with true as its last argument.
            timeList.add(new PSimSearchTimeBean("今天",cuangDate,0,true));
            // today plus the previous 29 days
            for (int i = 1;i<30;i++){
                // Each pass resets the calendar to the previous entry's date and subtracts one
                // day, so Calendar handles month and year rollover. Starting from the 1st of a
                // month, the next entry is the last day of the previous month.
                calendar.setTime(newDate);
                calendar.add(Calendar.DATE,-1);
                // Despite its name, tomorrow holds the day before newDate, and it becomes the new
                // newDate for the next pass.
                Date tomorrow = calendar.getTime();
                newDate = tomorrow;
                String sb = sdf1.format(newDate);
                String curdata = sdf.format(newDate);
                timeList.add(new PSimSearchTimeBean(sb,curdata,0,false));
            }
            // The whole list is emitted as a single item, and then the stream completes.
            observableEmitter.onNext(timeList);
            observableEmitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<PSimSearchTimeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ArrayList<PSimSearchTimeBean> searchTimeBeans) {
                        // onNext runs on the main thread after the background work, so the view is
                        // checked again before the list is handed over.
                        if (view==null)return;
                        view.getTimeData(searchTimeBeans);
                        view.hidePSimProgress();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hidePSimProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an empty form. The whole response goes to the view without a success check, and
     * neither callback touches the progress indicator.
     */
    @Override
    public void getUserThirdPrivateAgent() {
        if (!isViewAttached()) return;
        model.getUserThirdPrivateAgent(new FormBody.Builder()
                .build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(response -> {
                    if (view == null) return;
                    view.getUserThirdPrivateAgent(response);
                }, error -> {
                    if (view == null) return;
                    view.onErrOcurred(error);
                });
    }

}
