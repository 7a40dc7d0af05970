package com.gallalio.simple.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.event.PSimBrightChangeEvent;
import com.gallalio.common.tools.PermissionUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimHomeContract;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.dialog.PSimHomeDialog;
import com.gallalio.simple.dialog.PSimRedpacketListDialog;
import com.gallalio.simple.dialog.PSimUpdateDialog;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.eventbus.PSimTaskPage;
import com.gallalio.simple.eventbus.PSimTaskRecord;
import com.gallalio.simple.eventbus.PSimUpdateUserInfo;
import com.gallalio.simple.eventbus.PsimSwitchScoreEvent;
import com.gallalio.simple.eventbus.RedPackFinishEvent;
import com.gallalio.simple.im.PSimImUserId;
import com.gallalio.simple.interfaces.OnGetPsimUnRead;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimBookMatch;
import com.gallalio.simple.model.entity.PSimGetExpertHome;
import com.gallalio.simple.model.entity.PSimGetExpertPlan;
import com.gallalio.simple.model.entity.PSimHomeAd;
import com.gallalio.simple.model.entity.PSimHomeRecommendData;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimIMRedPacketMsg;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimJPushExtra;
import com.gallalio.simple.model.entity.PSimJPushExtraData;
import com.gallalio.simple.model.entity.PSimLeagueMatchBean;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.model.entity.PSimPersonalAnchorInfo;
import com.gallalio.simple.model.entity.PSimRaceTagBean;
import com.gallalio.simple.model.entity.PSimRedPacketMsg;
import com.gallalio.simple.model.entity.PSimSearchAllMatchScoreBean;
import com.gallalio.simple.model.entity.PSimShortVideo;
import com.gallalio.simple.model.entity.PSimSportMatchList;
import com.gallalio.simple.model.entity.PSimSportMatchScoreList;
import com.gallalio.simple.model.entity.PSimUpdateUnReadMsgEvent;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimHomePresenter;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.ui.fragment.HomeFragment;
import com.gallalio.simple.ui.fragment.PSimConversationListFragment;
import com.gallalio.simple.ui.fragment.PSimMyFragment;
import com.gallalio.simple.ui.fragment.PSimScoreMainFragment;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimRedPacketManager;
import com.gallalio.simple.util.PsimStringUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.gallalio.simple.widget.PsimDragImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tx.im.PsimUIKit;
import com.tx.im.config.PsimUIKitConfigs;

import dispatch.HomeViewDispatcher;
import dispatch.PSimLoginResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class PSimHomeActivity extends PSimBaseActivity<PSimHomePresenter> implements PSimHomeContract.View, PSimLoginContract.View {


    @BindView(R.id.chat_tab_iv)
    ImageView chat_tab_iv;
    @BindView(R.id.chat_tab_iv_sel)
    ImageView chat_tab_iv_sel;
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tv_chat_count)
    TextView tvChatCount;
    private String numStr;
    @BindView(R.id.live_tab_iv)
    ImageView live_tab_iv;
    @BindView(R.id.live_tab_iv_sel)
    ImageView live_tab_iv_sel;
    @BindView(R.id.home_tab_iv)
    ImageView home_tab_iv;
    @BindView(R.id.home_tab_iv_sel)
    ImageView home_tab_iv_sel;
    @BindView(R.id.match_tab_iv)
    ImageView match_tab_iv;
    @BindView(R.id.match_tab_iv_sel)
    ImageView match_tab_iv_sel;
    @BindView(R.id.my_tab_iv)
    ImageView my_tab_iv;
    @BindView(R.id.my_tab_iv_sel)
    ImageView my_tab_iv_sel;
    @BindView(R.id.chat_tab)
    View chat_tab;
    @BindView(R.id.live_tab)
    View live_tab;
    @BindView(R.id.tv_red_hot)
    TextView tv_red_hot;
    private Dialog dialog;
    PSimScoreMainFragment scoreFragment;
    private PSimLoginPresenter mLoginPresenter;
    private static boolean mBackKeyPressed;//记录是否有首次按键
    OnGetPsimUnRead unReadListener;
    PSimConversationListFragment conversationFragment;
    PSimMyFragment myFragment;
    HomeFragment homeFragment;
    private PSimUpdateDialog mUpdateDialog;
    private HashSet<DialogFragment> mDialogFragmentSet;

    private boolean hasShowChatTab = false;//是否展示聊天室

    private int retryCount = 0;

    private void afterLoginIm() {
        Map<String, String> customInfo = new HashMap<>();
        customInfo.put("Tag_Profile_IM_Image", PsimUserInstance.getInstance().getUserinfo().getAvatar());
        List<String> users = new ArrayList<>();
        users.add(PsimUserInstance.getInstance().getUserinfo().getId());
        V2TIMManager.getInstance().getUsersInfo(users, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int i, String s) {
                if (i == 6206 || i == 6014) {
                    if (PsimUserInstance.getInstance().getUserinfo().getToken() == null || TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getToken(), "")) {
                        if (retryCount < 10) {
                            retryCount++;
                            PsimUserInstance.getInstance().initVistor();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && !v2TIMUserFullInfos.isEmpty() && v2TIMUserFullInfos.get(0) != null) {
                    V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                    info.setNickname(PsimUserInstance.getInstance().getUserinfo().getNick_name());
                    info.setFaceUrl(PsimUserInstance.getInstance().getUserinfo().getAvatar());
                    V2TIMManager.getInstance().setSelfInfo(info, null);

                }

            }
        });
        fetchConversations();
    }

    private void dealBroadCastEvent(JSONObject jsonObject, String msg) {
        String rItem = jsonObject.getString("Action");
        switch (rItem) {
            case "AnchorStartLiveMessage":
                String data = jsonObject.getString("Data");
                PSimHotLive hotLive = JSON.parseObject(data, PSimHotLive.class);
                String dateStr = "0";
                if (!TextUtils.isEmpty(hotLive.getStart_stamp())) {
                    dateStr = hotLive.getStart_stamp();
                }
                boolean renew = PsimDateUtil.getTimeCompare(staticTime, Long.parseLong(dateStr));//时间判断是否需要刷新数据
                if (renew) {
                    PsimApp.getsInstance().hotLiveList.add(hotLive);
                }
                break;
            case "RaceStartLiveMessage":

                PSimBookMatch bookMatch = JSON.parseObject(msg, PSimBookMatch.class);
                Long currTime = 0L;
                if (!TextUtils.isEmpty("" + bookMatch.getData().getTime())) {
                    currTime = Long.valueOf(bookMatch.getData().getTime());
                }
                boolean renew2 = PsimDateUtil.getTimeCompare(staticTime, currTime);//时间判断是否需要刷新数据
                if (renew2) {
                    PsimApp.getsInstance().bookMatchList.add(bookMatch);
                }
                break;
        }
    }

    private void fetchConversations() {
        if (!PsimUserInstance.getInstance().visitorIsLogin2()) {
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                if (v2TIMConversationResult == null) {
                    return;
                }
                if (v2TIMConversationResult.getConversationList() != null) {
                    SPUtils.getInstance().put("PSIM_CONVERSATION_DATA", GsonUtils.toJson(v2TIMConversationResult.getConversationList()));
                }
                Log.i("imsdk", "success nextSeq:" + v2TIMConversationResult.getNextSeq() + ", isFinish:" + v2TIMConversationResult.isFinished());
                long unReadCount = 0;
                long unsysReadCount = 0;
                for (V2TIMConversation v2TIMConversation : v2TIMConversationResult.getConversationList()) {
                    Log.i("imsdk", "success showName:" + v2TIMConversation.getShowName());
                    if (v2TIMConversation.getType() == 01 && !TextUtils.equals(PSimImUserId.BROADCAST, v2TIMConversation.getShowName()) && !TextUtils.equals(PSimImUserId.ADMINISTRATOR, v2TIMConversation.getShowName())) {
                        unReadCount = unReadCount + v2TIMConversation.getUnreadCount();
                    }
                    if (TextUtils.equals(PSimImUserId.BROADCAST, v2TIMConversation.getShowName()) || TextUtils.equals(PSimImUserId.ADMINISTRATOR, v2TIMConversation.getShowName())) {
                        unsysReadCount = unsysReadCount + v2TIMConversation.getUnreadCount();
                    }
                }
                updateUnread(unReadCount, unsysReadCount);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
            }
        });
    }

    private void goLive(PSimHotLive liveItem) {
        if (liveItem != null) {
            Context context = PSimHomeActivity.this.context;
            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                return;
            }
            EventBus.getDefault().post(new LiveItemCliclEvent());
            Intent intent = new Intent(context, PSimPlayerActivity.class);
            intent.putExtra("studio_info", liveItem);
            startActivity(intent);
        }
    }

    /**
     * 极光推送点击响应
     */
    public void checkJPushExtra(Intent intent) {
        if (intent == null) {
            return;
        }
        findViewById(android.R.id.content).postDelayed(() -> {
            String extra = intent.getStringExtra("psim_JMessageExtra");
            Log.d("HomeActivity", "checkJPushExtra: " + extra);
            if (TextUtils.isEmpty(extra)) {
                return;
            }
            try {
                PSimJPushExtra extraObj = GsonUtils.fromJson(extra, PSimJPushExtra.class);
                String action = extraObj.getAction();
                PSimJPushExtraData dataObj = extraObj.getData();
                if (TextUtils.equals(action, "race")) {
                    handleJPushSkipRacePage(2 == Integer.parseInt(dataObj.getSport_id()), dataObj.getMatch_id());
                } else if (TextUtils.equals(action, "anchor")) {
                    String anchor_id = dataObj.getAnchor_id();
                    if (isAlreadyLogged(true)) {
                        startActivity(new Intent(this, PSimAnchorCenterFollowActivity.class)
                                .putExtra("data", anchor_id)
                                .putExtra("id", anchor_id));
                    }
                } else if (TextUtils.equals(action, "live")) {
                    handleJPushSkipLivePage(dataObj.getLive_id());
                } else if (TextUtils.equals(action, "news")) {
                    handleJPushSkipNewsPage(dataObj.getNews_id(), dataObj.getFr());
                } else if (TextUtils.equals(action, "task")) {
                    if (isAlreadyLogged(true)) {
                        startActivity(new Intent(this, PSimTaskCenterActivity.class));
                    }
                } else if (TextUtils.equals(action, "activity")) {
                    String activityId = dataObj.getActivity_id();
                    String activityH5Url = PsimMatchUtils.getSkinH5Url(PSimAPIService.GetActivityId + activityId);
                    startActivity(new Intent(this, PSimWebShopActivity.class)
                            .putExtra("jump_url", activityH5Url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1000L);
    }

    public void clearImsdk() {
        removeRedPacketMessageListener();
        V2TIMManager.getInstance().logout(null);
        if (mSdkListener != null) {
            V2TIMManager.getInstance().removeIMSDKListener(mSdkListener);
            mSdkListener = null;
        }
        if (mV2TIMConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(mV2TIMConversationListener);
            mV2TIMConversationListener = null;
        }
    }

    public void handleJPushSkipLivePage(String liveItemId) {
        PsimHttpUtils.getInstance().getLiveInfo(liveItemId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = PsimHttpUtils.getInstance().check(response);
                    if (PsimHttpUtils.getInstance().swtichStatus(json)) {
                        JSONObject data = json.getJSONObject("data");
                        if (data != null) {
                            PSimInfo studioInfo = GsonUtils.fromJson(data.toJSONString(), PSimInfo.class);
                            goLive(studioInfo.getLive());
                        }
                    } else {
                        PsimToastUtils.showT("直播已结束");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void handleJPushSkipNewsPage(String newsId, String source) {
        PsimHttpUtils.getInstance().getNewsInfo(newsId, source, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = PsimHttpUtils.getInstance().check(response);
                    if (PsimHttpUtils.getInstance().swtichStatus(json)) {
                        JSONObject data = json.getJSONObject("data");
                        if (data != null) {
                            PSimNews news = GsonUtils.fromJson(data.toJSONString(), PSimNews.class);
                            PSimNewsDetailActivity.start(PSimHomeActivity.this, news);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void handleJPushSkipRacePage(boolean isBasket, String matchId) {
        PsimHttpUtils.getInstance().getMatchInfo(isBasket, matchId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = PsimHttpUtils.getInstance().check(response);
                    if (PsimHttpUtils.getInstance().swtichStatus(json)) {
                        JSONObject data = json.getJSONObject("data");
                        if (data != null) {
                            if (!PsimUserInstance.getInstance().visitorIsLogin()) {
                                PsimToastUtils.showT(getResources().getString(R.string.no_login_tip));
                                return;
                            }
                            PSimMatchList matchList = GsonUtils.fromJson(data.toJSONString(), PSimMatchList.class);
                            startActivity(new Intent(PSimHomeActivity.this, PSimMatchInfoActivity.class).putExtra("matchroomID", "matchroom_" + matchId).putExtra("MatchList", matchList));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideElseFragment(Fragment f) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (f != mFragments.get(i)) {
                if (mFragments.get(i) != null && mFragments.get(i).isAdded()) {
                    fragmentTransaction.hide(mFragments.get(i));
                    Log.e(className, mFragments.get(i).toString());
                }
            }
        }
        fragmentTransaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTaskPage(PSimTaskPage taskDoing) {
        Log.d("hjq", "jumpTaskPage=" + taskDoing.getType());
        int type = taskDoing.getType();
        if (type == 0 || type == 1 || type == 4 || type == 5) {
            setCurrentTab(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(PSimLoginChangeBus tabBean) {
        if (mPresenter != null) {
            if (PsimUserInstance.getInstance().visitorIsLogin2()) {
                mPresenter.getUserInfo();
            }
        }
        if (mLoginPresenter != null) {
            mLoginPresenter.getCommonConfig();
        }
        hasShowChatTab = PsimUserInstance.getInstance().isShowUserChat();
        if (hasShowChatTab) {
            chat_tab.setVisibility(View.VISIBLE);
        } else {
            chat_tab.setVisibility(View.GONE);
        }
        if (mPresenter != null)
            mPresenter.availablePackage("", NOT_ONLY_ROOM);
        HttpParams params = new HttpParams();
        params.put("platform", "2");
        params.put("sp_source", "25");
        params.put("app_version", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()));
        params.put("mobile_model", Build.BRAND + Build.MODEL);
        params.put("system_ver", Build.VERSION.SDK_INT);
        params.put("channel_code", SPUtils.getInstance().getString("psim_channel"));

        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            if (PsimUserInstance.getInstance().getUserinfo() != null) {
                params.put("token", PsimUserInstance.getInstance().getUserinfo().getToken());
                params.put("uid", PsimUserInstance.getInstance().getUserinfo().getId());
            }
        }
        OkGo.getInstance().addCommonParams(params);

        boolean hasShownAccessTag = SPUtils.getInstance().getBoolean("psim_hasShownAccessTag", false);
        Log.d("HomeActivity", "hasShownAccessTag--->" + hasShownAccessTag);
        if (!hasShownAccessTag && (TextUtils.equals("0", tabBean.message) || TextUtils.equals("3", tabBean.message))) {
            new AlertDialog.Builder(this)
                    .setTitle("推送权限设置")
                    .setMessage("为了更好的体验，【赛事通】建议您开启推送权限设置，精彩赛事绝不错过~")
                    .setCancelable(true)
                    .setNegativeButton("不再提醒", (di, i) -> {
                        SPUtils.getInstance().put("psim_hasShownAccessTag", true);
                        di.dismiss();
                    })
                    .setPositiveButton("现在设置", (di, i) -> {
                        startActivity(new Intent(this, PSimPushRightSetupActivity.class));
                        di.dismiss();
                    })
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_with_chat_psim;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPackFinishEvent(RedPackFinishEvent event) {
        if (drawRedPacket != null) {
            drawRedPacket.setVisibility(View.GONE);
            try {
                rootView.removeView(drawRedPacket);
            } catch (Exception e) {
                e.printStackTrace();
            }
            drawRedPacket = null;
        }
        if (mPresenter != null)
            mPresenter.availablePackage("", NOT_ONLY_ROOM);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(this)) {
                setScreenBrightness(mScreenBrightness);
            } else {
                Toast.makeText(this, "拒绝了修改系统屏幕亮度权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void imlogin(PSimImLoginEvent imLoginEvent) {
        Logger.e("imsdk   PSimImLoginEvent ");
        initIMSDK();
    }

    private V2TIMConversationListener conversationListener;
    private V2TIMSDKListener mSdkListener;
    private V2TIMConversationListener mV2TIMConversationListener;

    private void initAd() {
        PSimUserConfig userConfig = PsimUserInstance.getInstance().getUserConfig();
        if (userConfig == null || userConfig.getConfig() == null) {
            return;
        }
        String versionAndroid = userConfig.getConfig().getVersion_android();
        Log.d("wish", "versionAndroid--->" + versionAndroid);
        if (!TextUtils.equals(PsimCommonUtils.getVersion(this), versionAndroid) && userConfig.getConfig().isShowUpdate()) {
            //需要更新
            if (null != mUpdateDialog && mUpdateDialog.isShowing()) {
                return;
            }

            mUpdateDialog = new PSimUpdateDialog(this, userConfig.getConfig().getDl_android_url());
            mUpdateDialog.setClose(() -> {
                if (mUpdateDialog != null) {
                    mUpdateDialog.dismiss();
                }
                //强制更新  直接退出应用程序
                if (userConfig != null && userConfig.getConfig() != null && !userConfig.getConfig().isForceUpdate()) {
                    mPresenter.getHomePopAd();
                } else {
                    PsimActivityManager.getAppManager().finishAllActivity();
                }

            });
            mUpdateDialog.show();
        } else {
            mPresenter.getHomePopAd();
        }

    }

    private void initFloatRedPacket(Context context) {
        drawRedPacket = new PsimDragImageView(context);
        drawRedPacket.setImageResource(R.mipmap.ic_redpacket_float_psim);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(45), SizeUtils.dp2px(60));
        layoutParams.bottomMargin = SizeUtils.dp2px(80);
        layoutParams.rightMargin = SizeUtils.dp2px(10);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        rootView.addView(drawRedPacket, layoutParams);
        drawRedPacket.setOnCustomDragListener(() -> {
        });

        drawRedPacket.setOnClickListener((view) -> {
            if (drawRedPacket.isDrag()) return;//拖动时不响应点击
            new PSimRedpacketListDialog(context).show(getSupportFragmentManager());
        });
    }

    private void initIMSDK() {
        if (!PsimUserInstance.getInstance().visitorIsLogin2() && PsimUserInstance.getInstance().getUserinfo() != null && PsimUserInstance.getInstance().getUserinfo().getId().contains("guest") && PsimUserInstance.getInstance().getUserinfo().isExpired()) {
            if (retryCount < 10) {
                retryCount++;
                PsimUserInstance.getInstance().initVistor();
            }
            return;
        }
        initImUser();

    }


    private V2TIMSimpleMsgListener timMessageListener;

    private void initIMessageListener() {
        if (timMessageListener == null) {
            timMessageListener = new V2TIMSimpleMsgListener() {
                @Override
                public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData);
                    String msg = new String(customData);
                    JSONObject jsonObject = JSON.parseObject(msg);
                    Log.e("aaaa", "onRecvC2CCustomMessage msgID:" + msgID + ",userId:" + sender.getUserID() + ",data:" + msg);
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST))
                        dealBroadCastEvent(jsonObject, msg);
                }

                @Override
                public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                    super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
                    String msg = new String(customData);
                    Log.e("aaaa", "onRecvGroupCustomMessage msgID:" + msgID + ",userId:" + sender.getUserID() + ",data:" + msg);
                    JSONObject jsonObject = JSON.parseObject(msg);
                    if (TextUtils.equals(sender.getUserID(), PSimImUserId.BROADCAST))
                        dealBroadCastEvent(jsonObject, msg);
                    addMessage(groupID, msg);
                }
            };
        }


        V2TIMManager.getInstance().addSimpleMsgListener(timMessageListener);
    }

    private void initImUser() {
        if ((V2TIMManager.getInstance().getLoginStatus() == 1) && (V2TIMManager.getInstance().getLoginUser() != null) && (!TextUtils.equals(V2TIMManager.getInstance().getLoginUser(), PsimUserInstance.getInstance().getUserinfo().getId()))) {
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Log.i("imsdk", "home  logout Success, ");
                    loginIm();
                }

                @Override
                public void onError(int code, String desc) {
                    Log.i("imsdk", "logout err , code:" + code + "  reason:" + desc);
                    initImsSdk();
                }
            });
        } else {
            initImsSdk();
        }
    }

    private void initImsSdk() {
        PSimUserConfig userConfig = PsimUserInstance.getInstance().getUserConfig();
        if (userConfig != null) {
            int sdkAppId = userConfig.getConfig().getIm_sdkappid();
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(6);

            if (mSdkListener != null) {
                V2TIMManager.getInstance().removeIMSDKListener(mSdkListener);
            }
            mSdkListener = new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    super.onConnecting();
                    Log.i("imsdk", "onConnecting, ");
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    Log.i("imsdk", "onConnectSuccess, ");
                    loginIm();
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    Log.i("imsdk", "onConnectFailed, code:" + code + " reason: " + error);
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    SPUtils.getInstance().remove("USER_REGIST");
                    PsimUserInstance.getInstance().setUserInfo(null);
                    PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                    PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                    PsimToastUtils.showT("您的账号已在其他地方登录");
                    Log.e("TXXXXXXAA", "您的账号已在其他地方登录");
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    SPUtils.getInstance().remove("USER_REGIST");
                    PsimUserInstance.getInstance().setUserInfo(null);
                    PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                    PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                    PsimToastUtils.showT("您的账号已登录已过期");
                    Log.e("TXXXXXXBB", "您的账号已登录已过期");
                }

                @Override
                public void onUserStatusChanged(List<V2TIMUserStatus> v2TIMUserStatusList) {
                    super.onUserStatusChanged(v2TIMUserStatusList);
                    if (v2TIMUserStatusList == null || v2TIMUserStatusList.isEmpty()) {
                        Logger.e("onUserStatusChanged 0");
                    } else {
                        Logger.e("onUserStatusChanged " + v2TIMUserStatusList.size() + "  " + v2TIMUserStatusList.get(0).getUserID());

                    }
                    PsimApp.userStatusList.postValue(v2TIMUserStatusList);
                }
            };

            V2TIMManager.getInstance().addIMSDKListener(mSdkListener);
            PsimUIKit.init(sdkAppId, PsimUIKitConfigs.getConfigs(), this.context);
        }

        initIMessageListener();

        if (mV2TIMConversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(mV2TIMConversationListener);
        }
        mV2TIMConversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long l) {
                super.onTotalUnreadMessageCountChanged(l);
                Log.i("onTotalUnCountChanged", "totalUnreadCount:" + l);
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(mV2TIMConversationListener);
    }

    private void loginIm() {
        V2TIMManager.getInstance().login(PsimUserInstance.getInstance().getUserinfo().getId(), PsimUserInstance.getInstance().getUserinfo().getTxim_sign(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "login success");
                afterLoginIm();
                EventBus.getDefault().post(new ImLoginSuccessEvent());
                EventBus.getDefault().post(PSimLoginChangeBus.getInstance("1"));
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                if (code == 6206) {
                    if (PsimUserInstance.getInstance().getUserinfo().getToken() == null || TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getToken(), "")) {
                        if (retryCount < 10) {
                            retryCount++;
                            PsimUserInstance.getInstance().initVistor();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.live_tab, R.id.home_tab, R.id.match_tab, R.id.chat_tab, R.id.my_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_tab:
                setCurrentTab(3);
                break;
            case R.id.home_tab:
                setCurrentTab(0);
                break;
            case R.id.live_tab:
                setCurrentTab(2);
                break;
            case R.id.match_tab:
                setCurrentTab(1);
                break;
            case R.id.my_tab:
                setCurrentTab(4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            conversationListener = null;
        }
        PsimHttpUtils.getInstance().cancelAll();
        PsimApp.getsInstance().stopCastService();
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        EventBus.getDefault().unregister(this);
        clearImsdk();
        if (null != mUpdateDialog && mUpdateDialog.isShowing()) {
            mUpdateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkJPushExtra(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hasShowChatTab = PsimUserInstance.getInstance().isShowUserChat();
        if (hasShowChatTab && chat_tab != null) {
            chat_tab.setVisibility(View.VISIBLE);
        } else if (chat_tab != null) {
            chat_tab.setVisibility(View.GONE);
        }
        initIMSDK();
        if (mPresenter != null)
            mPresenter.availablePackage("", NOT_ONLY_ROOM);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateUnReadMsgEvent(PSimUpdateUnReadMsgEvent event) {
        updateUnread(event.getUnReadCount(), event.getUnsysReadCount());

    }

    public void addDialogFragment(DialogFragment df) {
        if (mDialogFragmentSet != null && df != null) {
            mDialogFragmentSet.add(df);
        }
    }

    public void addFragment(Fragment f) {
        if (f == null) {
            return;
        }
        if (f.isAdded()) {
            showFragment(f);
        } else {
            hideElseFragment(f);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, f).commit();
        }
    }

    /**
     * 映射群组消息 type
     */
    private static final int GET_PACKAGE = 0;//有新红包
    private static final int BROADCAST_STREAMER = 1;
    private static final int GET_ALL_PACKAGE = 2; //红包已被抢完
    private static final int GET_ALL_NO_ONLY_ROOM_PACKAGE = 3;//红包已被抢完
    private static final int getPublicConfig = 4;//重新加载公共配置

    private static final String NOT_ONLY_ROOM = "1";

    public void addMessage(String groupID, String msg) {
        if (TextUtils.equals(groupID, "NOTIFY_ROOM")) {
            JSONObject jsonObject = JSON.parseObject(msg);
            String rItem = jsonObject.getString("Action");
            int type = -1;
            switch (rItem) {
                case "SendPackage": //有红包
                    type = GET_PACKAGE;
                    break;
                case "BroadcastStreamer":
                    type = BROADCAST_STREAMER;
                    break;
                case "AllLuckyMoneyFinished": //红包已被抢完
                    type = GET_ALL_PACKAGE;
                    break;
                case "AllNotOnlyRoomLuckyMoneyFinished": //红包已被抢完
                    type = GET_ALL_NO_ONLY_ROOM_PACKAGE;
                    break;
                case "reloadPubConfig":
                    type = getPublicConfig;
                    break;
            }
            switch (type) {
                case GET_PACKAGE:
                    PSimIMRedPacketMsg redPacketMsg = JSON.parseObject(msg, PSimIMRedPacketMsg.class);
                    if (redPacketMsg.getData() != null && redPacketMsg.getData().isMsgAvailable() && redPacketMsg.getData().getPackagex() != null) {
                        if (TextUtils.equals("0", redPacketMsg.getData().getPackagex().getOnly_room())) {//全部
                            try {
                                mPresenter.availablePackage("", NOT_ONLY_ROOM);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case GET_ALL_PACKAGE: //红包已被抢完
                case GET_ALL_NO_ONLY_ROOM_PACKAGE: //红包已被抢完
                    if (drawRedPacket != null) {
                        drawRedPacket.setVisibility(View.GONE);
                        try {
                            rootView.removeView(drawRedPacket);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        drawRedPacket = null;
                    }

                    break;
            }
        }
    }

    @Override
    public void addSendCommentStage(PSimBaseResponse response) {
        HomeViewDispatcher.addSendCommentStage(this, response);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTaskRecord(PSimTaskRecord taskRecord) {//分享、发表评论完成
        Log.d("hjq", "addTaskRecord=" + taskRecord.getType());
        switch (taskRecord.getType()) {
            case 1:
                mPresenter.addSendCommentStage();
                break;

            case 4:
                mPresenter.addWatchLiveStage();
                break;
        }
    }

    @Override
    public void addWatchLiveStage(PSimBaseResponse response) {
        HomeViewDispatcher.addWatchLiveStage(this, response);
    }

    @Override
    public void attentAnchor(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchor(this, response);
    }

    @Override
    public void attentAnchorFollow(PSimBaseResponse response) {
        HomeViewDispatcher.attentAnchorFollow(this, response);
    }

    @Override
    public void attentMatch(PSimBaseResponse response) {
        HomeViewDispatcher.attentMatch(this, response);
    }

    @Override
    public void availablePackage(PSimBaseResponse<ArrayList<PSimRedPacketMsg>> response) {
        if (drawRedPacket != null)
            drawRedPacket.setVisibility(View.GONE);
        if (response.getData() == null || response.getData().isEmpty()) {
            PsimRedPacketManager.getInstance().setRedPacketMsg(null);
        } else {
            PsimRedPacketManager.getInstance().setRedPacketMsg(response.getData().get(response.getData().size() - 1));
            updateFloatRedPacket();
        }
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        PSimLoginResponseHandler.bindPhone(this, response);
    }

    private int mScreenBrightness = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void brightChangeEvent(PSimBrightChangeEvent bean) {
        Log.e("test", "HomeActivity brightChangeEvent bean.getBrightProgress" + bean.getBright());
        mScreenBrightness = bean.getBright() * 255 / 100;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0及以上
            if (Settings.System.canWrite(this)) {//若有权限则直接调用修改
                setScreenBrightness(mScreenBrightness);
            } else {
                if (System.currentTimeMillis() - lastBrightTime < 5000)
                    return;
                lastBrightTime = System.currentTimeMillis();
                Log.e("home", "没有修改系统屏幕亮度权限");
                PermissionUtils.checkPermission(true, getString(R.string.app_name) + "请求修改系统设置权限以修改屏幕亮度", new PermissionUtils.CheckCallBack() {
                    @Override
                    public void onAgreen() {//同意权限申请
                        setScreenBrightness(mScreenBrightness);
                    }

                    @Override
                    public void onDenied(boolean bAlwaysden) {//拒绝了亮度权限
                        Log.e("home", "拒绝了系统屏幕亮度权限");
                    }
                }, Manifest.permission.WRITE_SETTINGS);
            }
        } else {//6.0以下直接调用修改
            setScreenBrightness(mScreenBrightness);
        }
    }

    private void setScreenBrightness(int bright) {
        Log.e("test", "HomeActivity setScreenBrightness");
        //首先设置系统为手动调节模式
        setScreenManualMode();
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, bright);
    }

    private void setScreenManualMode() {
        try {
            Log.e("test", "HomeActivity setScreenBrightness setScreenManualMode");
            int mode = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.e("test", "HomeActivity setScreenBrightness SettingNotFoundException");
            e.printStackTrace();
        }
    }

    private long lastBrightTime = 0;

    @Override
    public void getAnchorMatch(PSimBaseResponse response) {
        HomeViewDispatcher.getAnchorMatch(this, response);
    }

    @Override
    public void getCheckIn(PSimBaseResponse response) {
        HomeViewDispatcher.getCheckIn(this, response);
    }

    @Override
    public void getCode(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCode(this, response);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse<PSimUserConfig> response) {
        if (response == null || !response.isSuccess()) {
            return;
        }
        PSimUserConfig data = response.getData();
        PsimUserInstance.getInstance().setUserConfig(data);
        String userconfig = JSON.toJSONString(data);
        SPUtils.getInstance().put("USER_CONFIG", userconfig, false);
        hasShowChatTab = PsimUserInstance.getInstance().isShowUserChat();
        if (hasShowChatTab) {
            chat_tab.setVisibility(View.VISIBLE);
        } else {
            chat_tab.setVisibility(View.GONE);
        }
    }


    @Override
    public void getExpertHome(PSimGetExpertHome expertHome) {
        HomeViewDispatcher.getExpertHome(this, expertHome);
    }

    @Override
    public void getExpertList(ArrayList expertList) {
        HomeViewDispatcher.getExpertList(this, expertList);
    }

    @Override
    public void getExpertPlan(PSimGetExpertPlan expertPlan) {
        HomeViewDispatcher.getExpertPlan(this, expertPlan);
    }

    @Override
    public void getExpertPlanList(ArrayList planList, boolean isNeedReset) {
        HomeViewDispatcher.getExpertPlanList(this, planList, isNeedReset);
    }

    @Override
    public void getExpertPlanListHistory(ArrayList planList, boolean isNeedReset) {
        HomeViewDispatcher.getExpertPlanListHistory(this, planList, isNeedReset);
    }

    @Override
    public void getFllowMatchList(PSimSportMatchList bean) {
        HomeViewDispatcher.getFllowMatchList(this, bean);
    }

    @Override
    public void getHomePopAd(PSimBaseResponse<PSimHomeAd> response) {
        if (response == null) return;
        PSimHomeAd data = response.getData();
        if (data == null) return;
        Dialog homeDialog = new PSimHomeDialog(this, data);
        if (!isFinishing())
            homeDialog.show();
    }

    @Override
    public void getHotLives(PSimBaseResponse response) {
        HomeViewDispatcher.getHotLives(this, response);
    }

    @Override
    public void getInviteFriendAward(PSimBaseResponse response) {
        HomeViewDispatcher.getInviteFriendAward(this, response);
    }

    @Override
    public void getLiveByAnchorLive(PSimBaseResponse response) {
        HomeViewDispatcher.getLiveByAnchorLive(this, response);
    }

    @Override
    public void getLiveByAnchorPerson(String response) {
        HomeViewDispatcher.getLiveByAnchorPerson(this, response);
    }

    @Override
    public void getLiveExpertPlanList(ArrayList response) {
        HomeViewDispatcher.getLiveExpertPlanList(this, response);
    }

    @Override
    public void getLiveInfo(boolean flag, PSimInfo result) {
        HomeViewDispatcher.getLiveInfo(this, flag, result);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this, response);
    }

    @Override
    public void getMatchList(PSimBaseResponse response, String arg) {
        HomeViewDispatcher.getMatchList(this, response, arg);
    }

    @Override
    public void getMoneyProfitDetail(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitDetail(this, response);
    }

    @Override
    public void getMoneyProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getMoneyProfitList(this, response);
    }

    @Override
    public void getNews(PSimBaseResponse response) {
        HomeViewDispatcher.getNews(this, response);
    }

    @Override
    public void getNotifyMsg(PSimBaseResponse response) {
        HomeViewDispatcher.getNotifyMsg(this, response);
    }

    @Override
    public void getProfitConsumeType(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitConsumeType(this, response);
    }

    @Override
    public void getProfitList(PSimBaseResponse response) {
        HomeViewDispatcher.getProfitList(this, response);
    }

    @Override
    public void getQuizList(PSimBaseResponse response, boolean isNeedReset) {
        HomeViewDispatcher.getQuizList(this, response, isNeedReset);
    }

    @Override
    public void getRaceSubTab(ArrayList data) {
        HomeViewDispatcher.getRaceSubTab(this, data);
    }

    @Override
    public void getRaceTag(PSimRaceTagBean data) {
        HomeViewDispatcher.getRaceTag(this, data);
    }

    @Override
    public void getRealLives(PSimBaseResponse response) {
        HomeViewDispatcher.getRealLives(this, response);
    }

    @Override
    public void getRecentMatchCount(Map countMap, String sportId) {
        HomeViewDispatcher.getRecentMatchCount(this, countMap, sportId);
    }

    @Override
    public void getRecommendList(PSimBaseResponse response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void getSendCommentAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendCommentAward(this, response);
    }

    @Override
    public void getSendFirstGiftAward(PSimBaseResponse response) {
        HomeViewDispatcher.getSendFirstGiftAward(this, response);
    }

    @Override
    public void getShareMessageAward(PSimBaseResponse response) {
        HomeViewDispatcher.getShareMessageAward(this, response);
    }

    @Override
    public void getShortVideoList(ArrayList data) {
        HomeViewDispatcher.getShortVideoList(this, data);
    }

    @Override
    public void getTaskInfo(PSimBaseResponse response) {
        HomeViewDispatcher.getTaskInfo(this, response);
    }

    @Override
    public void getTimeData(ArrayList data) {
        HomeViewDispatcher.getTimeData(this, data);
    }

    @Override
    public void getUserThirdPrivateAgent(PSimBaseResponse response) {
        HomeViewDispatcher.getUserThirdPrivateAgent(this, response);
    }

    @Override
    public void onErrOcurred(Throwable t) {

    }

    @Override
    public void getVideoInfo(PSimShortVideo result) {
        HomeViewDispatcher.getVideoInfo(this, result);
    }

    @Override
    public void getWatchLiveAward(PSimBaseResponse response) {
        HomeViewDispatcher.getWatchLiveAward(this, response);
    }

    @Override
    public void redFormHome(PSimBaseResponse response) {
        HomeViewDispatcher.redFormHome(this, response);
    }

    @Override
    public void renderFormRaces(List response, int currentTime) {
        HomeViewDispatcher.renderFormRaces(this, response, currentTime);
    }

    @Override
    public void searchAllMatchScore(PSimSearchAllMatchScoreBean response) {
        HomeViewDispatcher.searchAllMatchScore(this, response);
    }

    @Override
    public void searchLeagueMatchScore(PSimLeagueMatchBean response) {
        HomeViewDispatcher.searchLeagueMatchScore(this, response);
    }

    @Override
    public void searchMatchScore(PSimSportMatchScoreList response) {
        HomeViewDispatcher.searchMatchScore(this, response);
    }

    @Override
    public void searchTeamScore(PSimLeagueMatchBean response) {
        HomeViewDispatcher.searchTeamScore(this, response);
    }

    @Override
    public void setAttentUser(ArrayList response) {
        HomeViewDispatcher.setAttentUser(this, response);
    }

    @Override
    public void setAttentUserNo(ArrayList response) {
        HomeViewDispatcher.setAttentUserNo(this, response);
    }

    @Override
    public void setMatchInfo(PSimMatchList data) {
        HomeViewDispatcher.setMatchInfo(this, data);
    }

    @Override
    public void setPersonalAnchorInfo(PSimPersonalAnchorInfo anchorInfo) {
        HomeViewDispatcher.setPersonalAnchorInfo(this, anchorInfo);
    }

    @Override
    public void setUserInfo(PSimUserRegist user) {
        if (user == null) return;

        PsimUserInstance.getInstance().setUserInfo(user);
        String mUser = JSON.toJSONString(user);
        SPUtils.getInstance().put("USER_REGIST", mUser);
        initIMSDK();
        if (chat_tab.getVisibility() == View.GONE) {
            hasShowChatTab = PsimUserInstance.getInstance().isShowUserChat();
            if (hasShowChatTab) {
                chat_tab.setVisibility(View.VISIBLE);
            } else {
                chat_tab.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void showContent() {
        HomeViewDispatcher.showContent(this);
    }

    public void showFragment(Fragment f) {
        hideElseFragment(f);
        getSupportFragmentManager().beginTransaction().show(f).commit();
    }

    @Override
    public void showMgs(String str) {
        HomeViewDispatcher.showMgs(this, str);
    }


    @Override
    protected void initData() {
        updateUserInfo();

        checkJPushExtra(getIntent());
    }

    @Override
    protected void initViews() {
        mPresenter = new PSimHomePresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this).transparentStatusBar().init();
        ImmersionBar.showStatusBar(getWindow());

        boolean visitorIsLogin2 = PsimUserInstance.getInstance().visitorIsLogin2();
        if (!visitorIsLogin2) {
            PsimUserInstance.getInstance().initVistor();
        }

        hasShowChatTab = PsimUserInstance.getInstance().isShowUserChat();

        initIMSDK();

        if (hasShowChatTab) {
            chat_tab.setVisibility(View.VISIBLE);
        } else {
            chat_tab.setVisibility(View.GONE);
        }
        // 注册event bus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            mPresenter.getUserInfo();
        }

        mLoginPresenter = new PSimLoginPresenter();
        mLoginPresenter.attachView(this);
        mDialogFragmentSet = new HashSet<>();
        hideBaseTitle(true);


        homeFragment = new HomeFragment();
        scoreFragment = new PSimScoreMainFragment();
        conversationFragment = new PSimConversationListFragment();
        myFragment = new PSimMyFragment();

        mFragments.add(homeFragment);
        mFragments.add(scoreFragment);
        mFragments.add(homeFragment);
        mFragments.add(conversationFragment);
        mFragments.add(myFragment);
        setCurrentTab(0);

        initAd();
        setV2TIMConversationListener();
        if (V2TIMManager.getInstance().getLoginStatus() == 1) {
            EventBus.getDefault().post(new ImLoginSuccessEvent());
        }
    }

    @SuppressLint("ResourceAsColor")
    private void selectedTab(int index) {
        home_tab_iv.setVisibility(View.VISIBLE);
        home_tab_iv_sel.setVisibility(View.GONE);
        match_tab_iv.setVisibility(View.VISIBLE);
        match_tab_iv_sel.setVisibility(View.GONE);
        if (chat_tab_iv != null) {
            chat_tab_iv.setVisibility(View.VISIBLE);
        }
        if (chat_tab_iv_sel != null) {
            chat_tab_iv_sel.setVisibility(View.GONE);
        }

        my_tab_iv.setVisibility(View.VISIBLE);
        my_tab_iv_sel.setVisibility(View.GONE);
        switch (index) {
            case 0: //首页
                home_tab_iv.setVisibility(View.GONE);
                home_tab_iv_sel.setVisibility(View.VISIBLE);
                break;

            case 1: //赛事
                match_tab_iv.setVisibility(View.GONE);
                match_tab_iv_sel.setVisibility(View.VISIBLE);
                break;

            case 3: //聊天
                if (chat_tab_iv != null) {
                    chat_tab_iv.setVisibility(View.GONE);
                }
                if (chat_tab_iv_sel != null) {
                    chat_tab_iv_sel.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(numStr) && !TextUtils.equals(numStr, "0")) {
                    tvChatCount.setVisibility(View.VISIBLE);
                    tvChatCount.setText(numStr);
                } else {
                    tvChatCount.setVisibility(View.GONE);
                }
                break;
            case 4: //我的
                my_tab_iv.setVisibility(View.GONE);
                my_tab_iv_sel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void hidePSimProgress() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void popPSimProgress() {
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        if (null == dialog) {
            dialog = PsimDialogs.createLoadingDialog(this);
        }
        if (null != dialog && !isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void userLogin(PSimBaseResponse response) {
        PSimLoginResponseHandler.userLogin(this, response);
    }

    @Override
    public void userRegist(PSimBaseResponse response) {
        PSimLoginResponseHandler.userRegist(this, response);
    }

    @Override
    public void onBackPressed() {
        // 退出应用
        if (!mBackKeyPressed) {
            PsimToastUtils.showT("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
            PsimActivityManager.getAppManager().finishAllActivity();
            super.onBackPressed();
        }
    }

    public void setOnGetUnRead(OnGetPsimUnRead listener) {
        this.unReadListener = listener;
    }

    public void setCurrentTab(int currentTab) {

        selectedTab(currentTab);
        addFragment(mFragments.get(currentTab));

        setAndroidNativeLightStatusBar(true);
    }

    public void updateUnread(long unReadCount, long unSysReadCount) {
        if (unReadCount > 99) {
            numStr = "99+";
        } else {
            numStr = unReadCount < 0 ? "0" : unReadCount + "";
        }
        if (isFinishing()) {
            return;
        }
        if (tvChatCount == null) {
            return;
        }
        if (!TextUtils.isEmpty(numStr) && !TextUtils.equals(numStr, "0")) {
            tvChatCount.setVisibility(View.VISIBLE);
            tvChatCount.setText(numStr);
        } else {
            tvChatCount.setVisibility(View.GONE);
        }
        if (unSysReadCount != -1) {
            String sysNoticeStr = "99+";
            if (unSysReadCount > 99) {
                sysNoticeStr = "99+";
            } else {
                sysNoticeStr = unSysReadCount < 0 ? "0" : unSysReadCount + "";
            }
            if (myFragment != null)
                myFragment.setNumStr(sysNoticeStr);
            if (unReadListener != null) {
                unReadListener.getUnRead(sysNoticeStr);
            }
        }

    }

    public void updateUserInfo() {
        if (mPresenter != null) {
            boolean hasToken = PsimUserInstance.getInstance().hasToken();
            if (hasToken) {
                mPresenter.getUserInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(PSimUpdateUserInfo userInfo) {
        if (mPresenter != null) {
            boolean isAlreadyLogged = isAlreadyLogged(false);
            if (isAlreadyLogged)
                mPresenter.getUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchScoreEvent(PsimSwitchScoreEvent event) {
        setCurrentTab(1);
        if (scoreFragment != null && event != null && event.getHomeEvents() != null) {
            Logger.e("homeScoreFragment.switchScoreEvent");
            scoreFragment.switchScoreEvent(event.getHomeEvents());
        }

    }

    @Override
    public void getRecommendList(PSimHomeRecommendData response) {
        HomeViewDispatcher.getRecommendList(this, response);
    }

    @Override
    public void thirdBindPhone(String phone, String code, String type, boolean isEmail) {
        PSimLoginResponseHandler.thirdBindPhone(this, phone, code, type, isEmail);
    }

    public PsimDragImageView drawRedPacket;
    private FrameLayout rootView;

    private void updateFloatRedPacket() {
        if (rootView == null) {
            rootView = findViewById(android.R.id.content);
        }
        if (PsimRedPacketManager.getInstance().isExpire()) {
            //不显示
            if (drawRedPacket != null) {
                drawRedPacket.setVisibility(View.GONE);
                try {
                    rootView.removeView(drawRedPacket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawRedPacket = null;
            }
        } else {
            if (drawRedPacket == null) {
                initFloatRedPacket(context);
            } else {
                drawRedPacket.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void votRaceTeam(PSimBaseResponse response) {
        HomeViewDispatcher.votRaceTeam(this, response);
    }

    private void removeRedPacketMessageListener() {
        try {
            if (timMessageListener != null) {
                Log.e(className, "removeRedPacketMessageListener");
                V2TIMManager.getInstance().removeSimpleMsgListener(timMessageListener);
                timMessageListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setV2TIMConversationListener() {
        if (conversationListener == null) {
            conversationListener = new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    fetchConversations();
                }

                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    super.onNewConversation(conversationList);
                    fetchConversations();
                }

                @Override
                public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                    super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                    fetchConversations();
                }
            };
        }

        V2TIMManager.getConversationManager().addConversationListener(conversationListener);

    }
}
