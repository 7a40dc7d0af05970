package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.dialog.FloatPermissionDialog;
import com.gallalio.simple.dialog.PSimAddCustomerDialog;
import com.gallalio.simple.dialog.PSimBindPhoneDialog;
import com.gallalio.simple.dialog.PSimGiftDialogFragment2;
import com.gallalio.simple.dialog.PSimGiftHorizontalFragment2;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimChatReceiveGiftBean;
import com.gallalio.simple.model.entity.PSimChatResponse;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimInfo;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.util.PsimRedPacketManager;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PSimGiftAnimViewHolder;
import com.gallalio.simple.widget.PsimDialogs;
import com.gallalio.simple.widget.PsimDragImageView;
import com.gallalio.simple.widget.PsimMarqueeTextView;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

import dispatch.PlayerViewBridge;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

// Plays a match's live stream or replay, with chat, gifts and a countdown to kick-off.
public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    private Dialog dialog;
    private FloatPermissionDialog floatPermissionDialog;
    private boolean deviceSupportsPiPMode;
    private boolean isOnlyUpdateHistorMsg = false;
    public PsimDragImageView drawRedPacket;

    private PSimAddCustomerDialog addCustomerDialog;
    @BindView(com.gallalio.simple.R.id.iv_fav)
    ImageView attend_iv;
    @BindView(com.gallalio.simple.R.id.awayteam_iv)
    CircleImageView awayteam_iv;
    @BindView(com.gallalio.simple.R.id.awayteam_tv)
    TextView awayteam_tv;
    private PSimChatFragment chatFragment;
    @BindView(com.gallalio.simple.R.id.hometeam_iv)
    CircleImageView hometeam_iv;
    @BindView(com.gallalio.simple.R.id.hometeam_tv)
    TextView hometeam_tv;
    public PSimHotLive hotLive;
    private boolean isPlayBack;
    @BindView(com.gallalio.simple.R.id.iv_top)
    ImageView iv_top;
    @BindView(com.gallalio.simple.R.id.iv_weather)
    ImageView iv_weather;
    private PSimChatResponse liveChatResponse;
    private PSimLiveFragment liveFragment;
    private PSimInfo liveInfo;
    @BindView(com.gallalio.simple.R.id.ll_hot)
    LinearLayout llHot;
    @BindView(com.gallalio.simple.R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    private PSimMatchList matchList;
    @BindView(com.gallalio.simple.R.id.root)
    RelativeLayout root;
    private PSimVideoPlayBackBean selectVideo;
    @BindView(com.gallalio.simple.R.id.tv_hot)
    TextView tvHot;
    @BindView(com.gallalio.simple.R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(com.gallalio.simple.R.id.tv_d_v)
    TextView tv_d_v;
    @BindView(com.gallalio.simple.R.id.tv_h_v)
    TextView tv_h_v;
    @BindView(com.gallalio.simple.R.id.tv_league)
    TextView tv_league;
    @BindView(com.gallalio.simple.R.id.tv_m_v)
    TextView tv_m_v;
    @BindView(com.gallalio.simple.R.id.tv_more_video)
    TextView tv_more_video;
    @BindView(com.gallalio.simple.R.id.tv_s_v)
    TextView tv_s_v;
    @BindView(com.gallalio.simple.R.id.tv_status)
    TextView tv_status;
    @BindView(com.gallalio.simple.R.id.tv_weather)
    PsimMarqueeTextView tv_weather;
    @BindView(com.gallalio.simple.R.id.v_anchor_info)
    View v_anchor;
    @BindView(com.gallalio.simple.R.id.v_countdown)
    View v_countdown;
    @BindView(com.gallalio.simple.R.id.v_waiting)
    View v_waiting;
    private int vip_in_type = 1;
    private PsimVideoSource defaultLiveSource = null;
    private boolean shoulShowPipMode = false;
    DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public void updateFloatRedPacket() {
        // Once the red packet expires its view is hidden. While active, the view is created on
        // first use and only made visible afterwards.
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

    private CountDownTimer notifySchedulTimer;

    @Override
    protected void onUserLeaveHint() {
        Logger.e("playerActivity onUserLeaveHint ");
        // The floating window is used only when no permission dialog is up, a player model exists,
        // float permission is granted, the menu switch is on and the anchor has not finished.
        // Playback position is handed over so the window resumes where this screen stopped.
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
                // Whenever PiP is supported and the floating mode is unavailable, this returns
                // without calling super. That holds even below Android O or when already in
                // picture-in-picture.
                if (deviceSupportsPiPMode && !checkFloatMode()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (!isInPictureInPictureMode()) {
                            // Loading and gift or customer dialogs are closed first so none of
                            // them stays over the shrunken picture-in-picture window.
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
                            // Ad menu items and the contact-anchor entry are hidden while in
                            // picture-in-picture.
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
        // Any previous loading dialog is hidden first, so at most one is showing. Failures while
        // creating or showing it are ignored and never reach the caller.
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
        // The new coin balance goes to both gift dialogs and to the cached user info, so every
        // view shows the same gold.
        if (chatGiftDialogFragment != null) {
            chatGiftDialogFragment.setmCoin(mCoin);
        }
        if (chatGiftDialogHorizontalFragment != null) {
            chatGiftDialogHorizontalFragment.setmCoin(mCoin);
        }
        PsimUserInstance.getInstance().getUserinfo().setGold(mCoin);
    }

    private int sportId = 0;
    private String matchId = "";
    private boolean isPlayVideoSourc = false;
    private String animationUrl;
    private boolean anchorFinish = false;

    public void setHot(int hot) {
        // Views may no longer be bound by the time network results arrive, so a null view ends the
        // call.
        if (tvHot == null) {
            return;
        }
        llHot.setVisibility(View.VISIBLE);
        tvHot.setText(PSimUtils.getNumStr(hot));
    }

    @Override
    public void setLiveChat(PSimChatResponse data) {
        liveChatResponse = data;
        // The flags arrive as strings, and only "1" counts as true. With neither a video-source
        // match nor live info, the response is only stored.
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
        // isOnlyUpdateHistorMsg is a one-shot flag. When set, only the chat history is refreshed,
        // the flag is cleared, and the rest of the match info is ignored.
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
            // An empty short Chinese name falls back to the full Chinese name. The away team below
            // follows the same rule.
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
        // The match counts as followed only when getAttented() is exactly "1". Null, empty or any
        // other value shows the white star.
        if (TextUtils.isEmpty(matchList.getAttented()) || !TextUtils.equals(matchList.getAttented(), "1")) {
            attend_iv.setImageResource(com.gallalio.simple.R.mipmap.ic_star_white);
        } else if (!TextUtils.isEmpty(matchList.getAttented()) && TextUtils.equals(matchList.getAttented(), "1")) {
            attend_iv.setImageResource(com.gallalio.simple.R.drawable.ic_star_yellow);
        }
        // The field is assigned before getVideoTitle and setShowPlayView, which both read it.
        this.matchList = matchList;
        tv_league.setText(getVideoTitle());
        setShowPlayView();
    }

    @Override
    public void setNotalk(ArrayList list) {
        PlayerViewBridge.setNotalk(this, list);
    }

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

        // The branches are tried in a fixed order: replay videos, then anchor streams, then live
        // videos, then the waiting screen. Reordering them changes which source wins when several
        // exist.
        if (isPlayBack && PsimUserInstance.getInstance().isShowPlayBack() && matchList.getVideos() != null && !matchList.getVideos().isEmpty()) {
            playVideo();
        } else if (selectVideo == null && matchList.getAnchors() != null && !matchList.getAnchors().isEmpty() && PsimUserInstance.getInstance().isShowAnchorLive()) {
            v_anchor.setVisibility(View.VISIBLE);
            iv_top.setVisibility(View.GONE);
            v_waiting.setVisibility(View.GONE);
            mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);
            mPsimPlayerView.setVisibility(View.VISIBLE);
            handleVideoSource(matchList.getAnchors(), matchList.getVideos());
            // A default source chosen by handleVideoSource replaces any earlier hotLive. Live info
            // is only requested when some hotLive is known.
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
            // Status "1" shows the kick-off countdown. Any other status shows the status text and
            // starts no timer.
            if (TextUtils.equals(matchList.getStatus(), "1")) {
                v_countdown.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                long offset = 0;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    // The GMT+8 wall-clock string is parsed in the same zone, so curTime is a true
                    // epoch value comparable with the match timestamp whatever the device zone is.
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
                    String strTime = PSimUtils.getTimeStrGMT8();
                    long curTime = sdf.parse(strTime).getTime();
                    // getTime() is in seconds and is scaled to milliseconds before subtracting the
                    // current epoch time. For example, a kick-off 3600 s from now gives an offset
                    // of 3,600,000 ms. The 1000L keeps the product in long arithmetic, so large
                    // second counts cannot wrap.
                    offset = (matchList.getTime() * 1000L) - curTime;
                    Logger.e("test offset:" + offset + " matchList.getTime():" + matchList.getTime() + " curTime:" + curTime);
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                }
                // offset stays 0 whenever parsing fails. The clock then shows all zeros and match
                // info is fetched again after 5 s instead of counting down.
                if (offset == 0) {
                    tv_d_v.setText("00");
                    tv_h_v.setText("00");
                    tv_m_v.setText("00");
                    tv_s_v.setText("00");
                    if (PSimPlayerActivity.this.matchList != null && hotLive == null) {
                        v_waiting.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // hotLive is checked again inside the delayed task because a live
                                // stream may have been picked during the 5 s wait. In that case
                                // the reload is skipped.
                                if (PSimPlayerActivity.getMatchList(PSimPlayerActivity.this) != null) {
                                    if (hotLive == null) {
                                        // selectVideo is cleared before reloading because the
                                        // anchor-live branch is only taken while selectVideo is
                                        // null.
                                        PSimPlayerActivity.setSelectVideo(PSimPlayerActivity.this, null);
                                        mPresenter.getMatchInfo(PSimPlayerActivity.getMatchId(PSimPlayerActivity.this),
                                                PSimPlayerActivity.getSportId(PSimPlayerActivity.this));
                                    }
                                }

                            }
                        }, 5000);
                    }
                } else {
                    // A negative offset (kick-off already passed) makes the Android timer finish
                    // at once. onTick then never runs and the reload happens immediately.
                    notifySchedulTimer = new CountDownTimer(offset, 1000) {
                        @Override
                        public void onTick(final long millisUntilFinished) {
                            PSimPlayerActivity.runFormatSeconds(PSimPlayerActivity.this, millisUntilFinished);
                        }

                        @Override
                        public void onFinish() {
                            // Reloading match info re-runs setShowPlayView. If the match has
                            // started, one of the playing branches replaces this waiting screen.
                            cancel();
                            if (PSimPlayerActivity.getMatchList(PSimPlayerActivity.this) != null) {
                                if (hotLive == null) {
                                    PSimPlayerActivity.setSelectVideo(PSimPlayerActivity.this, null);
                                    mPresenter.getMatchInfo(PSimPlayerActivity.getMatchId(PSimPlayerActivity.this),
                                            PSimPlayerActivity.getSportId(PSimPlayerActivity.this));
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


    PsimPlayerModel playerModel;

    private PSimGiftAnimViewHolder mPSimGiftAnimViewHolder;

    public void showGift(PSimChatReceiveGiftBean data) {
        // The gift animation holder is created and attached to root once, then reused for every
        // gift.
        if (mPSimGiftAnimViewHolder == null) {
            mPSimGiftAnimViewHolder = new PSimGiftAnimViewHolder(root, this);
            mPSimGiftAnimViewHolder.attachToParent();
        }
        mPSimGiftAnimViewHolder.showGiftAnim(data);
    }

    public PSimGiftDialogFragment2 chatGiftDialogFragment;

    public void showGiftList() {
        if (chatGiftDialogFragment == null) {
            chatGiftDialogFragment = new PSimGiftDialogFragment2();
            chatGiftDialogFragment.setOnSendGiftFinish(this);
        }
        // The same fragment instance is reused and shown only when not already added, so it is
        // never added twice.
        if (chatGiftDialogFragment != null && !chatGiftDialogFragment.isAdded()) {
            chatGiftDialogFragment.show(getSupportFragmentManager(), "ChatGiftDialogFragment");
        }
    }

    private PSimGiftHorizontalFragment2 chatGiftDialogHorizontalFragment;

    public void showGiftList2() {
        if (chatGiftDialogHorizontalFragment == null) {
            chatGiftDialogHorizontalFragment = new PSimGiftHorizontalFragment2();
            chatGiftDialogHorizontalFragment.setOnSendGiftFinish(this);
        }
        // An instance that is already added is dismissed and then shown again, so repeated calls
        // reopen it rather than stack it.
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
}
