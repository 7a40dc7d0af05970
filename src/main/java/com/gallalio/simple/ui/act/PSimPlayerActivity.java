/*
 * Runs the player screen for either a match room or a single anchor's live room. initView reads
 * the intent extras to choose the path: a serialized match list, or studio info for an anchor.
 * loadRoomData and the presenter callbacks (getLiveInfo, setLiveChat, setMatchInfo) then fill in
 * anchor info, ads and playback, and initPage rebuilds the tab pager from feature switches. Room
 * traffic arrives through an IM SDK listener and is routed by its JSON "Action" field to chat,
 * danmaku, red packet, gift animation and admin handlers, most of them only for the group named by
 * gid. Shared fields such as hotLive, matchList, gid, isPlayVideoSourc and playerModel are
 * rewritten by each play path (playAnchorVideo, playFromVideoSource, playVideo) before
 * playWithModel, while picture-in-picture buttons, the floating window and a per-day watch-time
 * record in SharedPreferences decide what happens when the user leaves the page.
 */
package com.gallalio.simple.ui.act;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.common.tools.MarqueeView;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.bean.PSimMessageData;
import com.gallalio.simple.cast.PsimBrowserScreenActivity;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimAddCustomerDialog;
import com.gallalio.simple.dialog.PSimGiftDialogFragment2;
import com.gallalio.simple.dialog.PSimGiftHorizontalFragment2;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimPalyTabPagerAdapter;
import com.gallalio.simple.ui.adapter.PSimVideoSourceAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.ui.fragment.PSimPrivateChatFragment;
import com.gallalio.simple.ui.fragment.PSimQuizFragment;
import com.gallalio.simple.ui.fragment.PSimSchemeFragment;
import com.gallalio.simple.ui.fragment.PSimWebFragment;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChange;
import com.gallalio.simple.widget.PSimGiftAnimViewHolder;
import com.gallalio.simple.widget.PsimDragImageView;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.DialogInterface;
import android.graphics.drawable.Icon;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import com.google.gson.Gson;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.dialog.PSimGoAdDialog;
import com.gallalio.simple.eventbus.LiveFinishEvent;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.model.entity.PSimIMRedPacketMsg;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimQuizBalanceFinished;
import com.gallalio.simple.model.entity.PSimUpdateUnReadMsgEvent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import org.greenrobot.eventbus.EventBus;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import androidx.core.text.HtmlCompat;
import com.blankj.utilcode.util.SizeUtils;
import com.gallalio.common.model.PsimLiveGiftData;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.model.entity.PSimChatReceiveGiftBean;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.util.PsimMatchUtils;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gallalio.common.base.PermissionBaseDialog;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.simple.dialog.PSimCommonTitleDialog;
import com.gallalio.simple.dialog.PSimRedpacketOpenDialog;
import com.gallalio.simple.util.PsimCommonUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gallalio.simple.model.entity.PSimProfile;
import com.gallalio.simple.widget.PsimVideoWindow;
import android.app.PictureInPictureParams;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.Rational;
import androidx.core.content.ContextCompat;
import com.gallalio.simple.eventbus.PsimAttendChangeEvent;
import com.gallalio.simple.model.entity.PSimAddFriendSuccessEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.util.PsimRedPacketManager;
import dispatch.PlayerViewBridge;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.net.http.HttpResponseCache;
import android.text.Html;
import android.view.WindowManager;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.SVGAParser;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.livedata.PSimChatLiveData;
import com.gallalio.simple.util.PsimDeviceUtils;
import com.tx.player.controller.PsimVodControllerBase;
import java.io.File;
import java.io.IOException;
import android.os.Bundle;
import butterknife.OnClick;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.dialog.PSimLinkAnchroDialog;
import com.gallalio.simple.dialog.PSimQuizResultDialog;
import com.gallalio.simple.dialog.PSimShareDialog;
import com.gallalio.simple.model.entity.PSimAnchor;
import com.gallalio.simple.model.entity.PSimOnline;
import com.gallalio.simple.model.entity.PSimQuizBean;
import android.content.res.Configuration;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.TimeUtils;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.event.VideoPlayEvent;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.eventbus.PsimNetChangeEvent;
import com.gallalio.simple.eventbus.onPsimLicenseChangeEvent;
import com.gallalio.simple.model.entity.PSimChatGiftBean;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.util.UploadLogUtils;
import com.umeng.analytics.MobclickAgent;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import com.gallalio.simple.dialog.PSimBindPhoneDialog;
import com.gallalio.simple.widget.PsimDialogs;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.blankj.utilcode.util.GsonUtils;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View,
        View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    /**
     * Intent action shared by the picture-in-picture button PendingIntents and the receiver's
     * filter, so the receiver only reacts to broadcasts built by createRemoteAction.
     */
    private static final String ACTION_STOPWATCH_CONTROL = "stopwatch_control";
    /**
     * Extra key that tells the receiver which picture-in-picture button was pressed. A missing
     * extra reads as 0, which matches no case in the receiver and is ignored.
     */
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    /**
     * Control types carried in the extra: 1 toggles mute and 2 toggles play or pause.
     */
    private static final int CONTROL_TYPE_VOL = 1;
    private static final int CONTROL_TYPE_START_OR_PAUSE = 2;
    /**
     * Separate request codes keep the two PendingIntents apart. Intent extras are not part of
     * PendingIntent identity, so with one shared code and FLAG_IMMUTABLE both buttons would
     * resolve to the first intent created and send the same control type.
     */
    private static final int REQUEST_VOL = 3;
    private static final int REQUEST_START_OR_PAUSE = 4;
    /**
     * SharedPreferences key of the daily watch-time record, stored as "<write time
     * millis>-<accumulated millis>" and read and updated by addOnlineStage, onPause and onDestroy.
     */
    private static final String KEY_ONLINE_COUNT = "anchor_play_online_count";

    /**
     * Fields below are bound by ButterKnife to views in the layout returned by getLayoutId; the
     * layout ids are given on each annotation.
     */
    @BindView(R.id.awayteam_iv)
    CircleImageView awayteam_iv;
    @BindView(R.id.iv_fav)
    ImageView attend_iv;
    @BindView(R.id.iv_left_button_icon)
    ImageView iv_left_button_icon;
    @BindView(R.id.iv_right_button_icon)
    ImageView iv_right_button_icon;
    @BindView(R.id.iv_weather)
    ImageView iv_weather;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * Player view shared by all play paths. onDestroy sets it to null, which is why many callbacks
     * check it before use.
     */
    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    @BindView(R.id.hometeam_iv)
    CircleImageView hometeam_iv;
    @BindView(R.id.hometeam_tv)
    TextView hometeam_tv;
    @BindView(R.id.ll_get_gift)
    LinearLayout ll_get_gift;
    @BindView(R.id.ll_online_num)
    LinearLayout llOnlineNum;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.iv_anchor_avatar)
    ImageView ivAnchorAvatar;
    @BindView(R.id.lin_announcement)
    LinearLayout linAnnouncement;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.awayteam_tv)
    TextView awayteam_tv;
    @BindView(R.id.ll_down_apk)
    LinearLayout ll_down_apk;
    @BindView(R.id.tv_left_btn_text)
    TextView tv_left_btn_text;
    @BindView(R.id.tv_right_btn_text)
    TextView tv_right_btn_text;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_weather)
    PsimMarqueeTextView tv_weather;
    @BindView(R.id.tv_welfare_title)
    TextView tv_welfare_title;
    @BindView(R.id.tv_wel_info)
    MarqueeView tv_wel_info;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.rv_anchor)
    RecyclerView rv_anchor;
    @BindView(R.id.tv_num_fans)
    TextView tvNumFans;
    @BindView(R.id.tv_m_v)
    TextView tv_m_v;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_d_v)
    TextView tv_d_v;
    @BindView(R.id.tv_s_v)
    TextView tv_s_v;
    @BindView(R.id.tv_h_v)
    TextView tv_h_v;
    @BindView(R.id.tv_league)
    TextView tv_league;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.viewPager)
    ViewPager myViewPager;
    /**
     * Tab strip that initTab binds to myViewPager through ViewPagerHelper, so swipes and taps keep
     * both in step.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(R.id.v_anchor_info)
    View v_anchor;
    /**
     * Popup listing video sources. tv_more_video opens it; menu show or hide, taps on root and
     * picking a source all hide it.
     */
    @BindView(R.id.v_anchor_pop)
    View v_anchor_pop;
    @BindView(R.id.v_menu)
    View v_menu;
    @BindView(R.id.v_waiting)
    View v_waiting;
    @BindView(R.id.v_countdown)
    View v_countdown;
    @BindView(R.id.v_welfare)
    View v_welfare;
    @BindView(R.id.v_download_apk)
    View vDownloadApk;

    /**
     * Tab titles kept parallel to list: each time initPage or getLiveChat adds or removes a
     * fragment it does the same to its title at the same index. initTab reads these strings both
     * to label tabs and to decide what a selected page does.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Tab fragments are created once and then re-added or updated in place by initPage, so their
     * state survives tab rebuilds.
     */
    private PSimLiveFragment liveFragment;
    private PSimQuizFragment quizFragment;
    private PSimChatFragment chatFragment;
    private PSimPrivateChatFragment privateChatFragment;
    private PSimAddCustomerDialog addCustomerDialog;
    /**
     * Last successful live info from getLiveInfo. initPage prefers its history messages over
     * hotLive's, and setLiveChat reads its feature flags to rebuild tabs.
     */
    private PSimInfo liveInfo;
    /**
     * Private-chat config from setLiveChat. Its type decides whether getLiveChat adds the private
     * tab (any type but "unopened") and whether that tab shows a red dot ("chatroom").
     */
    private PSimChatResponse liveChatResponse;


    private PSimPalyTabPagerAdapter adapter;
    /**
     * Recorded video picked before this page opened or chosen later. When set, initView skips the
     * anchor path and playVideo plays it in place of the default video.
     */
    private PSimVideoPlayBackBean selectVideo;
    /**
     * Web tabs for lineup, analysis, odds index and ranking; each is created once and later only
     * gets a new URL through updateParams.
     */
    private PSimWebFragment arrayFragment, analyzeFragment, indexFragment, rankFragment;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> list;
    private PSimSchemeFragment schemeFragment;
    private PSimVideoSourceAdapter videoSourceAdapter;
    /**
     * onlineCountDownTimer ticks once a minute for watch-time accounting; notifySchedulTimer
     * counts down to kick-off on the waiting screen. onDestroy cancels both.
     */
    private CountDownTimer onlineCountDownTimer, notifySchedulTimer;
    /**
     * Portrait gift panel, created on first use in showGiftList; sendSuccess updates its balance
     * after a gift is sent.
     */
    public PSimGiftDialogFragment2 chatGiftDialogFragment;
    private PSimGiftHorizontalFragment2 chatGiftDialogHorizontalFragment;
    private PSimGiftAnimViewHolder mPSimGiftAnimViewHolder;
    private FloatPermissionDialog floatPermissionDialog;
    private int statusBarHeight;
    /**
     * Follow state of the current anchor: 1 when followed, 0 otherwise. It is set by the follow
     * checks and by the result of tv_attend clicks.
     */
    int attendState = 0;
    /**
     * Playback position and duration handed over through the intent or saved state; play paths
     * seek to them after playWithModel when the page opens in full-screen mode.
     */
    private float curPlayTime = 0;
    private float fromDuration = 0;
    private boolean mode_full_screen = false;
    /**
     * Match room group id from the intent. initView adds the "basketball_" prefix for sport 2 and
     * uses it as gid until an anchor room replaces it.
     */
    private String matchroomID;
    /**
     * Sport id. Code here treats 1 and 2 differently: the lineup tab exists only for 1, the rank
     * tab and basketball status table only for 2.
     */
    private int sportId = 0;
    private String matchId = "";
    /**
     * One-shot flag. When playFromVideoSource asks for match info only to refresh chat history,
     * setMatchInfo updates chat, clears this flag and returns before redrawing the header.
     */
    private boolean isOnlyUpdateHistorMsg = false;
    private boolean deviceSupportsPiPMode;
    /**
     * True when the page opened to watch a recording; it turns on playback mode for the player
     * model and the playback branch of setShowPlayView.
     */
    private boolean isPlayBack;
    private String animationUrl;
    /**
     * True while a match or recorded video, not an anchor stream, is playing. Package notices, red
     * packets and gift animations from IM are ignored then, and the announcement uses the match
     * config.
     */
    private boolean isPlayVideoSourc = false;
    /**
     * Once true, the floating window is no longer offered on leaving, after the overlay permission
     * result, or from floatPlayMode.
     */
    private boolean anchorFinish = false;
    private PSimMatchList matchList;
    private String curAnchorid = "";
    /**
     * Danmaku switch shared by both controllers. When on, room messages also go to the danmaku
     * layer; enter-room notices are queued in messageDataList only while it is off.
     */
    private boolean DAN_MU_FLAG = false;
    /**
     * Single model reused by every play path. Each path overwrites url, title, thumb and the flags
     * before playWithModel, and the floating window receives this same object.
     */
    PsimPlayerModel playerModel;
    /**
     * Main-thread handler for delayedTask; onDestroy removes the callback and then nulls both.
     */
    Handler handler = new Handler();
    /**
     * Floating red packet button, created lazily by updateFloatRedPacket the first time an
     * unexpired packet is known.
     */
    public PsimDragImageView drawRedPacket;
    /**
     * Draggable assistant button, created in initView only when the helper switch is on, so it may
     * stay null.
     */
    private PsimDragImageView drawIv;
    Runnable delayedTask;
    /**
     * Set when onPause pauses the player outside picture-in-picture; onResume resumes the player
     * only when it is set.
     */
    private boolean is_stop = false;
    V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMConversationListener v2TIMConversationListener;
    /**
     * Ids of muted users. Banuser events append to it, getLiveInfo replaces it with the server
     * list, and isBanUser checks incoming messages against it.
     */
    private List<Long> blackList = new ArrayList<>();
    public PsimArrayListChange<PSimMessageData> messageDataList = new PsimArrayListChange<>();
    private boolean isViewFragment = false;
    /**
     * Updated by a LiveData observer from loadRoomData; GiftAnimation events play the animation
     * only while it is true.
     */
    private boolean mIsDisableEffect = true;
    /**
     * Anchors first, then videos, as built by handleVideoSource. It is filled once, because later
     * calls return early while it is non-empty; the source popup adapter shows this list.
     */
    private List<PsimVideoSource> videoSourceList = new ArrayList<>();
    /**
     * Whether the current watch stretch is being timed; onResume starts a stretch when it is false
     * and onPause ends it when the app goes to the background.
     */
    private boolean isForeground = false;
    /**
     * 2 while full screen and 1 otherwise. It gates the online count update in getOnlineNum and
     * the gift panel in showPsimGift, and showCondition passes vip_in_type == 2 to the customer
     * dialog.
     */
    private int vip_in_type = 1;
    /**
     * Whether the watch-time popup is enabled by config; when false, no watch time is recorded.
     */
    private boolean isShowCusPop = false;
    /**
     * Minutes of accumulated watch time before the customer popup. It stays 10 unless the config
     * holds a parsable integer.
     */
    private int pop_interval_min = 10;
    private String pop_title;
    private String pop_subtitle;
    private String pop_service_title;
    private String pop_service_account;
    private String pop_service_download_url;
    /**
     * IM group this page listens to: "LIVEROOM_" plus the anchor id for anchor rooms, or
     * matchroomID for match rooms. addMessage ignores messages from any other group, and onDestroy
     * quits it.
     */
    private String gid = "";
    /**
     * Group id passed in by the caller; onDestroy leaves the group joined when gid equals it.
     */
    private String gidFromMatchinfo = "";

    /**
     * Live being shown. Play paths, fragments, red packets, follow checks and gifts all read it,
     * and several paths replace it.
     */
    public PSimHotLive hotLive;
    /**
     * Selected tab index, saved on page change and restored by initPage; handleAnnouncement shows
     * the banner only on index 0.
     */
    private int curPageIndex = 0;

    /**
     * Loading dialog shown by popPSimProgress and dismissed by hidePSimProgress.
     */
    private Dialog dialog;
    private AlertDialog.Builder builder;


    // Reports the watch-live state once a minute while the room is open
    @SuppressLint("HandlerLeak")
    Handler watchLiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message code 996 is both the message loadRoomData schedules and the one this handler
            // posts again, so it repeats every 60 s until the page is finishing or onDestroy
            // removes it.
            if (msg.what == 996) {
                if (isFinishing()) {
                    return;
                }

                // One report per tick; the first comes 60 s after loadRoomData scheduled it.
                PsimUserInstance.getInstance().setWatchlive();
                Message m = new Message();
                m.what = 996;
                sendMessageDelayed(m, 60 * 1000);
            }
        }
    };


    /**
     * Match status web tab, built from the happening URL for the sport and match.
     */
    private PSimWebFragment outsFragment;
    /**
     * Unread C2C messages, not counting the broadcast and administrator accounts; it drives the
     * red dot on the private-chat tab.
     */
    private int unReadPrivateMsgCount = 0;
    /**
     * Set whenever this page starts a license recheck, so onTXLicenseEvent only reacts to rechecks
     * it asked for.
     */
    private boolean licenseFailHandling = false;
    String flagValue = "0";
    /**
     * Defaults picked by handleVideoSource: the last video marked "1" after the first (else the
     * first video), and the first anchor that has a live.
     */
    private PsimVideoSource defaultVideoSource = null;
    private PsimVideoSource defaultLiveSource = null;

    /**
     * Start of the current foreground watch stretch in millis, or 0 when none is running. onResume
     * sets it and each addOnlineStage moves it forward.
     */
    private long startOnTime;

    // Stored as "<timestamp millis>-<accumulated online millis>"
    private void addOnlineStage() {
        // A missing record, or one without "-", restarts the count from now with zero watched.
        String stageHis = SPUtils.getInstance().getString(KEY_ONLINE_COUNT, "");
        if (TextUtils.isEmpty(stageHis) || !stageHis.contains("-")) {
            SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
            return;
        }

        // For a record "T-300000", index 0 is the write time T and index 1 is 300000 ms, five
        // minutes watched so far today.
        String[] hisOnlineInfo = stageHis.split("-");

        // Threshold in millis; the default 10 minutes gives 10 * 60 * 1000 = 600000.
        int targetTime = pop_interval_min * 60 * 1000;

        // 今天不是有效日期
        boolean todayAble = PsimDateUtil.isToday(Long.parseLong(hisOnlineInfo[0]));
        // A record written on an earlier day is dropped, so the total restarts each day.
        if (!todayAble) {
            SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
            return;
        }

        // A record with no second part counts as zero watched.
        long hisOnline = hisOnlineInfo.length > 1 ? Long.parseLong(hisOnlineInfo[1]) : 0;

        // Adds only the time since the last checkpoint and then moves the checkpoint to now, so
        // per-minute ticks never count the same span twice. For example 300000 stored plus a 60000
        // stretch writes 360000.
        if (startOnTime > 0) {
            long newStage = System.currentTimeMillis() - startOnTime;
            if (newStage > 0) {
                hisOnline += newStage;
                SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + hisOnline, false);
            }
            startOnTime = System.currentTimeMillis();
        }

        // Below the threshold nothing is shown; with the default, 360000 < 600000 returns here.
        if (hisOnline < targetTime) {
            return;
        }

        // Only logged-in users get the popup; visitors keep accumulating time.
        if (!PsimUserInstance.getInstance().visitorIsLogin2()) {
            return;
        }

        // After the popup the total restarts at zero, so it comes back only after another full
        // interval.
        showCondition();
        SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with the picture-in-picture control action are handled. Each press
            // flips one flag, applies it to the player and rebuilds the params so the button icons
            // show the new state.
            if (intent != null && ACTION_STOPWATCH_CONTROL.equals(intent.getAction())) {
                int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                switch (controlType) {
                    case CONTROL_TYPE_VOL:
                        // Mute flips here; the playing state is passed through unchanged.
                        isPipMute = !isPipMute;
                        if (mPsimPlayerView != null) {
                            mPsimPlayerView.setMute(isPipMute);
                        }
                        updatePipParams(isPipMute, isPipplaying);
                        break;
                    case CONTROL_TYPE_START_OR_PAUSE:
                        // onResume and onPause here are the player view's methods, not the
                        // activity's.
                        isPipplaying = !isPipplaying;
                        if (mPsimPlayerView != null) {
                            if (isPipplaying) {
                                mPsimPlayerView.onResume();
                            } else {
                                mPsimPlayerView.onPause();
                            }
                        }
                        updatePipParams(isPipMute, isPipplaying);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Picture-in-picture button states; playback starts unmuted and playing.
     */
    private boolean isPipMute;
    private boolean isPipplaying = true;
    /**
     * Whether leaving the app may enter picture-in-picture. onResume sets it from device support,
     * and it is cleared before dialogs, other pages, casting or the end of a live, so those exits
     * don't trigger it.
     */
    private boolean shoulShowPipMode = false;

    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * True when scrolling ad text is enabled; full screen then gives the video a 25dp margin.
     */
    private boolean isScrollAdAble = false;

    /**
     * Window content frame; the floating assistant and red packet buttons are added to it
     * directly, above the layout.
     */
    private FrameLayout curRootView;

    private void browseCast() {
        try {
            // Marks the room finished, so leaving for the cast page does not open the floating
            // window.
            anchorFinish = true;
            // Stops any running cast service before a new cast page starts.
            PsimApp.getsInstance().stopCastService();
            if (!isFinishing() && !isDestroyed()) {
                // Casting needs a URL already chosen by a play path; otherwise a toast is shown.
                if (playerModel != null && playerModel.url != null) {
                    if (playerModel.url.contains("https://")) {
                        playerModel.url.replaceFirst("https://", "http://");
                    }
                    startActivity(new Intent(this, PsimBrowserScreenActivity.class).putExtra("url", playerModel.url));
                    return;
                }
                PsimToastUtils.showT("\u6ca1\u6709\u89c6\u9891\u6e90,\u8bf7\u770b\u5176\u4ed6\u8d5b\u7a0b\u6bd4\u8d5b");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the follow button with the server for the current anchor. Without a login token it
     * shows the unfollowed state at once.
     */
    private void checkAttent() {
        if (PsimUserInstance.getInstance().hasToken()) {
            if (tv_attend == null || hotLive == null) {
                return;
            }
            PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    hidePSimProgress();
                    JSONObject object = JSON.parseObject(response.body());
                    if (PsimHttpUtils.getInstance().swtichStatus(object)) {
                        // The server reports "0" for not followed; any other value counts as
                        // followed.
                        if (TextUtils.equals(object.getJSONObject("data").getString("attented"), "0")) {
                            tv_attend.setText("\u5173\u6ce8");
                            tv_attend.setSelected(false);
                            attendState = 0;
                        } else {
                            tv_attend.setText("\u5df2\u5173\u6ce8");
                            tv_attend.setSelected(true);
                            attendState = 1;
                        }
                    }
                }
            });
        } else {
            tv_attend.setText("\u5173\u6ce8");
            tv_attend.setSelected(false);
            attendState = 0;
        }
    }

    /**
     * Reads overlay permission and caches it under MENU_FLOAT_SWITCH, which floatPlayMode,
     * onActivityResult and onUserLeaveHint read afterwards. Unlike onFloatMode it never shows a
     * dialog.
     */
    private boolean checkFloatMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
                return false;
            } else {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
                return true;
            }
        } else {
            // 24 is the hidden AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            if (!checkPsimOp(24, this)) {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
                return false;
            } else {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
                return true;
            }
        }
    }

    /**
     * Calls the hidden AppOpsManager.checkOp(int, int, String) by reflection for devices before
     * API 23, where Settings.canDrawOverlays does not exist.
     */
    private boolean checkPsimOp(int op, Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside a binder call, Binder.getCallingUid() returns this process's own uid.
            return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(),
                    context.getPackageName());
        } catch (Exception e) {
            Log.e("test", Log.getStackTraceString(e));
            // Any reflection failure counts as allowed.
            return true;
        }
    }

    //管理员事件：直播结束、成员进出
    private void dealAdministratorEvent(String msg, String roomId) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);

        // The "Action" field of the admin payload picks the case; unknown actions return.
        String action = jsonObject.getString("Action");
        switch (action) {
            case "LiveFinished":
                // Finish notices for other rooms are ignored, since the listener receives messages
                // from every joined group.
                if (!TextUtils.equals(roomId, gid)) {
                    return;
                }
                // Turns off picture-in-picture and the floating window before the blocking dialog,
                // so its finish() closes playback fully.
                shoulShowPipMode = false;
                anchorFinish = true;
                //通知直播已结束
                EventBus.getDefault().post(new LiveFinishEvent());
                if (!isFinishing()) {
                    builder = new AlertDialog.Builder(PSimPlayerActivity.this);
                    builder.setTitle("直播结束").setCancelable(false).setMessage("当前直播已经结束,主播已下播").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //退出
                            finish();
                        }
                    }).create().show();
                }

                break;
            case "LiveGroupMemberJoinExit":
                // Fetches the member list with filter 0 from sequence 0 and scales its size by the
                // configured magnification; for example 25 members with magnification 4 shows 100.
                V2TIMManager.getGroupManager().getGroupMemberList(gid, 0, 0L, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {

                        if (isFinishing() || isDestroyed()) return;
                        if (PsimUserInstance.getInstance().getUserConfig() == null) return;

                        List<V2TIMGroupMemberFullInfo> memberList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                        Log.e("getGroupMembers", "getGroupMembers  = " + memberList.size());
                        int memberNum = memberList.size();
                        int mag = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();
                        Log.e(className, "setOnlineNum addMessage memberNum:" + memberNum + ",mag" + mag);
                        setOnlineNum(memberNum * mag);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
                break;
            default:
                return;
        }
    }

    //直播间的广播事件
    private void dealBroadCastEvent(String msg) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);
        String action = jsonObject.getString("Action");
        switch (action) {
            // QuizBalanceFinished fetches the balance for logged-in users; getQuizBalance then
            // shows a result only if the user voted.
            case "QuizBalanceFinished":
                //投注结果
                PSimQuizBalanceFinished psimQuizBalanceFinished = JSON.parseObject(jsonObject.getString("Data"), PSimQuizBalanceFinished.class);
                if (psimQuizBalanceFinished == null) return;
                if (!TextUtils.isEmpty(psimQuizBalanceFinished.getData().getQuizId())) {//包含竞猜ID
                    if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                        mPresenter.getQuizBalance(psimQuizBalanceFinished.getData().getQuizId());
                    }
                }
                break;
        }
    }

    /**
     * Registers the shared listener with the IM SDK; a null listener is skipped.
     */
    private void getMessageListener() {
        if (simpleMsgListener != null) V2TIMManager.getInstance().addSimpleMsgListener(simpleMsgListener);
    }


    /**
     * Joins the group named by gid at call time. On success only anchors and anchor admins fetch
     * the online count, the same users initView shows the count to.
     */
    private void connectRoom() {
        V2TIMManager.getInstance().joinGroup(gid, "some reason", new V2TIMCallback() {

            @Override
            public void onSuccess() {
                if (isFinishing() || isDestroyed()) return;
                if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor())
                        || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()))
                    getOnlineNum();

            }

            @Override
            public void onError(final int code, final String desc) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);


            }
        });
    }

    //画中画控制按钮
    @RequiresApi(api = 26)
    private RemoteAction createRemoteAction(@DrawableRes int iconId, String title, int requestCode, int controlType) {
        return new RemoteAction(Icon.createWithResource(this, iconId), title, title,
                PendingIntent.getBroadcast(this, requestCode,
                        new Intent(ACTION_STOPWATCH_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                        PendingIntent.FLAG_IMMUTABLE));
    }


    //获取当前的会话个数，赋值初始化
    private void fetchConversations() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        //获取的会话类型：C2C
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        // Fetches conversations from sequence 0 with Integer.MAX_VALUE as the count, then sums
        // unread counts of C2C conversations other than the broadcast and administrator accounts.
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (isFinishing() || isDestroyed()) return;
                if (v2TIMConversationResult == null) return;
                Log.i("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());

                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                int unreadCount = 0;
                for (V2TIMConversation conversation : conversationList) {
                    Log.i("imsdk", "success showName:" + conversation.getShowName());
                    // Type filtering happens here in the loop.
                    if (conversation.getType() != V2TIMConversation.V2TIM_C2C) {
                        continue;
                    }
                    if (TextUtils.equals(PSimImUserId.BROADCAST, conversation.getShowName())) {
                        continue;
                    }
                    if (TextUtils.equals(PSimImUserId.ADMINISTRATOR, conversation.getShowName())) {
                        continue;
                    }
                    unreadCount += conversation.getUnreadCount();
                }
                // Stored before the update so the badge code reads the new total.
                unReadPrivateMsgCount = unreadCount;
                PSimUpdateUnReadMsgEvent updateUnReadMsgEvent = new PSimUpdateUnReadMsgEvent();
                updateUnReadMsgEvent.setUnReadCount(unreadCount);//未读消息（私聊）
                updateUnReadMsgEvent.setUnsysReadCount(-1);
                // Called directly instead of through EventBus, so only this page's badge is
                // updated.
                UpdateUnReadMsgEvent(updateUnReadMsgEvent);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });

    }

    /**
     * Reads the member count from the group info of gid.
     */
    private void getOnlineNum(){

        //获取在线人数
        List<String> idList = new ArrayList<>();
        idList.add(gid);
        //开始获取群信息
        V2TIMManager.getGroupManager().getGroupsInfo(idList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> resultList) {

                if (isFinishing() || isDestroyed()) return;
                // An empty result leaves the shown count as it was.
                if (resultList == null || resultList.size() < 1) return;

                V2TIMGroupInfo v2TIMGroupInfo = resultList.get(0).getGroupInfo();

                // The count from the group info is multiplied by the magnification, but it is
                // shown only when vip_in_type is 1.
                int memberNum = v2TIMGroupInfo.getMemberCount();
                if (PsimUserInstance.getInstance().getUserConfig() != null) {
                    int mag = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_people_magnification();
                    //按放大倍数设置在线人数
                    if (vip_in_type == 1) {
                        setOnlineNum(memberNum * mag);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Builds the title from short Chinese names, falling back to full names. League "L" with teams
     * "A" and "B" gives "L AVSB", and without a league "AVSB". It returns "" when either team name
     * is missing.
     */
    private String getVideoTitle() {
        if (matchList == null) return "";
        String hostTeam = "";
        String visitingTeam = "";
        String legName = "";
        if (matchList.getMatchevent() != null) {
            //简
            if (TextUtils.isEmpty(matchList.getMatchevent().getShort_name_zh())) {
                legName = matchList.getMatchevent().getName_zh();
            } else {
                legName = matchList.getMatchevent().getShort_name_zh();
            }
        }
        if (matchList.getHometeam() != null) {
            //简
            if (TextUtils.isEmpty(matchList.getHometeam().getShort_name_zh())) {
                hostTeam = matchList.getHometeam().getName_zh();
            } else {
                hostTeam = matchList.getHometeam().getShort_name_zh();
            }
        }
        if (matchList.getAwayteam() != null) {
            if (TextUtils.isEmpty(matchList.getAwayteam().getShort_name_zh())) {
                visitingTeam = matchList.getAwayteam().getName_zh();
            } else {
                visitingTeam = matchList.getAwayteam().getShort_name_zh();
            }
        }

        if (TextUtils.isEmpty(hostTeam) || TextUtils.isEmpty(visitingTeam)) return "";
        if (TextUtils.isEmpty(legName)) {
            return String.format("%sVS%s", hostTeam, visitingTeam);
        } else {
            return String.format("%s %sVS%s", legName, hostTeam, visitingTeam);
        }
    }

    private void dealLiveRoomEvent(String msg) {
        //字符串解析
        JSONObject jsonObject = JSON.parseObject(msg);
        String action = jsonObject.getString("Action");
        switch (action) {
            // Package notices go into chat and also appear as danmaku; they are skipped while a
            // video source plays, or when the sender is missing or not available.
            case "OtherRoomPackageNotify":
                //插入聊天
                try {
                    if (isPlayVideoSourc) return;
                    PSimMessage imMessage = new Gson().fromJson(msg, PSimMessage.class);
                    if (imMessage == null) return;
                    if (imMessage.getData() == null) return;
                    if (imMessage.getData().getChat() == null) return;
                    if (imMessage.getData().getChat().getSender() == null) return;
                    if (!imMessage.getData().getChat().getSender().isMsgAvailable()) return;
                    if (chatFragment != null)
                        chatFragment.setCaht(imMessage);
                    //弹幕展示
                    JSONObject noticeObj = jsonObject.getJSONObject("Data").getJSONObject("data");
                    String getMsg = noticeObj.getString("msg");
                    if (TextUtils.isEmpty(getMsg)) return;
                    if (mPsimPlayerView == null) return;
                    mPsimPlayerView.addPsimDanmu(getMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            // A packet notice only triggers availablePackage for the current anchor; its response
            // later shows the floating red packet.
            case "SendPackage":
                try {
                    if (isPlayVideoSourc) return;
                    PSimIMRedPacketMsg imMessage = JSON.parseObject(msg, PSimIMRedPacketMsg.class);
                    if (imMessage.getData() == null) return;

                    //推送某个主播的一个红包
                    if (imMessage.getData().isMsgAvailable()) {
                        if (hotLive != null)
                            mPresenter.availablePackage(hotLive.getAnchorid());
                    }

                    //让后台查找该主播的直播间是否有红包
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "Banuser":
                //禁言用户
                try {
                    // Adds the muted id once and pushes the list to chat, then always removes that
                    // user's shown messages, even for a repeat ban.
                    long userId = jsonObject.getJSONObject("Data").getJSONObject("ban").getJSONObject("user").getLong("id");
                    if (!blackList.contains(userId)) {
                        blackList.add(userId);
                        if (chatFragment != null)
                            chatFragment.setBlackList(blackList);
                    }
                    if (chatFragment != null)
                        chatFragment.delBanUserMessage(String.valueOf(userId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The packet has ended, so the floating button is hidden.
            case "OneLuckyMoneyFinished":
                //红包结束
                if (drawRedPacket != null) drawRedPacket.setVisibility(View.GONE);
                break;
            case "RoomNotification":
                //任命了新的管理员,取消了一个管理员的身份的通知
                PSimMessage message2 = new Gson().fromJson(msg, PSimMessage.class);
                if (TextUtils.equals(message2.getData().getNotify().getType(), "RoomNotifyTypeSetManager")) {
                    //添加管理标志
                    if (chatFragment != null && TextUtils.equals("" + message2.getData().getNotify().getUser().getId(), PsimUserInstance.getInstance().getUserinfo().getId()))
                        chatFragment.is_manager = true;

                } else if (TextUtils.equals(message2.getData().getNotify().getType(), "RoomNotifyTypeCancelManager")) {
                    //取消管理
                    if (chatFragment != null && TextUtils.equals("" + message2.getData().getNotify().getUser().getId(), PsimUserInstance.getInstance().getUserinfo().getId()))
                        chatFragment.is_manager = false;
                }
                break;

            // Gift messages always go to chat, but the animation runs only while mIsDisableEffect
            // is true and the page is not finishing.
            case "GiftAnimation":
                if (isPlayVideoSourc) return;
                PSimMessage imMessage = new Gson().fromJson(msg, PSimMessage.class);
                Log.e(className + " hjq", "GiftAnimation");
                if (chatFragment != null)
                    chatFragment.setCaht(imMessage);
                if (isFinishing()) return;
                if (!mIsDisableEffect) return;
                //展示礼物动画
                showGift(initGift(imMessage.getData().getGift()));
                break;
        }
    }

    /**
     * Takes milliseconds, divides by 1000 and splits into days, hours, minutes and seconds, each
     * padded to two digits. For 93784000 ms: ss = 93784, s = 4, m = 1563 % 60 = 3, h = 26, which
     * is over 24 so d = 1 and h = 2, showing 01 02 03 04.
     */
    private void formatSeconds(long seconds) {

        long s = 0;//秒
        long m = 0;
        long h = 0;//时
        long d = 0;//天
        long ss = seconds;
        if (ss > 0) {
            ss = ss / 1000;
        }
        // Up to 60 seconds the whole value goes to the seconds field.
        if (ss > 60) {
            s = ss % 60;
            m = ss / 60;
            if (m > 60) {
                m = m % 60;
                h = ss / 3600;
                if (h % 24 == 0) {
                    d = h / 24;
                } else {
                    if (h > 24) {
                        d = h / 24;
                        h = h % 24;
                    } else {
                        d = 0;
                    }
                }
            } else {
                h = 0;
            }
        } else {
            s = ss;
        }
        String sStr = s < 10 ? "0" + s : s + "";
        String mStr = m < 10 ? "0" + m : m + "";
        String hStr = h < 10 ? "0" + h : h + "";
        String dStr = d < 10 ? "0" + d : d + "";

        if (tv_d_v != null) tv_d_v.setText(dStr);
        if (tv_h_v != null) tv_h_v.setText(hStr);
        if (tv_m_v != null) tv_m_v.setText(mStr);
        if (tv_s_v != null) tv_s_v.setText(sStr);

    }


    /**
     * pqlink(http://www.baidu.com)###hahello(http:/)
     */
    private String dealLink(String linkStr) {
        String destt = linkStr;
        // Escaped "\n" sequences and <br> variants become real newlines before parsing.
        destt = (destt.replace("\\n", "\n").replace("<br>", "\n").replace("<br\n>", "\n"));
        StringBuilder deststring = new StringBuilder();
        if (destt.indexOf("pqlink(") != -1) {
            // Splitting removes each markup prefix; the empty piece before the first one is
            // skipped.
            String strS[] = destt.split("pqlink\\(");
            for (String str : strS) {
                if (TextUtils.isEmpty(str)) continue;
                StringBuilder linkString = new StringBuilder();
                String str1 = "";
                String str2 = "";
                String str3 = "";
                // With a URL: text after "###" is the label, otherwise the part up to ")" is the
                // URL and the rest is trailing text. Without a URL the whole piece, or what
                // follows "###", is the label.
                if (str.contains("http")) {//包括http
                    if (str.contains("###")) {//第一次去除
                        str1 = str.substring(0, str.indexOf("###"));
                        str2 = str.substring(str.indexOf("###") + 3, str.length());
                    } else if (str.contains(")")) {//没有多个链接
                        str1 = str.substring(0, str.indexOf(")"));
                        str3 = str.substring(str.indexOf(")") + 1, str.length());
                    } else {
                        str1 = str;
                    }
                } else {
                    if (str.contains("###")) {//第一次去除
                        str2 = str.substring(str.indexOf("###") + 3, str.length());
                    } else {
                        str2 = str;
                    }
                }

                // Text after the label's last ")" becomes trailing text, and that ")" is dropped.
                if (str2.contains(")")) {
                    int k = str2.lastIndexOf(")");
                    StringBuilder stringbuiler = new StringBuilder();
                    stringbuiler.append(str2.substring(0, k));
                    if (k + 1 < str2.length()) {
                        str3 = str2.substring(k + 1, str2.length());
                    }
                    str2 = stringbuiler.toString();
                }
                if (str1.contains(")")) str1 = str1.replace(")", "");
                // A label replaces the URL; only when there is no label is the URL itself kept.
                if (TextUtils.isEmpty(str2)) {
                    if (TextUtils.isEmpty(str3)) {
                        linkString.append(str1);
                    } else {
                        linkString.append(str1).append(str3);
                    }
                } else {
                    linkString.append(str2);
                    if (!TextUtils.isEmpty(str3)) {
                        linkString.append(str3);
                    }
                }
                deststring.append(linkString);
            }
        } else {
            deststring.append(destt);
        }
        return deststring.toString();
    }

    //展示广告弹窗
    private void gotoAd() {
        if (PsimUserInstance.getInstance().getUserConfig() == null) return;
        PSimLoginConfig config = PsimUserInstance.getInstance().getUserConfig().getConfig();
        if (config == null) return;
        shoulShowPipMode = false;
        PSimGoAdDialog dialog = new PSimGoAdDialog(this, R.style.custom_dialog2);
        dialog.setLink(config.getAd_noqr_button_link());
        dialog.setName(config.getAd_noqr_nick_name());
        dialog.setAvatar(config.getAd_noqr_avatar());
        dialog.setDesc(config.getAd_noqr_text());
        dialog.setButtonText(config.getAd_noqr_button_text());
        dialog.show();
    }


    /**
     * 处理主播公告
     */
    private void handleAnnouncement() {
        linAnnouncement.setVisibility(View.GONE);
        if (!isPlayVideoSourc) {
            if (hotLive != null && linAnnouncement != null) {
                // An empty announcement, or one that is only <br>, keeps it hidden.
                if (TextUtils.isEmpty(hotLive.getAnchor().getProfile().getLive_announcement()) || TextUtils.equals(hotLive.getAnchor().getProfile().getLive_announcement().trim(), "<br>")) {
                    return;
                }
                // Stream sources 0 and 3 are treated as non-live throughout this class.
                boolean isLive = hotLive.getLivestream_source() != 0 && hotLive.getLivestream_source() != 3;
                if (curPageIndex == 0 && isLive && PsimUserInstance.getInstance().isShowAnchorLive() && !hotLive.isRecord()) {
                    linAnnouncement.setVisibility(View.VISIBLE);
                }
                // Highlight color 0 removes the flash when a link is tapped.
                tvAnnouncement.setHighlightColor(0);
                tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());
                tvAnnouncement.setText(HtmlCompat.fromHtml(hotLive.getAnchor().getProfile().getLive_announcement(), HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                PSimUtils.setUrlColor(hotLive.getAnchor().getProfile().getLive_announcement(), tvAnnouncement);
            }
        }

        // Video sources use the room score announcement from config, not the anchor's.
        if (isPlayVideoSourc) {
            if (matchList == null) return;
            if (PsimUserInstance.getInstance().getUserConfig() != null && TextUtils.isEmpty(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement())) {
                linAnnouncement.setVisibility(View.GONE);
            } else {
                if (PsimUserInstance.getInstance().getUserConfig() != null) {
                    String room_score_announcement = PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_score_announcement();
                    Log.d("hjq", room_score_announcement);
                    if (linAnnouncement != null) {
                        if (TextUtils.isEmpty(room_score_announcement) || TextUtils.equals(room_score_announcement.trim(), "<br>")) {
                            linAnnouncement.setVisibility(View.GONE);
                            return;
                        }
                        if (!isPlayBack) {
                            if (curPageIndex == 0 && matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                                linAnnouncement.setVisibility(View.VISIBLE);
                            }
                        }
                        tvAnnouncement.setHighlightColor(0);
                        tvAnnouncement.setMovementMethod(LinkMovementMethod.getInstance());
                        tvAnnouncement.setText(HtmlCompat.fromHtml(room_score_announcement, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
                        PSimUtils.setUrlColor(room_score_announcement, tvAnnouncement);
                    }
                }
            }
        }
    }

    /**
     * 处理界面上 小助手显示情况
     *
     * @param visible 是否显示
     */
    private void handleAssistantVisible(boolean visible) {
        if (drawIv != null) {
            drawIv.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (drawRedPacket != null) {
            drawRedPacket.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 处理视频源 列表，生成一个默认播放源
     */
    private void handleVideoSource(ArrayList<PSimUserRegist> liveDatas, List<PSimVideoPlayBackBean> videoList) {
        if (videoSourceList != null && !videoSourceList.isEmpty())
            return;
        videoSourceList.clear();
        defaultLiveSource = defaultVideoSource = null;
        if (liveDatas != null && !liveDatas.isEmpty()) {
            for (PSimUserRegist userRegist : liveDatas) {
                if (userRegist == null) continue;
                PsimVideoSource videoSource = new PsimVideoSource();
                videoSource.setAnchor(userRegist);
                videoSource.setHotLive(userRegist.getLive());
                this.videoSourceList.add(videoSource);
                // The first anchor with a live becomes the default live source; anchors without
                // one are still listed.
                if (defaultLiveSource == null && userRegist.getLive() != null) {
                    defaultLiveSource = new PsimVideoSource();
                    defaultLiveSource.setAnchor(userRegist);
                    defaultLiveSource.setHotLive(userRegist.getLive());
                }
            }
        }
        if (videoList != null && !videoList.isEmpty()) {
            for (int i = 0; i < videoList.size(); i++) {
                PSimVideoPlayBackBean videoBean = videoList.get(i);
                PsimVideoSource videoSource = new PsimVideoSource();
                videoSource.setVideo(videoBean);
                this.videoSourceList.add(videoSource);
                // Videos [a, b, c] with b and c marked "1" give c; with none marked, the first
                // video a stays the default.
                if (i == 0) {
                    defaultVideoSource = new PsimVideoSource();
                    defaultVideoSource.setVideo(videoBean);
                } else if (TextUtils.equals("1", videoBean.getDe())) {
                    defaultVideoSource = new PsimVideoSource();
                    defaultVideoSource.setVideo(videoBean);
                }
            }

        }
    }


    /**
     * 初始化拖拽红包按钮
     */
    private void initFloatRedPacket(Context context) {
        drawRedPacket = new PsimDragImageView(context);
        drawRedPacket.setImageResource(R.mipmap.ic_redpacket_float_psim);
        // 配置右下角
        int mPaddingSize = SizeUtils.dp2px(45);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mPaddingSize, SizeUtils.dp2px(60));
        layoutParams.bottomMargin = SizeUtils.dp2px(80);
        layoutParams.rightMargin = SizeUtils.dp2px(10);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        curRootView.addView(drawRedPacket, layoutParams);
        drawRedPacket.setOnCustomDragListener(() -> hideSmallController());
        drawRedPacket.setOnClickListener(v -> openRedPacket(context, v));
    }

    /**
     * Turns IM gift data into an animation bean. Animation type "0" means no animation, "1" and
     * "2" set gif type 0 and 1, and other values keep the gif on with no type set. User level and
     * count must be integer strings, or Integer.parseInt throws.
     */
    private PSimChatReceiveGiftBean initGift(PsimLiveGiftData giftData) {
        PSimChatReceiveGiftBean chatReceiveGiftBean = new PSimChatReceiveGiftBean();
        chatReceiveGiftBean.setUid(giftData.getSender().getId());
        chatReceiveGiftBean.setAvatar(giftData.getSender().getAvatar());
        chatReceiveGiftBean.setUserNiceName(giftData.getSender().getNick_name());
        chatReceiveGiftBean.setLevel(Integer.parseInt(giftData.getSender().getUser_level()));
        chatReceiveGiftBean.setGiftId(giftData.getId());
        chatReceiveGiftBean.setGiftCount(Integer.parseInt(giftData.getCount()));
        chatReceiveGiftBean.setGiftName(giftData.getTitle());
        chatReceiveGiftBean.setGiftIcon(giftData.getIcon());
        if (TextUtils.equals(giftData.getAnimat_type(), "0")) {
            chatReceiveGiftBean.setGif(0);
        } else {
            chatReceiveGiftBean.setGif(1);
            chatReceiveGiftBean.setGifUrl(giftData.getAnimation());
            if (TextUtils.equals(giftData.getAnimat_type(), "1")) {
                chatReceiveGiftBean.setGitType(0);
            }
            if (TextUtils.equals(giftData.getAnimat_type(), "2")) {
                chatReceiveGiftBean.setGitType(1);
            }
        }
        return chatReceiveGiftBean;
    }

    /**
     * Without a match list nothing can be shown, so the page closes. Otherwise it shows kick-off
     * time and status over a sport background, takes the room anchor's live when not in playback,
     * and setMatchInfo draws the rest.
     */
    private void initMatchData() {
        if (matchList == null) {
            finish();
            return;
        }
        animationUrl = matchList.getAnimation_url();
        start_time_tv.setText(PsimDateUtil.allTimeToString(PsimDateUtil.javaTimeStamp2phpTimeStamp(matchList.getTime())));

        // Sport 2 uses the basketball status table and background; every other sport uses
        // football's.
        if (sportId == 2) {
            setBasketBallTime(matchList);
            iv_top.setVisibility(View.VISIBLE);
            iv_top.setBackgroundResource(R.mipmap.match_info_bg_basketball_psim);
        } else {
            setFootBallTime(matchList);
            iv_top.setVisibility(View.VISIBLE);
            iv_top.setBackgroundResource(R.mipmap.match_info_bg_football_psim);
        }

        if (!isPlayBack) {
            if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                hotLive = matchList.getRoom_anchor().getLive();
                curAnchorid = hotLive.getAnchorid();
            }
        }
        setMatchInfo(matchList);

    }

    /**
     * Rebuilds the tab pager. Each feature adds its fragment (created once, then reused) or
     * removes it, and then the adapter, tab strip and announcement are rebuilt. havelive is true
     * on the anchor-room path; the other flags come from server feature fields.
     */
    private void initPage(boolean havelive, boolean haveFbd, boolean haveQuiz, boolean haveLineUp, boolean haveAnalysis) {
        Log.e(className, "initPage");

        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Detaches the old adapter before the fragment list changes under it.
        myViewPager.setAdapter(null);

        boolean isLive = false;
        String anchorid = "";
        if (hotLive != null) {
            // Anchor rooms always listen on "LIVEROOM_" plus the anchor id.
            gid = "LIVEROOM_" + hotLive.getAnchorid();
            anchorid = hotLive.getAnchorid();
        }
        // Match path: live means the match has a room anchor with a live. Anchor path: live means
        // a stream source other than 0 or 3.
        if (!havelive && matchList != null) {
            //直播
            if (matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
                isLive = true;
            }
        } else {
            isLive = havelive && hotLive != null && hotLive.getLivestream_source() != 0 && hotLive.getLivestream_source() != 3;
        }
        Log.e(className, "initPage  isLive" + isLive);

        // && binds tighter than ||, so this reads (!havelive && isLive) || (havelive && isLive &&
        // isShowAnchorLive()); the anchor-live switch only gates the anchor path.
        if (!havelive && isLive || (havelive && isLive) && PsimUserInstance.getInstance().isShowAnchorLive()) {
            // The group is joined and the listener registered before chat setup, so room messages
            // can reach the chat fragment.
            connectRoom();
            initTimMessageListener();
            if (chatFragment == null) {
                chatFragment = PSimChatFragment.newInstance(hotLive);
                // Chat is always the first tab.
                list.add(0, chatFragment);
                tabTitles.add(0, "聊天");
            } else {
                if (!list.contains(chatFragment)) {
                    list.add(0, chatFragment);
                    tabTitles.add(0, "聊天");
                }
            }

            // History from the latest live info wins over the copy stored in hotLive.
            if (liveInfo != null && liveInfo.getHistory_message() != null) {
                chatFragment.setHistoryMessage(liveInfo.getHistory_message());
            } else if (hotLive != null && hotLive.getHistory_message() != null) {
                chatFragment.setHistoryMessage(hotLive.getHistory_message());
            }
            if (hotLive != null && hotLive.getBlack_list() != null) {
                chatFragment.setBlackList(hotLive.getBlack_list());
            }
            chatFragment.setHotLive(hotLive);
            chatFragment.update();
            // getLiveChat may insert the private-chat tab at index 1, right after chat.
            if (PsimUserInstance.getInstance().isShowPrivateChat()) {
                getLiveChat();
            }
        } else {
            if (chatFragment != null) {
                list.remove(chatFragment);
                // Titles are removed by value, matching the fragment removal.
                tabTitles.remove("聊天");
            }
            if (privateChatFragment != null) {
                list.remove(privateChatFragment);
                tabTitles.remove("私聊");
            }
            // With no chat tab, the group is left and the listener dropped, so no room messages
            // are processed.
            V2TIMManager.getInstance().quitGroup(gid, null);
            removeMessageListener();
        }

        //主播
        if (PsimUserInstance.getInstance().isShowAnchorLive()) {
            if (hotLive != null && hotLive.getRorace() != null) {
                if (!TextUtils.isEmpty(hotLive.getRorace().getSport_id())) {
                    sportId = Integer.parseInt(hotLive.getRorace().getSport_id());
                }
                if (!TextUtils.isEmpty(hotLive.getRorace().getMatch_id())) {
                    matchId = String.valueOf(hotLive.getRorace().getMatch_id());
                }
            }
            if (liveFragment == null) {
                liveFragment = PSimLiveFragment.newInstance(anchorid, sportId + "", matchId);
                list.add(liveFragment);
                tabTitles.add("主播");
            } else {
                if (!list.contains(liveFragment)) {
                    list.add(liveFragment);
                    tabTitles.add("主播");
                }
                liveFragment.setParams(anchorid, sportId + "", matchId);
            }
        } else {
            if (liveFragment != null) {
                list.remove(liveFragment);
                tabTitles.remove("主播");
            }
        }

        if (PsimUserInstance.getInstance().isShowRedForm() && haveFbd) {
            if (schemeFragment == null) {
                schemeFragment = PSimSchemeFragment.newInstance(sportId + "", matchId);
                list.add(schemeFragment);
                tabTitles.add("方案");
            } else {
                if (!list.contains(schemeFragment)) {
                    list.add(schemeFragment);
                    tabTitles.add("方案");
                }
                schemeFragment.setParams(sportId + "", matchId);
            }
        } else {
            if (schemeFragment != null) {
                list.remove(schemeFragment);
                tabTitles.remove("方案");
            }
        }

        // Match tabs need a match id; without one only chat, anchor and scheme tabs can appear.
        if (!TextUtils.isEmpty(matchId)) {
            if (PsimUserInstance.getInstance().isShowRaceQuiz() && haveQuiz) {
                if (quizFragment == null) {
                    quizFragment = PSimQuizFragment.newInstance(sportId + "", matchId, matchId);
                    list.add(quizFragment);
                    tabTitles.add("猜球");
                } else {
                    if (!list.contains(quizFragment)) {
                        list.add(quizFragment);
                        tabTitles.add("猜球");
                    }
                    quizFragment.setParams(sportId + "", matchId, matchId);
                }
            } else {
                if (quizFragment != null) {
                    list.remove(quizFragment);
                    tabTitles.remove("猜球");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceStatus()) {
                if (outsFragment == null) {
                    outsFragment = PSimWebFragment.newInstance(PsimMatchUtils.getHappeningUrl(sportId, matchId));
                    list.add(outsFragment);
                    tabTitles.add("赛况");
                } else {
                    if (!list.contains(outsFragment)) {
                        list.add(outsFragment);
                        tabTitles.add("赛况");
                    }
                    outsFragment.updateParams(PsimMatchUtils.getHappeningUrl(sportId, matchId));
                }
            } else {
                if (outsFragment != null) {
                    list.remove(outsFragment);
                    tabTitles.remove("赛况");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceLineup() && haveLineUp) {
                // The lineup tab is only built for sport 1.
                if (sportId == 1) {
                    if (arrayFragment == null) {
                        arrayFragment = PSimWebFragment.newInstance(PsimMatchUtils.getLineupUrl(matchId));
                        list.add(arrayFragment);
                        tabTitles.add("阵容");
                    } else {
                        if (!list.contains(arrayFragment)) {
                            list.add(arrayFragment);
                            tabTitles.add("阵容");
                        }
                        arrayFragment.updateParams(PsimMatchUtils.getLineupUrl(matchId));
                    }
                }
            } else {
                if (arrayFragment != null) {
                    list.remove(arrayFragment);
                    tabTitles.remove("阵容");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceAnalysis()) {
                if (analyzeFragment == null) {
                    analyzeFragment = PSimWebFragment.newInstance(PsimMatchUtils.getAnalysisUrl(sportId, matchId));
                    list.add(analyzeFragment);
                    tabTitles.add("分析");
                } else {
                    if (!list.contains(analyzeFragment)) {
                        list.add(analyzeFragment);
                        tabTitles.add("分析");
                    }
                    analyzeFragment.updateParams(PsimMatchUtils.getAnalysisUrl(sportId, matchId));
                }
            } else {
                if (analyzeFragment != null) {
                    list.remove(analyzeFragment);
                    tabTitles.remove("分析");
                }
            }

            if (PsimUserInstance.getInstance().isShowRaceIndex() && haveAnalysis) {
                if (indexFragment == null) {
                    indexFragment = PSimWebFragment.newInstance(PsimMatchUtils.getIndexUrl(sportId, matchId));
                    list.add(indexFragment);
                    tabTitles.add("指数");
                } else {
                    if (!list.contains(indexFragment)) {
                        list.add(indexFragment);
                        tabTitles.add("指数");
                    }
                    indexFragment.updateParams(PsimMatchUtils.getIndexUrl(sportId, matchId));
                }
            } else {
                if (indexFragment != null) {
                    list.remove(indexFragment);
                    tabTitles.remove("指数");
                }
            }

            // The rank tab is only built for sport 2.
            if (PsimUserInstance.getInstance().isShowRaceRank() && 2 == sportId) {
                if (rankFragment == null) {
                    rankFragment = PSimWebFragment.newInstance(PsimMatchUtils.getRankUrl(matchId));
                    list.add(rankFragment);
                    tabTitles.add("榜单");
                } else {
                    if (!list.contains(rankFragment)) {
                        list.add(rankFragment);
                        tabTitles.add("榜单");
                    }
                    rankFragment.updateParams(PsimMatchUtils.getRankUrl(matchId));
                }
            } else {
                if (rankFragment != null) {
                    list.remove(rankFragment);
                    tabTitles.remove("榜单");
                }
            }

        }

        Log.e(className, "initpage list:" + list.size());
        adapter = new PSimPalyTabPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // All tabs stay alive off screen, so switching does not rebuild web pages.
        if (list != null && list.size() > 1) {
            myViewPager.setOffscreenPageLimit(list.size());
        } else {
            myViewPager.setOffscreenPageLimit(0);
        }
        initTab();
        // Restores the earlier tab index; ViewPager clamps an index past the end to the last page.
        myViewPager.setCurrentItem(curPageIndex);
        handleAnnouncement();
    }
    /**
     * Creates a new navigator over tabTitles and binds it to the pager. The private-chat tab gets
     * a red dot when there are unread messages or the chat type is "chatroom".
     */
    private void initTab() {
        //初始化指示器  tab标题切换
        commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(context.getResources().getColor(R.color.theme_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView titleView = new BadgePagerTitleView(context);
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DpUtils.dp2px(30, PSimPlayerActivity.this)));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_666666));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.theme_bg));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setText(tabTitles.get(index));
                // Tapping a title selects the page at the same index, relying on tabTitles and
                // list staying aligned.
                simplePagerTitleView.setOnClickListener(v -> myViewPager.setCurrentItem(index));
                titleView.setInnerPagerTitleView(simplePagerTitleView);
                String type = "";
                if (PSimPlayerActivity.getLiveChatResponse(PSimPlayerActivity.this) != null) {
                    type = PSimPlayerActivity.getLiveChatResponse(PSimPlayerActivity.this).getType();
                }
                if (TextUtils.equals("私聊", tabTitles.get(index)) && (unReadPrivateMsgCount > 0 || TextUtils.equals("chatroom", type))) {
                    titleView.setBadgeView((ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot_badge_psim, null));
                    titleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6)));
                    titleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                    titleView.setAutoCancelBadge(false);
                } else {
                    titleView.setBadgeView(null);
                }
                return titleView;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        // Titles share the width evenly up to six tabs; with more, the strip scrolls.
        commonNavigator.setAdjustMode(tabTitles.size() <= 6 ? true : false);
        magic_indicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        //Tab切换
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e(className, "onPageSelected:" + position);
                // The index is saved before handleAnnouncement, which shows the banner only on
                // index 0.
                curPageIndex = position;
                handleAnnouncement();
                vDownloadApk.setVisibility(View.GONE);
                // Dispatches on the title text, so titles must match these literals exactly.
                switch (tabTitles.get(position)) {
                    case "聊天":
                        if (vDownloadApk != null && PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
                            vDownloadApk.setVisibility(View.VISIBLE);
                        }
                        isViewFragment = false;
                        break;
                    case "方案":
                        if (schemeFragment != null) {
                            schemeFragment.getData();
                        }
                        isViewFragment = true;
                        break;
                    case "主播":
                        if (getLiveFragment(PSimPlayerActivity.this) != null) {
                            getLiveFragment(PSimPlayerActivity.this).fetData();
                        }
                        isViewFragment = true;
                        break;
                    // Private chat hides the announcement and does not set isViewFragment, so
                    // the state set by the previous tab stays in effect.
                    case "私聊":
                        if (linAnnouncement != null) {
                            linAnnouncement.setVisibility(View.GONE);
                        }
                        if (vDownloadApk != null && PsimUserInstance.getInstance().isShowRoomLeftBtn()) {
                            vDownloadApk.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        isViewFragment = true;
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerHelper.bind(magic_indicator, myViewPager);
        // A single tab hides the tab bar entirely.
        if (tabTitles.size() <= 1) {
            title_bar.setVisibility(View.GONE);
        } else {
            title_bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化接收im消息监听
     */
    private void initTimMessageListener() {
        // The listener is created whenever the field is null, also after removeMessageListener.
        // Later calls reuse it, and getMessageListener runs only when it is created.
        if (simpleMsgListener == null) {
            simpleMsgListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    // Only C2C messages from the broadcast account are handled.
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // The payload bytes are decoded with the platform default charset.
                    String messageText = new String(customData);
                    //私聊的广播消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST)) {
                        dealBroadCastEvent(messageText);
                    }
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    String messageText = new String(customData);
                    //广播消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST)) {
                        dealBroadCastEvent(messageText);
                    }
                    //管理员消息
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.ADMINISTRATOR)) {
                        dealAdministratorEvent(messageText, groupID);
                    }
                    //当前直播间群组消息
                    if (TextUtils.equals(groupID, getGid(PSimPlayerActivity.this))) {
                        dealLiveRoomEvent(messageText);
                    }

                    // Each group message clears that group's unread count up to server time, so
                    // room traffic never shows as unread.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_" + groupID, V2TIMManager.getInstance().getServerTime(), 0L, null);
                    // addMessage does its own gid check, so messages from other groups stop there.
                    addMessage(groupID, messageText);
                }
            };
            getMessageListener();
        }
    }


    /**
     * The adapter shares videoSourceList; tv_more_video resets it with setNewData before showing
     * the popup.
     */
    private void initVideoSourceView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_anchor.setLayoutManager(linearLayoutManager);
        videoSourceAdapter = new PSimVideoSourceAdapter(videoSourceList);
        videoSourceAdapter.setOnItemClickListener((adapter, view, position) -> onVideoSourceItemClick(adapter, view, position));
        rv_anchor.setAdapter(videoSourceAdapter);
    }

    /**
     * 是否是拉黑的用户
     */
    private boolean isBanUser(String uid) {
        try {
            long aidL = Long.parseLong(uid);
            if (blackList.contains(aidL)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Dialog callback that closes the page when there is at most one source to fall back on.
     */
    private void finishIfSingleSource(DialogInterface dialog, int which) {
        if (videoSourceList == null || videoSourceList.size() <= 1) {
            finish();
        }
    }

    /**
     * 视频源列表点击
     */
    private void onVideoSourceItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!PsimUserInstance.getInstance().visitorIsLogin()) {
            PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
            return;
        }
        if (videoSourceList != null && videoSourceList.size() > position) {
            selectVideo = null;
            PsimVideoSource playSource = videoSourceList.get(position);
            playFromVideoSource(playSource);
            v_anchor_pop.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏小窗控制条
     */
    private void hideSmallController() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.hideMenu();
        }
    }


    /**
     * 红包点击
     *
     * @param v 红包
     */
    private void openRedPacket(Context context, View v) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        if (drawRedPacket.isDrag()) {
            return;
        }
        if (hotLive == null) {
            return;
        }
        if (PsimUserInstance.getInstance().visitorIsLogin(this)) {
            //判断是否需要关注
            if (!TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getAgentid(), hotLive.getAgentid())) {
                PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        hidePSimProgress();
                        JSONObject check = JSON.parseObject(response.body());
                        boolean swtichStatus = PsimHttpUtils.getInstance().swtichStatus(check);
                        if (swtichStatus) {
                            JSONObject jsonObject = check.getJSONObject("data");
                            //是否关注 0-未关注
                            String attented = jsonObject.getString("attented");
                            // "0" means not followed.
                            if (attented.equals("0")) {
                                new PSimCommonTitleDialog.Builder()
                                        .setTitle("提示")
                                        .setMessage("您还未关注主播\n关注后才可领取红包哦")
                                        .setCancelBtn(null)
                                        .setConfirmBtn("关注", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "1", new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (isFinishing() || isDestroyed()) {
                                                            return;
                                                        }
                                                        hidePSimProgress();
                                                        JSONObject check = PsimHttpUtils.getInstance().check(response);
                                                        boolean swtichStatus = PsimHttpUtils.getInstance().swtichStatus(check);
                                                        if (swtichStatus) {
                                                            tv_attend.setText("已关注");
                                                            tv_attend.setSelected(true);
                                                            attendState = 1;//已关注
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .build()
                                        .show(getSupportFragmentManager());
                            } else {
                                shoulShowPipMode = false;
                                new PSimRedpacketOpenDialog(context).show(getSupportFragmentManager());
                            }
                        }
                    }
                });
            } else {
                shoulShowPipMode = false;
                new PSimRedpacketOpenDialog(context).show(getSupportFragmentManager());
            }

        }

    }

    /**
     * Listener of the large controller's switch; it mirrors the new state onto the small
     * controller so both agree.
     */
    private void setSmallDanmuFlag(boolean DANMU_FLAG) {
        this.DAN_MU_FLAG = DANMU_FLAG;
        Log.e(className, "DAN_MU_FLAG:" + DAN_MU_FLAG);
        if (mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.setDanmuMenu(DAN_MU_FLAG);
        }
    }

    /**
     * Listener of the small controller's switch; it mirrors the new state onto the large
     * controller.
     */
    private void setLargeDanmuFlag(boolean DANMU_FLAG) {
        this.DAN_MU_FLAG = DANMU_FLAG;
        Log.e(className, "DAN_MU_FLAG:" + DAN_MU_FLAG);
        if (mPsimPlayerView.psimVodControllerLarge != null) {
            mPsimPlayerView.psimVodControllerLarge.setDanmuMenu(DAN_MU_FLAG);
        }
    }

    /**
     * Danmaku typed in the player is sent as a chat message through the chat fragment; nothing is
     * sent without a chat tab.
     */
    private void sendChatMsg(String msg) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (chatFragment != null) {
            chatFragment.sendMsg(msg);
        }
    }

    /**
     * Drag listener of the assistant button; it hides the small controller menu.
     */
    private void hideSmallMenu() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        mPsimPlayerView.psimVodControllerSmall.hideMenu();
    }

    /**
     * Ignores taps that end a drag and turns off picture-in-picture before opening the support
     * chat.
     */
    private void openMeiqiaChat(View view) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (drawIv.isDrag())
            return;
        shoulShowPipMode = false;
        PsimCommonUtils.openMeiqia(this);
    }

    /**
     * Sends the enter notice only while the first tab is showing.
     */
    private void sendEnterRoomMsg() {
        if (chatFragment != null && myViewPager.getCurrentItem() == 0) {
            chatFragment.sendMsg("进入直播间");
        }
    }

    /**
     * Cast button of the large controller; picture-in-picture is turned off before casting.
     */
    private void onFullScreenBrowse(View v) {
        shoulShowPipMode = false;
        browseCast();
    }

    private void onFullScreenAd(View v) {
        gotoAd();
    }

    private void setDisableEffect(Boolean bool) {
        mIsDisableEffect = bool;
    }


    /**
     * Result listener of the customer dialog: it resumes the player that showCondition paused and
     * restarts the watch record at zero.
     */
    private void resumeAndRecordOnline() {
        if (mPsimPlayerView != null) {
            mPsimPlayerView.onResume();
        }
        //在线次数重置
        String format = System.currentTimeMillis() + "-0";
        SPUtils.getInstance().put(KEY_ONLINE_COUNT, format, false);
    }

    /**
     * 检查悬浮窗权限，没有权限时弹窗引导开启
     *
     * @param finishOnDismiss 弹窗关闭时是否结束页面
     * @param pauseOnDismiss  弹窗关闭时是否执行暂停
     * @return 是否已有悬浮窗权限
     */
    private boolean onFloatMode(boolean finishOnDismiss, boolean pauseOnDismiss) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
                // Shows the permission dialog at most once while it is added; repeat calls just
                // return false.
                if (floatPermissionDialog != null && floatPermissionDialog.isAdded()) {
                    return false;
                }
                floatPermissionDialog = new FloatPermissionDialog.Builder()
                        .setOnDismissListener(new PermissionBaseDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                if (finishOnDismiss) {
                                    PSimPlayerActivity.this.finish();
                                } else if (pauseOnDismiss) {
                                    // Calls the activity's own onPause, which pauses the player.
                                    PSimPlayerActivity.this.onPause();
                                }
                            }
                        })
                        .setConfirmBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                intent.setData(Uri.parse("package:" + PSimPlayerActivity.this.getPackageName()));
                                // Request code 9999 is handled in onActivityResult.
                                PSimPlayerActivity.this.startActivityForResult(intent, 9999);
                                PSimUtils.closeDialog(getFloatPermissionDialog(PSimPlayerActivity.this));
                            }
                        })
                        .build();
                floatPermissionDialog.show(getSupportFragmentManager(), "floatPermissionDialog");
                return false;
            }
            SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
            return true;
        }
        // Before API 23 there is no settings page to open, so only a toast is shown.
        if (!checkPsimOp(24, this)) {
            SPUtils.getInstance().put("MENU_FLOAT_SWITCH", false);
            Toast.makeText(this, "进入设置页面失败,请手动开启悬浮窗权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        SPUtils.getInstance().put("MENU_FLOAT_SWITCH", true);
        return true;
    }

    /**
     * Plays the current anchor's stream. Without hotLive it marks the room finished and posts
     * LiveFinishEvent instead.
     */
    private void playAnchorVideo() {
        if (hotLive == null) {
            shoulShowPipMode = false;
            anchorFinish = true;
            EventBus.getDefault().post(new LiveFinishEvent());
            PsimToastUtils.showT("当前主播休息中");
            return;
        }else {
            //播放
            isPlayVideoSourc = false;

            playerModel.url = hotLive.getPull_url();
            playerModel.thumb = hotLive.getThumb();
            playerModel.title = hotLive.getTitle();
            // The chat menu is hidden for sources 0 and 3, the non-live sources.
            playerModel.hideChatMenu = (hotLive.getLivestream_source()== 0||hotLive.getLivestream_source() == 3);
            // Recordings play in playback mode even when the page did not open for playback.
            playerModel.isPlayBack = isPlayBack || hotLive.isRecord();

            if (hotLive != null) {
                playerModel.isVideoLive = !playerModel.isPlayBack && hotLive.isVideoLive();
            } else {
                playerModel.isVideoLive = !playerModel.isPlayBack;
            }
            setCover();
            // Closes any floating window before playing here.
            PsimVideoWindow.closeFloat();

            //播放
            mPsimPlayerView.playWithModel(playerModel);

            // Resumes at the handed-over position when the page opened in full screen.
            if (mode_full_screen && curPlayTime > 0) {
                mPsimPlayerView.seekToCurrentTime(curPlayTime, fromDuration);
            }

        }


    }

    /**
     * Switches playback to one entry of videoSourceList. An anchor entry only rebinds fragments
     * and requests live info, and getLiveInfo later starts the stream. A video entry plays at
     * once, then rebinds chat to the match's room anchor and either builds tabs or requests
     * private chat config.
     */
    private void playFromVideoSource(PsimVideoSource videoSource) {
        if (videoSource.getAnchor() != null) {
            if (videoSource.getHotLive() != null) {
                hotLive = videoSource.getHotLive();
                // gid follows the chosen anchor; the group is joined later when getLiveInfo leads
                // to initPage.
                gid = "LIVEROOM_" + hotLive.getAnchorid();

                if (liveFragment != null) {
                    liveFragment.setParams(hotLive.getAnchorid(), sportId + "", matchId);
                }

                if (chatFragment != null) {
                    chatFragment.setHotLive(hotLive);
                    if (hotLive.getHistory_message() != null) {
                        chatFragment.setHistoryMessage(hotLive.getHistory_message());
                        chatFragment.update();
                    }
                }



                isPlayVideoSourc = false;
                mPresenter.getLiveInfo(hotLive.getLiveid());

                if (videoSourceAdapter != null) {
                    // Rows are marked as selected by anchor id for anchors and by type plus nth
                    // name for videos.
                    videoSourceAdapter.setSelectName(hotLive.getAnchorid());
                }

                mPsimPlayerView.psimVodControllerSmall.setSourceName(hotLive.getTitle());
                mPsimPlayerView.psimVodControllerLarge.setSourceName(hotLive.getTitle());

            } else {
                // An anchor entry without a live is treated as a finished live.
                shoulShowPipMode = false;
                anchorFinish = true;
                EventBus.getDefault().post(new LiveFinishEvent());
                PsimToastUtils.showT("当前主播休息中");
            }

        } else if (videoSource.getVideo() != null) {
            isPlayVideoSourc = true;
            PSimVideoPlayBackBean videoBackBean = videoSource.getVideo();
            playerModel.url = videoBackBean.getUrl();
            playerModel.thumb = "";
            playerModel.hideChatMenu = false;

            playerModel.isPlayBack = isPlayBack;
            // Recorded lives also play in playback mode.
            if (!playerModel.isPlayBack && hotLive != null) {
                playerModel.isPlayBack = hotLive.isRecord();
            }

            if (hotLive != null) {
                playerModel.isVideoLive = !playerModel.isPlayBack && hotLive.isVideoLive();
            } else {
                playerModel.isVideoLive = !playerModel.isPlayBack;
            }
            setCover();
            PsimVideoWindow.closeFloat();


            //播放
            mPsimPlayerView.playWithModel(playerModel);

            if (mode_full_screen && curPlayTime > 0) {
                mPsimPlayerView.seekToCurrentTime(curPlayTime, fromDuration);
            }

            v_anchor.setVisibility(View.GONE);

            // While a video plays, chat still follows the match's room anchor when there is one.
            if (matchList != null && matchList.getRoom_anchor() != null
                    && matchList.getRoom_anchor().getLive() != null) {

                hotLive = matchList.getRoom_anchor().getLive();
                gid = "LIVEROOM_" + hotLive.getAnchorid();
                curAnchorid = hotLive.getAnchorid();

                if (liveFragment != null) {
                    liveFragment.setParams(hotLive.getAnchorid(), sportId + "", matchId);
                }

                if (chatFragment != null) {
                    chatFragment.setHotLive(hotLive);
                    if (hotLive.getHistory_message() != null) {
                        chatFragment.setHistoryMessage(hotLive.getHistory_message());
                        chatFragment.update();
                    }
                }


                // Match info is requested only to refresh chat history; setMatchInfo clears this
                // flag and returns early.
                isOnlyUpdateHistorMsg = true;

                mPresenter.getMatchInfo(matchId, sportId);

            } else {
                // No room anchor: hotLive becomes null, so red packet, follow and gift paths that
                // need it return early.
                hotLive = null;
            }

            if (matchList != null) {
                // Without a usable live room the tabs are built now as a match page with scheme
                // and analysis tabs; otherwise setLiveChat builds them after the private chat
                // config arrives.
                if (hotLive == null || hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3||!PsimUserInstance.getInstance().isShowAnchorLive()) {
                    String newTitle=getVideoTitle();

                    playerModel.title=newTitle;
                    tv_league.setText(newTitle);
                    initPage(false, true, TextUtils.equals("1", matchList.getIs_race_quiz()), TextUtils.equals("1", matchList.getIs_lineup()), true);
                } else {
                    mPresenter.getLiveChat(hotLive.getLiveid());
                }


            } else {
                // Without match data, the pick is remembered so playVideo uses it once
                // getMatchInfo returns.
                selectVideo = videoBackBean;
                mPresenter.getMatchInfo(matchId, sportId);

            }

            if (videoSourceAdapter != null) {
                videoSourceAdapter.setSelectName(videoBackBean.getType() + videoBackBean.getType_name_nth());
            }

            String video_source_text = "";
            // Playback videos use the record label and others the source label; the nth name wins
            // when present.
            if ("playback".equals(videoBackBean.getType())) {
                if (TextUtils.isEmpty(videoBackBean.getType_name_nth())) {
                    video_source_text = PsimMatchUtils.getRecordVideoText(videoBackBean.getType_name());
                } else {
                    video_source_text = PsimMatchUtils.getRecordVideoText(videoBackBean.getType_name_nth());
                }
            } else {
                if (TextUtils.isEmpty(videoBackBean.getType_name_nth())) {
                    video_source_text = PsimMatchUtils.getVideoSourceText(videoBackBean.getType_name());
                } else {
                    video_source_text = PsimMatchUtils.getVideoSourceText(videoBackBean.getType_name_nth());
                }
            }

            mPsimPlayerView.psimVodControllerSmall.setSourceName(video_source_text);
            mPsimPlayerView.psimVodControllerLarge.setSourceName(video_source_text);

        }


        // Either branch ends with the waiting screen hidden and the player visible.
        iv_top.setVisibility(View.GONE);
        v_waiting.setVisibility(View.GONE);
        mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);
        mPsimPlayerView.setVisibility(View.VISIBLE);

    }

    /**
     * Plays a match video: the default from handleVideoSource, or selectVideo in its place, goes
     * to playFromVideoSource. It does nothing when the match has no videos.
     */
    private void playVideo() {
        if (matchList != null && !matchList.getVideos().isEmpty()) {

            iv_top.setVisibility(View.GONE);
            v_waiting.setVisibility(View.GONE);
            mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);

            if (playerModel == null) {
                playerModel = new PsimPlayerModel();
            }
            playerModel.isPlayBack = isPlayBack;
            if (hotLive != null) {
                playerModel.isVideoLive = !isPlayBack && hotLive.isVideoLive();
            } else {
                playerModel.isVideoLive = !isPlayBack;
            }

            // playFromVideoSource later sets this back to false for video entries.
            playerModel.hideChatMenu = true;

            if (matchList != null) {

                String newTitle=getVideoTitle();

                playerModel.title=newTitle;
                tv_league.setText(newTitle);
            }


            handleVideoSource(matchList.getAnchors(), matchList.getVideos());

            if (defaultVideoSource != null && defaultVideoSource.getVideo() != null) {
                // The user's pick replaces the default's video so it plays instead.
                if( selectVideo != null)defaultVideoSource.setVideo(selectVideo);
                playFromVideoSource(defaultVideoSource);
            }


        }

    }

    /**
     * Unregisters and nulls the listener, so the next initTimMessageListener builds and registers
     * a new one.
     */
    private void removeMessageListener() {
        try {
            if (simpleMsgListener != null) {
                V2TIMManager.getInstance().removeSimpleMsgListener(simpleMsgListener);
                simpleMsgListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both controllers' ad menus from the anchor profile; sources 0 and 3 use the race room
     * config from setRobotAdData. Each part is shown only when the live enables it with "1".
     */
    private void setAdData(PSimHotLive liveInfo) {
        if (liveInfo == null) {
            return;
        }
        if (liveInfo.getAnchor() == null) {
            return;
        }
        if (liveInfo.getLivestream_source() == 0 || liveInfo.getLivestream_source() == 3) {
            setRobotAdData();
            return;
        }
        PSimProfile profile = liveInfo.getAnchor().getProfile();
        if (profile == null) {
            return;
        }

        String lefticon = profile.getScroll_left_pic();
        String righticon = profile.getScroll_right_pic();
        String maruqe_text = profile.getScroll_text();
        String left_link = profile.getScroll_left_pic_link();
        String right_link = profile.getScroll_right_pic_link();

        boolean isShowLeft = "1".equals(liveInfo.getScroll_left_pic_enable());
        boolean isShowRight = "1".equals(liveInfo.getScroll_right_pic_enable());
        boolean isShowMaruqe = "1".equals(liveInfo.getScroll_text_enable());
        boolean isShowQrCode=PsimUserInstance.getInstance().isShowQrCode();



        mPsimPlayerView.psimVodControllerLarge.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);
        mPsimPlayerView.psimVodControllerLarge.setAdMenuData(righticon, lefticon, maruqe_text);
        mPsimPlayerView.psimVodControllerLarge.setLink(right_link, left_link);

        mPsimPlayerView.psimVodControllerSmall.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);
        mPsimPlayerView.psimVodControllerSmall.setAdMenuData(righticon, lefticon, maruqe_text);
        mPsimPlayerView.psimVodControllerSmall.setLink(right_link, left_link);

        // Scrolling text changes the player layout params, and full screen later adds a 25dp video
        // margin.
        if (isShowMaruqe) {
            isScrollAdAble = true;
            mPsimPlayerView.setLayoutParamFullScree(true);
        } else {
            isScrollAdAble = false;
            mPsimPlayerView.setLayoutParamFullScree(false);
        }


    }


    /**
     * Same ad setup as setAdData, but images, links, text and switches come from the global race
     * room config.
     */
    private void setRobotAdData() {

        if (PsimUserInstance.getInstance().getUserConfig() == null) {
            return;
        }

        PSimLoginConfig loginConfig = PsimUserInstance.getInstance().getUserConfig().getConfig();
        if (loginConfig == null) {
            return;
        }
        String lefticon = loginConfig.getRaceroom_scroll_left_pic();
        String righticon = loginConfig.getRaceroom_scroll_right_pic();
        String maruqe_text = loginConfig.getRaceroom_scroll_text();
        String left_link = loginConfig.getRaceroom_scroll_left_pic_link();
        String right_link = loginConfig.getRaceroom_scroll_right_pic_link();

        boolean isShowLeft = PsimUserInstance.getInstance().isShowRaceLeftPic();
        boolean isShowRight = PsimUserInstance.getInstance().isShowRaceRightPic();
        boolean isShowMaruqe = PsimUserInstance.getInstance().isShowRaceScrollText();
        boolean isShowQrCode=PsimUserInstance.getInstance().isShowQrCode();



        mPsimPlayerView.psimVodControllerLarge.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);
        mPsimPlayerView.psimVodControllerSmall.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);

        mPsimPlayerView.psimVodControllerLarge.setAdMenuData(righticon, lefticon, maruqe_text);
        mPsimPlayerView.psimVodControllerSmall.setAdMenuData(righticon, lefticon, maruqe_text);

        mPsimPlayerView.psimVodControllerLarge.setLink(right_link, left_link);
        mPsimPlayerView.psimVodControllerSmall.setLink(right_link, left_link);

        if (isShowMaruqe) {
            mPsimPlayerView.setLayoutParamFullScree(true);
            isScrollAdAble=true;
        } else {
            mPsimPlayerView.setLayoutParamFullScree(false);
            isScrollAdAble=false;
        }


    }

    /**
     * Maps basketball status codes 1 to 15 to labels as the code table below lists. Running
     * quarters (2, 4, 6, 8) and overtime (9) append the remaining time of the period; unknown
     * codes clear the label.
     */
    private void setBasketBallTime(PSimMatchList matchList) {
        if (matchList == null) {
            return;
        }

        // Also needs the stored match, which initMatchData set before calling here.
        if (this.matchList == null) {
            return;
        }

        //未开赛1未开赛2第一节3第一节完4第二节5第二节完6第三节7第三节完8第四节9加时10完场11中断12取消13延期14腰斩15待定

        if (TextUtils.equals(matchList.getStatus(), "1")) {
            //未开赛
            tv_status.setText("未开赛");
        } else if (TextUtils.equals(matchList.getStatus(), "2")) {
            //进行中
            tv_status.setText("第一节 " + PsimDateUtil.getRemainingTime2(matchList.getPeriod_remaining_time()));
        } else if (TextUtils.equals(matchList.getStatus(), "3")) {
            //第一节完
            tv_status.setText("第一节完");
        } else if (TextUtils.equals(matchList.getStatus(), "4")) {
            //进行中
            tv_status.setText("第二节 " + PsimDateUtil.getRemainingTime2(matchList.getPeriod_remaining_time()));
        } else if (TextUtils.equals(matchList.getStatus(), "5")) {
            //第二节完
            tv_status.setText("第二节完");
        } else if (TextUtils.equals(matchList.getStatus(), "6")) {
            //进行中
            tv_status.setText("第三节 " + PsimDateUtil.getRemainingTime2(matchList.getPeriod_remaining_time()));
        } else if (TextUtils.equals(matchList.getStatus(), "7")) {
            //第三节完
            tv_status.setText("第三节完");
        } else if (TextUtils.equals(matchList.getStatus(), "8")) {
            //进行中
            tv_status.setText("第四节 " + PsimDateUtil.getRemainingTime2(matchList.getPeriod_remaining_time()));
        } else if (TextUtils.equals(matchList.getStatus(), "9")) {
            //加时
            tv_status.setText("加时" + PsimDateUtil.getRemainingTime2(matchList.getPeriod_remaining_time()));
        } else if (TextUtils.equals(matchList.getStatus(), "10")) {
            //完场
            tv_status.setText("完场");
        } else if (TextUtils.equals(matchList.getStatus(), "11")) {
            //中断
            tv_status.setText("中断");
        } else if (TextUtils.equals(matchList.getStatus(), "12")) {
            //取消
            tv_status.setText("取消");
        } else if (TextUtils.equals(matchList.getStatus(), "13")) {
            //延期
            tv_status.setText("延期");
        } else if (TextUtils.equals(matchList.getStatus(), "14")) {
            //腰斩
            tv_status.setText("腰斩");
        } else if (TextUtils.equals(matchList.getStatus(), "15")) {
            //待定
            tv_status.setText("待定");
        } else {
            tv_status.setText("");
        }
    }

    /**
     * Maps football status codes to labels; the two halves (2 and 4) also show time elapsed since
     * kick-off, and unknown codes clear the label.
     */
    private void setFootBallTime(PSimMatchList matchList) {

        if (matchList == null) {
            return;
        }

        if (TextUtils.equals(matchList.getStatus(), "1")) {
            tv_status.setText("未开赛");//未开赛
        } else if (TextUtils.equals(matchList.getStatus(), "2")) {

            // getTime() is in seconds, matching currentTimeMillis() / 1000; a kick-off 1200 s ago
            // gives s = 1200. Before kick-off s is 0 or less and no time is appended.
            long s = (System.currentTimeMillis() / 1000) - matchList.getTime();
            String tiemsition = "";
            if (s > 0) {
                tiemsition = PsimDateUtil.getRemainingTime(String.valueOf(s), 0);

            }
            tv_status.setText("上半场 " + tiemsition);//上半场

        } else if (TextUtils.equals(matchList.getStatus(), "3")) {
            tv_status.setText("中场 45'");
        } else if (TextUtils.equals(matchList.getStatus(), "4")) {
            long s = (System.currentTimeMillis() / 1000) - matchList.getTime();
            String tiemsition = "";
            if (s > 0) {
                // The second half passes 15 where the first half passes 0.
                tiemsition = PsimDateUtil.getRemainingTime(String.valueOf(s), 15);
            }
            tv_status.setText("下半场 " + tiemsition);//下半场
        } else if (TextUtils.equals(matchList.getStatus(), "5")) {
            tv_status.setText("加时赛 90+'");//加时赛
        } else if (TextUtils.equals(matchList.getStatus(), "7")) {
            tv_status.setText("点球决战");//点球
        } else if (TextUtils.equals(matchList.getStatus(), "8")) {
            tv_status.setText("完场");//完场
        } else if (TextUtils.equals(matchList.getStatus(), "13")) {
            tv_status.setText("待定");
        } else if (TextUtils.equals(matchList.getStatus(), "11")) {
            tv_status.setText("腰斩");
        } else if (TextUtils.equals(matchList.getStatus(), "12")) {
            tv_status.setText("取消");
        } else if (TextUtils.equals(matchList.getStatus(), "10")) {
            tv_status.setText("中断");
        } else if (TextUtils.equals(matchList.getStatus(), "9")) {
            tv_status.setText("推迟");
        } else {
            tv_status.setText("");
        }


    }

    /**
     * Preloads the thumbnail with Glide and sets it as the player background once loaded; failures
     * leave the background as it was. Returning false lets Glide finish its normal handling.
     */
    private void setCover() {
        if (playerModel != null && !TextUtils.isEmpty(playerModel.thumb)) {
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(playerModel.thumb)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (mPsimPlayerView != null && resource != null) {
                                mPsimPlayerView.setBackground(resource);
                            }
                            return false;
                        }
                    })
                    .preload();
        }
    }
    /**
     * Match follow state for the star icon, "1" or "0"; separate from attendState, which tracks
     * the anchor.
     */
    String attentState = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_psim;
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUnReadMsgEvent(PSimUpdateUnReadMsgEvent updateMsgRng) {
        unReadPrivateMsgCount = updateMsgRng.getUnReadCount();
        updateNavigator();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddFriendSuccessEvent(PSimAddFriendSuccessEvent updateMsgRng) {
        // With no chat config, or a "chatroom" one, a new friend switches the type to the
        // conversation list and recounts unread messages.
        if (liveChatResponse == null || TextUtils.equals("chatroom", liveChatResponse.getType())) {
            if (updateMsgRng != null && liveChatResponse != null) {
                liveChatResponse.setType("converstaion_list");
            }
            fetchConversations();
        }
    }
    /**
     * Pauses playback and shows the customer dialog unless one is already showing; its result
     * listener resumes and restarts the watch record. Errors while showing are caught.
     */
    private void showCondition() {
        if (mPsimPlayerView != null) {
            mPsimPlayerView.onPause();
        }
        if (addCustomerDialog != null && addCustomerDialog.isShowing()) return;
        addCustomerDialog = PSimAddCustomerDialog.getInstance(vip_in_type == 2, pop_title, pop_subtitle, pop_service_title, pop_service_account, pop_service_download_url);
          addCustomerDialog.setFillWidth(false);
          addCustomerDialog.setOnResultListener(() -> resumeAndRecordOnline());
          try {
                   addCustomerDialog.show(getSupportFragmentManager());
           } catch (Exception e) {
               e.printStackTrace();
       }
    }

    /**
     * Refreshes the private-chat badge: it builds that tab's title view from the adapter, sets or
     * clears the red dot, then notifies the adapter so the strip redraws.
     */
    private void updateNavigator() {
        if (commonNavigatorAdapter != null) {
            // Nothing to do before initTab or when there is no private-chat tab.
            if (list.isEmpty() || !list.contains(privateChatFragment)) {
                return;
            }
            BadgePagerTitleView badgeView = ((BadgePagerTitleView) commonNavigatorAdapter.getTitleView(context, list.indexOf(privateChatFragment)));
            if (badgeView == null) return;
            SimplePagerTitleView innerPagerTitleView = (SimplePagerTitleView) badgeView.getInnerPagerTitleView();
            if (innerPagerTitleView == null) return;
            String type = liveChatResponse != null ? liveChatResponse.getType() : "";
            if (TextUtils.equals("私聊", innerPagerTitleView.getText()) && (unReadPrivateMsgCount > 0 || TextUtils.equals("chatroom", type))) {
                ImageView     unreadLabel = (ImageView) badgeView.getBadgeView();
                if (unreadLabel == null) {
                    unreadLabel = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_red_dot_badge_psim, null);
                }
                badgeView.setBadgeView(unreadLabel);

                BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 6));
                badgeView.setXBadgeRule(badgeRule);
                BadgeRule badgeRule2 = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
                badgeView.setYBadgeRule(badgeRule2);
                badgeView.setAutoCancelBadge(false);
            } else {
                badgeView.setBadgeView(null);
            }
            commonNavigatorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response) {
        if (response.getData() != null && !response.getData().isEmpty()) {
            PsimRedPacketManager.getInstance().setRedPacketMsg(response.getData().get(0));
            updateFloatRedPacket();
        }
    }

    @Override
    public void addOperateFriend(String id) {
        PlayerViewBridge.addOperateFriend(this, id);
    }

    @Override
    public void attentMatch(PSimBaseResponse resultBase) {
        if (PSimPlayerActivity.this.isFinishing()) {
            return;
        }
        if (TextUtils.equals(attentState, "1")) {
            attentState = "0";
            attend_iv.setImageResource(R.mipmap.ic_star_white);
            matchList.setAttented("0");
        } else {
            attentState = "1";
            attend_iv.setImageResource(R.drawable.ic_star_yellow);
            matchList.setAttented("1");
        }
        EventBus.getDefault().post(new PsimAttendChangeEvent());
    }

    /**
     * Rebuilds picture-in-picture params at 16:9 with a play or pause button and a volume button.
     * Icons reflect the state: pause while playing and the closed volume icon while muted.
     */
    private void updatePipParams(boolean mute, boolean isPlaying) {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                PictureInPictureParams.Builder pipBuilder = new PictureInPictureParams.Builder();
                // Only this app can send the control broadcast.
                registerReceiver(broadcastReceiver, new IntentFilter(ACTION_STOPWATCH_CONTROL), Context.RECEIVER_NOT_EXPORTED);
                ArrayList<RemoteAction> arrayList = new ArrayList<>();
                arrayList.add(createRemoteAction(isPlaying? R.mipmap.ic_float_pause : R.mipmap.ic_float_play, "播放", REQUEST_START_OR_PAUSE, CONTROL_TYPE_START_OR_PAUSE));
                String str = "音量";

                arrayList.add(createRemoteAction(mute ? R.mipmap.ic_vol_close : R.mipmap.ic_vol_open, str, REQUEST_VOL, CONTROL_TYPE_VOL));
                pipBuilder.setActions(arrayList).setSourceRectHint(new Rect(0, 0, 0, 0));
                pipBuilder.setAspectRatio(new Rational(16, 9));
                setPictureInPictureParams(pipBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static accessors for private state, used by the anonymous classes above.
     */
    static String getGid(PSimPlayerActivity screentPlayerActivity) {
        return screentPlayerActivity.gid;
    }

    static boolean isPipMute(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.isPipMute;
    }

    static boolean isPipplaying(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.isPipplaying;
    }


    static FloatPermissionDialog getFloatPermissionDialog(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.floatPermissionDialog;

    }

    static PSimChatResponse getLiveChatResponse(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.liveChatResponse;
    }
    static PSimLiveFragment getLiveFragment(PSimPlayerActivity screenPlayerActivity) {
        return screenPlayerActivity.liveFragment;
    }

    /**
     * Handles one room message. Enter notices are queued only while danmaku is off; room messages
     * go to chat unless muted or filtered as ads, and with danmaku on also to the danmaku layer as
     * "nick:text".
     */
    public void addMessage(String mate_no, String msg) {
  if (!TextUtils.equals(mate_no, this.gid)) {
            // 消息与当前直播间无关
            return ;
        }
        JSONObject loadData = JSON.parseObject(msg);
        if (TextUtils.equals(loadData.getString("Action"), "EnterRoomMessage")) {
            PSimMessage messagePsim = JSON.parseObject(msg, PSimMessage.class);
            // Queues only real users (sender id not "0") whose message is the enter text.
            if (!DAN_MU_FLAG && messagePsim.getData().getChat() != null && messagePsim.getData().getChat().getSender().isMsgAvailable() && !TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                if (TextUtils.equals(messagePsim.getData().getChat().getMessage(), "进入直播间")) {
                    messageDataList.add(messagePsim.getData());;
                }
            }
        } else if (TextUtils.equals(loadData.getString("Action"), "RoomMessage")) {
            Gson gson = new Gson();
            PSimMessage messagePsim = gson.fromJson(msg, PSimMessage.class);
 // Enter texts that arrive as room messages are dropped.
 if (TextUtils.equals(messagePsim.getData().getChat().getMessage(), "进入直播间")) {
                return;
            }

            // 去掉广告
            if (PsimUserInstance.getInstance().getUserConfig() != null && messagePsim.getData().getChat().hasAd() && !TextUtils.equals(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_polling_ad_show_enable(), "1")) {
                return;
            }
            // Visitor messages (sender "0") reach chat before the mute check; other senders only
            // after it.
            if (TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                Log.i(className + " hjq", "游客消息");
                if (chatFragment != null){
                    chatFragment.setCaht(messagePsim);
                }

            }
            // 判断是否在禁言列表中
            if (isBanUser(messagePsim.getData().getChat().getSender().getId())) {
                Log.i(className + " hjq", "消息已被禁言");

                if (chatFragment != null){
                    chatFragment.delBanUserMessage(messagePsim.getData().getChat().getSender().getId());
                }
                return;
            }
            if (!TextUtils.equals(messagePsim.getData().getChat().getSender().getId(), "0")) {
                Log.i(className + " hjq", "非游客消息");

                if (chatFragment != null){
                    chatFragment.setCaht(messagePsim);
                }
            }

            // Danmaku skips texts starting with !android or !app and strips !ios, so "!iosgoal"
            // from "Ann" shows as "Ann:goal". Links are flattened by dealLink, and any error is
            // swallowed.
            if (DAN_MU_FLAG && !TextUtils.isEmpty(messagePsim.getData().getChat().getMessage())) {
                try {
                    String message = messagePsim.getData().getChat().getMessage();
                    if (messagePsim.getData().getChat().getSender().isMsgAvailable()) {
                        if (!message.startsWith("!android") && !message.startsWith("!app")) {
                            if (message.startsWith("!ios")) {
                                message = messagePsim.getData().getChat().getMessage().replace("!ios", "");
                                messagePsim.getData().getChat().setMessage(message);
                            }
                            if (mPsimPlayerView != null)
                                mPsimPlayerView.addPsimDanmu(messagePsim.getData().getChat().getSender().getNick_name()+":"+dealLink(messagePsim.getData().getChat().getMessage()));
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    protected void initView() {
        Log.e(className, "initView");
        // Requests IM login when not logged in; onImLogSucChange later rejoins the room.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            EventBus.getDefault().post(new PSimImLoginEvent());
        }
        // Assumes the intent carries extras.
        if (getIntent().getExtras().containsKey("gidFromMatchinfo")) {
            gidFromMatchinfo = getIntent().getExtras().getString("gidFromMatchinfo");
        }
        deviceSupportsPiPMode = PsimDeviceUtils.deviceSupportsPictureInPictureMode(this);
        if (deviceSupportsPiPMode) {
            shoulShowPipMode = true;
            if (Build.VERSION.SDK_INT >= 26) {
                // Picture-in-picture buttons are set up front, before the user can leave.
                updatePipParams(isPipMute, isPipplaying);
            }
        }
        //关闭弹窗播放
        PsimVideoWindow.closeFloat();
        //沉侵式状态栏
        //绘制菜单栏
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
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
                // The second call replaces the first with the HTML converted to plain text.
                tv_wel_info.setContent(Html.fromHtml(config.getRoom_bottom_ad_text()).toString());
                tv_wel_info.setTextColor(R.color.white);
            } else {
                v_welfare.setVisibility(View.GONE);
            }

            //频道消息弹窗间隔时间
            isShowCusPop = PsimUserInstance.getInstance().isShowLiveRoomPop();
            String time = config.getPop_interval_min();
            if (!TextUtils.isEmpty(time)) {
                try {
                    // A non-numeric interval keeps the default of 10 minutes.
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
                // A Long.MAX_VALUE duration keeps it ticking; onFinish restarts it as well.
                onlineCountDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * 60) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        addOnlineStage();
                    }

                    @Override
                    public void onFinish() {
                        if (onlineCountDownTimer != null) {
                            onlineCountDownTimer.cancel();
                            onlineCountDownTimer.start();
                        }
                    }
                };
                onlineCountDownTimer.start();
            }
        }
        // The presenter is attached here, so presenter calls must come after this point.
        mPresenter = new PSimPlayerPresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        ImmersionBar.with(this).statusBarDarkFont(false).transparentStatusBar().init();
        ImmersionBar.showStatusBar(getWindow());
        if (curRootView == null) {
            curRootView = (FrameLayout) findViewById(android.R.id.content);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        playerModel = new PsimPlayerModel();
        mPsimPlayerView.setPlayerViewCallback(this);
        if (!mode_full_screen) {
            //默认切换到小屏
            mPsimPlayerView.requestPsimPlayMode(1);
        } else {
            if (curPlayTime > 0) {
                mPsimPlayerView.seekToCurrentTime(curPlayTime, fromDuration);
            }
        }
        mPsimPlayerView.psimVodControllerSmall.showMenu();
        // Both controllers show the more-video tab only with more than one source, and always hide
        // the source popup when the menu toggles.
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
                if (tv_more_video != null && videoSourceList != null && videoSourceList.size() > 1) {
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
                if (tv_more_video != null && videoSourceList != null && videoSourceList.size() > 1) {
                    tv_more_video.setVisibility(View.VISIBLE);
                } else {
                    if (tv_more_video != null) {
                        tv_more_video.setVisibility(View.GONE);
                    }
                }
            }
        });
        v_anchor_pop.setVisibility(View.GONE);
        // Each controller's danmaku switch updates the other one, so full and small screens agree.
        mPsimPlayerView.psimVodControllerLarge.setChangeListener(max -> setSmallDanmuFlag(max));
        mPsimPlayerView.psimVodControllerSmall.setChangeListener(max -> setLargeDanmuFlag(max));
        mPsimPlayerView.psimVodControllerLarge.rl_gift.setClickable(true);
        // Danmaku input is enabled only with a login token.
        mPsimPlayerView.psimVodControllerLarge.danmu_edit.setEnabled(PsimUserInstance.getInstance().hasToken());
        mPsimPlayerView.setDanmuMessageListener(text -> sendChatMsg(text));
        // The side buttons take icon and text from config; tapping them opens the configured links
        // in onClick.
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
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(60));
            lp.bottomMargin = SizeUtils.dp2px(180);
            lp.rightMargin = SizeUtils.dp2px(10);
            lp.gravity = Gravity.BOTTOM | Gravity.END;
            curRootView.addView(drawIv, lp);
            drawIv.setOnCustomDragListener(() -> hideSmallMenu());
            drawIv.setOnClickListener(v -> openMeiqiaChat(v));
        }

        initVideoSourceView();
        // Handover state from the caller: full-screen flag and playback position.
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
            // Basketball rooms get the prefix once; an id that already contains it is kept.
            if (sportId == 2 && !matchroomID.contains("basketball_")) {
                matchroomID = "basketball_" + matchroomID;
            }
            // Match rooms listen on the match room group until an anchor replaces gid.
            gid = matchroomID;
            //主播列表
            if (selectVideo != null || matchList == null || matchList.getAnchors() == null || matchList.getAnchors().isEmpty() || !PsimUserInstance.getInstance().isShowAnchorLive()) {
                mPsimPlayerView.setVisibility(View.GONE);
                tv_more_video.setVisibility(View.GONE);
                v_anchor.setVisibility(View.GONE);
                initMatchData();
                return;
            }
            // The first anchor's live is preferred; if it has none, the default live source from
            // handleVideoSource is used.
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
        if (hotLive == null) {
            return;
        }
        // A live tied to a match supplies the sport and match ids for the tabs.
        if (hotLive != null && !TextUtils.isEmpty(hotLive.getMatchid())) {
            sportId = hotLive.getSportid();
            matchId = hotLive.getMatchid();
        }
        gid = "LIVEROOM_" + hotLive.getAnchorid();
        //在线人数
        if (TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor())
                || TextUtils.equals("1", PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin())) {
            llOnlineNum.setVisibility(View.VISIBLE);
            tvNumFans.setVisibility(View.VISIBLE);
        } else {
            llOnlineNum.setVisibility(View.GONE);
            tvNumFans.setVisibility(View.GONE);
        }
        // New conversations trigger an unread recount; onDestroy removes this listener.
        if (v2TIMConversationListener == null) {
            v2TIMConversationListener = new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> list) {
                    super.onNewConversation(list);
                    fetchConversations();
                }
            };
        }
        V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);

    }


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
            // 1024 * 1024 * 128 = 134217728 bytes.
            HttpResponseCache.install(cacheFile, 1024 * 1024 * 128);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            EventBus.getDefault().post(new PSimImLoginEvent());
        }
        if (hotLive != null && selectVideo == null) {
            //个人频道
            initAnchor();
            //观看直播60秒弹出框（未登录）
            if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                Message msg = new Message();
                msg.what = 996;
                watchLiveHandler.sendMessageDelayed(msg, 60 * 1000);
            }
            // The contact button needs both the config switch and a chat id on the anchor profile.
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
            // The observer is tied to this page's lifecycle, so updates stop after destroy.
            PSimChatLiveData.getInstance().getIsDisableEffect().observe(this, aBoolean -> setDisableEffect(aBoolean));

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


    @Override
    public void floatPlayMode() {
        onFloatMode(false, false);
        if (SPUtils.getInstance().getBoolean("MENU_FLOAT_SWITCH") && anchorFinish == false) {
            if (playerModel != null) {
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


    /**
     * Adds or updates the private-chat tab when the room is live and private chat is on; type
     * "unopened" adds nothing. The tab goes at index 1 after chat, or at the end without chat.
     */
    public void getLiveChat() {
        boolean isLive = false;
        if (matchList != null && matchList.getRoom_anchor() != null && matchList.getRoom_anchor().getLive() != null) {
            isLive = true;
        }
        // hotLive, when present, overrides the match-based guess.
        if (hotLive != null) {
            if (hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3) {
                isLive = false;
            } else {
                isLive = true;
            }
        }
        Log.e(className, "getLiveChat  isLive " + isLive);
        if (!isLive) return;

        if (liveChatResponse != null && liveChatResponse.getType() != null) {
            if (PsimUserInstance.getInstance().isShowPrivateChat()) {
                /* 私聊-动态tab*/
                if (liveChatResponse != null && TextUtils.equals("unopened",
                        liveChatResponse.getType())) {
                    return;
                }

                Bundle bundle = new Bundle();
                if (liveChatResponse != null) {
                    if (hotLive != null) {
                        bundle.putString("liveId", hotLive.getLiveid() );
                    }
                    bundle.putString("type",
                            liveChatResponse.getType());

                    bundle.putSerializable("liveChatResponse", liveChatResponse);
                }

                // A new fragment takes its values from arguments; an existing one gets them
                // through setParamas.
                if (privateChatFragment == null) {
                    privateChatFragment = new PSimPrivateChatFragment();
                    privateChatFragment.setArguments(bundle);

                    if (chatFragment != null) {
                        list.add(1, privateChatFragment);
                    } else {
                        list.add(privateChatFragment);
                    }

                    if (chatFragment != null) {
                        tabTitles.add(1, "私聊");
                    } else {
                        tabTitles.add("私聊");
                    }
                } else {
                    if (hotLive != null && liveChatResponse!=null) {
                        if (!list.contains(privateChatFragment)) {
                            if (chatFragment != null) {
                                list.add(1, privateChatFragment);
                            } else {
                                list.add(privateChatFragment);
                            }

                            if (chatFragment != null) {
                                tabTitles.add(1, "私聊");
                            } else {
                                tabTitles.add("私聊");
                            }
                        }

                        privateChatFragment.setParamas(liveChatResponse.getType(), hotLive.getLiveid(),
                                liveChatResponse);
                    }
                }
                // Recounts unread messages so the new tab's badge is right.
                fetchConversations();
            }

        }


    }

    @Override
    public void getLiveInfo(boolean isSuccess, PSimInfo liveInfo, PSimChatResponse liveChat) {
        PlayerViewBridge.getLiveInfo(this, isSuccess, liveInfo, liveChat);
    }

    @Override
    public void getOnline(PSimOnline onlineNumber) {
        PlayerViewBridge.getOnline(this, onlineNumber);
    }

    @Override
    public void getQuizBalance(PSimBaseResponse<PSimQuizBean> quizBalance) {

        if (quizBalance != null && quizBalance.getData().getUser_votes() != null
                && !quizBalance.getData().getUser_votes().isEmpty()) {
            PSimQuizResultDialog quizWinDialog = new PSimQuizResultDialog();
            quizWinDialog.setWin_money(quizBalance.getData().getSum_amount());
            switch (quizBalance.getData().getQuiz().getMatch_result()) {
                case "home":
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getHome_name_zh() + "胜”");
                    break;
                case "away":
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getAway_name_zh() + "胜”");
                    break;
                default:
                    quizWinDialog.setWin_title("“" + quizBalance.getData().getQuiz().getHome_name_zh() + "VS" +
                            quizBalance.getData().getQuiz().getAway_name_zh() + "平”");
                    break;
            }

            quizWinDialog.show(getSupportFragmentManager(), className);
        }
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the anchor avatar, name and fan count from hotLive; without an anchor nothing changes.
     */
    public void initAnchor() {
        if (hotLive == null) {
            return;
        }
        PSimAnchor anchor = hotLive.getAnchor();
        if (anchor == null) {
            return;
        }
        Glide.with(context)
                .applyDefaultRequestOptions(new RequestOptions().dontAnimate()
                        .placeholder(R.mipmap.moren_psim))
                .load(anchor.getAvatar())
                .into(ivAnchorAvatar);
        tvAnchorName.setText(anchor.getNick_name());
        tvNumFans.setText("粉丝：" + PSimUtils.getNumStr(anchor.getFans_count()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(className + " playeract  onActivityResult " + requestCode + " resultCode " + resultCode);
        if (requestCode == 9999) {
            checkFloatMode();
            if (SPUtils.getInstance().getBoolean("MENU_FLOAT_SWITCH") && !anchorFinish) {
                if (floatPermissionDialog != null && floatPermissionDialog.isShowing()) {
                    floatPermissionDialog.dismissAllowingStateLoss();
                }
                if (playerModel != null) {
                    float currentTime;
                    float duration;
                    if (mPsimPlayerView != null) {
                        currentTime = mPsimPlayerView.getCurrentTime();
                        duration = mPsimPlayerView.getVodController().getDuration();
                    } else {
                        currentTime = 0.0F;
                        duration = 0.0F;
                    }
                    PsimVideoWindow.showFloatPlayWindow(PsimApp.getsInstance(), playerModel, hotLive, matchList,
                            isPlayBack, currentTime, duration);
                }
                finish();
            }
        } else if (requestCode == 1111 && resultCode == -1) {
            if (data != null && data.getStringExtra("login_sucess") != null && !isFinishing()) {
                // The enter notice is sent one second after a successful login.
                new Handler().postDelayed(() -> sendEnterRoomMsg(), 1000L);
            }
        } else if (requestCode == 997 & resultCode == 0 && PsimUserInstance.getInstance().visitorIsLogin2()) {
            PsimUserInstance.getInstance().setSharelive();
        }
    }

    @Override
    @OnClick({R.id.tv_attend, R.id.iv_share, R.id.iv_small_cast, R.id.ll_down_apk, R.id.ll_get_gift,
            R.id.tv_go_ad, R.id.iv_share_info, R.id.iv_fav, R.id.tv_more_video, R.id.root, R.id.v_back})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.v_back:
                onBackPressed();

                break;
            case R.id.iv_fav:
                // Sends "1" to follow when unfollowed and "0" to unfollow; attentMatch then flips
                // the star.
                if (matchList != null && PsimUserInstance.getInstance().visitorIsLogin()) {
                    if (TextUtils.equals(attentState, "0")) {
                        mPresenter.attentMatch(matchList.getId(),matchList.getSport_id(),"1");
                    } else {
                        mPresenter.attentMatch(matchList.getId(),matchList.getSport_id(),"0");
                    }

                }
                break;
            case R.id.tv_more_video:
                if (videoSourceList != null && !videoSourceList.isEmpty()) {
                    tv_more_video.setVisibility(View.GONE);
                    videoSourceAdapter.setNewData(videoSourceList);
                    v_anchor_pop.setVisibility(View.VISIBLE);
                } else {
                    PsimToastUtils.showT("没有视频源");
                }

                break;
            case R.id.tv_attend:
                if (!PsimUserInstance.getInstance().visitorIsLogin(this)) {
                    break;
                }
                // The label flips at once, before the request, then the server state decides
                // whether to follow or unfollow.
                if (attendState == 1) {
                    tv_attend.setText("关注");
                    tv_attend.setSelected(false);
                } else {
                    tv_attend.setText("已关注");
                    tv_attend.setSelected(true);
                }
                // Reads the server follow state and sends the opposite, so the request toggles
                // whatever the server has.
                PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(),new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        if (attendState == 1) {
                            attendState = 1;
                        } else {
                            attendState = 0;
                        }
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        JSONObject body = JSON.parseObject(response.body());

                        boolean success = PsimHttpUtils.getInstance().swtichStatus(body);
                        if (success) {
                            if (TextUtils.equals(body.getJSONObject("data")
                                    .getString("attented"), "0")) {
                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "1",
                                        new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (isFinishing() || isDestroyed()) {
                                                    return;
                                                }
                                                tv_attend.setText("已关注");
                                                tv_attend.setSelected(true);
                                                attendState = 1;
                                            }


                                        });
                            } else {
                                PsimHttpUtils.getInstance().attentAnchor(hotLive.getAnchorid(), "0",
                                        new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (isFinishing() || isDestroyed()) {
                                                    return;
                                                }


                                                tv_attend.setText("关注");
                                                tv_attend.setSelected(false);
                                                attendState = 0;
                                            }
                                        });
                            }


                        }

                    }
                });
                break;
            case R.id.tv_go_ad:
                gotoAd();
                break;
            case R.id.iv_small_cast:
                shoulShowPipMode = false;
                browseCast();
                break;
            // Opens the share dialog for the download page link, with the league name and match id
            // when there is a match.
            case R.id.iv_share:
            case R.id.iv_share_info:
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                PSimShareDialog.Builder pSimShareDialog = new PSimShareDialog.Builder(context);
                pSimShareDialog.create().show();
                pSimShareDialog.setShare_url(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getDl_web_page_url());
                pSimShareDialog.showBottom2(false);
                pSimShareDialog.setTitle(getString(R.string.live_recommend));
                pSimShareDialog.showWechatAndQQ(true);
                pSimShareDialog.hideCollect();
                pSimShareDialog.setType("1");
                if (matchList != null && matchList.getMatchevent() != null) {


                    pSimShareDialog.setContent(matchList.getMatchevent().getShort_name_zh());
                    pSimShareDialog.setId(matchList.getId());
                }

                break;

            // Both side buttons open their configured links with the channel stored under
            // psim_channel; picture-in-picture is turned off first.
            case R.id.ll_down_apk:
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getRoom_left_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            case R.id.ll_get_gift:
                if (PsimUserInstance.getInstance().getUserConfig() == null) return;
                shoulShowPipMode = false;
                PSimUtils.openWebPage(PsimMatchUtils.getChannelUrl(PsimUserInstance.getInstance().getUserConfig()
                        .getConfig().getRoom_right_button_link(), SPUtils.getInstance().getString("psim_channel")), this);

                break;
            case R.id.root:
                v_anchor_pop.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickPsimFloatCloseBtn() {
        if (mPsimPlayerView != null) {
            mPsimPlayerView.resetPlayer();
        }
        finish();
    }

    @Override
    public void onClickPsimSmallReturnBtn() {
        onBackPressed();
    }

    @Override
    public void onContactAnchor() {
        if (!PsimUserInstance.getInstance().visitorIsLogin(this)) return;
        if (hotLive == null || hotLive.getAnchor() == null || hotLive.getAnchor().getProfile() == null) return;

        PSimLinkAnchroDialog listDialog = new PSimLinkAnchroDialog();
        listDialog.setLink_content(hotLive.getAnchor().getProfile().getChat_id());
        listDialog.setName(hotLive.getAnchor().getNick_name());
        listDialog.setAvatar(hotLive.getAnchor().getAvatar());
        listDialog.show(getSupportFragmentManager(), className);

    }

    @Override
    public void onBackPressed() {
         if (mPsimPlayerView.getPsimPlayMode() == 2) {
            this.mPsimPlayerView.PsimBack();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        PsimActivityManager.getAppManager().finishActivity(PSimPlayerActivity.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        Log.e(className, "onDestroy");
        if (floatPermissionDialog!=null&&floatPermissionDialog.isAdded()){
            PSimUtils.closeDialog(floatPermissionDialog);
        }
        SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-0", false);

        if (onlineCountDownTimer != null) {
            onlineCountDownTimer.cancel();
            onlineCountDownTimer = null;
        }

        if (notifySchedulTimer != null) {
            notifySchedulTimer.cancel();
            notifySchedulTimer = null;
        }
        PsimHttpUtils.getInstance().cancelByTag("checkAttent");
        PsimHttpUtils.getInstance().cancelByTag("attentAnchor");
        PsimHttpUtils.getInstance().cancelByTag("availablePackage");
        PsimApp.getsInstance().stopCastService();
        if (v2TIMConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
            v2TIMConversationListener = null;
        }
        hidePSimProgress();
        if (addCustomerDialog != null&&addCustomerDialog.isAdded()) {
            PSimUtils.closeDialog(addCustomerDialog);
        }

        if (chatGiftDialogFragment != null&&chatGiftDialogFragment.isAdded()) {
            PSimUtils.closeDialog(chatGiftDialogFragment);
        }
        if (chatGiftDialogHorizontalFragment != null&&chatGiftDialogHorizontalFragment.isAdded()) {
            PSimUtils.closeDialog(chatGiftDialogHorizontalFragment);
        }
        watchLiveHandler.removeMessages(996);
        watchLiveHandler = null;

        if (!TextUtils.isEmpty(gid)) {
            // The group is kept when it is the one the caller passed in.
            if (!TextUtils.equals(gidFromMatchinfo, gid)) {
                V2TIMManager.getInstance().quitGroup(gid, null);
            }
        }

        if (mPSimGiftAnimViewHolder != null) {
            mPSimGiftAnimViewHolder.cancelAllAnim();
            mPSimGiftAnimViewHolder = null;
        }
        if (handler != null) {
            if (delayedTask != null) {
                handler.removeCallbacks(delayedTask);
            }
            delayedTask = null;
            handler = null;
        }
        removeMessageListener();
        EventBus.getDefault().unregister(this);


        if (mPsimPlayerView!=null){
            mPsimPlayerView.resetPlayer();
            mPsimPlayerView=null;
        }
        super.onDestroy();



    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!PsimApp.isLicenseCheckSuccess){
            PsimApp.getsInstance().checkTXLicense();
            licenseFailHandling = true;
        }
    }

    /**
     * 全屏播放
     */
    @Override
    public void onStartPsimFullScreenPlay() {
        mPsimPlayerView.setBackground(getResources().getDrawable(R.drawable.md_transparent));
        ViewGroup.LayoutParams params = tv_more_video.getLayoutParams();
        params.width = DpUtils.dp2px(40, this);
        params.height = DpUtils.dp2px(160, this);
        tv_more_video.setTextSize(18);
        tv_more_video.setLayoutParams(params);

        ImmersionBar.hideStatusBar(getWindow());

        v_menu.setVisibility(View.GONE);

        if(isScrollAdAble) { // 广告滚动
            mPsimPlayerView.setVideoViewMargin(DpUtils.dp2px(25,this));
        } else {
            mPsimPlayerView.setVideoViewMargin(0);
        }

        if(null != messageDataList) {
            // Queued enter notices are dropped on entering full screen.
            messageDataList.clear();
        }

        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.setDanmuMenu(DAN_MU_FLAG);
        }

        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerLarge != null) {
            mPsimPlayerView.psimVodControllerLarge.setDanmuMenu(DAN_MU_FLAG);
            if (PsimUserInstance.getInstance() != null && !TextUtils.isEmpty(PsimUserInstance.getInstance().getRoom_input_placeholder())) {
                mPsimPlayerView.psimVodControllerLarge.setInputTips(PsimUserInstance.getInstance().getRoom_input_placeholder());
            }

            mPsimPlayerView.psimVodControllerLarge.iv_large_cast.setOnClickListener(view -> onFullScreenBrowse(view));

            // 广告点击
            mPsimPlayerView.psimVodControllerLarge.tv_go_ad.setOnClickListener(view -> onFullScreenAd(view));

            try{
                // A missing anchor or profile throws NullPointerException here, which is caught
                // below.
                mPsimPlayerView.psimVodControllerLarge.setContactAnchor(hotLive!= null && !TextUtils.isEmpty(hotLive.getAnchor().getProfile().getChat_id())&& PsimUserInstance.getInstance().isShowRoomContact());
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }

        handleAssistantVisible(false);
        vip_in_type = 2;
        title_bar.setVisibility(View.GONE);
        myViewPager.setVisibility(View.GONE);
    }

    /**
     * 退出全屏播放
     */
    @Override
    public void onStopPsimFullScreenPlay() {
        setCover();
        ViewGroup.LayoutParams params = tv_more_video.getLayoutParams();
        params.width = DpUtils.dp2px(30, this);
        params.height = DpUtils.dp2px(80, this);
        tv_more_video.setTextSize(10);
        tv_more_video.setLayoutParams(params);

        ImmersionBar.showStatusBar(getWindow());
        v_menu.setVisibility(View.VISIBLE);

        mPsimPlayerView.setVideoViewMargin(0);

        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerLarge != null) {
            mPsimPlayerView.psimVodControllerLarge.setDanmuMenu(DAN_MU_FLAG);
        }

        if (mPsimPlayerView != null && mPsimPlayerView.psimVodControllerSmall != null) {
            mPsimPlayerView.psimVodControllerSmall.setDanmuMenu(DAN_MU_FLAG);
        }

        handleAssistantVisible(true);
        vip_in_type = 1;
        if (title_bar != null) {
            title_bar.setVisibility(View.VISIBLE);
        }

        if (myViewPager != null) {
            myViewPager.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onErrOcurred(Throwable e) {
        hidePSimProgress();
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLogSucChange(ImLoginSuccessEvent event){
        connectRoom();
        fetchConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveItemCliclEvent(LiveItemCliclEvent event){
        shoulShowPipMode = false;
        anchorFinish = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(PSimLoginChangeBus bus) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (bus.message) {
            case "0":
                V2TIMManager.getInstance().quitGroup(gid, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("quitGroup", "quit group error");
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("quitGroup", "quit group succ");
                    }
                });
                break;
            case "1":
                V2TIMManager.getInstance().joinGroup(gid, "some reason", new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e("applyJoinGroup1", "applyJoinGroup err code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("applyJoinGroup1", "applyJoinGroup success");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(PsimNetChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.isAvailable()) {
            if (!PsimApp.isLicenseCheckSuccess) {
                PsimApp.getsInstance().checkTXLicense();
                licenseFailHandling = true;
            }
            if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
                EventBus.getDefault().post(new PSimImLoginEvent());
            }
            if (addCustomerDialog == null || !addCustomerDialog.isShowing()) {
                if (mPsimPlayerView != null) {
                    mPsimPlayerView.onResume();
                }
            }
        } else {
            if (mPsimPlayerView != null) {
                mPsimPlayerView.onPause();
            }
            PsimToastUtils.showT("请检查网络连接");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(className, "onPause");
        // Before API 26 there is no picture-in-picture, so the player always pauses.
        if ((Build.VERSION.SDK_INT >= 26 ? !isInPictureInPictureMode() : true)) {
            if (mPsimPlayerView != null) {
                mPsimPlayerView.onPause();
            }
            is_stop = true;
        }
        if (isShowCusPop && !PSimUtils.isAppOnForeground(this)) {
            // startOnTime 0 means no stretch is being timed until the next onResume.
            if (startOnTime > 0) {
                long time = System.currentTimeMillis() - startOnTime;
                SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + time, false);
                startOnTime = 0;
            }
            isForeground = false;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        if(!shoulShowPipMode) {
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Logger.e("playerActivity onPictureInPictureModeChanged " + isInPictureInPictureMode);
        this.hidePSimProgress();
        if(mPsimPlayerView == null) {
            return;
        }

        if (!isInPictureInPictureMode) {
            // 通过退出画中画模式返回App
            mPsimPlayerView.onPause();
            is_stop = true;
            setAdData(hotLive);
            mPsimPlayerView.requestPsimPlayMode(1);
        } else {
            // 进入画中画模式
            mPsimPlayerView.requestPsimPlayMode(2);
            mPsimPlayerView.psimVodControllerLarge.setAdMenu(false,false,false,false);
            mPsimPlayerView.psimVodControllerLarge.setContactAnchor(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(VideoPlayEvent event){
        if(event == null) return;
        if(event.getCode() == 2005) return;
        Logger.e("onPlayEvent:" + event.getCode());
        Map<String,Object> kv = new HashMap<>();
        switch (event.getCode()){
            case -2304:
                kv.put("reason","PLAY_ERR_HEVC_DECODE_FAIL");
                PsimToastUtils.showT("hevc解码失败");
                break;
            case -2305:
                kv.put("reason","PLAY_ERR_HLS_KEY");
                break;
            case -2303:
                kv.put("reason","PLAY_ERR_FILE_NOT_FOUND");
                PsimToastUtils.showT("文件未找到");
                break;
            case -2306:
                kv.put("reason","PLAY_ERR_GET_PLAYINFO_FAIL");
                PsimToastUtils.showT("获取视频信息失败");
                break;
            // -5 also starts a license recheck.
            case -5:
                PsimApp.getsInstance().checkTXLicense();
                kv.put("reason","ERR_LICENSE_CHECK_FAIL");
                licenseFailHandling = true;
                break;
            case -2302:
                kv.put("reason","PLAY_ERR_GET_RTMP_ACC_URL_FAIL");
                break;
            case -2301:
                kv.put("reason","PLAY_ERR_NET_DISCONNECT");
                break;
            case -2307:
                kv.put("reason","PLAY_ERR_STREAM_SWITCH_FAIL");
                PsimToastUtils.showT("切换失败");
                break;
            default:
                break;
        }
        // A live error -2301 for live 9 starts as "PLAY_ERR_NET_DISCONNECT-2301 l-li9-si…"; match
        // rooms append "m" details instead.
        if(kv.containsKey("reason")){
            if(matchList != null){
                kv.put("reason",kv.get("reason") + String.valueOf(event.getCode()) + isPlayBack + " m");
                if(isPlayBack && matchList != null){
                    kv.put("reason", kv.get("reason") + String.valueOf(matchList.getId()) + " d" + matchList.getTime() + " si" + matchList.getSport_id());
                    kv.put("reason", kv.get("reason") + " ht" + hometeam_tv.getText().toString() + " at" + awayteam_tv.getText().toString() + " ln" + (matchList.getMatchevent() != null ? matchList.getMatchevent().getShort_name_zh() : ""));
                    if(matchList != null && matchList.getVideos() != null && !matchList.getVideos().isEmpty()){
                        kv.put("reason",kv.get("reason") + " " +  matchList.getVideos().get(0).getUrl());
                    }
                }
            } else {
                kv.put("reason",kv.get("reason") + String.valueOf(event.getCode()) + " l");
                if(hotLive!= null){
                    kv.put("reason", kv.get("reason") + "-li" + hotLive.getLiveid() + "-si" + sportId + "-ai" +hotLive.getAnchorid() + "-url" + hotLive.getPull_url());
                }
            }
            kv.put("curTime", TimeUtils.date2String(new Date(),"yyyy/MM/dd HH:mm") + "-时区-" + TimeZone.getDefault().getDisplayName());
            if(PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().visitorIsLogin2() && PsimUserInstance.getInstance().getUserinfo() != null){
                kv.put("uid",PsimUserInstance.getInstance().getUserinfo().getId());
                kv.put("reason",kv.get("reason") + " uid" +PsimUserInstance.getInstance().getUserinfo().getId()
                        + " n" + PsimUserInstance.getInstance().getUserinfo().getNick_name() + " ac" + PsimUserInstance.getInstance().getUserinfo().getAccount());
            }
            // The time with zone is appended to the reason and also kept as its own key.
            kv.put("reason",kv.get("reason") + " " + kv.get("curTime"));
            MobclickAgent.onEventObject(this, "PlayFailed",kv);
            try{
                UploadLogUtils.uploadTxLogFile(this);
            } catch (Exception e){

            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Log.e(className, "onRestoreInstanceState");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 关闭悬浮窗
        PsimVideoWindow.closeFloat();
        Log.e(className, "onResume");
        if(floatPermissionDialog!=null && floatPermissionDialog.isShowing()){
            floatPermissionDialog.dismiss();
        }
        if (is_stop) {
            if (mPsimPlayerView != null) {
                mPsimPlayerView.onResume();
            }
        }
        if (isShowCusPop && isForeground == false) {
            // 回到前台，记录观看开始时间
            isForeground = true;
            startOnTime = System.currentTimeMillis();
        }
        // Turns picture-in-picture on again on each resume, undoing opt-outs made before dialogs
        // or other pages.
        shoulShowPipMode = deviceSupportsPiPMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            if(hotLive != null){
                outState.putSerializable("studio_info", hotLive);
            }
            outState.putBoolean("mode_full_screen", mode_full_screen);
            outState.putFloat("curPlayTime",curPlayTime);
            outState.putFloat("fromDuration",fromDuration);
            if(matchList != null){
                outState.putSerializable("MatchList",matchList);
            }
            if(selectVideo != null){
                outState.putSerializable("selectVideo", selectVideo);
            }
            outState.putBoolean("isPlayBack",isPlayBack);
            outState.putString("matchroomID",matchroomID);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSendClick(PSimChatGiftBean bean, String count) {
        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getGold())) {
            return;
        }
        if (hotLive == null) {
            return;
        }
        if (bean.getLocalGiftType() == 1) {
            mPresenter.sendGift(count, hotLive.getAnchorid(), hotLive.getLiveid(), "" + bean.getId(), bean.getBag());
        } else if (Long.parseLong(PsimUserInstance.getInstance().getUserinfo().getGold())
                > Long.parseLong(bean.getPrice())) {
            mPresenter.sendGift(count, hotLive.getAnchorid(), hotLive.getLiveid(), "" + bean.getId(), bean.getBag());
        } else {
            PsimToastUtils.showT(PsimWordUtil.getString(R.string.Gold_Not_Enough));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTXLicenseEvent(onPsimLicenseChangeEvent event){
        if(!licenseFailHandling) return;
        if(isDestroyed() || isFinishing()) {
            return;
        }
        if(!event.isSuccess()){
            PsimToastUtils.showT("License重检失败,请稍后重新打开页面以恢复视频");
        } else {
            if(mPsimPlayerView != null && playerModel != null && !TextUtils.isEmpty(playerModel.url) && mPsimPlayerView.getmCurrentPlayState() != 1){
                setCover();
                PsimVideoWindow.closeFloat();
                mPsimPlayerView.playWithModel(playerModel);
                licenseFailHandling = false;
                if(mode_full_screen && curPlayTime > 0){
                    mPsimPlayerView.seekToCurrentTime(curPlayTime,fromDuration);
                }
            }
        }
    }

    /**
     * Shows the floating packet while the stored packet has not expired, creating the button the
     * first time; otherwise hides it.
     */
    public void updateFloatRedPacket() {
        if (PsimRedPacketManager.getInstance().isExpire()) {
            if (drawRedPacket != null)
                drawRedPacket.setVisibility(View.GONE);
        } else {
            if (drawRedPacket == null) {
                initFloatRedPacket(context);
            } else {
                drawRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onUserLeaveHint() {
        Logger.e("playerActivity onUserLeaveHint ");
        // checkFloatMode also refreshes the cached switch read right after it.
        if ((floatPermissionDialog == null || !floatPermissionDialog.isShowing()) &&
                (playerModel != null && checkFloatMode()) && SPUtils.getInstance().getBoolean("MENU_FLOAT_SWITCH")
                && !anchorFinish) {
            float currentTime = 0;
            float duration = 0;
            if (mPsimPlayerView != null) {
                currentTime = mPsimPlayerView.getCurrentTime();
                duration = mPsimPlayerView.getVodController().getDuration();
            }
            PsimVideoWindow.showFloatPlayWindow(PsimApp.getsInstance(), playerModel,
                    hotLive, matchList, isPlayBack, currentTime, duration);
            if (mPsimPlayerView != null) {
                mPsimPlayerView.onPause();
            }
        } else {
            if (shoulShowPipMode) {
                if (deviceSupportsPiPMode && !checkFloatMode()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!isInPictureInPictureMode()) {
                            hidePSimProgress();
                            if (floatPermissionDialog != null && floatPermissionDialog.isAdded()) {
                                PSimUtils.closeDialog(floatPermissionDialog);
                            }
                            if (addCustomerDialog != null && addCustomerDialog.isAdded()) {
                                PSimUtils.closeDialog(addCustomerDialog);
                            }
                            if (chatGiftDialogFragment != null && chatGiftDialogFragment.isAdded()) {
                                PSimUtils.closeDialog(chatGiftDialogFragment);
                            }
                            if (chatGiftDialogHorizontalFragment != null && chatGiftDialogHorizontalFragment.isAdded()) {
                                PSimUtils.closeDialog(chatGiftDialogHorizontalFragment);
                            }
                            enterPictureInPictureMode();
                            mPsimPlayerView.requestPsimPlayMode(2);
                            mPsimPlayerView.psimVodControllerLarge.setAdMenu(false, false, false, false);
                            mPsimPlayerView.psimVodControllerLarge.setContactAnchor(false);
                        }
                    }
                    return;
                }
            }
            super.onUserLeaveHint();
        }
    }

    @Override
    public void packageList(PSimBaseResponse data) {
        PlayerViewBridge.packageList(this, data);
    }

    @Override
    public void packageWinnerList(PSimBaseResponse data) {
        PlayerViewBridge.packageWinnerList(this, data);
    }

    @Override
    public void popPSimProgress() {
        try {
            hidePSimProgress();
            dialog = PsimDialogs.createLoadingDialog(PSimPlayerActivity.this);
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void returnHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.returnHistoryList(this, data);
    }

    @Override
    public void sendHistoryList(PSimBaseResponse data) {
        PlayerViewBridge.sendHistoryList(this, data);
    }

    @Override
    public void sendPackage(PSimBaseResponse data) {
        PlayerViewBridge.sendPackage(this, data);
    }

    @Override
    public void sendSuccess(String mCoin) {
        if (chatGiftDialogFragment != null) {
            chatGiftDialogFragment.setmCoin(mCoin);
        }
        if (chatGiftDialogHorizontalFragment != null) {
            chatGiftDialogHorizontalFragment.setmCoin(mCoin);
        }
        PsimUserInstance.getInstance().getUserinfo().setGold(mCoin);
    }

    /**
     * Shows the heat value; nothing happens before views are bound.
     */
    public void setHot(int hot) {
        if (tvHot == null) {
            return;
        }
        llHot.setVisibility(View.VISIBLE);
        tvHot.setText(PSimUtils.getNumStr(hot));
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        liveChatResponse = data;
        if (matchList != null && isPlayVideoSourc) {
            initPage(false, true, TextUtils.equals("1",
                    matchList.getIs_race_quiz()), TextUtils.equals("1",
                    matchList.getIs_lineup()), true);
        } else if (liveInfo != null) {
            boolean is_lineup = TextUtils.equals("1", liveInfo.getIs_lineup());
            initPage(true, TextUtils.equals("1", liveInfo.getIs_redform()),
                    TextUtils.equals("1",
                            liveInfo.getIs_race_quiz()), is_lineup,
                    TextUtils.equals("1", liveInfo.getIs_odd()));
        }
    }

    @Override
    public void setMatchInfo(PSimMatchList matchList) {
        if (isFinishing() || matchList == null) {
            return;
        }
        if (isOnlyUpdateHistorMsg && null != chatFragment) {
            if (null != matchList.getRoom_anchor()
                    && null != matchList.getRoom_anchor().getLive() &&
                    null != matchList.getRoom_anchor().getLive().getHistory_message()) {
                chatFragment.setHistoryMessage(matchList.getRoom_anchor().getLive().getHistory_message());
                chatFragment.update();
            }
        }
        if (isOnlyUpdateHistorMsg) {
            isOnlyUpdateHistorMsg = false;
            return;
        }
        animationUrl = matchList.getAnimation_url();
        if (matchList.getHometeam() != null) {
            Glide.with(PSimPlayerActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(com.gallalio.simple.R.mipmap.zhanwei_psim))
                    .load(matchList.getHometeam().getLogo()).into(hometeam_iv);
            String homenameZh = TextUtils.isEmpty(matchList.getHometeam().
                    getShort_name_zh()) ? matchList.getHometeam().getName_zh() : matchList.getHometeam().
                    getShort_name_zh();
            hometeam_tv.setText(homenameZh);
        }
        if (matchList.getAwayteam() != null) {
            Glide.with(PSimPlayerActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(com.gallalio.simple.R.mipmap.zhanwei_psim))
                    .load(matchList.getAwayteam().getLogo()).into(awayteam_iv);
            String awayNameZh = TextUtils.isEmpty(matchList.getAwayteam().getShort_name_zh()) ? matchList.getAwayteam().getName_zh() : matchList.getAwayteam().getShort_name_zh();
            awayteam_tv.setText(awayNameZh);
        }
        // Anything but "1" counts as not followed.
        if (TextUtils.isEmpty(matchList.getAttented()) || !TextUtils.equals(matchList.getAttented(), "1")) {
            attend_iv.setImageResource(com.gallalio.simple.R.mipmap.ic_star_white);
            attentState = "0";
        } else if (!TextUtils.isEmpty(matchList.getAttented()) && TextUtils.equals(matchList.getAttented(), "1")) {
            attend_iv.setImageResource(com.gallalio.simple.R.drawable.ic_star_yellow);
            attentState = "1";
        }
        // Stored before setShowPlayView, which reads this.matchList.
        this.matchList = matchList;
        tv_league.setText(getVideoTitle());
        setShowPlayView();
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

    /**
     * Shows the online count, formatted by PSimUtils.getNumStr.
     */
    public void setOnlineNum(int num) {
        if (isFinishing()) {
            return;
        }
        if (tvOnlineNum == null) {
            return;
        }
        tvOnlineNum.setText(PSimUtils.getNumStr(num));
    }

    //重新加载赛事视频，播放模式，回放状态
    public void setShowPlayView() {
        if (matchList == null) {
            return;
        }
        if (matchList.getEnvironment() != null) {
            iv_weather.setVisibility(View.VISIBLE);
            tv_weather.setVisibility(View.VISIBLE);
            tv_weather.setText(matchList.getEnvironment().getEnvStr());
        } else {
            iv_weather.setVisibility(View.GONE);
            tv_weather.setVisibility(View.GONE);
            tv_weather.setText("");
        }

        if (isPlayBack && PsimUserInstance.getInstance().isShowPlayBack() && matchList.getVideos() != null && !matchList.getVideos().isEmpty()) {
            playVideo();
        } else if (selectVideo == null && matchList.getAnchors() != null && !matchList.getAnchors().isEmpty() && PsimUserInstance.getInstance().isShowAnchorLive()) {
            v_anchor.setVisibility(View.VISIBLE);
            iv_top.setVisibility(View.GONE);
            v_waiting.setVisibility(View.GONE);
            mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);
            mPsimPlayerView.setVisibility(View.VISIBLE);
            handleVideoSource(matchList.getAnchors(), matchList.getVideos());
            if (defaultLiveSource != null) {
                hotLive = defaultLiveSource.getHotLive();
            }
            if (hotLive != null) {
                if (liveFragment != null) {
                    liveFragment.setParams(hotLive.getAnchorid(), sportId + "", matchId);
                }
                if (chatFragment != null) {
                    chatFragment.setHotLive(hotLive);
                }
                mPresenter.getLiveInfo(hotLive.getLiveid());
            }
        } else if (!isPlayBack && matchList.getVideos() != null && !matchList.getVideos().isEmpty()) {
            setRobotAdData();
            playVideo();
        } else {
            mPsimPlayerView.setVisibility(View.GONE);
            tv_more_video.setVisibility(View.GONE);
            iv_top.setVisibility(View.VISIBLE);
            v_waiting.setVisibility(View.VISIBLE);
            // Status 1 shows a countdown to kick-off in place of the status text.
            if (TextUtils.equals(matchList.getStatus(), "1")) {
                v_countdown.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                long offset = 0;
                try {
                    // The current time is taken as a GMT+8 string and parsed back with the same
                    // zone, giving epoch millis; getTime() is in seconds, hence * 1000L. A
                    // kick-off 90 s away gives offset 90000.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String strTime = PSimUtils.getTimeStrGMT8();
                    long curTime = sdf.parse(strTime).getTime();
                    offset = (matchList.getTime() * 1000L) - curTime;
                    Logger.e("test offset:" + offset + " matchList.getTime():" + matchList.getTime() + " curTime:" + curTime);
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                // offset stays 0 whenever parsing fails, and is negative once kick-off has passed.
                // The clock then shows all zeros and match info is fetched again after 5 s instead
                // of counting down.
                if (offset <= 0) {
                    tv_d_v.setText("00");
                    tv_h_v.setText("00");
                    tv_m_v.setText("00");
                    tv_s_v.setText("00");
                    // Retries only for a match without a live room; once hotLive is set the
                    // waiting screen stays as is.
                    if (PSimPlayerActivity.this.matchList != null && hotLive == null) {
                        v_waiting.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (matchList != null) {
                                    if (hotLive == null) {
                                        selectVideo = null;
                                        mPresenter.getMatchInfo(matchId,
                                                sportId);
                                    }
                                }

                            }
                        }, 5000);
                    }
                } else {
                    // Ticks every second with the remaining millis; at zero it fetches match info
                    // again, which leads back to setShowPlayView.
                    notifySchedulTimer = new CountDownTimer(offset, 1000) {
                        @Override
                        public void onTick(final long millisUntilFinished) {
                            formatSeconds(millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            cancel();
                            if (matchList != null) {
                                if (hotLive == null) {
                                    selectVideo = null;
                                    mPresenter.getMatchInfo(matchId,
                                            sportId);
                                }
                            }
                        }
                    }.start();
                }
            } else {
                v_countdown.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates the animation holder on first use and attaches it to root; onDestroy cancels and
     * drops it.
     */
    public void showGift(PSimChatReceiveGiftBean data) {
        if (mPSimGiftAnimViewHolder == null) {
            mPSimGiftAnimViewHolder = new PSimGiftAnimViewHolder(root, this);
            mPSimGiftAnimViewHolder.attachToParent();
        }
        mPSimGiftAnimViewHolder.showGiftAnim(data);
    }

    /**
     * Portrait gift panel, shown only when it is not already added.
     */
    public void showGiftList() {
        if (chatGiftDialogFragment == null) {
            chatGiftDialogFragment = new PSimGiftDialogFragment2();
            chatGiftDialogFragment.setOnSendGiftFinish(this);
        }
        if (chatGiftDialogFragment != null && !chatGiftDialogFragment.isAdded()) {
            chatGiftDialogFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
        }
    }

    /**
     * Landscape gift panel: an attached instance is dismissed first, then shown again.
     */
    public void showGiftList2() {
        if (chatGiftDialogHorizontalFragment == null) {
            chatGiftDialogHorizontalFragment = new PSimGiftHorizontalFragment2();
            chatGiftDialogHorizontalFragment.setOnSendGiftFinish(this);
        }
        if (chatGiftDialogHorizontalFragment != null && chatGiftDialogHorizontalFragment.isAdded()) {
            chatGiftDialogHorizontalFragment.dismissAllowingStateLoss();
        }
        chatGiftDialogHorizontalFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
    }

    @Override
    public void showMessage(String msg) {
        PlayerViewBridge.showMessage(this, msg);
    }

    @Override
    public void showPsimGift() {
        //判断游客模式登录与否
        if (vip_in_type == 2) {
            if (PsimUserInstance.getInstance().visitorIsLogin()) {
                String account = PsimUserInstance.getInstance().getUserinfo().getAccount();
                if (TextUtils.isEmpty(account)) {
                    new PSimBindPhoneDialog().show(getSupportFragmentManager(), "bindPhone");
                } else {
                    showGiftList2();
                }
            }
        }
    }


    @Override
    public void getLiveInfo(PSimBaseResponse<PSimInfo> response) {
        if (response == null) return;
        if (response.isSuccess() && response.getData() != null) {
            v_anchor.setVisibility(View.VISIBLE);
            liveInfo = response.getData();
            animationUrl = liveInfo.getAnimation_url();

            if (liveInfo.getEnvironment() != null) {
                iv_weather.setVisibility(View.VISIBLE);
                tv_weather.setVisibility(View.VISIBLE);
                tv_weather.setText(liveInfo.getEnvironment().getEnvStr());
            } else {
                iv_weather.setVisibility(View.GONE);
                tv_weather.setVisibility(View.GONE);
                tv_weather.setText("");
            }

            // Fills sources only on the first call.
            handleVideoSource(liveInfo.getAnchors(), liveInfo.getVideos());

            if (TextUtils.isEmpty(liveInfo.getRedform_plan_count()))
                liveInfo.setRedform_plan_count("0");
            if (liveInfo.getLive() != null)
                hotLive = liveInfo.getLive();
            if (!TextUtils.isEmpty(liveInfo.getSportid()))
                sportId = Integer.parseInt(liveInfo.getSportid());
            matchId = liveInfo.getMatchid();
            // Writes the resolved sport and match ids into hotLive.
            hotLive.setSportid(sportId);
            hotLive.setMatchid(matchId);

            setAdData(liveInfo.getLive());

            if (liveInfo.getLive() != null)
                hotLive.setPull_url(liveInfo.getLive().getPull_url());
            // Playback starts here, before the tab setup below.
            playAnchorVideo();
            initAnchor();

            if (hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3 || !PsimUserInstance.getInstance().isShowAnchorLive()) {
                boolean isShowRedFormWeek = TextUtils.equals("1", liveInfo.getIs_lineup());//是否显示顶级排
                boolean isShowRedForm = TextUtils.equals("1", liveInfo.getIs_redform());//是否显示专业红单
                boolean isShowGameQuest = TextUtils.equals("1", liveInfo.getIs_race_quiz());//是否显示围猜竞猜
                boolean isShowLive = TextUtils.equals("1", liveInfo.getIs_odd());
                initPage(true, isShowRedForm, isShowGameQuest, isShowRedFormWeek, isShowLive);
            } else
                mPresenter.getLiveChat(hotLive.getLiveid());
            setHot(hotLive.getHot());
            // The server list replaces the local one, including ids added by earlier Banuser
            // events.
            blackList = hotLive.getBlack_list();
            if (blackList != null) {
                Log.d("dev", "blackList=" + GsonUtils.toJson(blackList));
            }
            if (chatFragment != null) {
                chatFragment.setBlackList(blackList);
                chatFragment.setHotLive(hotLive);
                if (liveInfo.getHistory_message() != null) {
                    chatFragment.setHistoryMessage(liveInfo.getHistory_message());
                    chatFragment.update();
                }
                // When chat is visible, messages already shown from muted users are removed.
                if (chatFragment.isVisible() && blackList != null) {
                    for (Long uid : blackList) {
                        chatFragment.delBanUserMessage(String.valueOf(uid));
                    }
                }
            }
            curAnchorid = hotLive.getAnchorid();
        } else {//主播没开直播
            shoulShowPipMode = false;
            anchorFinish = true;
            EventBus.getDefault().post(new LiveFinishEvent());
            if (!isFinishing()) {
                builder = new AlertDialog.Builder(this).setTitle("直播结束").setCancelable(false)
                        .setMessage("当前直播已经结束,主播已下播")
                        .setPositiveButton("确定", (dialog, which) -> finish());
                builder.create().show();
            }
        }
    }

    @Override
    public void onStartPsimFloatWindowPlay() {

    }
}
