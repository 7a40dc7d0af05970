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

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View,
        View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    private static final String ACTION_STOPWATCH_CONTROL = "stopwatch_control";
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_TYPE_VOL = 1;
    private static final int CONTROL_TYPE_START_OR_PAUSE = 2;
    private static final int REQUEST_VOL = 3;
    private static final int REQUEST_START_OR_PAUSE = 4;
    private static final String KEY_ONLINE_COUNT = "anchor_play_online_count";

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
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(R.id.v_anchor_info)
    View v_anchor;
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

    ArrayList<String> tabTitles = new ArrayList<>();
    private PSimLiveFragment liveFragment;
    private PSimQuizFragment quizFragment;
    private PSimChatFragment chatFragment;
    private PSimPrivateChatFragment privateChatFragment;
    private PSimAddCustomerDialog addCustomerDialog;
    private PSimInfo liveInfo;
    private PSimChatResponse liveChatResponse;


    private PSimPalyTabPagerAdapter adapter;
    private PSimVideoPlayBackBean selectVideo;
    private PSimWebFragment arrayFragment, analyzeFragment, indexFragment, rankFragment;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private List<Fragment> list;
    private PSimSchemeFragment schemeFragment;
    private PSimVideoSourceAdapter videoSourceAdapter;
    private CountDownTimer onlineCountDownTimer, notifySchedulTimer;
    public PSimGiftDialogFragment2 chatGiftDialogFragment;
    private PSimGiftHorizontalFragment2 chatGiftDialogHorizontalFragment;
    private PSimGiftAnimViewHolder mPSimGiftAnimViewHolder;
    private FloatPermissionDialog floatPermissionDialog;
    private int statusBarHeight;
    int attendState = 0;
    private float curPlayTime = 0;
    private float fromDuration = 0;
    private boolean mode_full_screen = false;
    private String matchroomID;
    private int sportId = 0;
    private String matchId = "";
    private boolean isOnlyUpdateHistorMsg = false;
    private boolean deviceSupportsPiPMode;
    private boolean isPlayBack;
    private String animationUrl;
    private boolean isPlayVideoSourc = false;
    private boolean anchorFinish = false;
    private PSimMatchList matchList;
    private String curAnchorid = "";
    private boolean DAN_MU_FLAG = false;
    PsimPlayerModel playerModel;
    Handler handler = new Handler();
    public PsimDragImageView drawRedPacket;
    private PsimDragImageView drawIv;
    Runnable delayedTask;
    private boolean is_stop = false;
    V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMConversationListener v2TIMConversationListener;
    private List<Long> blackList = new ArrayList<>();
    public PsimArrayListChange<PSimMessageData> messageDataList = new PsimArrayListChange<>();
    private boolean isViewFragment = false;
    private boolean mIsDisableEffect = true;
    private List<PsimVideoSource> videoSourceList = new ArrayList<>();
    private boolean isForeground = false;
    private int vip_in_type = 1;
    private boolean isShowCusPop = false;
    private int pop_interval_min = 10;
    private String pop_title;
    private String pop_subtitle;
    private String pop_service_title;
    private String pop_service_account;
    private String pop_service_download_url;
    private String gid = "";
    private String gidFromMatchinfo = "";

    public PSimHotLive hotLive;
    private int curPageIndex = 0;

    private Dialog dialog;
    private AlertDialog.Builder builder;


    // Reports the watch-live state once a minute while the room is open
    @SuppressLint("HandlerLeak")
    Handler watchLiveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 996 reschedules itself every 60 seconds until the activity is finishing. A
            // new Message is posted because the one being handled still belongs to the looper.
            if (msg.what == 996) {
                if (isFinishing()) {
                    return;
                }

                PsimUserInstance.getInstance().setWatchlive();
                Message m = new Message();
                m.what = 996;
                sendMessageDelayed(m, 60 * 1000);
            }
        }
    };


    private PSimWebFragment outsFragment;
    private int unReadPrivateMsgCount = 0;
    private boolean licenseFailHandling = false;
    String flagValue = "0";
    private PsimVideoSource defaultVideoSource = null;
    private PsimVideoSource defaultLiveSource = null;

    private long startOnTime;

    // Stored as "<timestamp millis>-<accumulated online millis>"
    private void addOnlineStage() {
        String stageHis = SPUtils.getInstance().getString(KEY_ONLINE_COUNT, "");
        if (TextUtils.isEmpty(stageHis) || !stageHis.contains("-")) {
            SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
            return;
        }

        // Index 0 is the timestamp of the last write and index 1 the running total. Both are
        // non-negative, so "-" only ever appears as the separator.
        String[] hisOnlineInfo = stageHis.split("-");

        // In milliseconds, e.g. the default 10 minutes gives 10 * 60 * 1000 = 600000. The int
        // product only stays in range while pop_interval_min is at most 35791.
        int targetTime = pop_interval_min * 60 * 1000;

        // 今天不是有效日期
        boolean todayAble = PsimDateUtil.isToday(Long.parseLong(hisOnlineInfo[0]));
        if (!todayAble) {
            SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
            return;
        }

        // String.split drops trailing empty parts, so a record like "1700000000000-" yields one
        // element and is read as zero time.
        long hisOnline = hisOnlineInfo.length > 1 ? Long.parseLong(hisOnlineInfo[1]) : 0;

        // startOnTime stays 0 until a watch session has started, so the first call only reads the
        // stored total. After each call it moves to now, so every stretch of time is added once.
        // For example, a start at 10:00:00 and a call at 10:03:00 add 180000.
        if (startOnTime > 0) {
            long newStage = System.currentTimeMillis() - startOnTime;
            // A clock moved backwards would give a negative stretch. Such a stretch is dropped
            // rather than subtracted, but the start point is still moved forward.
            if (newStage > 0) {
                hisOnline += newStage;
                SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + hisOnline, false);
            }
            startOnTime = System.currentTimeMillis();
        }

        if (hisOnline < targetTime) {
            return;
        }

        // A visitor who is not logged in gets no popup, and the total is not reset. The popup
        // therefore appears on the first call after login.
        if (!PsimUserInstance.getInstance().visitorIsLogin2()) {
            return;
        }

        showCondition();
        // Restarting at zero after showing makes the popup return once per interval, not on every
        // call.
        SPUtils.getInstance().put(KEY_ONLINE_COUNT, System.currentTimeMillis() + "-" + "0", false);
    }


    /**
     * Handles the picture-in-picture control broadcasts. Each control flips its flag, applies it
     * to the player if there is one, and then rebuilds the PiP params so the actions shown match
     * the new state. Any other control type, including the missing-extra default 0, is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && ACTION_STOPWATCH_CONTROL.equals(intent.getAction())) {
                int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                switch (controlType) {
                    case CONTROL_TYPE_VOL:
                        isPipMute = !isPipMute;
                        if (mPsimPlayerView != null) {
                            mPsimPlayerView.setMute(isPipMute);
                        }
                        updatePipParams(isPipMute, isPipplaying);
                        break;
                    case CONTROL_TYPE_START_OR_PAUSE:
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
     * PiP starts unmuted and playing; the receiver toggles from these values.
     */
    private boolean isPipMute;
    private boolean isPipplaying = true;
    private boolean shoulShowPipMode = false;

    /**
     * Up to two decimals with no trailing zeros, e.g. 1.456 becomes "1.46" and 2.0 becomes "2".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    private boolean isScrollAdAble = false;

    private FrameLayout curRootView;

    /**
     * Marks the anchor session as finished and stops the cast service before handing the current
     * stream URL to the browser cast screen. Any exception is only logged, so the user stays on
     * this screen.
     */
    private void browseCast() {
        try {
            anchorFinish = true;
            PsimApp.getsInstance().stopCastService();
            if (!isFinishing() && !isDestroyed()) {
                // Without a player URL nothing is opened and only a toast is shown.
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
     * Queries the follow state only for users with a token. Otherwise the button is reset to "not
     * followed" locally. attendState mirrors the button: 0 not followed, 1 followed.
     */
    private void checkAttent() {
        if (PsimUserInstance.getInstance().hasToken()) {
            if (tv_attend == null || hotLive == null) {
                return;
            }
            PsimHttpUtils.getInstance().checkAttent(hotLive.getAnchorid(), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The callback can arrive after the activity has gone, so views are not
                    // touched then.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    hidePSimProgress();
                    JSONObject object = JSON.parseObject(response.body());
                    // A failed status leaves the button and attendState as they were.
                    if (PsimHttpUtils.getInstance().swtichStatus(object)) {
                        // Only "0" counts as not followed; any other value, including a missing
                        // one, shows as followed.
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
     * Writes the current overlay permission into MENU_FLOAT_SWITCH on every call, so the stored
     * switch follows a permission the user changed in settings. API 23 and later use the public
     * Settings check; older versions check the app op.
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
     * Calls the hidden AppOpsManager.checkOp(op, uid, package) by reflection. Outside a binder
     * call Binder.getCallingUid() is this app's own uid. If reflection fails, the op is treated as
     * allowed and true is returned.
     */
    private boolean checkPsimOp(int op, Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            return AppOpsManager.MODE_ALLOWED == (int) method.invoke(manager, op, Binder.getCallingUid(),
                    context.getPackageName());
        } catch (Exception e) {
            Log.e("test", Log.getStackTraceString(e));
            return true;
        }
    }
}
