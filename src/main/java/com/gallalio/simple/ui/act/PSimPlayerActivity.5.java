package com.gallalio.simple.ui.act;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import butterknife.BindView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimPlayerContrat;
import com.gallalio.simple.eventbus.LiveFinishEvent;
import com.gallalio.simple.interfaces.OnPsimSendGiftFinish;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimProfile;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.presenter.PSimPlayerPresenter;
import com.gallalio.simple.ui.adapter.PSimVideoSourceAdapter;
import com.gallalio.simple.ui.fragment.PSimChatFragment;
import com.gallalio.simple.ui.fragment.PSimLiveFragment;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class PSimPlayerActivity extends PSimBaseActivity<PSimPlayerPresenter> implements PSimPlayerContrat.View, View.OnClickListener, PsimPlayerView.OnPsimPlayerViewCallback, OnPsimSendGiftFinish {
    PsimPlayerModel playerModel;

    @BindView(com.gallalio.simple.R.id.superVodPlayerView)
    PsimPlayerView mPsimPlayerView;
    @BindView(com.gallalio.simple.R.id.tv_status)
    TextView tv_status;
    @BindView(com.gallalio.simple.R.id.tv_league)
    TextView tv_league;
    @BindView(com.gallalio.simple.R.id.iv_top)
    ImageView iv_top;
    @BindView(com.gallalio.simple.R.id.v_waiting)
    View v_waiting;
    @BindView(com.gallalio.simple.R.id.v_anchor_info)
    View v_anchor;


    private PSimLiveFragment liveFragment;
    private PSimChatFragment chatFragment;

    private PSimVideoPlayBackBean selectVideo;
    private PSimVideoSourceAdapter videoSourceAdapter;


    private PSimMatchList matchList;
    public PSimHotLive hotLive;
    /**
     * Position and duration saved so playback can resume after a full-screen switch.
     */
    private float curPlayTime = 0, fromDuration = 0;
    private boolean mode_full_screen = false;

    private int sportId = 0;
    private String matchId = "";
    private boolean isPlayBack;

    private boolean isOnlyUpdateHistorMsg = false;
    private boolean isPlayVideoSourc = false;


    //是否主播下播
    private boolean anchorFinish = false;
    private String curAnchorid = "";
    //记录主播id 当信息变化
    private String gid = "";
    private PsimVideoSource defaultVideoSource = null;
    private boolean shoulShowPipMode = false;



    private boolean isScrollAdAble = false;


    /**
     * At most two decimals with trailing zeros dropped, e.g. 3.14159 gives "3.14" and 2.0 gives
     * "2".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##");


    V2TIMSimpleMsgListener simpleMsgListener;

    /**
     * Needs playerModel to exist already, since it is written without a null check. A null hotLive
     * means the anchor is off: a finish event is posted and a toast is shown.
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
            // Sources 0 and 3 hide the chat menu. The same two codes send ads to setRobotAdData.
            playerModel.hideChatMenu = (hotLive.getLivestream_source()== 0||hotLive.getLivestream_source() == 3);
            // Playback if the activity was opened for playback or the live entry is a recording.
            playerModel.isPlayBack = isPlayBack || hotLive.isRecord();

            if (hotLive != null) {
                // isVideoLive is never true during playback.
                playerModel.isVideoLive = !playerModel.isPlayBack && hotLive.isVideoLive();
            } else {
                playerModel.isVideoLive = !playerModel.isPlayBack;
            }
            setCover();
            // The floating window is closed before playing here, so the two players do not run at
            // once.
            PsimVideoWindow.closeFloat();

            //播放
            mPsimPlayerView.playWithModel(playerModel);

            // Resumes the position kept across full-screen only when one was recorded (curPlayTime
            // > 0).
            if (mode_full_screen && curPlayTime > 0) {
                mPsimPlayerView.seekToCurrentTime(curPlayTime, fromDuration);
            }

        }


    }

    /**
     * An anchor source only starts a live-info request; a video source plays right away.
     * playerModel must be non-null for the video branch.
     */
    private void playFromVideoSource(PsimVideoSource videoSource) {
        if (videoSource.getAnchor() != null) {
            if (videoSource.getHotLive() != null) {
                hotLive = videoSource.getHotLive();
                // Group id is "LIVEROOM_" plus the anchor id, e.g. anchor "88" gives
                // "LIVEROOM_88".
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
                    videoSourceAdapter.setSelectName(hotLive.getAnchorid());
                }

                mPsimPlayerView.psimVodControllerSmall.setSourceName(hotLive.getTitle());
                mPsimPlayerView.psimVodControllerLarge.setSourceName(hotLive.getTitle());

            } else {
                // With an anchor but no live entry, the room is marked finished and no playback
                // starts. The views below are still shown.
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

            // The video is already playing at this point. hotLive is now swapped to the match
            // room's anchor so the chat follows that room, or it is cleared when the room has
            // none.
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


                // This flag is set before the match request is issued.
                isOnlyUpdateHistorMsg = true;

                mPresenter.getMatchInfo(matchId, sportId);

            } else {
                hotLive = null;
            }

            if (matchList != null) {
                // Sources 0 and 3, no room anchor, or anchor live turned off all show the match
                // title and set up the page directly. Otherwise the live chat is fetched first.
                if (hotLive == null || hotLive.getLivestream_source() == 0 || hotLive.getLivestream_source() == 3||!PsimUserInstance.getInstance().isShowAnchorLive()) {
                    String newTitle=getVideoTitle();

                    playerModel.title=newTitle;
                    tv_league.setText(newTitle);
                    initPage(false, true, TextUtils.equals("1", matchList.getIs_race_quiz()), TextUtils.equals("1", matchList.getIs_lineup()), true);
                } else {
                    mPresenter.getLiveChat(hotLive.getLiveid());
                }


            } else {
                // With no match data yet, the chosen video is remembered. playVideo later puts it
                // into the default source in place of the server default.
                selectVideo = videoBackBean;
                mPresenter.getMatchInfo(matchId, sportId);

            }

            if (videoSourceAdapter != null) {
                // The selection key is type plus type_name_nth, e.g. "playback" and "2" give
                // "playback2". The anchor branch selects by anchorid instead.
                videoSourceAdapter.setSelectName(videoBackBean.getType() + videoBackBean.getType_name_nth());
            }

            String video_source_text = "";
            // Record text is used for "playback" entries and source text for all others.
            // type_name_nth is preferred and type_name is used only when nth is empty.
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


        // Both branches end here, so the cover and waiting views are hidden and the player is
        // shown whichever source was picked.
        iv_top.setVisibility(View.GONE);
        v_waiting.setVisibility(View.GONE);
        mPsimPlayerView.psimVodControllerSmall.mIvFullScreen.setVisibility(View.VISIBLE);
        mPsimPlayerView.setVisibility(View.VISIBLE);

    }

    /**
     * Runs only when there is match data with at least one video. playerModel is created here if
     * absent, and the chat menu is always hidden on this path.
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

            playerModel.hideChatMenu = true;

            if (matchList != null) {

                String newTitle=getVideoTitle();

                playerModel.title=newTitle;
                tv_league.setText(newTitle);
            }


            handleVideoSource(matchList.getAnchors(), matchList.getVideos());

            // Auto-plays only when the default source is a video. An anchor default is not started
            // here.
            if (defaultVideoSource != null && defaultVideoSource.getVideo() != null) {
                if( selectVideo != null)defaultVideoSource.setVideo(selectVideo);
                playFromVideoSource(defaultVideoSource);
            }


        }

    }

    /**
     * The field is nulled after removal, so repeat calls do nothing. Errors from the IM SDK are
     * printed and swallowed.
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
     * Leaves the current ads unchanged if the live info, its anchor or the anchor profile is null.
     * Sources 0 and 3 take ads from the global config instead of the profile.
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

        // The enable flags count only as the exact string "1". Null or any other value hides that
        // item.
        boolean isShowLeft = "1".equals(liveInfo.getScroll_left_pic_enable());
        boolean isShowRight = "1".equals(liveInfo.getScroll_right_pic_enable());
        boolean isShowMaruqe = "1".equals(liveInfo.getScroll_text_enable());
        boolean isShowQrCode=PsimUserInstance.getInstance().isShowQrCode();



        // Both controllers get identical ad state so switching between small and large keeps the
        // same ads.
        mPsimPlayerView.psimVodControllerLarge.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);
        mPsimPlayerView.psimVodControllerLarge.setAdMenuData(righticon, lefticon, maruqe_text);
        mPsimPlayerView.psimVodControllerLarge.setLink(right_link, left_link);

        mPsimPlayerView.psimVodControllerSmall.setAdMenu(isShowRight, isShowLeft, isShowMaruqe,isShowQrCode);
        mPsimPlayerView.psimVodControllerSmall.setAdMenuData(righticon, lefticon, maruqe_text);
        mPsimPlayerView.psimVodControllerSmall.setLink(right_link, left_link);

        // The marquee setting also drives the player layout and isScrollAdAble. Keep the three in
        // step.
        if (isShowMaruqe) {
            isScrollAdAble = true;
            mPsimPlayerView.setLayoutParamFullScree(true);
        } else {
            isScrollAdAble = false;
            mPsimPlayerView.setLayoutParamFullScree(false);
        }


    }


    /**
     * Robot rooms read the ad content from the login config and the visibility from user settings,
     * not from the live entry. It returns without change if either config is null.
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

    private void setBasketBallTime(PSimMatchList matchList) {
        if (matchList == null) {
            return;
        }

        // Returns when the activity's own matchList field is null, even if the argument is not.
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
            // Unknown or null status clears the label. Only statuses 2, 4, 6, 8 and 9 append the
            // remaining period time.
            tv_status.setText("");
        }
    }

    private void setFootBallTime(PSimMatchList matchList) {

        if (matchList == null) {
            return;
        }

        // Football uses its own status codes. The numbers differ from basketball, e.g. "8" here is
        // full time.
        if (TextUtils.equals(matchList.getStatus(), "1")) {
            tv_status.setText("未开赛");//未开赛
        } else if (TextUtils.equals(matchList.getStatus(), "2")) {

            // Elapsed seconds since kick-off, taken as now in epoch seconds minus getTime(). For
            // example, now 1,000,600 and getTime 1,000,000 gives s = 600. If s is zero or
            // negative, the clock text stays empty and only the half label shows.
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
                // Same elapsed-seconds count as the first half, but passed with 15 where the first
                // half passes 0.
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
            // Any status without a branch, including "6", clears the label rather than keeping the
            // old text.
            tv_status.setText("");
        }


    }

    /**
     * Only runs for a non-empty thumb. preload() fills the cache and the listener applies the
     * image as the player background.
     */
    private void setCover() {
        if (playerModel != null && !TextUtils.isEmpty(playerModel.thumb)) {
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(playerModel.thumb)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide finish its normal handling. On failure
                            // the background is left as it was.
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Checked because the callback arrives after the request, when the
                            // view may no longer be bound.
                            if (mPsimPlayerView != null && resource != null) {
                                mPsimPlayerView.setBackground(resource);
                            }
                            return false;
                        }
                    })
                    .preload();
        }
    }

}
