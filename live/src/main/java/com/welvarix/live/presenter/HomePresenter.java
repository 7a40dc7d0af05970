/*
 * Turns each screen request into a form-encoded call on one shared model and sends the decoded
 * envelope back to the attached view through a named callback. Methods differ mainly in which
 * fields they add, whether they check isSuccess before delivering, whether a failure reaches
 * showMgs, a toast or nothing, and whether the loading indicator is shown, hidden or left alone.
 * Several requests share one view callback, such as getHotLives, getMatchList, setAttentUser,
 * setMoment and setAnchorWorks, so the last answer to arrive decides what those callbacks show.
 * Three gift-sending overloads also clear the stored user and go to the login screen when the
 * server answers with status 2.
 */
package com.welvarix.live.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.example.sharelib.GiftData;
import com.google.gson.internal.LinkedTreeMap;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.model.HomeModel;
import com.welvarix.live.model.entity.Activity;
import com.welvarix.live.model.entity.AllSportEvent;
import com.welvarix.live.model.entity.AnchorHistory;
import com.welvarix.live.model.entity.AnchorMatch;
import com.welvarix.live.model.entity.AttentUser;
import com.welvarix.live.model.entity.Banners;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CashOutHistory;
import com.welvarix.live.model.entity.ChatGiftBean;
import com.welvarix.live.model.entity.Comment;
import com.welvarix.live.model.entity.GetExpertHome;
import com.welvarix.live.model.entity.GetExpertPlan;
import com.welvarix.live.model.entity.Good;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HomeLiveData;
import com.welvarix.live.model.entity.HomeRecommendData;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.Invite;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchData;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.MatchOdd;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.NewsCategory;
import com.welvarix.live.model.entity.NotifyMsg;
import com.welvarix.live.model.entity.NotifyPageInfo;
import com.welvarix.live.model.entity.Order;
import com.welvarix.live.model.entity.PageInfo;
import com.welvarix.live.model.entity.PersonalAnchorInfo;
import com.welvarix.live.model.entity.ProfitLog;
import com.welvarix.live.model.entity.RaceBean;
import com.welvarix.live.model.entity.RaceTagBean;
import com.welvarix.live.model.entity.RealLives;
import com.welvarix.live.model.entity.RedFormExpertList;
import com.welvarix.live.model.entity.RedFormExpertPlanList;
import com.welvarix.live.model.entity.RedFormHome;
import com.welvarix.live.model.entity.RedFormRacesList;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.SearchMuti;
import com.welvarix.live.model.entity.ShortVideo;
import com.welvarix.live.model.entity.SportMatchList;
import com.welvarix.live.model.entity.SportMatchesList;
import com.welvarix.live.model.entity.TaskInfo;
import com.welvarix.live.model.entity.TextliveData;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserInfo;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.RxScheduler;
import com.welvarix.live.net.TaskCheck;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * Presenter behind the home-related screens. Every method follows the same shape: build an okhttp
 * form body, pass it to the model, and route the result to the attached view. Most forms carry the
 * fixed platform value plus the signed-in user's id and token, read from MyUserInstance at call
 * time. Those methods therefore need a non-null user info object; a null one throws while the form
 * is built, before any request goes out. okhttp's form builder also rejects null names and values,
 * so every String argument added to a form must be non-null.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Created once in the constructor and never replaced, so every request in this presenter goes
     * through the same HomeModel instance.
     */
    private final HomeContract.Model model;

    /**
     * Creates the model eagerly and takes no arguments, so the presenter can be built before any
     * view is attached. A view is still needed before most requests do anything, because those
     * methods return at once when isViewAttached reports false.
     */
    public HomePresenter() {
        // HomeModel is the only model this class creates, so every request method below reaches
        // the network through this one field and no method picks a model of its own.
        model = new HomeModel();
    }

    /**
     * Sends a gift through sendGiftToAdmin, identifying the target with relateid instead of the
     * anchor and live ids used by the other sendGift overloads. This overload goes straight to the
     * request, and the chain calls view.bindAutoDispose at once, so callers must have a view
     * attached.
     */
    @Override
    public void sendGift(String relateId, String count, String giftId) {
        // Every request below uses the same chain. The model's Flowable is composed with
        // RxScheduler.Flo_io_main and handed to the view's bindAutoDispose converter before
        // subscribing, so the subscription lives only as long as that converter allows. The first
        // consumer receives the response envelope; the second receives transport or parsing
        // errors.
        model.sendGiftToAdmin(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("count", count)
                .add("relateid", relateId)
                .add("giftid", giftId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse  baseResponse) {
                        // Only success and status 2 lead anywhere. Any other failure status
                        // hides the loading indicator and shows the server's msg (isSuccess).
                        if (baseResponse.isSuccess()) {
                            // The toast is shown before gold is read, so the user sees the success
                            // message even when the gold lookup then throws and sendSuccess is
                            // never reached.
                            ToastUtils.showT("送礼成功");
                            // The envelope is a raw BaseResponse, so Gson leaves the data as its
                            // generic map type rather than a typed bean. The cast holds only when
                            // the data is a JSON object.
                            LinkedTreeMap mData = (LinkedTreeMap) baseResponse.getData();
                            // Gson stores JSON numbers in such maps as Double, so the value is
                            // read through its text form and narrowed to int, which truncates
                            // toward zero. For example, 1250 arrives as 1250.0 and gives 1250;
                            // 12.75 gives 12; anything above 2147483647 saturates to 2147483647. A
                            // response without a gold entry throws here, and sendSuccess is not
                            // reached.
                            int gold = new Double((Double.valueOf(mData.get("gold").toString()))).intValue();
                            // The view receives the truncated gold value as a decimal string, for
                            // example "1250".
                            view.sendSuccess(gold+"");
                        } else if (baseResponse.getStatus() == 2) {
                            // Status 2 ends the session in a fixed order: the Hawk entry stored
                            // under USER_REGIST is deleted first, then the in-memory user is set
                            // to null, and only after both is the screen stack changed through
                            // AppManager.
                            Hawk.delete("USER_REGIST");
                            // Once this null is stored, any method here that calls getUserinfo()
                            // to fill uid or token depends on what the singleton returns next; if
                            // it returns this null, building the form throws before any request is
                            // made.
                            MyUserInstance.getInstance().setUserInfo(null);
                            AppManager.getAppManager().startActivity(LoginActivity2.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                        // Runs after every envelope, including the logout path, so the indicator
                        // never stays up once a response has arrived.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the chain arrive here instead of in the first consumer. No
                    // envelope exists on this path, so there is no status to read and no logout
                    // can happen from it.
                    @Override
                    public void accept(Throwable throwable) {
                        // onError is called before the toast, so the view handles the throwable
                        // first and the toast then shows the exception's raw message.
                        view.onError(throwable);
                        // Java allows getMessage to return null for some exceptions; what showT
                        // does with a null text is left to ToastUtils and is not handled here.
                        ToastUtils.showT(throwable.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the live home page data. This request never touches the loading indicator on either
     * path, and a failure status is dropped without a message.
     */
    @Override
    public void getLiveHomeData() {
        // The guard returns before the form reads the user or the chain reads view. Both consumers
        // also dereference view, so no request may start without an attached one.
        if (!isViewAttached()) return;
        // No paging or filter fields are added. The request is told apart from the others only by
        // the model method it goes to and the three common fields.
        model.getLiveHomeData(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<HomeLiveData>>() {
                    @Override
                    public void accept(
                            BaseResponse<HomeLiveData> homeLiveDataBaseResponse) {
                        // Passing the whole envelope lets the view read status and msg as well as
                        // the HomeLiveData, though only successful envelopes get this far.
                        if (homeLiveDataBaseResponse.isSuccess())
                            view.getLiveHomeData(homeLiveDataBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Loads the home banner list. Only the platform value is sent, with no uid or token, so the
     * user info object is not read here.
     */
    @Override
    public void getHomeScrollAd() {
        if (!isViewAttached()) return;
        // MyUserInstance is not read while this form is built, so the call works with no signed-in
        // user, provided a view is attached.
        model.getHomeScrollAd(new FormBody.Builder()
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Banners>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Banners>> homeScrollAd) {
                        // A failure status is dropped without a message; the indicator is hidden
                        // either way.
                        if (homeScrollAd.isSuccess()) {
                            view.getHomeScrollAd(homeScrollAd);
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    // Errors go to onError first and the indicator is hidden afterwards; no toast
                    // is raised here, unlike the relateId gift overload.
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of hot live rooms, 20 per page. The parameter named type is what goes out as
     * the page number.
     */
    @Override
    public void getHotLives(String type) {
        if (!isViewAttached()) return;
        // The page text is used as given, with no parsing, so a caller passing "3" sends page=3
        // and any other text, even "abc", is sent unchanged.
        model.getHotLives(new FormBody.Builder()
                .add("page", type)
                .add("platform", "2")
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    // No status check is made, so a failure envelope is delivered too.
                    // getLiveList, in contrast, filters on isSuccess before calling the same
                    // getHotLives callback, so the view gets different guarantees depending on
                    // which method fed it.
                    @Override
                    public void accept(BaseResponse<ArrayList<HotLive>> homeLiveDataBaseResponse) {
                        // The envelope goes to the view whatever its status, so the view's
                        // getHotLives has to cope with failure envelopes itself.
                        view.getHotLives(homeLiveDataBaseResponse);
                        // The view's callback runs first and the indicator is hidden afterwards,
                        // so any work the callback does happens while the indicator may still be
                        // visible.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same paging scheme as getHotLives, narrowed by categoryid. Results are delivered through the
     * same getHotLives callback, so both calls fill whatever that callback fills.
     */
    @Override
    public void getLivesByCategory(String type, String category) {
        if (!isViewAttached()) return;
        // The body matches getHotLives with categoryid added. The page size stays fixed at 20, and
        // a caller has no way to change it from here.
        model.getLivesByCategory(new FormBody.Builder()
                .add("page", type)
                .add("categoryid", category)
                .add("platform", "2")
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<HotLive>> homeLiveDataBaseResponse) {
                        // As in getHotLives, the status is not checked before delivery.
                        view.getHotLives(homeLiveDataBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of matches for a date, 20 per page. status is sent as islive, and the four
     * event and team id filters go out as given.
     */
    @Override
    public void getDateMatch(int page, String date, int status, String footballEventIds,
                             String basketballEventIds, String footballTeamIds,
                             String basketballTeamIds) {
        if (!isViewAttached()) return;
        // The ints become text with String.valueOf, so page 2 and status 1 send page=2 and
        // islive=1. Each of the four filter strings is added even when it carries no filter, so a
        // caller with no filter passes an empty string, never null.
        model.getDateMatch(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("date", date)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .add("islive", String.valueOf(status))
                .add("football_eventids", footballEventIds)
                .add("basketball_eventids", basketballEventIds)
                .add("football_teamids", footballTeamIds)
                .add("basketball_teamids", basketballTeamIds)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SportMatchList>>() {
                    // On success the whole SportMatchList envelope goes to getMatchList; a failure
                    // envelope is followed by hideLoading alone, with no message.
                    @Override
                    public void accept(BaseResponse<SportMatchList> sportMatchListBaseResponse) {
                        // getMatchList is shared with getRecMatch and getAttentMatchlist, so
                        // whichever of them answered last decides what the view shows.
                        if (sportMatchListBaseResponse.isSuccess())
                            view.getMatchList(sportMatchListBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the odds for one match. On success the whole envelope is passed on; on failure only
     * the indicator is hidden.
     */
    @Override
    public void getMatchOdd(String matchid) {
        if (!isViewAttached()) return;
        // matchid is the only request-specific field; the other three are the common platform and
        // credential fields.
        model.getMatchOdd(new FormBody.Builder()
                .add("matchid", matchid)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<MatchOdd>>() {
                    @Override
                    public void accept(BaseResponse<MatchOdd> matchOddBaseResponse) {
                        // A failure envelope skips getMatchOdd entirely, so the view is not told
                        // about it and gets no message.
                        if (matchOddBaseResponse.isSuccess())
                            view.getMatchOdd(matchOddBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads statistics for one match. Unlike getMatchOdd, the view receives only the data list,
     * never the envelope.
     */
    @Override
    public void getMatchData(String matchId) {
        if (!isViewAttached()) return;
        // Same form as getMatchOdd, sent to a different model method. The field name is matchid
        // even though the parameter is matchId.
        model.getMatchData(new FormBody.Builder()
                .add("matchid", matchId)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<MatchData>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<MatchData>> matchDataBaseResponse) {
                        // getData() is passed without a null check, so a successful envelope is
                        // relied on to carry the list.
                        if (matchDataBaseResponse.isSuccess())
                            view.getMatchData(matchDataBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of live rooms for a category, 20 per page, tagged with the channel stored in
     * SPUtils under "channel". When nothing is stored, SPUtils returns an empty string, and that
     * is sent as is.
     */
    @Override
    public void getLiveList(String type, String category) {
        if (!isViewAttached()) return;
        // SPUtils is read on each call and nothing is cached in the presenter, so a channel saved
        // between two calls changes the second request.
        model.getLiveList(new FormBody.Builder()
                .add("page", type)
                .add("categoryid", category)
                .add("platform", "2")
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<HotLive>> history) {
                        // Despite the parameter name, the list holds HotLive rooms. The
                        // getHotLives callback is also fed by getHotLives, getLivesByCategory,
                        // getLiveListAll, getAttentAnchorLive and searchLive.
                        if (history.isSuccess())
                            view.getHotLives(history);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same endpoint, fields and callback as getLiveList, but with a page size of 1000, so one page
     * can carry up to 1000 rooms.
     */
    @Override
    public void getLiveListAll(String type, String category) {
        if (!isViewAttached()) return;
        model.getLiveList(new FormBody.Builder()
                .add("page", type)
                .add("categoryid", category)
                .add("platform", "2")
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("size", "1000")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<HotLive>> history) {
                        // As in getLiveList, only a successful envelope reaches getHotLives, so
                        // the view is not called at all when a large fetch fails.
                        if (history.isSuccess())
                            view.getHotLives(history);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Resolves an anchor to a destination screen. This method shows the loading indicator itself
     * before the request; most others leave that to the caller.
     */
    @Override
    public void getLiveByAnchor(String anchorid) {
        if (!isViewAttached()) return;
        // The indicator is raised only after the attach check passes, and every path of both
        // consumers hides it again, so a detached presenter never raises it.
        view.showLoading();
        // The anchor id is concatenated with an empty string, so a null id goes out as the text
        // "null" instead of making the builder throw.
        model.getLiveByAnchor(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("anchorid", anchorid + "")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<HotLive>>() {
                    // The envelope is typed as HotLive, but its data is handed on only in the
                    // status 0 case; for status 1 only the caller's id is used.
                    @Override
                    public void accept(BaseResponse<HotLive> homeAd) {
                        // The status is used as a routing code here, not as a success flag. Status
                        // 0 opens the live room with the returned data. Status 1 routes by the
                        // anchor id passed in, since the response carries no room. Any other
                        // status only hides the indicator.
                        switch (homeAd.getStatus()) {
                            case 0:
                                // The whole envelope, not just the HotLive data, goes to the view,
                                // so the live room screen can read both the room and the message.
                                view.getLiveByAnchorLive(homeAd);
                                break;
                            case 1:
                                // 进入个人中心
                                view.getLiveByAnchorPerson(anchorid);
                                break;
                        }

                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one live room's info by id, sending no user credentials. It shows the indicator itself
     * before the request.
     */
    public void getLiveInfo(String liveid) {
        // Carries no @Override, unlike most methods here, so the compiler does not check this
        // method against HomeContract.Presenter.
        if (!isViewAttached()) return;
        view.showLoading();
        // Only liveid and the platform value are sent, so this method can run while MyUserInstance
        // holds no user.
        model.getLiveInfo(new FormBody.Builder()
                .add("platform", "2")
                .add("liveid", liveid)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<LiveInfo>>() {
                    @Override
                    public void accept(BaseResponse<LiveInfo> homeAd) {
                        // On success the full LiveInfo envelope goes to the view; a failure only
                        // hides the indicator raised at the start, with no message.
                        if (homeAd.isSuccess())
                            view.getLiveInfo(homeAd);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a match's details. Both branches feed setMatchInfo with the same MatchList type, so
     * the view cannot tell which endpoint answered.
     */
    @Override
    public void getMatchInfo(String matchid, int sportType) {
        if (!isViewAttached()) return;
        // sport type 1 uses the football endpoint, anything else the basketball one
        if (sportType == 1) {
            // Football branch: a sportType equal to 1 calls model.getMatchInfo with the standard
            // credential form.
            model.getMatchInfo(new FormBody.Builder()
                    .add("matchid", matchid)
                    .add("platform", "2")
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build())
                    .compose(RxScheduler.Flo_io_main())
                    .as(view.bindAutoDispose())
                    .subscribe(new Consumer<BaseResponse<MatchList>>() {
                        @Override
                        public void accept(
                                BaseResponse<MatchList> matchListBaseResponse) {
                            // setMatchInfo receives the bare MatchList, so status and msg never
                            // reach the view for this request.
                            if (matchListBaseResponse.isSuccess())
                                view.setMatchInfo(matchListBaseResponse.getData());
                            view.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onError(throwable);
                            view.hideLoading();
                        }
                    });
        } else {
            // Every other sportType, such as 0, 2 or -1, falls into this branch; 2 and 99 both
            // query basketball.
            model.getBasketballMatchInfo(new FormBody.Builder()
                    .add("matchid", matchid)
                    .add("platform", "2")
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build())
                    .compose(RxScheduler.Flo_io_main())
                    .as(view.bindAutoDispose())
                    .subscribe(new Consumer<BaseResponse<MatchList>>() {
                        @Override
                        public void accept(
                                BaseResponse<MatchList> matchListBaseResponse) {
                            if (matchListBaseResponse.isSuccess())
                                view.setMatchInfo(matchListBaseResponse.getData());
                            view.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onError(throwable);
                            view.hideLoading();
                        }
                    });
        }

    }

    /**
     * Loads the anchors covering a match. Both branches deliver the envelope through
     * getMatchAnchors on success.
     */
    @Override
    public void getMatchAnchors(String matchId, int sportType) {
        if (!isViewAttached()) return;
        // sport type 1 uses the football endpoint, anything else the basketball one
        if (sportType == 1) {
             // The two branches build identical forms and differ only in the model method, so a
             // field added to one branch has to be added to the other to keep football and
             // basketball requests alike.
             model.getMatchAnchors(new FormBody.Builder()
                        .add("matchid", matchId)
                        .add("platform", "2")
                        .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                        .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                        .build())
                        .compose(RxScheduler.Flo_io_main())
                        .as(view.bindAutoDispose())
                        .subscribe(new Consumer<BaseResponse<ArrayList<UserRegist>>>() {
                            @Override
                            public void accept(
                                    BaseResponse<ArrayList<UserRegist>> userRegistBaseResponse) {
                                // The envelope, not just the list, is handed on, so the view can
                                // read status next to the anchors.
                                if (userRegistBaseResponse.isSuccess())
                                    view.getMatchAnchors(userRegistBaseResponse);
                                view.hideLoading();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                view.onError(throwable);
                                view.hideLoading();
                            }
                        });
        } else {
            // Basketball branch, taken for any sportType other than 1, including 0.
            model.getBasketballMatchAnchors(new FormBody.Builder()
                    .add("matchid", matchId)
                    .add("platform", "2")
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build())
                    .compose(RxScheduler.Flo_io_main())
                    .as(view.bindAutoDispose())
                    .subscribe(new Consumer<BaseResponse<ArrayList<UserRegist>>>() {
                        @Override
                        public void accept(
                                BaseResponse<ArrayList<UserRegist>> userRegistBaseResponse) {
                            if (userRegistBaseResponse.isSuccess())
                                view.getMatchAnchors(userRegistBaseResponse);
                            view.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onError(throwable);
                            view.hideLoading();
                        }
                    });

        }
    }

    /**
     * Loads text-live entries for a match, starting from startId. Only the list reaches the view.
     */
    @Override
    public void getTliveData(String matchid, String startId) {
        if (!isViewAttached()) return;
        // This class keeps no cursor, so the view must remember the last text-live id it received
        // and pass it back as startId on the next call to continue from there.
        model.getTliveData(new FormBody.Builder()
                .add("matchid", matchid)
                .add("startid", startId)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<TextliveData>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<TextliveData>> tliveDataBaseResponse) {
                        // Only the list is delivered, so the view cannot read status or msg for
                        // this request.
                        if (tliveDataBaseResponse.isSuccess())
                            view.getTextliveData(tliveDataBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads one page of recommended matches, 20 per page. sportType goes to the model as a
     * separate argument, not as a form field.
     */
    @Override
    public void getRecMatch(int page, int sportType) {
        if (!isViewAttached()) return;
        // The form holds no sport field, so a request log of this body looks the same for every
        // sport; the choice travels only in the Java argument to the model.
        model.getRecMatch(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build(),sportType)
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SportMatchList>>() {
                    @Override
                    public void accept(BaseResponse<SportMatchList> sportMatchListBaseResponse) {
                        if (sportMatchListBaseResponse.isSuccess())
                            view.getMatchList(sportMatchListBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the rooms the user manages. A failure status shows the server's message through
     * showMgs.
     */
    @Override
    public void getManagedRooms() {
        if (!isViewAttached()) return;
        // No id beyond the user's own credentials is sent, so the rooms returned are tied to
        // whoever is signed in.
        model.getManagedRooms(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<UserRegist>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<UserRegist>> userRegistBaseResponse) {
                        // Success hands the bare list to setManagedRooms; failure text goes to
                        // showMgs, leaving how it is shown to the view.
                        if (userRegistBaseResponse.isSuccess())
                            view.setManagedRooms(userRegistBaseResponse.getData());
                        else view.showMgs(userRegistBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the room manager list. A failure status shows the server's message.
     */
    @Override
    public void getMgrList(int page) {
        if (!isViewAttached()) return;
        // No size field is added, unlike most paged requests in this class, so the page length is
        // not set from here.
        model.getMgrList(new FormBody.Builder()
                .add("platform", "2")
                .add("page", String.valueOf(page))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<RoomManager>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<RoomManager>> companyMgrBaseResponse) {
                        // Managers go to setRoomManager on success; failure text goes to showMgs.
                        if (companyMgrBaseResponse.isSuccess())
                            view.setRoomManager(companyMgrBaseResponse.getData());
                        else view.showMgs(companyMgrBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads news categories. There is no indicator handling on either path, and a failure status
     * is dropped (isSuccess shows its msg).
     */
    @Override
    public void getNewsCategory() {
        if (!isViewAttached()) return;
        // The form carries only the platform value and credentials, so the categories are not
        // filtered by any argument.
        model.getNewsCategory(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<NewsCategory>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<NewsCategory>> companyMgrBaseResponse) {
                        if (companyMgrBaseResponse.isSuccess())
                            view.getNewsCategory(companyMgrBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Loads one page of news for a category type, 10 per page.
     */
    @Override
    public void getNewsList(String type, int page) {
        if (!isViewAttached()) return;
        // type is a category key passed straight through, and size is fixed at 10, half the 20
        // used by most paged lists in this class.
        model.getNewsList(new FormBody.Builder()
                .add("type", type)
                .add("page", String.valueOf(page))
                .add("size", "10")
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<PageInfo<News>>>() {
                    @Override
                    public void accept(
                            BaseResponse<PageInfo<News>> companyMgrBaseResponse) {
                        // Only a successful envelope reaches getNewsList, and neither consumer
                        // calls hideLoading, so a caller that raised the indicator must clear it
                        // some other way.
                        if (companyMgrBaseResponse.isSuccess())
                            view.getNewsList(companyMgrBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Loads a single news item. fr is passed through unchanged, and there is no indicator
     * handling.
     */
    @Override
    public void getNews(String newsId, String fr) {
        if (!isViewAttached()) return;
        // newsId is sent under the field name id, and fr goes out even when empty, since the
        // builder accepts empty strings.
        model.getNews(new FormBody.Builder()
                .add("id", newsId)
                .add("fr", fr)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<News>>() {
                    @Override
                    public void accept(
                            BaseResponse<News> newsBaseResponse) {
                        if (newsBaseResponse.isSuccess())
                            view.getNews(newsBaseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }


    /**
     * Lists the red packets available for an anchor, showing the indicator first. A failure status
     * is shown as a toast, not through showMgs.
     */
    @Override
    public void availablePackage(String anchorId, String notOnlyRoom) {
        if (!isViewAttached()) return;
        // The indicator is raised after the attach check, and both consumers hide it again.
        view.showLoading();
        // not_only_room is the caller's text passed through; this class gives it no meaning.
        model.availablePackage(new FormBody.Builder()
                .add("anchorid", anchorId)
                .add("not_only_room", notOnlyRoom)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<RedPacketMsg>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<RedPacketMsg>> redPacketBaseResponse) {
                        if (redPacketBaseResponse.isSuccess())
                            view.availablePackage(redPacketBaseResponse);
                        else ToastUtils.showT(redPacketBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads the sport events for a date through the model's getEventByDate.
     */
    @Override
    public void getMatchEvent(String date) {
        if (!isViewAttached()) return;
        // date is sent in whatever format the caller used; no parsing or default date is applied
        // here.
        model.getEventByDate(new FormBody.Builder()
                .add("date", date)
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<AllSportEvent>>() {
                    @Override
                    public void accept(
                            BaseResponse<AllSportEvent> matchEventBaseResponse) {
                        // The whole AllSportEvent envelope goes to getMatchEvent on success;
                        // failure only hides the indicator.
                        if (matchEventBaseResponse.isSuccess())
                            view.getMatchEvent(matchEventBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the home pop-up ad. The envelope reaches the view without a status check, so the view
     * must read the status itself.
     */
    @Override
    public void getHomePopAd() {
        if (!isViewAttached()) return;
        // Like getHomeScrollAd, the form holds only the platform value, so this works with no
        // signed-in user.
        model.getHomePopAd(new FormBody.Builder()
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<HomeAd>>() {
                    @Override
                    public void accept(BaseResponse<HomeAd> homeAd) {

                        view.getHomePopAd(homeAd);

                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the gift list. The data is handed to the view without a status check.
     */
    @Override
    public void getGiftList() {
        if (!isViewAttached()) return;
        model.getGiftList(new FormBody.Builder()
                .add("platform", "2")
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<GiftData>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<GiftData>> giftDataBaseResponse) {
                        // setGiftList runs before hideLoading on every envelope, so the list is
                        // updated before the indicator is cleared.
                        view.setGiftList(giftDataBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    // 关注相关接口
    @Override
    public void getAttentMatchlist(int page, int sportType) {
        // Loads one page of followed matches, 20 per page. sportType goes to the model as its own
        // argument.
        if (!isViewAttached()) return;
        // The body matches getRecMatch field for field; sportType again rides as a Java argument,
        // and results also go to getMatchList.
        model.getAttentMatchlist(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build(),sportType)
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SportMatchList>>() {
                    @Override
                    public void accept(BaseResponse<SportMatchList> matchList) {
                        if (matchList.isSuccess())
                            view.getMatchList(matchList);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Same endpoint as getAttentMatchlist, with up to 1000 per page. Only the bare data goes to
     * getFllowMatchList, a separate callback from the paged getMatchList.
     */
    @Override
    public void getFllowAttentMatchlist(int page, int sportType) {
        if (!isViewAttached()) return;
        model.getAttentMatchlist(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "1000")
                .build(),sportType)
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SportMatchList>>() {
                    @Override
                    public void accept(BaseResponse<SportMatchList> matchList) {
                        // Only the data, not the envelope, is handed to getFllowMatchList, so the
                        // view cannot read msg for this call.
                        if (matchList.isSuccess())
                            view.getFllowMatchList(matchList.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Follows or unfollows a match. type is passed through as the action, and both sport branches
     * report through attentMatch.
     */
    @Override
    public void attentMatch(String matchId, int sportType,String type) {
        if (!isViewAttached()) return;
        // sport type 1 uses the football endpoint, anything else the basketball one
        if (sportType == 1) {
            // type is the follow action as text; this class does not decide which value follows
            // and which unfollows.
            model.attentMatch(new FormBody.Builder()
                    .add("matchid", matchId)
                    .add("platform", "2")
                    .add("type", type)
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build())
                    .compose(RxScheduler.Flo_io_main())
                    .as(view.bindAutoDispose())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(
                                BaseResponse baseResponse) {
                            // Only success reaches attentMatch; a failure envelope is followed by
                            // hideLoading alone, with no message shown.
                            if (baseResponse.isSuccess())
                                view.attentMatch(baseResponse);
                            view.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onError(throwable);
                            view.hideLoading();
                        }
                    });
        } else {
            // Basketball branch for any sportType other than 1, with the same fields as the
            // football form.
            model.attentBasketballMatch(new FormBody.Builder()
                    .add("matchid", matchId)
                    .add("platform", "2")
                    .add("type", type)
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build())
                    .compose(RxScheduler.Flo_io_main())
                    .as(view.bindAutoDispose())
                    .subscribe(new Consumer<BaseResponse>() {
                        @Override
                        public void accept(
                                BaseResponse baseResponse) {
                            if (baseResponse.isSuccess())
                                view.attentMatch(baseResponse);
                            view.hideLoading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            view.onError(throwable);
                            view.hideLoading();
                        }
                    });
        }
    }

    /**
     * Follows or unfollows an anchor, with type selecting the action. A failure status shows the
     * server's message.
     */
    @Override
    public void attentAnchor(String anchorId, String type) {
        if (!isViewAttached()) return;
        // anchorId and type are passed through as given, so the caller decides both the target and
        // the action.
        model.attentAnchor(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", anchorId)
                .add("type", type)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Failure text goes to showMgs here, unlike attentMatch, which shows
                        // nothing on a failure envelope.
                        if (baseResponse.isSuccess())
                            view.attentAnchor(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same endpoint as attentAnchor, plus a notify field. The result goes to attentAnchorFollow,
     * so the view can tell this answer apart from the other two anchor-follow calls.
     */
    @Override
    public void attentAnchorFollow(String anchorId, String type, String notify) {
        if (!isViewAttached()) return;
        // notify is the one field this body has that attentAnchor's does not.
        model.attentAnchor(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", anchorId)
                .add("type", type)
                .add("notify", notify)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Success goes to attentAnchorFollow, failure text to showMgs.
                        if (baseResponse.isSuccess())
                            view.attentAnchorFollow(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends exactly the same fields as attentAnchorFollow. Only the callback differs:
     * attentAnchorNotify.
     */
    @Override
    public void attentAnchorNotify(String anchorId, String type, String notify) {
        if (!isViewAttached()) return;
        // The body is built field for field as in attentAnchorFollow, so a change to one should be
        // made in both to keep them sending the same request.
        model.attentAnchor(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", anchorId)
                .add("type", type)
                .add("notify", notify)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Success goes to attentAnchorNotify; failure text goes to showMgs, as in
                        // the other anchor-follow calls.
                        if (baseResponse.isSuccess())
                            view.attentAnchorNotify(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Checks whether the current user follows the given user, whose id goes out as anchorid.
     */
    @Override
    public void checkAttent(String userId) {
        if (!isViewAttached()) return;
        // Only platform, the target id and the credentials are sent.
        model.checkAttent(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", userId)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Success passes the raw envelope, whose data this class never reads, so
                        // the follow state has to be taken from it by the view.
                        if (baseResponse.isSuccess())
                            view.checkAttent(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    // 任务打卡
    @Override
    public void checkin(int type) {
        // The int argument goes out as recheckin. The envelope reaches getCheckIn whatever its
        // status, so the view has to read the status itself.
        if (!isViewAttached()) return;
        // String.valueOf turns the int into text, so 1 sends recheckin=1 and 0 sends recheckin=0;
        // no range check is done here.
        model.checkin(new FormBody.Builder()
                .add("platform", "2")
                .add("recheckin", String.valueOf(type))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        view.getCheckIn(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the task overview. A failure status is dropped without a message.
     */
    @Override
    public void getTaskInfo() {
        if (!isViewAttached()) return;
        // Only platform and credentials identify the request.
        model.getTaskInfo(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskInfo>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskInfo> baseResponse) {
                        // Success delivers the TaskInfo envelope to getTaskInfo, and the indicator
                        // is hidden either way.
                        if (baseResponse.isSuccess())
                            view.getTaskInfo(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * The id argument is sent under the amount field, not an id field. A failure status is dropped
     * (isSuccess shows its msg).
     */
    @Override
    public void getInviteFriendAward(int id) {
        if (!isViewAttached()) return;
        // For example, getInviteFriendAward(3) sends amount=3.
        model.getInviteFriendAward(new FormBody.Builder()
                .add("amount", String.valueOf(id))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        // The TaskCheck envelope goes to the view only on success.
                        if (baseResponse.isSuccess())
                            view.getInviteFriendAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the gift-sending task award, identified only by the user's credentials. A failure
     * status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getSendGiftAward() {
        if (!isViewAttached()) return;
        // No amount field is sent, unlike the comment, watch-live and share-live awards.
        model.getSendGiftAward(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getSendGiftAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the first-login award. A failure status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getAppFirstLoginAward() {
        if (!isViewAttached()) return;
        // The body holds only platform and credentials, like getSendGiftAward.
        model.getAppFirstLoginAward(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getAppFirstLoginAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the comment award for the given amount. A failure status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getSendCommentAward(int amount) {
        if (!isViewAttached()) return;
        // String.valueOf renders the int, so 50 sends amount=50 and -5 sends amount=-5; no range
        // check is made here.
        model.getSendCommentAward(new FormBody.Builder()
                .add("amount", String.valueOf(amount))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getSendCommentAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the watch-live award for the given amount. A failure status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getWatchLiveAward(int amount) {
        if (!isViewAttached()) return;
        // Same form shape as getSendCommentAward, sent to the watch-live award method.
        model.getWatchLiveAward(new FormBody.Builder()
                .add("amount", String.valueOf(amount))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getWatchLiveAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the chat award. The result is reported through getCheckAawrdTalk.
     */
    @Override
    public void getChatAward() {
        if (!isViewAttached()) return;
        // Only platform and credentials are sent, so the award amount is not chosen here.
        model.getChatAward(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> talkBaseResponse) {
                        // Every other award method here reports through a view callback named
                        // after itself; this one uses getCheckAawrdTalk instead.
                        if (talkBaseResponse.isSuccess())
                            view.getCheckAawrdTalk(talkBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the share-live award for the given amount. A failure status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getShareLiveAward(int amount) {
        if (!isViewAttached()) return;
        // Same form shape as the other amount-based awards: amount, platform and credentials.
        model.getShareLiveAward(new FormBody.Builder()
                .add("amount", String.valueOf(amount))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getShareLiveAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of invited users, 20 per page. A failure status shows the server's message.
     */
    @Override
    public void getInviteList(int page) {
        if (!isViewAttached()) return;
        // "" + page is string concatenation and gives the same text as String.valueOf, so page 4
        // sends page=4.
        model.getInviteList(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Invite>>() {
                    @Override
                    public void accept(
                            BaseResponse<Invite> baseResponse) {
                        // Success hands the Invite data to setInviteList; failure text goes to
                        // showMgs.
                        if (baseResponse.isSuccess())
                            view.setInviteList(baseResponse.getData());
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of the user's orders, 10 per page.
     */
    @Override
    public void getOrderList(int page) {
        if (!isViewAttached()) return;
        // Fields are page, a fixed size of 10 and the common three.
        model.getOrderList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("size", "10")
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Order>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Order>> orderListBaseResponse) {
                        // The envelope goes to getOrderList on success; failure only hides the
                        // indicator, with no message.
                        if (orderListBaseResponse.isSuccess())
                            view.getOrderList(orderListBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of activities, 10 per page. list_type is fixed to processing, so no other
     * list type is ever requested from here.
     */
    @Override
    public void getActivityList(int page) {
        if (!isViewAttached()) return;
        // Apart from page, every field here is fixed text or a credential.
        model.getActivityList(new FormBody.Builder()
                .add("size", "10")
                .add("page", String.valueOf(page))
                .add("list_type", "processing")
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<PageInfo<Activity>>>() {
                    @Override
                    public void accept(BaseResponse<PageInfo<Activity>> activityBaseResponse) {
                        // On success the PageInfo envelope is delivered whole; failure shows no
                        // message.
                        if (activityBaseResponse.isSuccess())
                            view.getActivityList(activityBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of the profit log, 20 per page. A failure status shows the server's message.
     */
    @Override
    public void getProfitLog(int page) {
        if (!isViewAttached()) return;
        // "" + page turns 2 into page=2; size stays at 20.
        model.getProfitLog(new FormBody.Builder()
                .add("platform", "2")
                .add("page", ""+page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ProfitLog>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ProfitLog>> profitLogBaseResponse) {
                        // Success gives setProfitLog the bare list; failure text goes to showMgs.
                        if (profitLogBaseResponse.isSuccess())
                            view.setProfitLog(profitLogBaseResponse.getData());
                        else view.showMgs(profitLogBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of the live history, 20 per page, through setLivelog.
     */
    @Override
    public void livelog(int page) {
        if (!isViewAttached()) return;
        // Same paging fields as getProfitLog, sent to model.livelog.
        model.livelog(new FormBody.Builder()
                .add("platform", "2")
                .add("page", ""+page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AnchorHistory>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AnchorHistory>> anchorHistoryBaseResponse) {
                        if (anchorHistoryBaseResponse.isSuccess())
                            view.setLivelog(anchorHistoryBaseResponse.getData());
                        else view.showMgs(anchorHistoryBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of fans, 20 per page. They go through setAttentUser, the same callback used
     * for followed anchors and anchor search results.
     */
    @Override
    public void getFans(int page) {
        if (!isViewAttached()) return;
        // Fans use the same form as the profit and live logs: page, size 20 and credentials.
        model.getFans(new FormBody.Builder()
                .add("platform", "2")
                .add("page", ""+page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AttentUser>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AttentUser>> attentUserBaseResponse) {
                        if (attentUserBaseResponse.isSuccess())
                            view.setAttentUser(attentUserBaseResponse.getData());
                        else view.showMgs(attentUserBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads one page of followed anchors filtered by haslive, 20 per page, through setAttentUser.
     */
    @Override
    public void getAttentAnchors(int page, int haslive) {
        if (!isViewAttached()) return;
        // haslive is concatenated into text, so 0 and 1 send haslive=0 and haslive=1; this class
        // gives the values no meaning.
        model.getAttentAnchors(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("haslive", "" + haslive)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AttentUser>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AttentUser>> attentUserBaseResponse) {
                        if (attentUserBaseResponse.isSuccess())
                            view.setAttentUser(attentUserBaseResponse.getData());
                        else view.showMgs(attentUserBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends the same request as getAttentAnchorsNo, up to 1000 per page. This one delivers through
     * setAttentUser; that one through setAttentUserNo.
     */
    @Override
    public void getAttentAnchorsHaslive(int page, int haslive) {
        if (!isViewAttached()) return;
        // Size "1000" lets one page carry up to 1000 anchors, against 20 in getAttentAnchors,
        // which feeds the same setAttentUser callback.
        model.getAttentAnchors(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("haslive", "" + haslive)
                .add("size", "1000")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AttentUser>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AttentUser>> attentUserBaseResponse) {
                        if (attentUserBaseResponse.isSuccess())
                            view.setAttentUser(attentUserBaseResponse.getData());
                        else view.showMgs(attentUserBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same request as getAttentAnchorsHaslive. Only the callback differs, setAttentUserNo, so the
     * view can keep the two lists apart.
     */
    @Override
    public void getAttentAnchorsNo(int page, int haslive) {
        if (!isViewAttached()) return;
        model.getAttentAnchors(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("haslive", "" + haslive)
                .add("size", "1000")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AttentUser>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AttentUser>> attentUserBaseResponse) {
                        // This is the only place the class calls setAttentUserNo, so that callback
                        // receives results from this method alone.
                        if (attentUserBaseResponse.isSuccess())
                            view.setAttentUserNo(attentUserBaseResponse.getData());
                        else view.showMgs(attentUserBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads one page of live rooms from followed anchors, 10 per page, through the shared
     * getHotLives callback.
     */
    @Override
    public void getAttentAnchorLive(int page) {
        if (!isViewAttached()) return;
        // Size is 10 here but 20 in getHotLives, and both feed getHotLives, so a view that infers
        // more pages from the list length must know which request produced the list.
        model.getAttentAnchorLive(new FormBody.Builder()
                .add("size", "10")
                .add("page", String.valueOf(page))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<HotLive>> matchListBaseResponse) {
                        if (matchListBaseResponse.isSuccess())
                            view.getHotLives(matchListBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches anchors by keyword, 20 per page. Results go to setAttentUser, so they replace
     * whatever that callback last showed.
     */
    @Override
    public void searchAnchor(int page, String text) {
        if (!isViewAttached()) return;
        // keyword is the user's text as typed; an empty string goes out as an empty keyword.
        model.searchAnchor(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", text)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<AttentUser>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<AttentUser>> attentUserBaseResponse) {
                        if (attentUserBaseResponse.isSuccess())
                            view.setAttentUser(attentUserBaseResponse.getData());
                        else view.showMgs(attentUserBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches live rooms by keyword, 20 per page, through getHotLives. A failure status shows the
     * server's message.
     */
    @Override
    public void searchLive(int page, String text) {
        if (!isViewAttached()) return;
        // Same fields as searchAnchor, sent to model.searchLive.
        model.searchLive(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", text)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<HotLive>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<HotLive>> hotLiveBaseResponse) {
                        // Unlike getHotLives, this caller checks isSuccess first and sends failure
                        // text to showMgs.
                        if (hotLiveBaseResponse.isSuccess())
                            view.getHotLives(hotLiveBaseResponse);
                        else view.showMgs(hotLiveBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches matches by keyword, 20 per page, delivering the bare data to setSearchMatch.
     */
    @Override
    public void searchMatch(int page, String text) {
        if (!isViewAttached()) return;
        // Results use SportMatchesList, not the SportMatchList of the date and recommended lists,
        // and go to setSearchMatch instead of getMatchList, so search results do not replace those
        // lists.
        model.searchMatch(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", text)
                .add("page", String.valueOf(page))
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SportMatchesList>>() {
                    @Override
                    public void accept(BaseResponse<SportMatchesList> sportMatchesListBaseResponse) {
                        if (sportMatchesListBaseResponse.isSuccess())
                            view.setSearchMatch(sportMatchesListBaseResponse.getData());
                        else view.showMgs(sportMatchesListBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches short videos by keyword, 20 per page. Results go through the view's
     * getCollectionShort callback.
     */
    @Override
    public void searchShort(int page, String text) {
        if (!isViewAttached()) return;
        // Short-video search results go to the view's getCollectionShort, while this class's own
        // getCollectionShort request delivers through setAnchorWorks instead.
        model.searchShort(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", text)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        if (shortVideoBaseResponse.isSuccess())
                            view.getCollectionShort(shortVideoBaseResponse.getData());
                        else view.showMgs(shortVideoBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Searches moments by keyword, 20 per page, through setMoment.
     */
    @Override
    public void searchMoment(int page, String text) {
        if (!isViewAttached()) return;
        // Same search fields as searchAnchor, sent to model.searchMoment.
        model.searchMoment(new FormBody.Builder()
                .add("platform", "2")
                .add("page", "" + page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", text)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<Trend>> matchListBaseResponse) {
                        // setMoment also receives collected, own, hot, followed and per-author
                        // moments, so these lists replace one another in the view.
                        if (matchListBaseResponse.isSuccess())
                            view.setMoment(matchListBaseResponse.getData());
                        else view.showMgs(matchListBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads one page of collected moments, 20 per page, through setMoment. The page arrives
     * already as text.
     */
    @Override
    public void getCollection(String page) {
        // There is no isViewAttached check, yet view is dereferenced while the chain is built, so
        // this must be called only while a view is attached.
        model.getCollection(new FormBody.Builder()
                .add("platform", "2")
                .add("page", page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<Trend>> matchListBaseResponse) {
                        // Success replaces the moment list through setMoment; failure text goes to
                        // showMgs.
                        if (matchListBaseResponse.isSuccess())
                            view.setMoment(matchListBaseResponse.getData());
                        else view.showMgs(matchListBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads comments for a video, 20 at a time, using lastId as the cursor.
     */
    @Override
    public void getComments(String lastId, String videoId) {
        if (!isViewAttached()) return;
        // Declared without a value because exactly one of the two branches below assigns it before
        // it is used.
        FormBody formBody;
        // An empty lastId means the first batch, so the lastid field is left out entirely. lastId
        // itself must be non-null, because equals is called on it.
        if (!lastId.equals("")) {
            // Continuation branch: for example, lastId "57" adds lastid=57 to an otherwise
            // identical form.
            formBody = new FormBody.Builder()
                    .add("videoid", videoId)
                    .add("size", "20")
                    .add("platform", "2")
                    .add("lastid", lastId)
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build();
        } else {
            formBody = new FormBody.Builder()
                    .add("videoid", videoId)
                    .add("size", "20")
                    .add("platform", "2")
                    .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                    .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                    .build();
        }
        // Both branches feed the same model call, so the presence of lastid is the only thing
        // separating a first load from a continuation.
        model.getComments(formBody)
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Comment>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Comment>> commentBaseResponse) {
                        // The envelope reaches the view without a status check.
                        view.getComments(commentBaseResponse);
                        // Runs after getComments on every envelope, success or not.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads an author's works, 20 per page. The caller is identified only by the profile uid, with
     * no token sent. The indicator is hidden only when a non-null, successful envelope arrives.
     */
    @Override
    public void getAnchorWorks(String userid, int pageNo) {
        if (!isViewAttached()) return;
        // uid here is getProfile().getUid(), not getId(), so both the user info and its profile
        // must be non-null for the form to build.
        model.getAnchorWorks(new FormBody.Builder()
                .add("platform", "2")
                .add("userid", userid)
                .add("page", String.valueOf(pageNo))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        if (shortVideoBaseResponse != null && shortVideoBaseResponse.isSuccess()) {
                            view.setAnchorWorks(shortVideoBaseResponse.getData());
                            view.hideLoading();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the videos a user liked, 20 per page, identified by the profile uid without a token.
     * The data goes to the view without a status check.
     */
    @Override
    public void getUserLike(String userId, int page) {
        if (!isViewAttached()) return;
        // As in getAnchorWorks, userid is the profile being viewed and uid comes from the
        // signed-in user's profile.
        model.getUserLike(new FormBody.Builder()
                .add("platform", "2")
                .add("userid", userId)
                .add("page", String.valueOf(page))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        view.setUserLike(shortVideoBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a short-video author's profile, sending only authorid and the platform value. No user
     * credentials are read, and the data is delivered without a status check.
     */
    @Override
    public void getShortUserInfo(String userId) {
        if (!isViewAttached()) return;
        model.getShortUserInfo(new FormBody.Builder()
                .add("authorid", userId)
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserInfo>>() {
                    @Override
                    public void accept(
                            BaseResponse<UserInfo> userInfoBaseResponse) {
                        // setShortUserInfo receives the UserInfo data only, and it runs before
                        // hideLoading.
                        view.setShortUserInfo(userInfoBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }


    /**
     * Loads moment detail entries after lastId, 20 at a time. uid and token come from the
     * arguments, not from MyUserInstance, so the request carries whatever identity the caller
     * supplies.
     */
    @Override
    public void getMomentDetail(String authorId, String token, String typeId, String lastId) {
        if (!isViewAttached()) return;
        // lastid is always added, unlike getComments, so the caller supplies a string even for the
        // first batch; authorId and token fill uid and token.
        model.getMomentDetail(new FormBody.Builder()
                .add("uid", authorId)
                .add("token", token)
                .add("lastid", lastId)
                .add("platform", "2")
                .add("size", "20")
                .add("momentid", typeId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<MomentDetail>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<MomentDetail>> baseResponse) {
                        // The data goes to setMomentDetail with no status check, so the view
                        // receives data from failure envelopes as well.
                        view.setMomentDetail(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads replies to a comment, with the page size chosen by the caller. Results go to
     * setMomentDetail, the same callback as getMomentDetail.
     */
    @Override
    public void getMomentCommentReplys(String authorId, String token, String typeId, String lastId, String size) {
        // No attach check precedes this call, and view is dereferenced while the chain is built,
        // so a view must be attached. size is caller text; for example, "5" asks for five replies.
        model.getMomentCommentReplys(new FormBody.Builder()
                .add("uid", authorId)
                .add("token", token)
                .add("lastid", lastId)
                .add("size", size)
                .add("platform", "2")
                .add("commentid", typeId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<MomentDetail>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<MomentDetail>> baseResponse) {
                        view.setMomentDetail(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a page of random short videos, 20 per page. The envelope reaches the view without a
     * status check.
     */
    @Override
    public void getRandomList(String pageNo) {
        if (!isViewAttached()) return;
        // pageNo is text sent unchanged, with size fixed at 20.
        model.getRandomList(new FormBody.Builder()
                .add("page", pageNo)
                .add("platform", "2")
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        // The envelope, not just the data, goes to getRandomList, so the view can
                        // check status itself.
                        view.getRandomList(shortVideoBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of exchangeable goods, 10 per page.
     */
    @Override
    public void getGoodList(int page) {
        if (!isViewAttached()) return;
        // page goes through String.valueOf, so 1 sends page=1; size is 10.
        model.getGoodList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("size", "10")
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Good>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Good>> goodListBaseResponse) {
                        // Success delivers the envelope of goods; failure only hides the
                        // indicator.
                        if (goodListBaseResponse.isSuccess())
                            view.getGoodList(goodListBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Places an exchange order for excNumber units of goodId.
     */
    @Override
    public void order(int goodId, int excNumber) {
        if (!isViewAttached()) return;
        // String.valueOf gives good_id=7 and exc_number=2 for goodId 7 and excNumber 2. No range
        // check is made here, so 0 or negative counts are sent as they are.
        model.order(new FormBody.Builder()
                .add("good_id", String.valueOf(goodId))
                .add("exc_number", String.valueOf(excNumber))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<String>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<String>> shortVideoBaseResponse) {
                        // The data is a list of strings whose meaning this class does not read;
                        // the whole envelope goes to view.order on success.
                        if (shortVideoBaseResponse.isSuccess())
                            view.order(shortVideoBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the user's own moments, 20 per page. hasCommented goes out as status, with the profile
     * uid and the token.
     */
    @Override
    public void getMyTrendList(String hasCommented, int page) {
        if (!isViewAttached()) return;
        // uid comes from the profile but token from the user info itself, so both objects must be
        // present.
        model.getMyTrendList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("page", String.valueOf(page))
                .add("status", hasCommented)
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<Trend>> trendBaseResponse) {
                        // The data goes to setMoment with no status check, then the indicator is
                        // hidden.
                        view.setMoment(trendBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the user's own short videos, filtered by the same status field. They go through
     * setAnchorWorks, like getAnchorWorks. The indicator is hidden only on a non-null, successful
     * envelope.
     */
    @Override
    public void getMyshort(String hasCommented, int page) {
        if (!isViewAttached()) return;
        // Same credential mix as getMyTrendList: profile uid and user info token.
        model.getMyshort(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("status", hasCommented)
                .add("page", String.valueOf(page))
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        if (shortVideoBaseResponse != null && shortVideoBaseResponse.isSuccess()) {
                            view.setAnchorWorks(shortVideoBaseResponse.getData());
                            view.hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of users banned in an anchor's room, 20 per page, through setNotalk.
     */
    @Override
    public void getBannedUserList(String anchorId, String page) {
        if (!isViewAttached()) return;
        // Both anchorId and page are strings sent unchanged.
        model.getBannedUserList(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", anchorId)
                .add("page", page)
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<UserRegist>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<UserRegist>> userRegistBaseResponse) {
                        // Banned users go to setNotalk on success; failure text goes to showMgs.
                        if (userRegistBaseResponse.isSuccess())
                            view.setNotalk(userRegistBaseResponse.getData());
                        else view.showMgs(userRegistBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the current user's data. This handler hides the indicator before delivering anything,
     * and a failure status is dropped (isSuccess shows its msg).
     */
    @Override
    public void getUserInfo() {
        if (!isViewAttached()) return;
        // Only platform and credentials are sent, so the response concerns the signed-in user.
        model.getUserInfo(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserRegist>>() {
                    @Override
                    public void accept(BaseResponse<UserRegist> baseResponse) {
                        view.hideLoading();
                        // The UserRegist data goes to the view's setUserInfo; this method does not
                        // write it back into MyUserInstance.
                        if (baseResponse.isSuccess()) view.setUserInfo(baseResponse.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads an anchor's personal page data with the profile uid and no token. The data is
     * delivered without a status check.
     */
    @Override
    public void getPersonalAnchorInfo(String anchorId) {
        if (!isViewAttached()) return;
        // Only the profile uid is read from the user info; getToken is not called here.
        model.getPersonalAnchorInfo(new FormBody.Builder()
                .add("platform", "2")
                .add("anchorid", anchorId)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<PersonalAnchorInfo>>() {
                    @Override
                    public void accept(
                            BaseResponse<PersonalAnchorInfo> anchorHistoryBaseResponse) {
                        view.setPersonalAnchorInfo(anchorHistoryBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the match an anchor is tied to. On success the whole envelope goes to the view.
     */
    @Override
    public void getAnchorMatch(String anchorId) {
        if (!isViewAttached()) return;
        // anchorid follows the credentials, and it is the only request-specific field.
        model.getAnchorMatch(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("anchorid", anchorId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<AnchorMatch>>() {
                    @Override
                    public void accept(
                            BaseResponse<AnchorMatch> matchList) {
                        if (matchList.isSuccess())
                            view.getAnchorMatch(matchList);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads hot moments, 20 per page. The offset argument is sent as the page number, not as an
     * item offset.
     */
    @Override
    public void getMomentHot(int offset) {
        if (!isViewAttached()) return;
        // For example, offset 2 sends page=2 with size 20.
        model.getMomentHot(new FormBody.Builder()
                .add("page", String.valueOf(offset))
                .add("platform", "2")
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Trend>> momentListBaseResponse) {
                        // The list goes to setMoment without a status check, then the indicator is
                        // hidden.
                        view.setMoment(momentListBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads moments from followed users. As in getMomentHot, the offset is sent as the page
     * number.
     */
    @Override
    public void getMomentAttent(int offset) {
        if (!isViewAttached()) return;
        // Same form as getMomentHot, sent to model.getMomentAttent.
        model.getMomentAttent(new FormBody.Builder()
                .add("page", String.valueOf(offset))
                .add("platform", "2")
                .add("size", "20")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Trend>> momentListBaseResponse) {
                        // Delivered through setMoment without a status check, as in getMomentHot.
                        view.setMoment(momentListBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one author's moments, 20 per page, identified by the profile uid without a token. The
     * data is delivered without a status check.
     */
    @Override
    public void getListByUser(String userId, int page) {
        if (!isViewAttached()) return;
        // authorid is the author being viewed; uid comes from the viewer's profile.
        model.getListByUser(new FormBody.Builder()
                .add("platform", "2")
                .add("authorid", userId)
                .add("page", String.valueOf(page))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<Trend>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<Trend>> momentListBaseResponse) {
                        view.setMoment(momentListBaseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Claims the reading award. As in getInviteFriendAward, the id argument goes out under amount.
     */
    @Override
    public void getReadInfoAward(int id) {
        if (!isViewAttached()) return;
        // For example, getReadInfoAward(10) sends amount=10.
        model.getReadInfoAward(new FormBody.Builder()
                .add("amount", String.valueOf(id))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<TaskCheck>>() {
                    @Override
                    public void accept(
                            BaseResponse<TaskCheck> baseResponse) {
                        // The view's getReadInfoAward receives the TaskCheck envelope only on
                        // success.
                        if (baseResponse.isSuccess())
                            view.getReadInfoAward(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Asks whether the user follows a target: category selects the kind, and the target id goes
     * out as id. On success setAttent gets the Boolean; on failure nothing reaches the view.
     */
    @Override
    public void isAttent(String category, String anchorId) {
        if (!isViewAttached()) return;
        // Field names differ from checkAttent: the target goes out as id together with a category,
        // instead of as anchorid.
        model.isAttent(new FormBody.Builder()
                .add("category", category)
                .add("id", anchorId)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("platform", "2")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<Boolean>>() {
                    @Override
                    public void accept(
                            BaseResponse<Boolean> baseResponse) {
                        // On failure setAttent is not called and the view receives no message.
                        if (baseResponse.isSuccess())
                            view.setAttent(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Likes a moment. A failure status shows the server's message. Only the error path hides the
     * indicator.
     */
    @Override
    public void likeMoment(String momentId) {
        if (!isViewAttached()) return;
        // momentid follows the credentials and is the only request-specific field.
        model.likeMoment(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("momentid", momentId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Success passes the raw envelope to likeMoment; failure text goes to
                        // showMgs.
                        if (baseResponse.isSuccess())
                            view.likeMoment(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Likes a comment, with the same handling as likeMoment: the indicator is hidden only on the
     * error path.
     */
    @Override
    public void likeComment(String commentId) {
        if (!isViewAttached()) return;
        // Same shape as likeMoment, with commentid in place of momentid.
        model.likeComment(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("commentid", commentId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        if (baseResponse.isSuccess())
                            view.likeComment(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Collects or uncollects a moment, with status sent as type. The indicator is hidden only on
     * the error path.
     */
    @Override
    public void collectMoment(String momentId, String status) {
        if (!isViewAttached()) return;
        model.collectMoment(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("momentid", momentId)
                .add("type", status)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // Success goes to collectMoment, failure text to showMgs.
                        if (baseResponse.isSuccess())
                            view.collectMoment(baseResponse);
                        else view.showMgs(baseResponse.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Unlocks a moment, identified by the profile uid and the token. On success the view is only
     * told that the unlock went through; no data is passed.
     */
    @Override
    public void unlockMoment(String momentId) {
        if (!isViewAttached()) return;
        // uid comes from the profile and token from the user info.
        model.unlockMoment(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getProfile().getUid())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("momentid", momentId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(
                            BaseResponse baseResponse) {
                        // The view's unlockMoment takes no argument, so nothing in the response
                        // data is passed on.
                        if (baseResponse.isSuccess())
                            view.unlockMoment();
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of withdrawals, 20 per page, through setWithdrawlog.
     */
    @Override
    public void withdrawlog(int page) {
        if (!isViewAttached()) return;
        // Same paging fields as the other logs: page, size 20 and credentials.
        model.withdrawlog(new FormBody.Builder()
                .add("platform", "2")
                .add("page", ""+page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<CashOutHistory>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<CashOutHistory>> baseResponse) {
                        // Success gives setWithdrawlog the bare list; failure text goes to
                        // showMgs.
                        if (baseResponse.isSuccess())
                            view.setWithdrawlog(baseResponse.getData());
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same paging as withdrawlog, against the agent endpoint. Results go through the same
     * setWithdrawlog callback, so both fill the same list.
     */
    @Override
    public void withdrawlog_agent(int page) {
        if (!isViewAttached()) return;
        // The form is identical to withdrawlog's; only the model method differs.
        model.withdrawlog_agent(new FormBody.Builder()
                .add("platform", "2")
                .add("page", ""+page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<CashOutHistory>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<CashOutHistory>> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.setWithdrawlog(baseResponse.getData());
                        else view.showMgs(baseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Reports a watch-live stage. Neither path touches the indicator, and a failure status is
     * dropped (isSuccess shows its msg).
     */
    @Override
    public void addWatchLiveStage() {
        if (!isViewAttached()) return;
        // Nothing beyond platform and credentials is sent, so the model method alone tells this
        // report apart from the share, comment and read stage reports.
        model.addWatchLiveStage(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.addWatchLiveStage(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Reports a share-live stage, with the same failure handling as addWatchLiveStage.
     */
    @Override
    public void addShareLiveStage() {
        if (!isViewAttached()) return;
        // Same three-field form as addWatchLiveStage.
        model.addShareLiveStage(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) {
                        // Success hands the String envelope to addShareLiveStage.
                        if (baseResponse.isSuccess())
                            view.addShareLiveStage(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Reports a comment stage, with the same failure handling as addWatchLiveStage.
     */
    @Override
    public void addSendCommentStage() {
        if (!isViewAttached()) return;
        // Same three-field form as the other stage reports.
        model.addSendCommentStage(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) {
                        // Success hands the String envelope to addSendCommentStage.
                        if (baseResponse.isSuccess())
                            view.addSendCommentStage(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Reports a reading stage, with the same failure handling as addWatchLiveStage.
     */
    @Override
    public void addReadInfoStage() {
        if (!isViewAttached()) return;
        // Same three-field form as the other stage reports.
        model.addReadInfoStage(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                    @Override
                    public void accept(BaseResponse<String> baseResponse) {
                        // Success hands the String envelope to addReadInfoStage.
                        if (baseResponse.isSuccess())
                            view.addReadInfoStage(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Loads one page of notifications, 10 per page. The id argument is sent as the page number.
     */
    @Override
    public void getNotifyMsg(int id) {
        if (!isViewAttached()) return;
        // For example, id 3 sends page=3 with size 10.
        model.getNotifyMsg(new FormBody.Builder()
                .add("size", "10")
                .add("page", String.valueOf(id))
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<NotifyPageInfo<NotifyMsg>>>() {
                    @Override
                    public void accept(
                            BaseResponse<NotifyPageInfo<NotifyMsg>> homeAd) {
                        // The NotifyPageInfo envelope goes to getNotifyMsg only on success.
                        if (homeAd.isSuccess())
                            view.getNotifyMsg(homeAd);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Runs a combined search over the keyword. A failure status shows the server's message.
     */
    @Override
    public void searchMultiple(String muti) {
        if (!isViewAttached()) return;
        // keyword is the last field; an empty string goes out as an empty keyword.
        model.searchMultiple(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", muti)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<SearchMuti>>() {
                    @Override
                    public void accept(
                            BaseResponse<SearchMuti> baseResponses) {
                        // Success hands the SearchMuti data to setSearchMultiple; failure text
                        // goes to showMgs.
                        if (baseResponses.isSuccess())
                            view.setSearchMultiple(baseResponses.getData());
                        else view.showMgs(baseResponses.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of collected short videos, 20 per page, through setAnchorWorks.
     */
    @Override
    public void getCollectionShort(String page) {
        // There is no attach check before the form reads the user and the chain reads view, so a
        // view must be attached when this is called.
        model.getCollectionShort(new FormBody.Builder()
                .add("platform", "2")
                .add("page", page)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<ShortVideo>>>() {
                    @Override
                    public void accept(
                            BaseResponse<ArrayList<ShortVideo>> shortVideoBaseResponse) {
                        // Collected short videos share setAnchorWorks with getAnchorWorks and
                        // getMyshort, so these lists replace one another in the view.
                        if (shortVideoBaseResponse.isSuccess())
                            view.setAnchorWorks(shortVideoBaseResponse.getData());
                        else view.showMgs(shortVideoBaseResponse.getMsg());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads an expert's home data, showing the indicator first.
     */
    @Override
    public void getExpertHome(String expertId) {
        if (!isViewAttached()) return;
        // The indicator is raised after the attach check, and both consumers hide it again.
        view.showLoading();
        // expert_id is the only request-specific field.
        model.getExpertHome(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("expert_id", expertId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetExpertHome>>() {
                    @Override
                    public void accept(BaseResponse<GetExpertHome> baseResponse) {
                        // Only the GetExpertHome data reaches the view.
                        if (baseResponse.isSuccess())
                            view.getExpertHome(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of experts, 20 per page. Only the inner list is passed on, so a successful
     * envelope must carry data.
     */
    @Override
    public void getExpertList(int page) {
        if (!isViewAttached()) return;
        // Unlike getExpertPlanList, this list shows the indicator for every page, including page
        // 1.
        view.showLoading();
        // page goes through String.valueOf, with size 20.
        model.getExpertList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("page", String.valueOf(page))
                .add("size", "20")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RedFormExpertList>>() {
                    @Override
                    public void accept(BaseResponse<RedFormExpertList> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getExpertList(baseResponse.getData().getList());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads a single expert plan, showing the indicator first.
     */
    @Override
    public void getExpertPlan(String planId) {
        if (!isViewAttached()) return;
        view.showLoading();
        // plan_id is the only request-specific field.
        model.getExpertPlan(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("plan_id", planId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<GetExpertPlan>>() {
                    @Override
                    public void accept(BaseResponse<GetExpertPlan> baseResponse) {
                        // The GetExpertPlan data goes to the view on success.
                        if (baseResponse.isSuccess())
                            view.getExpertPlan(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of expert plans, 10 per page, filtered by sport, match, expert and finished
     * state.
     */
    @Override
    public void getExpertPlanList(String sportId, String matchId, String expertId, String isFinished, int page) {
        if (!isViewAttached()) return;
        // Only pages after the first show the indicator; page 1 loads without it.
        if (page > 1) {
            // For example, page 2 shows the indicator while page 1 and page 0 do not; hideLoading
            // still runs for every page.
            view.showLoading();
        }
        // sport_id, match_id, expert_id and is_finished are passed through; an empty string still
        // adds the field with an empty value.
        model.getExpertPlanList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("sport_id", sportId)
                .add("match_id", matchId)
                .add("expert_id", expertId)
                .add("is_finished", isFinished)
                .add("page", String.valueOf(page))
                .add("size", "10")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RedFormExpertPlanList>>() {
                    @Override
                    public void accept(BaseResponse<RedFormExpertPlanList> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // pages hold 10 items; more remain while page * 10 is below the total
                            boolean hasMore = page * 10 < baseResponse.getData().getCount();
                            // For a page above 214748364, page * 10 overflows int and turns
                            // negative, so hasMore comes out true whenever the count is zero or
                            // more.
                            view.getExpertPlanList(baseResponse.getData().getList(), hasMore);
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * History variant of getExpertPlanList. is_history is fixed to 1 and takes the place of
     * is_finished, so the isFinished argument is not sent. It always shows the indicator and
     * reports through getExpertPlanListHistory.
     */
    @Override
    public void getExpertPlanListHistory(String sportId, String matchId, String expertId, String isFinished, int page) {
        if (!isViewAttached()) return;
        view.showLoading();
        model.getExpertPlanList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("sport_id", sportId)
                .add("match_id", matchId)
                .add("expert_id", expertId)
                .add("is_history", "1")
                .add("page", String.valueOf(page))
                .add("size", "10")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RedFormExpertPlanList>>() {
                    @Override
                    public void accept(BaseResponse<RedFormExpertPlanList> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // Same 10-per-page rule as getExpertPlanList. For example, page 3 with
                            // a count of 25 gives 30 < 25, which is false, so there are no more;
                            // with a count of 31 it is true.
                            boolean hasMore = page * 10 < baseResponse.getData().getCount();
                            // Same overflow rule as getExpertPlanList applies for very large page
                            // numbers.
                            view.getExpertPlanListHistory(baseResponse.getData().getList(), hasMore);
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads one page of races, 5 per page. The requested page number is passed back to the view
     * together with the list.
     */
    @Override
    public void getFormRacePage(int page) {
        if (!isViewAttached()) return;
        view.showLoading();
        // String.valueOf(5) gives size=5, and the request goes to the model's
        // getFormHomePageRaces.
        model.getFormHomePageRaces(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("page", String.valueOf(page))
                .add("size", String.valueOf(5))
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RedFormRacesList>>() {
                    @Override
                    public void accept(BaseResponse<RedFormRacesList> baseResponse) {
                        // The page passed back is the captured argument, not a value read from the
                        // response, so the view can tell which request a list answers even if
                        // answers arrive out of order.
                        if (baseResponse.isSuccess())
                            view.renderFormRaces(baseResponse.getData().getList(), page);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the expert plans for a live match in one request, with no paging fields.
     */
    @Override
    public void getLiveExpertPlanList(String sportId, String matchId) {
        if (!isViewAttached()) return;
        view.showLoading();
        // sport_id and match_id are the only request-specific fields.
        model.getLiveExpertPlanList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("sport_id", sportId)
                .add("match_id", matchId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<GetExpertPlan>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<GetExpertPlan>> baseResponse) {
                        // The bare list of plans is delivered on success.
                        if (baseResponse.isSuccess())
                            view.getLiveExpertPlanList(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the mixed news list. There is no indicator handling, and a failure status is dropped
     * (isSuccess shows its msg).
     */
    @Override
    public void getMultipleNewsList() {
        if (!isViewAttached()) return;
        // Only platform and credentials are sent.
        model.getMultipleNewsList(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<MultipleNews>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<MultipleNews>> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getMultipleNewsList(baseResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                    }
                });
    }

    /**
     * Searches races by keyword.
     */
    @Override
    public void getRaceSearch(String keyword) {
        if (!isViewAttached()) return;
        // There is no showLoading here, yet both consumers hide the indicator, so one raised by
        // the caller is cleared.
        model.getRaceSearch(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("keyword", keyword)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<ArrayList<RaceBean>>>() {
                    @Override
                    public void accept(BaseResponse<ArrayList<RaceBean>> baseResponse) {
                        if (baseResponse.isSuccess())
                            view.getRaceSearch(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the race tags; only the data reaches the view.
     */
    @Override
    public void getRaceTag() {
        if (!isViewAttached()) return;
        // Only platform and credentials are sent.
        model.getRaceTag(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RaceTagBean>>() {
                    @Override
                    public void accept(BaseResponse<RaceTagBean> baseResponse) {
                        // Only the RaceTagBean data reaches the view, then the indicator is
                        // hidden.
                        if (baseResponse.isSuccess())
                            view.getRaceTag(baseResponse.getData());
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the live streams for a sport, match and anchor. noro and page are passed through, with
     * up to 1000 items requested.
     */
    @Override
    public void getRealLives(String sportId, String matchId, String anchorId, String noro, int page) {
        if (!isViewAttached()) return;
        // page is concatenated, so 1 sends page=1; anchorid, noro, sport_id and match_id are
        // passed through as text.
        model.getRealLives(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("anchorid", anchorId)
                .add("noro", noro)
                .add("sport_id", sportId)
                .add("match_id", matchId)
                .add("page", "" + page)
                .add("size", "1000")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RealLives>>() {
                    @Override
                    public void accept(BaseResponse<RealLives> baseResponse) {
                        // The RealLives envelope goes to getRealLives only on success.
                        if (baseResponse.isSuccess())
                            view.getRealLives(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the recommended home list. The channel comes from SPUtils and liveallcat is fixed to
     * 1. No size field is sent.
     */
    @Override
    public void getRecommendList(int page) {
        if (!isViewAttached()) return;
        // page goes through String.valueOf, and the channel is read from SPUtils on each call, as
        // in getLiveList.
        model.getRecommendList(new FormBody.Builder()
                .add("page", String.valueOf(page))
                .add("platform", "2")
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("liveallcat", "1")
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<HomeRecommendData>>() {
                    @Override
                    public void accept(BaseResponse<HomeRecommendData> baseResponse) {
                        // The HomeRecommendData envelope is delivered whole on success.
                        if (baseResponse.isSuccess())
                            view.getRecommendList(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Loads the red form home data; on success the whole envelope goes to the view.
     */
    @Override
    public void redFormHome() {
        if (!isViewAttached()) return;
        // Only platform and credentials are sent.
        model.redFormHome(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<RedFormHome>>() {
                    @Override
                    public void accept(BaseResponse<RedFormHome> baseResponse) {
                        // The RedFormHome envelope goes to redFormHome on success.
                        if (baseResponse.isSuccess())
                            view.redFormHome(baseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends a gift with a uid and token supplied by the caller instead of MyUserInstance. Only a
     * successful envelope is reported to the view as sendGiftSuccess.
     */
    @Override
    public void sendGift(String uid, String token, String anchorId, String liveId, String giftId) {
        if (!isViewAttached()) return;
        // No count field is added, unlike the other three gift overloads.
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
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        // There is no status 2 branch here, so an answer with status 2 leads only
                        // to hideLoading, with no logout.
                        if (baseResponse.isSuccess())
                            view.sendGiftSuccess();
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Sends count units of a gift into a live room using the stored user's credentials. It shares
     * the gold conversion and the status 2 logout with the first sendGift, and shows the server's
     * message for any other failure status.
     */
    public void sendGift(String count, String anchorId, String liveId, String giftId) {
        // Also carries no @Override, so the compiler does not check this overload against
        // HomeContract.Presenter.
        if (!isViewAttached()) return;
        // Targets the room with anchorid and liveid through model.sendGift, not sendGiftToAdmin.
        model.sendGift(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("count", count)
                .add("anchorid", anchorId)
                .add("liveid", liveId)
                .add("giftid", giftId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            LinkedTreeMap mData = (LinkedTreeMap) baseResponse.getData();
                            // Same conversion as in the first sendGift: for example, 1250.0
                            // becomes 1250, and fractions are dropped.
                            int gold = new Double((Double.valueOf(mData.get("gold").toString()))).intValue();
                            view.sendSuccess(gold+"");
                        } else if (baseResponse.getStatus() == 2) {
                            // Same logout sequence as the first overload, so a change to it
                            // belongs in all three status 2 branches.
                            Hawk.delete("USER_REGIST");
                            MyUserInstance.getInstance().setUserInfo(null);
                            AppManager.getAppManager().startActivity(LoginActivity2.class);
                            AppManager.getAppManager().finishAllActivity();
                        } else {
                            // Here any failure other than status 2 goes to showMgs, which the
                            // first overload does not call.
                            view.showMgs(baseResponse.getMsg());
                        }
                        // Runs after all three branches, including the logout one.
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Same request and handling as the previous overload. The only difference is that the same
     * giftBean reference is handed back to the view together with the gold.
     */
    public void sendGift(String count, String anchorId, String liveId, String giftId, ChatGiftBean giftBean) {
        // Carries no @Override, so the compiler does not check this overload against
        // HomeContract.Presenter.
        if (!isViewAttached()) return;
        model.sendGift(new FormBody.Builder()
                .add("platform", "2")
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("count", count)
                .add("anchorid", anchorId)
                .add("liveid", liveId)
                .add("giftid", giftId)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            LinkedTreeMap mData = (LinkedTreeMap) baseResponse.getData();
                            // Same Double-to-int narrowing as above, so 12.75 gold is reported as
                            // "12".
                            int gold = new Double((Double.valueOf(mData.get("gold").toString()))).intValue();
                            // giftBean is the captured parameter, so the view gets back the same
                            // object it passed in and can match the gold to that gift.
                            view.sendSuccess(gold+"", giftBean);
                        } else if (baseResponse.getStatus() == 2) {
                            Hawk.delete("USER_REGIST");
                            MyUserInstance.getInstance().setUserInfo(null);
                            AppManager.getAppManager().startActivity(LoginActivity2.class);
                            AppManager.getAppManager().finishAllActivity();
                        } else {
                            // Any failure other than status 2 goes to showMgs, as in the previous
                            // overload.
                            view.showMgs(baseResponse.getMsg());
                        }
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }
}
