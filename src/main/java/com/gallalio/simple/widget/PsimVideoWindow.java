/*
 * Shows one floating video window over the app with XToast, playing a player model from a given
 * position. The window has close, pause/resume, mute and fullscreen buttons. The static
 * floatWindow holds the current window, and showFloatPlayWindow calls closeFloat before creating a
 * new one, so a new window replaces the old one. Fullscreen opens PSimPlayerActivity for either a
 * match video or a live item, chosen by which one's url equals the model's url.
 */
package com.gallalio.simple.widget;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.hjq.xtoast.XToast;
import com.gallalio.common.event.LiveItemCliclEvent;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimMatchList;
import com.gallalio.simple.model.entity.PSimVideoPlayBackBean;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimPlayerActivity;
import com.gallalio.simple.util.PsimDpUtil;
import com.tx.player.PsimPlayerModel;
import com.tx.player.PsimPlayerView;
import com.tx.player.controller.PsimVodControllerBase;

import org.greenrobot.eventbus.EventBus;

public class PsimVideoWindow {
    static final String TAG = "PsimVideoWindow";

    /**
     * The window currently shown, shared by both methods; it is null when none is open.
     */
    static XToast floatWindow;
    /**
     * Cancels the current window and clears the reference; with no window it does nothing.
     */
    public static void closeFloat(){
        if(floatWindow !=null){
            floatWindow.cancel();
            floatWindow=null;
        }
    }


    /**
     * curPlayTime and fromDuration set the start position through seekToCurrentTime and are
     * forwarded unchanged to the activity when fullscreen is tapped.
     */
    public static void showFloatPlayWindow(Application mApplication, PsimPlayerModel playerModel, final PSimHotLive item, final PSimMatchList matchList, final boolean isPlayBack, float curPlayTime, final float fromDuration){
        if(playerModel==null || playerModel.url==null) return;
        // finishFlag records which source the url belongs to. It is null when the live item's pull
        // url matches, and a bean from the match list when a recorded video matches. If neither
        // matches it stays this new empty bean, which is non-null.
        PSimVideoPlayBackBean finishFlag = new PSimVideoPlayBackBean();
        if(item !=null && TextUtils.equals(item.getPull_url(),playerModel.url)){

            finishFlag=null;
        }else if(matchList!=null && matchList.getVideos()!=null && !matchList.getVideos().isEmpty()){
            // The loop does not break, so if several videos share the url, the last one wins.
            for (PSimVideoPlayBackBean video : matchList.getVideos()) {
                if(TextUtils.equals(video.getUrl(),playerModel.url)){
                    finishFlag=video;
                }
            }
        }

        // The old window is cancelled before the static reference is overwritten; otherwise it
        // would stay on screen with nothing left pointing to it.
        closeFloat();

        // A duration of Integer.MAX_VALUE keeps the window up until something cancels it.
        floatWindow = new XToast<>(mApplication)
                .setDuration(Integer.MAX_VALUE)
                .setContentView(R.layout.dialog_float_video);
        PsimPlayerView playerView = (PsimPlayerView) floatWindow.findViewById(R.id.superVodPlayerView);
        ImageView pauseView = (ImageView) floatWindow.findViewById(R.id.iv_pause_float);
        ImageView volView = (ImageView) floatWindow.findViewById(R.id.iv_vol_float);
        playerView.playWithModel(playerModel);
        playerView.psimVodControllerSmall.hideMenu();
        // The small controller's menu is hidden and kept hidden because the floating layout
        // supplies its own buttons.
        playerView.psimVodControllerSmall.setAlwaysHide(true);
        playerView.seekToCurrentTime(curPlayTime,fromDuration);
        ImageView fullscreenView = (ImageView) floatWindow.findViewById(R.id.iv_fullscreen_float);
       final PsimVodControllerBase.PsimVodController vodController = playerView.getVodController();
        // The mute state lives in a one-element array so the anonymous listener can flip it, since
        // captured locals must be final.
        final boolean[] isMute = {false};
        final PSimVideoPlayBackBean finalFinishFlag = finishFlag;
        fullscreenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is read at click time so the activity continues from where the floating
                // playback has reached.
                float curPlayTime = playerView.getCurrentTime();
                Log.e("test","setCurProgress xtoast curPlayTime："+curPlayTime);
                // Example: with a match list given and finishFlag non-null, the activity gets
                // "matchroom_" plus the list id and the selected video. With only an item whose
                // pull url matched, finishFlag is null and the activity gets studio_info.
                if(matchList !=null && finalFinishFlag !=null){
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    floatWindow.startActivity(new Intent(floatWindow.getContext(), PSimPlayerActivity.class)
                            .putExtra("matchroomID", "matchroom_" + matchList.getId())
                            .putExtra("isPlayBack", isPlayBack)
                            .putExtra("selectVideo", finalFinishFlag)
                            .putExtra("MatchList", matchList)
                            .putExtra("mode_full_screen", true)
                            .putExtra("curPlayTime", curPlayTime)
                            .putExtra("fromDuration",fromDuration)
                    );

                }else if(item !=null  && finalFinishFlag==null){
                    EventBus.getDefault().post(new LiveItemCliclEvent());
                    floatWindow.startActivity(new Intent(floatWindow.getContext(), PSimPlayerActivity.class)
                            .putExtra("studio_info", item)
                            .putExtra("mode_full_screen", true)
                            .putExtra("curPlayTime", curPlayTime)
                            .putExtra("fromDuration",fromDuration)

                    );
                }


                // The window is cancelled after either branch, and also when neither branch
                // started an activity.
                floatWindow.cancel();
            }
        });

        floatWindow.setAnimStyle(R.style.BottomAnimStyle)
                .setDraggable()
                .setYOffset(PsimDpUtil.dp2px(80)).setOnToastLifecycle(new XToast.OnLifecycle() {
            @Override
            public void onShow(XToast<?> toast) {
                Log.e(TAG," XToast onShow");
                // If the current activity is the phone login screen, the window cancels itself as
                // soon as it shows.
                if(PsimActivityManager.getAppManager().currentActivity() instanceof PSimPhoneLoginActivity){
                    toast.cancel();
                }

            }

            @Override
            public void onDismiss(XToast<?> toast) {
                // The player is reset whenever the window is dismissed, so playback does not
                // continue after it closes.
                playerView.resetPlayer();
                Log.e(TAG," XToast onDismiss");
            }
        }).setOnClickListener(R.id.iv_close, new XToast.OnClickListener<View>() {
            @Override
            public void onClick(XToast<?> toast, View view) {
                toast.cancel();

            }
        }).setOnClickListener(R.id.iv_pause_float, new XToast.OnClickListener<ImageView>() {
            @Override
            public void onClick(XToast<?> toast, ImageView view) {
                if(vodController==null) return;
                // The icon shows the action the next tap will take: a play icon while paused, a
                // pause icon while playing.
                if (vodController.isPlaying()) {
                    //暂停
                    vodController.pause();
                    pauseView.setImageResource(R.mipmap.ic_float_play);
                } else if(!vodController.isPlaying()){
                    vodController.resume();
                    pauseView.setImageResource(R.mipmap.ic_float_pause);
                }
            }
        }).setOnClickListener(R.id.iv_vol_float, new XToast.OnClickListener<ImageView>() {
            @Override
            public void onClick(XToast<?> toast, ImageView widget) {
                if(playerView !=null) {
                    // Each tap flips the mute state, then the icon and the player's mute are set
                    // from the new value.
                    isMute[0] = !isMute[0];

                    volView.setImageResource(isMute[0] ? R.mipmap.ic_vol_close : R.mipmap.ic_vol_open);
                    playerView.setMute(isMute[0]);
                }
            }
        }).show();
    }
}
