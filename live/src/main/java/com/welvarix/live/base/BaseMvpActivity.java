/*
 * Base activity for MVP screens that ties together lifecycle cleanup, IM message listening, a
 * loading dialog, a phone-state permission request, VIP entry banners and the app language.
 * onCreate registers with RxBus and, outside splash screens, attaches two TIMManager message
 * listeners. onPause detaches both listeners and onResume re-attaches them outside splash and
 * login screens, so they are registered mainly while a screen is in front. The broadcast listener
 * collects match and anchor start notices into lists on MyApp, while the other passes streamer
 * broadcasts to onBroadcastStreamer. attachBaseContext applies a language saved in Hawk before
 * resources load, and onDestroy detaches the presenter and releases RxBus and HttpUtils state.
 */
package com.welvarix.live.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvarix.live.R;
import com.welvarix.live.bean.Message;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.presenter.BasePresenter;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.ui.act.SplashActivity;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.Dialogs;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.rxbus2.RxBus;
import com.nasinet.nasinet.base.NasiBaseActivity;
import com.nasinet.nasinet.userconfig.AppStatusManager;
import com.nasinet.nasinet.utils.AppManager;
import com.nasinet.nasinet.utils.ScreenUtil;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply the presenter type T and assign mPresenter themselves; this class only
 * detaches it in onDestroy.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends NasiBaseActivity implements BaseView {
    /**
     * Simple class name of the concrete subclass, used as the log tag in the listener and
     * permission methods.
     */
    protected String className = getClass().getSimpleName();
    public T mPresenter;
    /**
     * Holds the loading dialog currently shown, so hideLoading and the next showLoading can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Static, so one timestamp is shared by every activity built on this base, not kept per
     * screen.
     */
    private static long lastClickTime; // 点击时间
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms

    public long unReadMessage = 0;

    /**
     * Set true when a VIP banner starts animating and back to false 1500 ms after the animation
     * ends.
     */
    public boolean is_show_vip = false;

    /**
     * Passed as the first argument to DateUtil.getTimeCompare when filtering match and live start
     * notices.
     */
    public long staticTime = 300;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @SuppressLint("LongLogTag")
    public boolean isFastClick() {
        // Returns true when less than MIN_DELAY_TIME has passed since the previous call from any
        // screen. lastClickTime is updated on every call, fast or not. Example: calls at 0, 600
        // and 1300 ms give false, then true (600 < 1000), then true again (700 since the 600
        // call).
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        Log.e("isFastClick_currentClickTime", currentClickTime + "");
        Log.e("isFastClick_lastClickTime", lastClickTime + "");
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        Log.e("isFastClick_flag", flag + "");
        return flag;
    }


    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.getDefault().register(this);

        // Screens whose running activity name contains "Splash" skip the IM listeners and the
        // app-status check. Status -1 sends the user to the splash screen and returns before the
        // status bar is styled.
        if (!getRunningActivityName().contains("Splash")) {
            initImBroadcastMessageListener();
            getAdminListner();
            getImBroadcastAdminListner();
            if (AppStatusManager.getInstance().getAppStatus() == -1) {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                removeImBroadcastButMemberInfo();
                removeButMemberInfo();
                finish();
                return;
            }
        }

        // Reached only when the splash redirect above did not return, so finished redirect screens
        // are never added to AppManager.
        AppManager.getAppManager().addActivity(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Log.d(BaseMvpActivity.class.getSimpleName(), "Top Activity: " + this.getClass().getSimpleName());
    }

    @Override
    public boolean isLoggedIn(boolean withToast) {
        // Logged in means the cached user info has a non-empty token. When withToast is true and
        // there is no token, LoginActivity2 is opened instead of a toast.
        boolean isLoggedIn = !TextUtils.isEmpty(MyUserInstance.getInstance().getUserinfo().getToken());
        if (!isLoggedIn && withToast) {
            AppManager.getAppManager().startActivity(LoginActivity2.class);
        }
        return isLoggedIn;
    }

    public String getAllUnReadMsgCount() {
        // Sums unread counts of C2C conversations with a non-empty peer whose last message came
        // from "administrator". Null conversations are skipped.
        List<TIMConversation> timConversations = TIMManagerExt.getInstance().getConversationList();
        int MsgCount = 0;
        if (timConversations != null && timConversations.size() > 0) {
            for (TIMConversation conversaTion : timConversations) {
                if (conversaTion == null) {
                    continue;
                }
                if (conversaTion.getType() == TIMConversationType.C2C) {
                    if (TextUtils.isEmpty(conversaTion.getPeer())) {
                        continue;
                    }

                    // 只统计管理员发来的非比赛开播的自定义消息
                    for (int i = 0; i < conversaTion.getLastMsg().getElementCount(); i++) {
                        if (TextUtils.equals("administrator", conversaTion.getLastMsg().getSender())
                                && conversaTion.getLastMsg().getElement(i).getType() == TIMElemType.Custom) {
                            TIMCustomElem TIMCustomElem = (TIMCustomElem) conversaTion.getLastMsg().getElement(i);
                            // Custom element payloads are read as JSON, and their "Action" field
                            // decides whether the conversation counts.
                            JSONObject jsonObj = JSON.parseObject(new String(TIMCustomElem.getData()));
                            String Action = jsonObj.getString("Action");
                            if (!Action.equals("RaceStartLiveMessage")) {
                                if (conversaTion.getUnreadMessageNum() > 0) {
                                    Log.d("dev", conversaTion.getLastMsg() + "," + conversaTion.getUnreadMessageNum());
                                }
                                MsgCount += conversaTion.getUnreadMessageNum();
                            }
                        }
                    }
                }
            }
        }
        Log.e("TAG", "未读消息总数----->" + MsgCount);
        // Caps the label, so 120 unread gives "99+", 5 gives "5" and a negative total gives "0".
        return MsgCount > 99 ? "99+" : MsgCount >= 0 ? String.valueOf(MsgCount) : "0";
    }

    public void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        // true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark status bar icons. false
        // drops it and keeps the layout stable. Both keep content laid out behind the status bar.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog already shown before replacing the reference, so no earlier dialog
        // is left on screen untracked.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) dialog.dismiss();
    }


    protected void onPause() {
        super.onPause();
        // Detaching both listeners here keeps a paused screen from handling IM messages. onResume
        // attaches them again.
        removeImBroadcastButMemberInfo();
        removeButMemberInfo();
    }

    protected void onResume() {
        super.onResume();
        // Login screens are excluded here but not in onCreate, so a login screen still registers
        // the listeners once at creation.
        if (!getRunningActivityName().contains("Splash") && !getRunningActivityName().contains("Login")) {
            getAdminListner();
            getImBroadcastAdminListner();
        }

        Log.d(BaseMvpActivity.class.getSimpleName(), "Activity onResume: " + this.getClass().getSimpleName());
    }

    protected void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        RxBus.getDefault().unregister(this);
        // HttpUtils is cleared on every destroy, so its shared state is reset whenever any of
        // these activities goes away.
        HttpUtils.getInstance().clear();
        super.onDestroy();
        Log.d(BaseMvpActivity.class.getSimpleName(), "Activity onDestroy: " + this.getClass().getSimpleName());
    }

    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
    private static final int RC_PHONE_AND_LOCATION = 124;

    /**
     * EasyPermissions calls this method again once request code 124 is granted. A second call then
     * finds the permission held and requests nothing.
     */
    @AfterPermissionGranted(RC_PHONE_AND_LOCATION)
    public void requestPermission() {
        Log.e(className, "requestPermission");
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            // The rationale text is shown to the user before the system prompt for
            // READ_PHONE_STATE.
            EasyPermissions.requestPermissions(this, "示例应用需要使用以下权限:\n\n1.电话", RC_PHONE_AND_LOCATION, PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so the AfterPermissionGranted method above can
        // run after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * Looks at every incoming message regardless of conversation and passes the parsed JSON of
     * each custom element whose Action is "BroadcastStreamer" to onBroadcastStreamer.
     */
    private TIMMessageListener timMessageListener = new TIMMessageListener() { //消息监听器
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            Log.e(className, "onNewMessages1");
            for (TIMMessage msg : msgs) {
                Log.e(className + " onNewMessages1", msg.toString());
                for (int i = 0; i < msg.getElementCount(); i++) {
                    if (msg.getElement(i).getType() == TIMElemType.Custom) {
                        TIMCustomElem TIMCustomElem = (TIMCustomElem) msg.getElement(i);
                        // A payload without an "Action" field gives a null Action, so the equals
                        // call on the next line would throw.
                        JSONObject jsonObj = JSON.parseObject(new String(TIMCustomElem.getData()));
                        String Action = jsonObj.getString("Action");
                        if (Action.equals("BroadcastStreamer")) {
                            onBroadcastStreamer(jsonObj);
                        }
                    }
                }
            }
            return false;  //返回true将终止回调链，不再调用下一个新消息监听器
        }
    };

    /**
     * Attaches timMessageListener to TIMManager. It is called from onCreate and onResume and
     * undone by removeButMemberInfo.
     */
    private void getAdminListner() {
        if (timMessageListener != null) {
            TIMManager.getInstance().addMessageListener(timMessageListener);
        }
    }

    /**
     * 监听广播消息
     */

    public void initImBroadcastMessageListener() {
        Log.e(className, "ImBroadcast initImBroadcastMessageListener");
        if (ImBroadcastMessageListener == null) {
            ImBroadcastMessageListener = new TIMMessageListener() { //消息监听器
                @SuppressLint("LongLogTag")
                @Override
                public boolean onNewMessages(List<TIMMessage> msgs) {
                    Log.e(className, "onNewMessages");
                    for (TIMMessage msg : msgs) {
                        Log.e(className + " onNewMessages", msg.toString());
                        // Only C2C messages whose peer is "broadcast" are processed; other
                        // messages still reach the return below.
                        if (msg.getConversation().getType() == TIMConversationType.C2C && msg.getConversation().getPeer().equals("broadcast")) {
                            Log.e(className, "ImBroadcast onNewMessages");
                            Log.e("my app ImBroadcastMessageListener", msg.toString());
                            for (int i = 0; i < msg.getElementCount(); i++) {

                                if (msg.getElement(i).getType() == TIMElemType.Custom) {
                                    TIMCustomElem TIMCustomElem = (TIMCustomElem) msg.getElement(i);
                                    String msgDataStr = new String(TIMCustomElem.getData());
                                    JSONObject jsonObj = JSON.parseObject(msgDataStr);
                                    String Action = jsonObj.getString("Action");
                                    if (Action.equals("RaceStartLiveMessage")) {
                                        //比赛信息
                                        BookMatch bookMatch = JSON.parseObject(msgDataStr, BookMatch.class);
                                        String matchID = "";
                                        matchID = matchID + bookMatch.getData().getTime();
                                        // This local staticTime hides the field, which is why the
                                        // comparison below names BaseMvpActivity.this.staticTime.
                                        Long staticTime = (long) 0;
                                        if (!TextUtils.isEmpty(matchID)) {
                                            staticTime = bookMatch.getData().getTime();
                                        }
                                        if (DateUtil.getTimeCompare(BaseMvpActivity.this.staticTime, staticTime)) {//进行删选在比赛前5分钟的比赛,其余的不显示
                                            MyApp.getsInstance().bookMatchList.add(bookMatch);
                                        }
                                    }
                                    if (Action.equals("AnchorStartLiveMessage")) {
                                        // Only the "Data" object is mapped onto HotLive. An empty
                                        // start_stamp becomes "0", and a non-numeric one makes
                                        // Long.parseLong throw NumberFormatException.
                                        HotLive hotLive = JSON.parseObject(jsonObj.getString("Data"), HotLive.class);
                                        long staticTime = Long.parseLong(!TextUtils.isEmpty(hotLive.getStart_stamp()) ? hotLive.getStart_stamp() : "0");
                                        if (DateUtil.getTimeCompare(BaseMvpActivity.this.staticTime, staticTime)) {//进行删选在5分钟以内的直播,其余的不显示
                                            MyApp.getsInstance().hotLiveList.add(hotLive);
                                        }
                                    }

                                }
                            }
                            // Marks the broadcast conversation as read up to this message. Both
                            // callbacks are empty, so a failure is not reported.
                            msg.getConversation().setReadMessage(msg, new TIMCallBack() {
                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onSuccess() {
                                }
                            });
                        }
                    }
                    return true;  //返回true将终止回调链，不再调用下一个新消息监听器
                }
            };
        }
    }

    /**
     * Stays null until initImBroadcastMessageListener runs. The add and remove helpers check for
     * null and do nothing while it is unset.
     */
    public TIMMessageListener ImBroadcastMessageListener; //消息监听器


    private void getImBroadcastAdminListner() {
        if (ImBroadcastMessageListener != null) {
            Log.e(className, "getImBroadcastAdminListner");
            TIMManager.getInstance().addMessageListener(ImBroadcastMessageListener);
        }
    }


    public void removeImBroadcastButMemberInfo() {
        if (ImBroadcastMessageListener != null) {
            try {
                // The instance is kept after removal, so onResume can attach the same listener
                // again without rebuilding it.
                TIMManager.getInstance().removeMessageListener(ImBroadcastMessageListener);  //从消息分发管理中删除消息监听器
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void removeButMemberInfo() {
        try {
            if (timMessageListener != null) {
                TIMManager.getInstance().removeMessageListener(timMessageListener);  //从消息分发管理中删除消息监听器
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Notified after a VIP banner has been hidden, so the caller can show the next one.
     */
    public interface VipInFinishListener {

        void vipinfinish();
    }

    VipInFinishListener vipInFinishListener;

    public void setVipInFinishListener(VipInFinishListener vipInFinishListener) {
        this.vipInFinishListener = vipInFinishListener;
    }

    /**
     * 进入房间
     *
     * @param message 进入房间的消息
     */
    protected void showVipBanner(Message message, int type) {
        if (isFinishing()) {
            return;
        }
        // The banner is shown only if this activity is the top activity of the front task. The
        // check matches the top activity's simple class name against this.toString(), which by
        // default starts with the class name.
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = mActivityManager.getRunningTasks(1).get(0);
        ComponentName cn = runningTaskInfo.topActivity;
        String className = cn.getClassName();
        String[] strs1 = className.split("\\.");
        String tag = strs1[strs1.length - 1];
        if (this.toString().contains(tag)) {
            // The banner is 250 by 40 dp with a 15 dp left margin. Types 1, 2 and 3 set a top
            // margin of 600, 300 or 1100 raw pixels, and any other type leaves all margins at
            // zero.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil.dp2px(this, 250),
                    ScreenUtil.dp2px(this, 40));
            switch (type) {
                case 1:
                    layoutParams.setMargins(ScreenUtil.dp2px(this, 15), 600, 0, 0);
                    break;
                case 2:
                    layoutParams.setMargins(ScreenUtil.dp2px(this, 15), 300, 0, 0);
                    break;
                case 3:
                    layoutParams.setMargins(ScreenUtil.dp2px(this, 15), 1100, 0, 0);
                    break;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_vip_in, null);
            // VIP levels 4 to 1 choose the background, title text and title color. Any other level
            // keeps the layout's defaults, including an empty user name.
            switch (message.getData().getChat().getSender().getVip_level()) {
                case 4:
                    view.findViewById(R.id.rl_root).setBackground(getResources().getDrawable(R.mipmap.bg_king));
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setText("国王");
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setTextColor(Color.parseColor("#FFEE30"));
                    ((TextView) view.findViewById(R.id.tv_user_name)).setText(message.getData().getChat().getSender().getNick_name());
                    break;
                case 3:
                    view.findViewById(R.id.rl_root).setBackground(getResources().getDrawable(R.mipmap.bg_duke));
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setText("公爵");
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setTextColor(Color.parseColor("#5EF6FF"));
                    ((TextView) view.findViewById(R.id.tv_user_name)).setText(message.getData().getChat().getSender().getNick_name());
                    break;
                case 2:
                    view.findViewById(R.id.rl_root).setBackground(getResources().getDrawable(R.mipmap.bg_knight));
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setText("骑士");
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setTextColor(Color.parseColor("#B6BCF7"));
                    ((TextView) view.findViewById(R.id.tv_user_name)).setText(message.getData().getChat().getSender().getNick_name());
                    break;
                case 1:
                    view.findViewById(R.id.rl_root).setBackground(getResources().getDrawable(R.mipmap.bg_anchor));
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setText("游侠");
                    ((TextView) view.findViewById(R.id.tv_vip_name)).setTextColor(Color.parseColor("#8BFFB4"));
                    ((TextView) view.findViewById(R.id.tv_user_name)).setText(message.getData().getChat().getSender().getNick_name());
                    break;
            }
            // The banner is added on top of the existing content without replacing it, and the
            // view is only set GONE later, never removed.
            addContentView(view, layoutParams);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.left_anim_enter);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Keeps the banner visible for 1500 ms after the slide-in ends, then hides it
                    // and notifies vipInFinishListener unless the activity is finishing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            is_show_vip = false;
                            if (!isFinishing()) {
                                view.setVisibility(View.GONE);
                                if (vipInFinishListener != null) {
                                    vipInFinishListener.vipinfinish();
                                }
                            }
                        }
                    }, 1500);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            view.startAnimation(anim);
            // Set after the animation starts and cleared in the delayed runnable, so it reads true
            // while a banner is on screen.
            is_show_vip = true;
        }


    }

    /**
     * Builds a configuration for the given language tag, such as "zh" or "en". On Android N and
     * later it also sets the default LocaleList. The returned context serves attachBaseContext,
     * and updateConfiguration applies the same locale to the original resources.
     */
    private Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.forLanguageTags(language);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
        }
        configuration.locale = locale;
        configuration.setLocale(locale);
        Context updatedContext = context.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, metrics);
        return updatedContext;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The saved "Language" value "1" selects Chinese and "2" selects English. Any other value,
        // including the default "0", keeps the system locale. Running before onCreate means
        // resources load in the chosen language.
        String language = Hawk.get("Language", "0");
        switch (language) {
            case "1":
                super.attachBaseContext(updateResources(newBase, "zh"));
                break;
            case "2":
                super.attachBaseContext(updateResources(newBase, "en"));
                break;
            default:
                super.attachBaseContext(newBase);
                break;
        }
    }
}
