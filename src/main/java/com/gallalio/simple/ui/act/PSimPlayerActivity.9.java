package com.gallalio.simple.ui.act;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.event.VideoPlayEvent;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.bean.PSimMessageData;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimAddCustomerDialog;
import com.gallalio.simple.eventbus.ImLoginSuccessEvent;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.eventbus.PsimNetChangeEvent;
import com.gallalio.simple.eventbus.onPsimLicenseChangeEvent;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimChatGiftBean;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.util.UploadLogUtils;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChange;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;
import com.umeng.analytics.MobclickAgent;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {

    @BindView(R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.v_menu)
    View v_menu;
    @BindView(R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(R.id.viewPager)
    ViewPager myViewPager;
    @BindView(R.id.hometeam_tv)
    TextView hometeam_tv;
    @BindView(R.id.awayteam_tv)
    TextView awayteam_tv;

    PsimPlayerModel playerModel;// 当前播放实体

    private PSimMatchList matchList; //赛事数据

    private PSimVideoPlayBackBean selectVideo; // 当前回放视频
    private boolean isPlayBack;//是否是回放数据
    private String matchroomID;
    private float curPlayTime = 0;
    private float fromDuration = 0;
    private boolean mode_full_screen = false;//默认小屏播放
    private PSimAddCustomerDialog addCustomerDialog;
    private FloatPermissionDialog floatPermissionDialog;

    private int sportId = 0; // 赛事ID
    private boolean anchorFinish = false;
    public PSimHotLive hotLive; // 主播信息
    private boolean DAN_MU_FLAG = false;
    private boolean is_stop = false;
    public PsimArrayListChange<PSimMessageData> messageDataList = new PsimArrayListChange<>();
    private long startOnTime;
    private boolean isForeground = false;

    private int vip_in_type = 1;//1：小屏 2：全屏
    private boolean isScrollAdAble = false;
    private boolean isShowCusPop = false;
    private String gid = "";
    private boolean licenseFailHandling = false;

    private boolean deviceSupportsPiPMode;
    private boolean shoulShowPipMode = false;

    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    V2TIMSimpleMsgListener simpleMsgListener;

    @Override
    protected void onStart() {
        super.onStart();
        // Starts a license recheck and sets licenseFailHandling, without which onTXLicenseEvent
        // would ignore the result.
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

        // A 25dp margin leaves room for the scrolling ad. Otherwise the video fills the area.
        if(isScrollAdAble) { // 广告滚动
            mPsimPlayerView.setVideoViewMargin(DpUtils.dp2px(25,this));
        } else {
            mPsimPlayerView.setVideoViewMargin(0);
        }

        // Chat messages are cleared on entering full screen and are not carried over.
        if(null != messageDataList) {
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

            mPsimPlayerView.psimVodControllerLarge.iv_large_cast.setOnClickListener(view -> onLargeCastClick(view));

            // 广告点击
            mPsimPlayerView.psimVodControllerLarge.tv_go_ad.setOnClickListener(view -> onGoAdClick(view));

            // Any null in the hotLive, anchor or profile chain or in the user instance is caught
            // so the full-screen switch still completes. The contact button then keeps its
            // previous state.
            try{
                mPsimPlayerView.psimVodControllerLarge.setContactAnchor(hotLive!= null && !TextUtils.isEmpty(hotLive.getAnchor().getProfile().getChat_id())&& PsimUserInstance.getInstance().isShowRoomContact());
            } catch (NullPointerException e){
                e.printStackTrace();
            }
        }

        handleAssistantVisible(false);
        // Matches the field: 2 while full screen, set back to 1 on exit.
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
        // Mirrors full-screen entry: 30x80dp with text 10 here, against 40x160dp with text 18
        // there.
        ViewGroup.LayoutParams params = tv_more_video.getLayoutParams();
        params.width = DpUtils.dp2px(30, this);
        params.height = DpUtils.dp2px(80, this);
        tv_more_video.setTextSize(10);
        tv_more_video.setLayoutParams(params);

        ImmersionBar.showStatusBar(getWindow());
        v_menu.setVisibility(View.VISIBLE);

        // The margin goes back to 0 whatever isScrollAdAble is.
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
        // Connects the room before fetching conversations once IM login succeeds.
        connectRoom();
        fetchConversations();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveItemCliclEvent(LiveItemCliclEvent event){
        // Another live item was chosen, so PiP is turned off and the anchor is marked finished.
        shoulShowPipMode = false;
        anchorFinish = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChange(PSimLoginChangeBus bus) {
        // Ignores login changes that arrive while the screen is closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // "0" quits the group and "1" joins it. Other values are ignored, and failures are only
        // logged.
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
        // When the network returns, recheck the license and request an IM login if not logged in.
        // Playback resumes unless the add-customer dialog is showing, so it stays paused behind
        // the dialog.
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
            // When the network is lost, pause and tell the user.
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
        // Below API 26 there is no picture-in-picture, so the player always pauses. On 26+ it
        // keeps playing while in PiP. is_stop tells onResume to resume playback.
        if ((Build.VERSION.SDK_INT >= 26 ? !isInPictureInPictureMode() : true)) {
            if (mPsimPlayerView != null) {
                mPsimPlayerView.onPause();
            }
            is_stop = true;
        }
        // Watch time is written only once the whole app has left the foreground, as "<now
        // ms>-<elapsed ms>"; with startOnTime 1000 and now 91000 the stored value is
        // "91000-90000". Resetting startOnTime to 0 keeps a second onPause from writing again.
        if (isShowCusPop && !PSimUtils.isAppOnForeground(this)) {
            if (startOnTime > 0) {
                long time = System.currentTimeMillis() - startOnTime;
                SPUtils.getInstance().put("anchor_play_online_count", System.currentTimeMillis() + "-" + time, false);
                startOnTime = 0;
            }
            isForeground = false;
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, @NonNull Configuration newConfig) {
        // When PiP is not wanted this returns before super, so none of the mode switching below
        // runs.
        if(!shoulShowPipMode) {
            return;
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        Logger.e("playerActivity onPictureInPictureModeChanged " + isInPictureInPictureMode);
        this.hidePSimProgress();
        if(mPsimPlayerView == null) {
            return;
        }

        // Leaving PiP pauses and sets is_stop so onResume restarts playback, and restores the ad
        // data.
        if (!isInPictureInPictureMode) {
            // 通过退出画中画模式返回App
            mPsimPlayerView.onPause();
            is_stop = true;
            setAdData(hotLive);
            mPsimPlayerView.requestPsimPlayMode(1);
        } else {
            // 进入画中画模式
            mPsimPlayerView.requestPsimPlayMode(2);
            // While in PiP the ad menu and the contact button are hidden.
            mPsimPlayerView.psimVodControllerLarge.setAdMenu(false,false,false,false);
            mPsimPlayerView.psimVodControllerLarge.setContactAnchor(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(VideoPlayEvent event){
        // Code 2005 is dropped before logging, so it never reaches analytics.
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
        // Only the codes mapped above produce a report. Code -5 additionally starts a license
        // recheck and arms licenseFailHandling.
        if(kv.containsKey("reason")){
            // The report string is built by appending. A match that is not playback with code
            // -2301 yields "PLAY_ERR_NET_DISCONNECT-2301false m", and a live room yields
            // "PLAY_ERR_NET_DISCONNECT-2301 l" plus the live, sport and anchor ids and the pull
            // URL.
            if(matchList != null){
                kv.put("reason",kv.get("reason") + String.valueOf(event.getCode()) + isPlayBack + " m");
                if(isPlayBack && matchList != null){
                    kv.put("reason", kv.get("reason") + String.valueOf(matchList.getId()) + " d" + matchList.getTime() + " si" + matchList.getSport_id());
                    kv.put("reason", kv.get("reason") + " ht" + hometeam_tv.getText().toString() + " at" + awayteam_tv.getText().toString() + " ln" + matchList.getMatchevent().getShort_name_zh());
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
            // User id, nickname and account are attached only when the visitor login check passes
            // and user info exists.
            if(PsimUserInstance.getInstance() != null && PsimUserInstance.getInstance().visitorIsLogin2() && PsimUserInstance.getInstance().getUserinfo() != null){
                kv.put("uid",PsimUserInstance.getInstance().getUserinfo().getId());
                kv.put("reason",kv.get("reason") + " uid" +PsimUserInstance.getInstance().getUserinfo().getId()
                        + " n" + PsimUserInstance.getInstance().getUserinfo().getNick_name() + " ac" + PsimUserInstance.getInstance().getUserinfo().getAccount());
            }
            // The timestamp with time zone name always ends the reason string.
            kv.put("reason",kv.get("reason") + " " + kv.get("curTime"));
            MobclickAgent.onEventObject(this, "PlayFailed",kv);
            // Upload failures are swallowed so event handling continues.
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
        // A pending float-permission dialog is dismissed on return because the floating window has
        // just been closed.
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
        // PiP is re-enabled on every resume from device support. A live item click turns it off
        // only until the next resume.
        shoulShowPipMode = deviceSupportsPiPMode;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The serializable beans are saved only when non-null, so the "studio_info", "MatchList"
        // and "selectVideo" keys may be absent.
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
        // Missing gift, empty gold or no live room all return without any message.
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
        // Only acts when this screen itself started a license recheck. Otherwise results meant for
        // other screens are ignored.
        if(!licenseFailHandling) return;
        if(isDestroyed() || isFinishing()) {
            return;
        }
        if(!event.isSuccess()){
            PsimToastUtils.showT("License重检失败,请稍后重新打开页面以恢复视频");
        } else {
            // Replays only when a model with a URL exists and the play state is not 1. The flag is
            // cleared only after a replay, so a failed or skipped result leaves it set for the
            // next event.
            if(mPsimPlayerView != null && playerModel != null && !TextUtils.isEmpty(playerModel.url) && mPsimPlayerView.getmCurrentPlayState() != 1){
                setCover();
                PsimVideoWindow.closeFloat();
                mPsimPlayerView.playWithModel(playerModel);
                licenseFailHandling = false;
                // The position is restored only in full screen and only for a positive saved time.
                if(mode_full_screen && curPlayTime > 0){
                    mPsimPlayerView.seekToCurrentTime(curPlayTime,fromDuration);
                }
            }
        }
    }

}
