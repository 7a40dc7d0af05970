package com.gallalio.simple.ui.act;

import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAParser;
import com.gallalio.common.tools.MarqueeView;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.livedata.PSimChatLiveData;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.util.PsimDeviceUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDragImageView;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;
import com.tx.player.controller.PsimVodControllerBase;

import dispatch.PlayerViewBridge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Player screen for an anchor live room, a match room or a playback video. It also drives picture
 * in picture, the floating window, IM chat and the welfare popup.
 */
public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    private FrameLayout curRootView;
    PsimPlayerModel playerModel;
    private boolean deviceSupportsPiPMode;
    private boolean isPipMute;
    private boolean shoulShowPipMode = false;
    private boolean isPipplaying = true;
    private int statusBarHeight;

    private boolean isPlayBack;
    private String matchroomID;
    private PSimMatchList matchList;
    private PSimVideoPlayBackBean selectVideo;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(R.id.v_anchor_info)
    View v_anchor;
    @BindView(R.id.v_anchor_pop)
    View v_anchor_pop;
    @BindView(R.id.tv_wel_info)
    MarqueeView tv_wel_info;
    @BindView(R.id.tv_welfare_title)
    TextView tv_welfare_title;
    @BindView(R.id.v_welfare)
    View v_welfare;
    @BindView(R.id.v_waiting)
    View v_waiting;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.v_menu)
    View v_menu;
    ArrayList<String> tabTitles = new ArrayList();
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.ll_get_gift)
    LinearLayout ll_get_gift;
    @BindView(R.id.iv_right_button_icon)
    ImageView iv_right_button_icon;
    @BindView(R.id.tv_right_btn_text)
    TextView tv_right_btn_text;
    @BindView(R.id.ll_down_apk)
    LinearLayout ll_down_apk;
    @BindView(R.id.iv_left_button_icon)
    ImageView iv_left_button_icon;
    @BindView(R.id.tv_left_btn_text)
    TextView tv_left_btn_text;

    @Override
    protected void initView() {
        Log.e(className, "initView");
        // Sends an IM login request when the IM session is not logged in, so chat can work in this
        // room.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            EventBus.getDefault().post(new PSimImLoginEvent());
        }
        if (getIntent().getExtras().containsKey("gidFromMatchinfo")) {
            gidFromMatchinfo = getIntent().getExtras().getString("gidFromMatchinfo");
        }
        deviceSupportsPiPMode = PsimDeviceUtils.deviceSupportsPictureInPictureMode(this);
        if (deviceSupportsPiPMode) {
            shoulShowPipMode = true;
            // Picture in picture parameters exist only from API 26, so older devices that report
            // support skip this update.
            if (Build.VERSION.SDK_INT >= 26) {
                updatePipParams(isPipMute, isPipplaying);
            }
        }
        //关闭弹窗播放
        PsimVideoWindow.closeFloat();
        //沉侵式状态栏
        //绘制菜单栏
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        // The status bar is made transparent below, so the menu is pushed down by its height to
        // avoid drawing under it. A height of 0 leaves the layout as it is.
        if (statusBarHeight > 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v_menu.getLayoutParams();
            marginLayoutParams.topMargin = statusBarHeight;
            v_menu.setLayoutParams(marginLayoutParams);
        }
        if (PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getConfig() != null) {
            PSimLoginConfig config = PsimUserInstance.getInstance().getUserConfig().getConfig();
            //底部福利
            boolean isBottomAd = PsimUserInstance.getInstance().isShowBottomAd();
            if (isBottomAd && !TextUtils.isEmpty(config.getRoom_bottom_ad_text())) {
                v_welfare.setVisibility(View.VISIBLE);
                tv_welfare_title.setText(config.getRoom_bottom_ad_title());
                tv_wel_info.setContent(config.getRoom_bottom_ad_text());
                // This second call replaces the raw text set just above with the HTML converted to
                // plain text, so tags are not shown in the marquee.
                tv_wel_info.setContent(Html.fromHtml(config.getRoom_bottom_ad_text()).toString());
                tv_wel_info.setTextColor(R.color.white);
            } else {
                v_welfare.setVisibility(View.GONE);
            }

            //频道消息弹窗间隔时间
            isShowCusPop = PsimUserInstance.getInstance().isShowLiveRoomPop();
            String time = config.getPop_interval_min();
            if (!TextUtils.isEmpty(time)) {
                // A value that is not a number is ignored and the 10 minute default is kept.
                try {
                    pop_interval_min = Integer.parseInt(time);
                } catch (Exception e) {
                }
            }
            pop_title = config.getPop_title();
            pop_subtitle = config.getPop_subtitle();
            pop_service_title = config.getPop_service_title();
            pop_service_account = config.getPop_service_account();
            pop_service_download_url = config.getPop_service_download_url();
        }
        //累计在线人数
        if (isShowCusPop) {
            addOnlineStage();
            if (onlineCountDownTimer == null) {
                // A Long.MAX_VALUE duration makes this a timer that fires every 60,000 ms for as
                // long as the screen lives. onFinish restarts it in case it ever ends. The null
                // check keeps a second timer from stacking on a repeated init.
                onlineCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * 60) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        runAddOnlineStage(PSimPlayerActivity.this);
                    }

                    @Override
                    public void onFinish() {
                        if (getOnlineCountDownTimer(PSimPlayerActivity.this) != null) {
                            getOnlineCountDownTimer(PSimPlayerActivity.this).cancel();
                            getOnlineCountDownTimer(PSimPlayerActivity.this).start();
                        }
                    }
                };
                onlineCountDownTimer.start();
            }
        }
        mPresenter = new PSimPlayerPresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init();
        ImmersionBar.showStatusBar(getWindow());
        // The content root hosts the floating helper view added below.
        if (curRootView == null) {
            curRootView = (FrameLayout) findViewById(android.R.id.content);
        }
        // EventBus refuses a second registration of the same subscriber, so this check keeps a
        // repeated init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        playerModel = new PsimPlayerModel();
        mPsimPlayerView.setPlayerViewCallback(this);
        // Without full screen the player starts in mode 1. Otherwise a saved position above 0 is
        // restored.
        if (!mode_full_screen) {
            //默认切换到小屏
            mPsimPlayerView.requestPsimPlayMode(1);
        } else {
            if (curPlayTime > 0) {
                mPsimPlayerView.seekToCurrentTime(curPlayTime, fromDuration);
            }
        }
        mPsimPlayerView.psimVodControllerSmall.showMenu();
        mPsimPlayerView.psimVodControllerSmall.setControllerListener(new PsimVodControllerBase.PsimControllerListener() {

            @Override
            public void onHideMenu() {
                if (tv_more_video != null) {
                    tv_more_video.setVisibility(View.GONE);
                }
                if (v_anchor_pop != null) {
                    v_anchor_pop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowMenu() {
                if (v_anchor_pop != null) {
                    v_anchor_pop.setVisibility(View.GONE);
                }
                // The "more video" entry only makes sense with at least two sources to switch
                // between, so it is shown for a size above 1 and hidden otherwise.
                if (tv_more_video != null && getVideoSourceList(PSimPlayerActivity.this) != null && getVideoSourceList(PSimPlayerActivity.this).size() > 1) {
                    tv_more_video.setVisibility(View.VISIBLE);
                } else {
                    if (tv_more_video != null) {
                        tv_more_video.setVisibility(View.GONE);
                    }
                }
            }
        });
        mPsimPlayerView.psimVodControllerLarge.setControllerListener(new PsimVodControllerBase.PsimControllerListener() {
            @Override
            public void onHideMenu() {
                if (tv_more_video != null) {
                    tv_more_video.setVisibility(View.GONE);
                }
                if (v_anchor_pop != null) {
                    v_anchor_pop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowMenu() {
                if (v_anchor_pop != null) {
                    v_anchor_pop.setVisibility(View.GONE);
                }
                if (tv_more_video != null && getVideoSourceList(PSimPlayerActivity.this) != null && getVideoSourceList(PSimPlayerActivity.this).size() > 1) {
                    tv_more_video.setVisibility(View.VISIBLE);
                } else {
                    if (tv_more_video != null) {
                        tv_more_video.setVisibility(View.GONE);
                    }
                }
            }
        });
        v_anchor_pop.setVisibility(View.GONE);
        mPsimPlayerView.psimVodControllerLarge.setChangeListener(max -> onLargeControllerChange(max));
        mPsimPlayerView.psimVodControllerSmall.setChangeListener(max -> onSmallControllerChange(max));
        mPsimPlayerView.psimVodControllerLarge.rl_gift.setClickable(true);
        // Danmu input is enabled only for users with a token, so visitors cannot type into it.
        mPsimPlayerView.psimVodControllerLarge.danmu_edit.setEnabled(PsimUserInstance.getInstance().hasToken());
        mPsimPlayerView.setDanmuMessageListener(text -> onDanmuMessage(text));
        if (PsimUserInstance.getInstance().isShowRoomRightBtn()) {
            ll_get_gift.setVisibility(View.VISIBLE);
            //领取礼物
            Glide.with(context).load(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_right_button_icon()).into(iv_right_button_icon);
            tv_right_btn_text.setText(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_right_button_text());
        } else {
            ll_get_gift.setVisibility(View.GONE);

        }
        if (PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
            ll_down_apk.setVisibility(View.VISIBLE);
            Glide.with(context).load(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_left_button_icon()).into(iv_left_button_icon);
            tv_left_btn_text.setText(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_left_button_text());

        } else {
            ll_down_apk.setVisibility(View.GONE);
        }

        if (PsimUserInstance.getInstance().isShowHelper()) {
            drawIv = new PsimDragImageView(this);
            drawIv.setImageResource(R.mipmap.ic_assistant_psim);
            // The helper is a 60dp square placed 180dp above the bottom and 10dp from the end edge
            // of the content root. END follows right to left layouts.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(60));
            lp.bottomMargin = SizeUtils.dp2px(180);
            lp.rightMargin = SizeUtils.dp2px(10);
            lp.gravity = Gravity.BOTTOM | Gravity.END;
            curRootView.addView(drawIv, lp);
            drawIv.setOnCustomDragListener(() -> onHelperDrag());
            drawIv.setOnClickListener(v -> onHelperClick(v));
        }

        initVideoSourceView();
        mode_full_screen = getIntent().getBooleanExtra("mode_full_screen", false);
        curPlayTime = getIntent().getFloatExtra("curPlayTime", 0);
        fromDuration = getIntent().getFloatExtra("fromDuration", 0);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("MatchList")) {
            if (getIntent().getExtras().containsKey("selectVideo")) {
                selectVideo = (PSimVideoPlayBackBean) getIntent().getSerializableExtra("selectVideo");
            }
            isPlayBack = getIntent().getBooleanExtra("isPlayBack", false);
            matchroomID = getIntent().getStringExtra("matchroomID");
            matchList = (PSimMatchList) getIntent().getSerializableExtra("MatchList");
            if (matchList != null) {
                sportId = matchList.getSport_id();
                matchId = matchList.getId();
            }
            // Sport id 2 rooms get a "basketball_" prefix; the contains check keeps an id that
            // already carries it from being prefixed twice, e.g. "123" becomes "basketball_123"
            // but "basketball_123" stays as is.
            if (sportId == 2 && !matchroomID.contains("basketball_")) {
                matchroomID = "basketball_" + matchroomID;
            }
            gid = matchroomID;
            //主播列表
            if (selectVideo != null || matchList == null || matchList.getAnchors() == null || matchList.getAnchors().isEmpty() || !PsimUserInstance.getInstance().isShowAnchorLive()) {
                mPsimPlayerView.setVisibility(View.GONE);
                tv_more_video.setVisibility(View.GONE);
                v_anchor.setVisibility(View.GONE);
                initMatchData();
                return;
            }
            // The first anchor's live is used; if it has none, the default live source is used
            // when one exists, otherwise hotLive stays null and setup stops below.
            hotLive = matchList.getAnchors().get(0).getLive();
            handleVideoSource(matchList.getAnchors(), matchList.getVideos());
            if (hotLive == null) {
                if (defaultLiveSource != null) {
                    hotLive = defaultLiveSource.getHotLive();
                }
            }
        }
        //个人房间
        v_anchor.setVisibility(View.VISIBLE);
        if (matchList == null) {
            //个人主页
            hotLive = (PSimHotLive) getIntent().getSerializableExtra("studio_info");
        }
        // Without a live room there is nothing to join, so the IM conversation listener is not
        // added either.
        if (hotLive == null) {
            return;
        }
        // Match ids from the intent are overwritten only when the live room itself names a match;
        // an empty match id keeps the earlier values.
        if (hotLive != null && !TextUtils.isEmpty(hotLive.getMatchid())) {
            sportId = hotLive.getSportid();
            matchId = hotLive.getMatchid();
        }
        // This replaces the match room id set earlier, so once a live anchor is known, gid always
        // points at that anchor's room, e.g. anchor id 88 gives "LIVEROOM_88".
        gid = "LIVEROOM_" + hotLive.getAnchorid();
        //在线人数
        if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor())
                || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin())) {
            // Online count and fan count are shown only to anchors or anchor admins, whose flags
            // read "1".
            llOnlineNum.setVisibility(View.VISIBLE);
            tvNumFans.setVisibility(View.VISIBLE);
        } else {
            llOnlineNum.setVisibility(View.GONE);
            tvNumFans.setVisibility(View.GONE);
        }
        // The listener is created once and reused; each new conversation triggers a fetch of the
        // conversation list.
        if (v2TIMConversationListener == null) {
            v2TIMConversationListener = new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> list) {
                    super.onNewConversation(list);
                    PSimPlayerActivity.runFetchConversations(PSimPlayerActivity.this);
                }
            };
        }
        V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);

    }

    public PSimHotLive hotLive;
    private float curPlayTime = 0;
    private float fromDuration = 0;
    private boolean mode_full_screen = false;
    private int sportId = 0;
    private String matchId = "";
    private boolean anchorFinish = false;
    //是否显示小弹窗
    private boolean isShowCusPop = false;
    private PsimDragImageView drawIv;
    //间隔时间
    private int pop_interval_min = 10;
    //title 标题
    private String pop_title;
    //subtitle
    private String pop_subtitle;
    //服务标题pop_service_title
    private String pop_service_title;
    //服务账号
    private String pop_service_account;
    //安装包下载地址
    private String pop_service_download_url;

    private CountDownTimer onlineCountDownTimer;
    private String gid = "";
    //直播间群组id
    private String gidFromMatchinfo = "";


    private PsimVideoSource defaultLiveSource = null;
    private List<Fragment> list;

    @Override
    public void drawHistoryList(PSimBaseResponse response) {
        PlayerViewBridge.drawHistoryList(this, response);
    }

    @Override
    public void drawPackage(PSimBaseResponse response) {
        PlayerViewBridge.drawPackage(this, response);
    }

    @Override
    protected void loadRoomData() {
        SVGAParser.Companion.shareParser().init(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        File cacheFile = getExternalFilesDir("svga");
        try {
            // The response cache is capped at 1024 * 1024 * 128 = 134,217,728 bytes (128 MB), kept
            // in the app's external "svga" folder. A failed install only logs, and loading goes on
            // without a cache.
            HttpResponseCache.install(cacheFile, 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            EventBus.getDefault().post(new PSimImLoginEvent());
        }
        // Room setup runs only for a live anchor. When a playback video was chosen, the waiting
        // layout stays in place.
        if (hotLive != null && selectVideo == null) {
            //个人频道
            initAnchor();
            //观看直播60秒弹出框（未登录）
            if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                Message msg = new Message();
                msg.what = 996;
                // The message fires once, 60 * 1000 = 60,000 ms after the room loads, and only
                // when the visitor check passes.
                watchLiveHandler.sendMessageDelayed(msg, 60 * 1000);
            }
            // Contact needs both the config switch and a non-empty anchor chat id. When it is off,
            // both controllers are cleared; when on, only the large one is enabled.
            boolean isContactAnchor = PsimUserInstance.getInstance().isShowRoomContact() && !TextUtils.isEmpty(hotLive.getAnchor().getProfile().getChat_id());
            if (isContactAnchor) {
                mPsimPlayerView.psimVodControllerLarge.setContactAnchor(true);
            } else {
                mPsimPlayerView.psimVodControllerLarge.setContactAnchor(false);
                mPsimPlayerView.psimVodControllerSmall.setContactAnchor(false);

            }
            if (PsimUserInstance.getInstance() != null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getRoom_input_placeholder())) {
                mPsimPlayerView.psimVodControllerLarge.setInputTips(PsimUserInstance.getInstance().getRoom_input_placeholder());
            }
            PSimChatLiveData.getInstance().getIsDisableEffect().observe(this, aBoolean -> onDisableEffectChange(aBoolean));

            //显示广告二维码
            if (mPsimPlayerView.psimVodControllerLarge != null) {
                mPsimPlayerView.psimVodControllerLarge.setGoAdSwitch(PsimUserInstance.getInstance().isShowQrAd());
            }
            mPsimPlayerView.psimVodControllerSmall.setGoAdMenu(PsimUserInstance.getInstance().isShowQrAd());
            //热度值
            setHot(hotLive.getHot());
            //获取可领取红包
            mPresenter.availablePackage(hotLive.getAnchorid());
            //用户是否关注了该直播
            checkAttent();
            //正在直播的直播信息
            mPresenter.getLiveInfo(hotLive.getLiveid());
            //隐藏等待直播布局
            iv_top.setVisibility(View.GONE);
            v_waiting.setVisibility(View.GONE);
            mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);
            mPsimPlayerView.setVisibility(View.VISIBLE);

        }
    }

    private V2TIMConversationListener v2TIMConversationListener;


    @Override
    public void floatPlayMode() {
        // Float mode is reset first, whatever happens next.
        onFloatMode(false, false);
        // The floating window opens only when the user turned on the float switch and the anchor
        // has not finished. Only then is this screen closed; otherwise it stays open.
        if (SPUtils.getInstance().getBoolean("MENU_FLOAT_SWITCH") && anchorFinish == false) {
            if (playerModel != null) {
                // These locals shadow the fields on purpose, so the window resumes at the live
                // position. They stay 0 when no player view exists.
                float curPlayTime = 0;
                float fromDuration = 0;
                if (mPsimPlayerView != null) {
                    curPlayTime = mPsimPlayerView.getCurrentTime();
                    fromDuration = mPsimPlayerView.getVodController().getDuration();
                }
                PsimVideoWindow.showFloatPlayWindow(PsimApp.getsInstance(), playerModel, hotLive, matchList, isPlayBack, curPlayTime, fromDuration);
            }
            finish();
        }

    }
}
