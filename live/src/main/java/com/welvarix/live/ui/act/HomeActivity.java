/*
 * Hosts the five-tab main screen, together with its Tencent IM and push handling. Tab clicks and
 * EventBus events pick an index into mFragments: selectedTab mirrors it in the tab icons, and
 * addFragment or showFragment hide every other added fragment before showing or adding the chosen
 * one. Push payloads that arrive by intent are parsed after a short delay and routed to
 * fetch-then-open handlers for races, anchors, live rooms, news, moments, tasks and activities. On
 * each resume, initIMSDK logs into IM, attaches a message listener that collects broadcast notices
 * and reacts to red-packet actions, and asks the presenter for available red packets. The reply to
 * that request drives a draggable floating red-packet icon, and the listener is detached again on
 * pause.
 */
package com.welvarix.live.ui.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.HomeContract;
import com.welvarix.live.dialog.HomeDialog;
import com.welvarix.live.dialog.LivePriceDialog;
import com.welvarix.live.dialog.PassWordDialog;
import com.welvarix.live.dialog.RedpacketListDialog;
import com.welvarix.live.dialog.UpdateDialog;
import com.welvarix.live.eventbus.ImLoginEvent;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.eventbus.TaskPage;
import com.welvarix.live.eventbus.TaskRecord;
import com.welvarix.live.eventbus.UpdateUserInfo;
import com.welvarix.live.interfaces.OnGetUnRead;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.HomeAd;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.model.entity.IMRedPacketMsg;
import com.welvarix.live.model.entity.JPushExtra;
import com.welvarix.live.model.entity.JPushExtraData;
import com.welvarix.live.model.entity.LiveInfo;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.model.entity.RedPacketMsg;
import com.welvarix.live.model.entity.Trend;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.HomePresenter;
import com.welvarix.live.ui.fragment.HomeFragment2;
import com.welvarix.live.ui.fragment.HomeLiveFragment;
import com.welvarix.live.ui.fragment.HomeNewsFragment;
import com.welvarix.live.ui.fragment.HomeScoreFragment;
import com.welvarix.live.ui.fragment.MyFragment;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.RedPacketManager;
import com.welvarix.live.util.StringUtil;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;
import com.welvarix.live.widget.DragImageView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 */

public class HomeActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View {


    /**
     * Floating red-packet icon. It stays null until initFloatRedPacket first creates it, so every
     * use checks for null. availablePackage and addMessage hide it, and updateFloatRedPacket shows
     * it again.
     */
    public DragImageView drawRedPacket;

    @BindView(R.id.home_tab_iv)
    ImageView homeTabIv;
    @BindView(R.id.match_tab_iv)
    ImageView matchTabIv;
    @BindView(R.id.live_tab_iv)
    ImageView liveTabIv;
    @BindView(R.id.new_tab_iv)
    ImageView newTabIv;
    @BindView(R.id.my_tab_iv)
    ImageView myTabIv;
    @BindView(R.id.home_tab_iv_sel)
    ImageView homeTabIvSel;
    @BindView(R.id.match_tab_iv_sel)
    ImageView matchTabIvSel;
    @BindView(R.id.live_tab_iv_sel)
    ImageView liveTabIvSel;
    @BindView(R.id.news_tab_iv_sel)
    ImageView newsTabIvSel;
    @BindView(R.id.my_tab_iv_sel)
    ImageView myTabIvSel;
    @BindView(R.id.tv_red_hot)
    TextView tvRedHot;
    /**
     * Label of the fourth tab, chosen in initView from the server config.
     */
    @BindView(R.id.new_tab_tv)
    TextView newTabTv;

    HomeFragment2 homeFragment2;
    HomeScoreFragment homeScoreFragment;
    private FrameLayout rootView;

    HomeLiveFragment homeLiveFragment;
    HomeNewsFragment homeNewsFragment;
    /**
     * Created in initView. addDialogFragment and removeDialogFragment do nothing before that or
     * for null arguments, and as a set it holds each fragment once.
     */
    private HashSet<DialogFragment> mDialogFragmentSet;
    private Dialog dialog;
    private UpdateDialog mUpdateDialog;

    /**
     * Static, so the double-press-to-exit window is shared by all instances. It is set on the
     * first back press and cleared by a timer 2000 ms later.
     */
    private static boolean mBackKeyPressed = false;

    /**
     * Index of the tab last chosen through setCurrentTab, setCurrentTab2 or toPageFragement. It
     * stays -1 after initView, which shows the home fragment without setting it.
     */
    private int now_page = -1;
    /**
     * Tab fragments in tab order: 0 home, 1 score, 2 live, 3 news, 4 my. Every tab index used by
     * selectedTab, setCurrentTab and jumpTaskPage is a position in this list, and hideElseFragment
     * walks it to hide the others.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    MyFragment myFragment;
    /**
     * Created once by initIMessageListener, attached by initIMSDK and detached on every pause, so
     * the same object is registered again on each resume.
     */
    private TIMMessageListener timMessageListener;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_2;
    }

    @Override
    protected void initData() {
        // updateUserInfo calls mPresenter, which initView creates. The push check reads the launch
        // intent, and onNewIntent repeats the check for intents delivered later.
        updateUserInfo();

        checkJPushExtra(getIntent());
    }


    @Override
    protected void initView() {
        // Guarded because registering the same subscriber twice makes EventBus throw; onDestroy
        // unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);

        mDialogFragmentSet = new HashSet<>();
        hideTitle(true);

        UserConfig userConfig = MyUserInstance.getInstance().getUserConfig();
        // With no config, or with any switch value other than "0", the tab gets the second label.
        if (userConfig != null && TextUtils.equals("0", userConfig.getConfig().getSwitch_android_hidden_info())) {
            newTabTv.setText("资讯");
        } else {
            newTabTv.setText("社区");
        }

        // All five fragments are created up front, but only the home fragment is added now; each
        // of the others is added to fl_fragment the first time its tab is chosen.
        homeFragment2 = new HomeFragment2();
        homeScoreFragment = new HomeScoreFragment();
        homeLiveFragment = new HomeLiveFragment();
        homeNewsFragment = new HomeNewsFragment();
        myFragment = new MyFragment();

        mFragments.add(homeFragment2);
        mFragments.add(homeScoreFragment);
        mFragments.add(homeLiveFragment);
        mFragments.add(homeNewsFragment);
        mFragments.add(myFragment);
        addFragment(homeFragment2);
        /*
         * 1.版本更新
         * 2.广告弹窗
         */
        initAd();
    }

    /**
     * Does nothing until initIMessageListener has created the listener, which it does before
     * calling this.
     */
    private void addRedPacketMessageListener() {
        if (timMessageListener != null) {
            Log.e(className, "addRedPacketMessageListener");
            TIMManager.getInstance().addMessageListener(timMessageListener);
        }
    }

    private void removeRedPacketMessageListener() {
        // Exceptions from the IM manager are caught and printed, so pausing does not fail here.
        try {
            if (timMessageListener != null) {
                Log.e(className, "removeRedPacketMessageListener");
                TIMManager.getInstance().removeMessageListener(timMessageListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without user config, neither the update dialog nor the ad is requested. If the installed
     * versionName differs from version_android, the update dialog is shown and the pop-up ad is
     * requested only after it closes; the fallback text that getVersion returns on failure counts
     * as different too. Equal versions request the ad at once.
     */
    private void initAd() {
        UserConfig userConfig = MyUserInstance.getInstance().getUserConfig();

        if (userConfig == null) {
            return;
        }

        String versionAndroid = userConfig.getConfig().getVersion_android();
        Log.d("wish", "versionAndroid--->" + versionAndroid);

        if (!TextUtils.equals(getVersion(), versionAndroid)) {
            /*
             * 版本更新
             * */
            mUpdateDialog = new UpdateDialog(this, userConfig.getConfig().getDl_web_url());
            mUpdateDialog.show();
            mUpdateDialog.setClose(new UpdateDialog.Close() {
                @Override
                public void close() {
                    mPresenter.getHomePopAd();
                }
            });
        } else {
            /*
             * 广告弹窗
             * */
            mPresenter.getHomePopAd();
        }
    }

    @Override
    public void getHomePopAd(BaseResponse<HomeAd> response) {
        // Presenter reply for the pop-up ad. A response with no data shows nothing, and the dialog
        // is built but not shown once the activity is finishing.
        HomeAd data = response.getData();
        if (data == null) {
            return;
        }
        Dialog homeDialog = new HomeDialog(this, data);
        if (!isFinishing()) {
            homeDialog.show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imlogin(ImLoginEvent messages) {
        // Reruns the whole IM setup on an ImLoginEvent, the same work onResume does.
        initIMSDK();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTaskPage(TaskPage taskPage) {
        Log.d("hjq", "jumpTaskPage=" + taskPage.getType());
        // Maps a task type to a tab. Types 0, 2 and 4 open tab 2, the live fragment; type 1 opens
        // tab 3 at sub-page 1; type 3 opens tab 3 at sub-page 0; any other type does nothing.
        // setCurrentTab2 commits allowing state loss, since this can arrive from EventBus at any
        // moment.
        switch (taskPage.getType()) {
            case 0:
            case 2:
            case 4:
                setCurrentTab2(2);
                break;
            case 1:
                setCurrentTab2(3);
                // The tab is shown first, so homeNewsFragment has been added before its sub-page
                // is switched.
                homeNewsFragment.setCurrentItem(1);
                break;
            case 3:
                setCurrentTab2(3);
                homeNewsFragment.setCurrentItem(0);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTaskRecord(TaskRecord taskRecord) {
        Log.d("hjq", "addTaskRecord=" + taskRecord.getType());
        // Reports a finished task step to the presenter by type: 1 comment sent, 2 live shared, 3
        // info read, 4 live watched. Any other type is ignored.
        switch (taskRecord.getType()) {
            case 1:
                mPresenter.addSendCommentStage();
                break;
            case 2:
                mPresenter.addShareLiveStage();  //娱乐分享
                break;
            case 3:
                mPresenter.addReadInfoStage();
                break;
            case 4:
                mPresenter.addWatchLiveStage();  //观看直播
                break;
        }
    }

    /***
     * 推送跳转
     * @param intent
     */
    public void checkJPushExtra(Intent intent) {
        // The work runs 1000 ms later, posted on the content view, and reads the intent passed in
        // rather than getIntent. A missing or empty jpush_extra string ends it, and any parse or
        // lookup failure is caught and printed.
        findViewById(android.R.id.content).postDelayed(() -> {
            String jpushExtraStr = intent.getStringExtra("jpush_extra");

            Log.d("HomeActivity", "checkJPushExtra: " + jpushExtraStr);
            if (TextUtils.isEmpty(jpushExtraStr)) return;
            try {
                // The payload's action selects a target; an unknown action opens nothing.
                JPushExtra jpushExtra = GsonUtils.fromJson(jpushExtraStr, JPushExtra.class);
                String action = jpushExtra.getAction();
                JPushExtraData datum = jpushExtra.getData();
                if (TextUtils.equals(action, "race")) { //跳转到赛事
                    boolean sport_id;
                    // sport_id is true only when the push's sport id is 2; getMatchInfo receives
                    // this flag instead of the number.
                    if (2 == datum.getSport_id()) {
                        sport_id = true;
                    } else {
                        sport_id = false;
                    }
                    String match_id = datum.getMatch_id();
                    handleJPushSkipRacePage(sport_id, match_id);
                } else if (TextUtils.equals(action, "anchor")) { //跳转到会员
                    String anchor_id = datum.getAnchor_id();
                    // Anchor and task targets open only when isLoggedIn(true) returns true; the
                    // live, news, moment, race and activity targets have no such check here.
                    if (isLoggedIn(true)) { //判断是否登陆
                        startActivity(new Intent(this, AnchorCenterFollowActivity.class).putExtra("data", anchor_id).putExtra("id", anchor_id));
                    }
                } else if (TextUtils.equals(action, "live")) { //跳转到直播间

                    handleJPushSkipLivePage(datum.getLive_id());
                } else if (TextUtils.equals(action, "news")) { //跳转到资讯
                    String news_id = datum.getNews_id();
                    String fr = datum.getFr();

                    handleJPushSkipNewsPage(news_id, fr);
                } else if (TextUtils.equals(action, "moment")) { //跳转到动态
                    String moment_id = datum.getMoment_id();

                    handleJPushSkipMomentPage(moment_id);
                } else if (TextUtils.equals(action, "task")) { //跳转到任务
                    if (isLoggedIn(true)) { //判断是否登陆

                        startActivity(new Intent(this, TaskCenterActivity.class));
                    }
                } else if (TextUtils.equals(action, "activity")) { //跳转到活动
                    String activity_id = datum.getActivity_id();

                    // The activity id is appended directly to APIService.GetActivityId to build
                    // the page address passed as jump_url.
                    startActivity(new Intent(this, WebShopActivity.class).putExtra("jump_url", APIService.GetActivityId + activity_id));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000);
    }

    /**
     * 带到直播页面
     *
     * @param live_id
     */
    public void handleJPushSkipLivePage(String live_id) {
        // Fetches the room by id. When swtichStatus accepts the reply, its data object is
        // converted through Gson into LiveInfo and the room goes to goLive. When it rejects the
        // reply, a toast says the live has ended. Null data does nothing, and exceptions are
        // caught.
        HttpUtils.getInstance().getLiveInfo(live_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    boolean bool = HttpUtils.getInstance().swtichStatus(jsonObject);
                    if (bool) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            LiveInfo liveInfo = GsonUtils.fromJson(data.toJSONString(), LiveInfo.class);


                            goLive(liveInfo.getLive());
                        }
                    } else {
                        ToastUtils.showT("直播已结束");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void goLive(HotLive model) {
        if (model != null) {
            Context mContext = context;

            // Entry depends on room_type: "0" public, "1" password-protected, "2" paid. Any other
            // value, or a null model, does nothing. Public rooms open SuperPlayerActivity with the
            // room as studio_info only when visitorIsLogin returns true.
            switch (model.getRoom_type()) {
                case "0": //公共房间
                    if (MyUserInstance.getInstance().visitorIsLogin()) {
                        //进入直播间
                        Intent intent = new Intent(mContext, SuperPlayerActivity.class).putExtra("studio_info", model);
                        startActivity(intent);
                    }
                    break;
                case "1": //私密房
                    // A null password opens no dialog, only a toast.
                    if (model.getPassword() != null) {
                        PassWordDialog.Builder builder = new PassWordDialog.Builder(mContext);
                        builder.setOnFinishListener((code, dialog) -> {
                            if (MyUserInstance.getInstance().visitorIsLogin()) {
                                // The entered code is hashed by StringUtil.md5 and compared with
                                // the stored password after upper-casing it, so a match needs md5
                                // to produce the same text. Without login, the callback neither
                                // opens the room nor dismisses the dialog.
                                if (StringUtil.md5(code).equals(model.getPassword().toUpperCase())) {
                                    //进入直播间
                                    Intent intent = new Intent(mContext, SuperPlayerActivity.class).putExtra("studio_info", model);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showT("密码输入错误,请输入正确的密码");
                                }
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        builder.setHint("请输入房间密码");
                        builder.setTitle("私密房间");

                    } else {
                        ToastUtils.showT("当前房间密码有误,请联系客服");
                    }
                    break;
                case "2": //售票房
                    // The gold balance is read now, when the dialog is built, not when the user
                    // submits.
                    String price = model.getPrice();
                    String gold = MyUserInstance.getInstance().getUserinfo().getGold();
                    initShouFei(price, model, gold);
                    break;
            }
        }
    }

    /**
     * Shows the paid-entry dialog. On submit it closes the dialog, then, with login, compares the
     * two strings captured here parsed as int. Gold "50" and price "30" give 50 >= 30, so the room
     * opens; gold "20" shows the not-enough-gold toast instead.
     */
    private void initShouFei(String price, final HotLive model, final String gold) {
        Context mContext = context;
        LivePriceDialog.Builder builder = new LivePriceDialog.Builder(mContext);
        builder.create();
        String content = WordUtil.getString(R.string.Paid) + " " + price + WordUtil.getString(R.string.Coin_Time);
        builder.setContent(content);
        builder.setTitle(WordUtil.getString(R.string.Paid));
        builder.setSubmitText(WordUtil.getString(R.string.Submit));
        builder.setOnSubmit(view -> {
            builder.livePriceDialog.dismiss();
            if (MyUserInstance.getInstance().visitorIsLogin()) {
                // Both values are parsed only at submit time, from the strings passed in.
                if (Integer.parseInt(gold) >= Integer.parseInt(price)) {
                    //进入直播间
                    Intent intent = new Intent(mContext, SuperPlayerActivity.class).putExtra("studio_info", model);
                    startActivity(intent);
                } else {
                    ToastUtils.showT("金币不足,请获取更多金币后进入房间");
                }
            }
        });
        builder.setCanCancel(true);
        builder.livePriceDialog.show();
    }

    /***
     * 跳转到动态
     *
     * @param moment_id
     */
    public void handleJPushSkipMomentPage(String moment_id) {
        // Same fetch, check and parse steps as the live handler. On success, the Trend is passed
        // to UserTrendsActivity as momentData; a rejected reply or null data opens nothing.
        HttpUtils.getInstance().getMomentInfo(moment_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    boolean bool = HttpUtils.getInstance().swtichStatus(jsonObject);
                    if (bool) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            Trend model = GsonUtils.fromJson(data.toJSONString(), Trend.class);
                            startActivity(new Intent(HomeActivity.this, UserTrendsActivity.class).putExtra("momentData", model));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 跳转到赛事资讯
     *
     * @param id
     * @param fr
     */
    public void handleJPushSkipNewsPage(String id, String fr) {
        // Passes the id and the push's fr value to the news lookup. Success opens
        // NewsDetailActivity through its start helper, and failure is silent.
        HttpUtils.getInstance().getNewsInfo(id, fr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    boolean bool = HttpUtils.getInstance().swtichStatus(jsonObject);
                    if (bool) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            News model = GsonUtils.fromJson(data.toJSONString(), News.class);
                            NewsDetailActivity.start(HomeActivity.this, model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转到赛事比分直播
     *
     * @param match_id
     */
    public void handleJPushSkipRacePage(boolean sport_id, String match_id) {
        HttpUtils.getInstance().getMatchInfo(sport_id, match_id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = HttpUtils.getInstance().check(response);
                    boolean bool = HttpUtils.getInstance().swtichStatus(jsonObject);
                    if (bool) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            MatchList matchList = GsonUtils.fromJson(data.toJSONString(), MatchList.class);

                            // matchroomID is built from the push's match id, so a match id of 1234
                            // gives "matchroom_1234". It is sent together with the parsed
                            // MatchList.
                            startActivity(new Intent(HomeActivity.this, MatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + match_id).putExtra("MatchList", matchList));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void selectedTab(int index) {
        // Resets all five tabs to their plain icon first, then swaps in the selected icon for the
        // index. An index outside 0 to 4 leaves every tab unselected.
        homeTabIv.setVisibility(View.VISIBLE);
        homeTabIvSel.setVisibility(View.GONE);
        matchTabIv.setVisibility(View.VISIBLE);
        matchTabIvSel.setVisibility(View.GONE);
        liveTabIv.setVisibility(View.VISIBLE);
        liveTabIvSel.setVisibility(View.GONE);
        newTabIv.setVisibility(View.VISIBLE);
        newsTabIvSel.setVisibility(View.GONE);
        myTabIv.setVisibility(View.VISIBLE);
        myTabIvSel.setVisibility(View.GONE);
        switch (index) {
            case 0:
                homeTabIv.setVisibility(View.GONE);
                homeTabIvSel.setVisibility(View.VISIBLE);
                break;
            case 1:
                //赛事
                matchTabIv.setVisibility(View.GONE);
                matchTabIvSel.setVisibility(View.VISIBLE);
                break;
            case 2:
                //直播
                liveTabIv.setVisibility(View.GONE);
                liveTabIvSel.setVisibility(View.VISIBLE);
                break;
            case 3:
                //资讯
                newTabIv.setVisibility(View.GONE);
                newsTabIvSel.setVisibility(View.VISIBLE);
                break;
            case 4:
                myTabIv.setVisibility(View.GONE);
                myTabIvSel.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Handles a push that reaches the already running activity. The new intent is passed along
        // because getIntent still returns the launch intent.
        super.onNewIntent(intent);
        checkJPushExtra(intent);
    }

    public void addDialogFragment(DialogFragment fragment) {
        if (mDialogFragmentSet != null && fragment != null)
            mDialogFragmentSet.add(fragment);
    }

    public void removeDialogFragment(DialogFragment fragment) {
        if (mDialogFragmentSet != null && fragment != null)
            mDialogFragmentSet.remove(fragment);
    }


    public String getVersion() {
        try {
            // Reads versionName from the package manager. On any exception it returns a fixed
            // fallback text, which initAd compares like any other version string.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Log.d("wish", "versionName-->" + version);

            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }


    /**
     * Records the page, updates the tab icons, shows its fragment through the plain-commit path
     * and switches the status bar to light mode. page must be 0 to 4, since it indexes mFragments
     * directly.
     */
    public void setCurrentTab(int page) {
        this.now_page = page;
        selectedTab(page);
        addFragment(mFragments.get(page));
        setAndroidNativeLightStatusBar(true);
    }

    /**
     * Same steps as setCurrentTab, but the fragment transactions use commitAllowingStateLoss,
     * which does not throw when called after the activity's state has been saved.
     */
    public void setCurrentTab2(int page) {
        this.now_page = page;
        selectedTab(page);
        addFragment2(mFragments.get(page));
        setAndroidNativeLightStatusBar(true);
    }

    public void toPageFragement(int index) {
        // Indexes at or beyond the list size are ignored. Unlike setCurrentTab, this leaves the
        // tab icons and the status bar unchanged.
        if (mFragments.size() <= index) {
            return;
        }

        this.now_page = index;
        addFragment(mFragments.get(index));
    }


    /**
     * A fragment that is already added is shown and the rest are hidden. A new fragment first has
     * the others hidden, then is added into fl_fragment in a second transaction. A null fragment
     * is ignored.
     */
    public void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        if (fragment.isAdded()) {
            showFragment(fragment);
        } else {
            hideElseFragment(fragment);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }
    }

    public void addFragment2(Fragment fragment) {
        if (fragment == null) {
            return;
        }

        if (fragment.isAdded()) {
            showFragment2(fragment);
        } else {
            hideElseFragment2(fragment);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commitAllowingStateLoss();
        }
    }

    public void showFragment(Fragment fragment) {
        // Hiding and showing are two separate commits, with the hide first.
        hideElseFragment(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    public void showFragment2(Fragment fragment) {
        hideElseFragment2(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    public void hideElseFragment(Fragment fragment) {
        // Builds one transaction that hides every fragment in mFragments that is added and is not
        // the given one. With a null argument nothing is hidden, but the empty transaction is
        // still committed.
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment1 = mFragments.get(i);
            if (fragment != fragment1 && fragment != null && fragment1.isAdded()) {
                f.hide(fragment1);
                Log.e(className, fragment1.toString());
            }
        }
        f.commit();
    }

    public void hideElseFragment2(Fragment fragment) {
        // Same as hideElseFragment, but commits allowing state loss to match the callers of
        // setCurrentTab2.
        FragmentTransaction f = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment1 = mFragments.get(i);
            if (fragment != fragment1 && fragment != null && fragment1.isAdded()) {
                f.hide(fragment1);
                Log.e(className, fragment1.toString());
            }
        }
        f.commitAllowingStateLoss();
    }


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        // Any loading dialog already held is dismissed before the field is replaced, so repeated
        // calls leave one visible dialog.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses but keeps the reference, so a later showLoading dismisses it again before
        // replacing it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Overridden without calling super, so nothing is written to outState, including the fragment
     * manager's saved state.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the two remove calls, then reruns the IM setup, which logs in again, reattaches the
        // message listener and refreshes the available red packets.
        removeImBroadcastButMemberInfo();
        removeButMemberInfo();

        initIMSDK();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the attach in initIMSDK, so a paused screen stops handling IM messages until
        // the next resume attaches the same listener.
        removeRedPacketMessageListener();
    }


    @OnClick({R.id.home_tab, R.id.match_tab, R.id.live_tab, R.id.news_tab, R.id.my_tab})
    public void onClick(View view) {
        // Tab buttons map to fragment indexes 0 to 4, in the order of mFragments.
        switch (view.getId()) {
            case R.id.home_tab:
                setCurrentTab(0);
                break;
            case R.id.match_tab:
                setCurrentTab(1);

                break;
            case R.id.live_tab:
                setCurrentTab(2);

                break;
            case R.id.news_tab:
                setCurrentTab(3);

                break;
            case R.id.my_tab:
                setCurrentTab(4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, logs out of IM with the result ignored, and dismisses the
        // update dialog if one was created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
        }
    }

    @Override
    public void setUserInfo(UserRegist userInfo) {
        // Stores the user in MyUserInstance and as JSON under the Hawk key USER_REGIST, the key
        // the IM offline handlers delete. The my-page fragment gets the data only once it has been
        // added, that is after its tab was first opened.
        MyUserInstance.getInstance().setUserInfo(userInfo);
        Hawk.put("USER_REGIST", JSON.toJSONString(userInfo));
        if (myFragment.isAdded()) {
            myFragment.setUserInfo(userInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // Double press to exit: the first press shows a toast and sets the static flag, and a
        // Timer clears it 2000 ms later. A second press inside that window finishes every activity
        // through AppManager. Presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only
        // show the toast twice.
        if (!mBackKeyPressed) {
            ToastUtils.showT("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                public void run() {
                    HomeActivity.mBackKeyPressed = false;
                }
            }, 2000);
        } else
            AppManager.getAppManager().finishAllActivity();
    }

    public void updateUserInfo() {
        // Fetches the profile only when a token exists, whereas the EventBus variant below fetches
        // without that check.
        if (MyUserInstance.getInstance().hasToken()) {
            mPresenter.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateUserInfo updateUserInfo) {
        mPresenter.getUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginChangeBus event) {
        // Once the user taps the negative button, hasShownAccessTag is stored and this prompt
        // never appears again. Until then it appears only for event messages "0" or "3". Choosing
        // to set it up opens PushRightSetupActivity without storing the flag, so a later
        // qualifying event prompts again.
        final Boolean hasShown = SPUtils.getInstance().getBoolean("hasShownAccessTag", false);
        if (hasShown) return;

        Log.d("HomeActivity","hasShownAccessTag--->"+hasShown );
        if ("0".equals(event.message) || "3".equals(event.message)) {
            //提示设置通知权限
            new AlertDialog.Builder(this).setTitle("推送权限设置").setMessage("为了更好的体验，【示例直播】建议您开启推送权限设置，精彩赛事绝不错过~")
                    .setCancelable(true).setNegativeButton("不再提醒", (di, i) -> {
                SPUtils.getInstance().put("hasShownAccessTag", true);
                di.dismiss();
            }).setPositiveButton("现在设置", (di, i) -> {
                startActivity(new Intent(HomeActivity.this, PushRightSetupActivity.class));
                di.dismiss();
            }).show();
        }
    }


    //初始化腾讯im
    private void initIMSDK() {
        UserConfig userConfig = MyUserInstance.getInstance().getUserConfig();

        // 仅在主进程中初始化IM
        if (SessionWrapper.isMainProcess(getApplicationContext()) && userConfig != null) {
            int im_sdkappid = userConfig.getConfig().getIm_sdkappid();

            // The SDK app id comes from the server config; log printing is off and the log path is
            // a folder on external storage.
            TIMSdkConfig config = new TIMSdkConfig(im_sdkappid)
                    .enableLogPrint(false)
                    .setLogLevel(0)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");
            // 初始化SDK基本配置

            TIMManager.getInstance().init(getApplicationContext(), config);

            // 补充设置
            TIMUserConfig userConfig1 = new TIMUserConfig()
                    // 设置用户状态变更事件监听器
                    .setUserStatusListener(new TIMUserStatusListener() {
                        @Override
                        public void onForceOffline() {
                            //被其他终端踢下线
                            Hawk.delete("USER_REGIST");
                            MyUserInstance.getInstance().setUserInfo(null);
                            AppManager.getAppManager().startActivity(LoginActivity2.class);
                            AppManager.getAppManager().finishAllActivity();
                            ToastUtils.showT("您的账号已在其他地方登录");
                            Log.e("TXXXXXXAA", "您的账号已在其他地方登录");
                        }

                        @Override
                        public void onUserSigExpired() {
                            //用户签名过期了，需要刷新userSig重新登录SDK
                            Hawk.delete("USER_REGIST");
                            MyUserInstance.getInstance().setUserInfo(null);
                            AppManager.getAppManager().startActivity(LoginActivity2.class);
                            AppManager.getAppManager().finishAllActivity();
                            ToastUtils.showT("您的账号已登录已过期");
                            Log.e("TXXXXXXBB", "您的账号已登录已过期");
                        }
                    })

                    //设置群组事件监听器
                    .setGroupEventListener(new TIMGroupEventListener() {
                        @Override
                        public void onGroupTipsEvent(TIMGroupTipsElem elem) {
                            Log.i("TXXXXXonGroupTipsEvent", "onGroupTipsEvent, type: " + elem.getTipsType());
                        }
                    })
                    //设置会话刷新监听器
                    .setRefreshListener(new TIMRefreshListener() {
                        @Override
                        public void onRefresh() {
                            Log.i("onRefresh", "onRefresh");
                        }

                        @Override
                        public void onRefreshConversation(List<TIMConversation> conversations) {
                            // Each conversation refresh recounts unread messages for the tab
                            // badge.
                            updateUnread();
                        }
                    });
            // Local storage, read receipts and auto-reporting are turned off before the config is
            // handed to the manager.
            userConfig1.disableStorage();
            userConfig1.enableReadReceipt(false);
            userConfig1.disableAutoReport(true);
            TIMManager.getInstance().setUserConfig(userConfig1);

            // Logs in with the cached user's id and txim_sign. On success it applies to join the
            // NOTIFY_ROOM group, the only peer whose custom messages addMessage handles. Failures
            // are only logged.
            TIMManager.getInstance().login(
                    MyUserInstance.getInstance().getUserinfo().getId(),
                    MyUserInstance.getInstance().getUserinfo().getTxim_sign(),
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            // 错误码code和错误描述desc，可用于定位请求失败原因
                            Log.d("TAGGonError", "login failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            Log.d("TAGGonSuccess", "login onSuccess");
                            //申请加入系统消息群
                            TIMGroupManager.getInstance().applyJoinGroup("NOTIFY_ROOM", "some reason", new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    Log.e(className, "applyJoinGroup err code = " + code + ", desc = " + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e(className, "NOTIFY_ROOM applyJoinGroup success");
                                }
                            });
                        }
                    }
            );
        }
        // 设置IM头像
        HashMap<String, Object> hashMap = new HashMap<>();
        // The IM profile image is set to the cached user's avatar on every run, with the results
        // ignored.
        hashMap.put("Tag_Profile_IM_Image", MyUserInstance.getInstance().getUserinfo().getAvatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(hashMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });

        // initIMessageListener reuses the existing listener if there is one, then attaches it. The
        // presenter call asks for current red packets, and its reply arrives in availablePackage
        // below.
        initIMessageListener();
        mPresenter.availablePackage("", "1");
    }


    //取得所有未读的消息刷新小红点
    public void updateUnread() {

        // The count comes back as text. The badge shows it unless it is empty or "0", so "3" shows
        // a badge reading 3. The same text, including "0", is passed to the registered OnGetUnRead
        // callback.
        String all = getAllUnReadMsgCount();
        // Nothing is updated while the activity is finishing or before the badge view is bound,
        // and the callback is skipped as well.
        if (isFinishing()) return;
        if (tvRedHot == null) return;
        if (!TextUtils.isEmpty(all) && !TextUtils.equals(all, "0")) {
            tvRedHot.setVisibility(View.VISIBLE);
            tvRedHot.setText(all);
        } else {
            tvRedHot.setVisibility(View.GONE);
        }
        if (onGetUnRead != null) {
            onGetUnRead.getUnRead(all);
        }

    }

    /**
     * Single callback slot; a later setOnGetUnRead replaces the earlier one.
     */
    OnGetUnRead onGetUnRead;

    public void setOnGetUnRead(OnGetUnRead onGetUnRead) {
        this.onGetUnRead = onGetUnRead;
    }


    private void initIMessageListener() {
        // The listener is built once and kept in timMessageListener, so repeated initIMSDK calls
        // register the same object instead of new ones.
        if (timMessageListener == null) {
            Log.e(className, "initRedPacketMessageListener");
            timMessageListener = new TIMMessageListener() {
                @Override
                public boolean onNewMessages(List<TIMMessage> msgs) {

                    Log.e(className + " hjq", "redPacketMessage");
                    for (TIMMessage one : msgs) {
                        // Only one-to-one messages from the peer broadcast are parsed here; their
                        // custom elements carry a JSON Action.
                        if (one.getConversation().getType() == TIMConversationType.C2C) {
                            if (one.getConversation().getPeer().equals("broadcast")) {
                                for (int i = 0; i < one.getElementCount(); i++) {
                                    if (one.getElement(i).getType() == TIMElemType.Custom) {
                                        TIMCustomElem elem = (TIMCustomElem) one.getElement(i);
                                        String rawStr = new String(elem.getData());
                                        JSONObject jsonObject = JSON.parseObject(rawStr);
                                        String action = jsonObject.getString("Action");

                                        switch (action) {
                                            case "RaceStartLiveMessage":
                                                // A race-start notice is parsed whole as BookMatch,
                                                // and its time is taken from the payload's data.
                                                BookMatch bookMatch = JSON.parseObject(rawStr, BookMatch.class);
                                                Long time = 0L;

                                                if (!TextUtils.isEmpty("" + bookMatch.getData().getTime())) {
                                                    time = bookMatch.getData().getTime();
                                                }
                                                // The notice is queued in MyApp.bookMatchList only
                                                // when DateUtil.getTimeCompare returns true for
                                                // staticTime and that time.
                                                if (DateUtil.getTimeCompare(staticTime, time)) {

                                                    MyApp.getsInstance().bookMatchList.add(bookMatch);

                                                }
                                                break;
                                            case "AnchorStartLiveMessage":  //通知关注用户主播开播
                                                // An anchor-start notice has its Data parsed as
                                                // HotLive. A missing start_stamp counts as "0"
                                                // before the same time check, and a notice that
                                                // passes joins MyApp.hotLiveList.
                                                HotLive hotLive = JSON.parseObject(jsonObject.getString("Data"), HotLive.class);
                                                String timstamp = "0";
                                                if (!TextUtils.isEmpty(hotLive.getStart_stamp())) {
                                                    timstamp = hotLive.getStart_stamp();
                                                }
                                                if (DateUtil.getTimeCompare(staticTime, Long.parseLong(timstamp))) {
                                                    MyApp.getsInstance().hotLiveList.add(hotLive);
                                                }
                                                break;
                                        }
                                    }
                                }
                                // The broadcast message is marked read after its elements are
                                // processed, and the result is ignored.
                                one.getConversation().setReadMessage(one, new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {

                                    }

                                    @Override
                                    public void onSuccess() {

                                    }
                                });
                            }
                        }
                        // Every message, broadcast or not, also passes through addMessage.
                        addMessage(one);
                    }

                    // Returning false leaves the messages available to other registered listeners.
                    return false;
                }
            };
        }
        addRedPacketMessageListener();
    }

    public void addMessage(TIMMessage one) {
        // Non-custom elements are skipped. At the first custom element of a message whose peer is
        // not NOTIFY_ROOM, the whole message is dropped. Actions not listed below are ignored.
        for (int i = 0; i < one.getElementCount(); i++) {
            if (one.getElement(i).getType() != TIMElemType.Custom)
                continue;
            if (!one.getConversation().getPeer().equals("NOTIFY_ROOM")) {
                return;
            }
            TIMCustomElem elem = (TIMCustomElem) one.getElement(i);
            String rawStr = new String(elem.getData());
            Log.e(className + " redPacketMessage", rawStr);
            JSONObject jsonObject = JSON.parseObject(rawStr);
            String action = jsonObject.getString("Action");
            switch (action) {
                case "SendPackage": //红包广播
                    IMRedPacketMsg redPacketMsg = JSON.parseObject(rawStr, IMRedPacketMsg.class);
                    // Both data and its package must be present. Only a package with only_room "0"
                    // triggers a new availablePackage request; any other value changes nothing
                    // here.
                    if (redPacketMsg.getData() != null && redPacketMsg.getData().getPackagex() != null) {
                        if (TextUtils.equals("0", redPacketMsg.getData().getPackagex().getOnly_room())) {
                            try {
                                mPresenter.availablePackage("", "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case "AllNotOnlyRoomLuckyMoneyFinished":  //通知红包领完或过期
                case "AllLuckyMoneyFinished":
                    // Both finished actions hide the floating icon if it exists. A later
                    // availablePackage reply can show it again.
                    if (drawRedPacket != null) {
                        drawRedPacket.setVisibility(View.GONE);
                    }
                    break;
                case "BroadcastStreamer":  //关注用户主播开播
                    if (one.getElement(i).getType() == TIMElemType.Custom) {
                        // The parsed JSON object goes to handleBroadcastStreamer.
                        handleBroadcastStreamer(jsonObject);
                    }
                    break;
            }
        }
    }

    @Override
    public void availablePackage(BaseResponse<ArrayList<RedPacketMsg>> response) {
        // The icon is hidden first, so an empty or null list leaves it hidden. With packets, the
        // last one in the list becomes the current packet in RedPacketManager (three packets make
        // the third current), and updateFloatRedPacket decides whether to show it.
        if (drawRedPacket != null) {
            drawRedPacket.setVisibility(View.GONE);
        }
        if (response.getData() != null && response.getData().size() > 0) {
            RedPacketManager.getInstance().setRedPacketMsg(response.getData().get(response.getData().size() - 1));
            updateFloatRedPacket();
        }
    }

    private void updateFloatRedPacket() {
        // rootView is looked up lazily as the android.R.id.content frame. If RedPacketManager
        // reports the packet as expired, the icon is hidden. Otherwise the icon is created the
        // first time and simply shown after that, so at most one icon is added.
        if (rootView == null) {
            rootView = (FrameLayout) findViewById(android.R.id.content);
        }
        if (RedPacketManager.getInstance().isExpire()) {//红包已领完时
            if (drawRedPacket != null) {
                drawRedPacket.setVisibility(View.GONE);
            }
        } else {
            if (drawRedPacket == null) {
                initFloatRedPacket(context);
            } else {
                drawRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds a 45 x 60 dp draggable icon to the content frame, 80 dp above the bottom and 10 dp from
     * the end edge. rootView must already be set, which updateFloatRedPacket does first.
     */
    private void initFloatRedPacket(Context context) {
        drawRedPacket = new DragImageView(context);
        drawRedPacket.setImageResource(R.mipmap.ic_redpacket_float);

        // 在内容布局右下角添加悬浮红包
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(45)
                , SizeUtils.dp2px(60));
        params.bottomMargin = SizeUtils.dp2px(80);
        params.rightMargin = SizeUtils.dp2px(10);
        params.gravity = Gravity.END | Gravity.BOTTOM;

        rootView.addView(drawRedPacket, params);
        drawRedPacket.setOnCustomDragListener(() -> {

        });
        drawRedPacket.setOnClickListener(view -> {
            // A click that ends a drag is ignored, so moving the icon does not open the red-packet
            // list dialog.
            if (drawRedPacket.isDrag()) return;
            new RedpacketListDialog(context).show(getSupportFragmentManager());
        });
    }
}
