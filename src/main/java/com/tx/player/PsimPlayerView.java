/*
 * playWithModel stops both players, picks one by url, sets up both controllers and starts it. Both
 * players' listeners feed onPlayerEvent, which updates loading, progress and replay on both
 * controllers and moves mCurrentPlayState through setPlayState. The controllers act back only
 * through mVodController: play, pause, seek, decoder, danmaku, snapshot and mode requests.
 * requestPsimPlayMode swaps which controller is visible and asks the Activity for landscape or
 * portrait.
 */
package com.tx.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallalio.common.event.VideoPlayEvent;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tx.player.controller.PsimVodControllerBase;
import com.tx.player.controller.PsimVodControllerLarge;
import com.tx.player.controller.PsimVodControllerSmall;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Plays a PsimPlayerModel: rtmp and flv urls as a live stream (TXLivePlayer, play type 2), any
 * other url as a video (TXVodPlayer, play type 1). Holds the video surface, a danmaku layer and
 * both controllers: the small one in window mode (1), the large one in full screen (2); float mode
 * (3) shows neither. Every player event goes to EventBus as a VideoPlayEvent; mode changes and
 * controller buttons that concern the screen go to the OnPsimPlayerViewCallback.
 */
public class PsimPlayerView extends FrameLayout {
    /**
     * onBackPress and onRequestPsimPlayMode get mode numbers from the controllers, so the
     * controllers must use this same numbering.
     */
    private static final int PLAY_MODE_WINDOW = 1;
    private static final int PLAY_MODE_FULLSCREEN = 2;
    private static final int PLAY_MODE_FLOAT = 3;

    /**
     * Only setPlayState writes the state. END covers both a finished play and an error, and resume
     * starts again from it.
     */
    private static final int PLAY_STATE_IDLE = 0;
    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSE = 2;
    private static final int PLAY_STATE_END = 3;

    /**
     * Handed to the controllers through updatePlayTyp, so they see the same 1 and 2.
     */
    private static final int PLAY_TYPE_VOD = 1;
    private static final int PLAY_TYPE_LIVE = 2;

    /**
     * Danmaku lines cycle through four rows 28dp apart, and each line takes 8 s to cross.
     */
    private static final int DANMU_ROWS = 4;
    private static final long DANMU_DURATION_MS = 8000;

    /**
     * Every call through this interface is guarded by a null check, so a view without a callback
     * still plays; rotateScreen also does nothing then.
     */
    public interface OnPsimPlayerViewCallback {
        void onStartPsimFullScreenPlay();

        void onStopPsimFullScreenPlay();

        void onClickPsimFloatCloseBtn();

        void onClickPsimSmallReturnBtn();

        void onStartPsimFloatWindowPlay();

        void floatPlayMode();

        void onContactAnchor();

        void showPsimGift();
    }

    /**
     * senDanmu only forwards the typed text here; it reaches the screen only if the owner then
     * calls addPsimDanmu.
     */
    public interface OnDanmuMessageListener {
        void onDanmuMessage(String text);
    }

    /**
     * Both controllers get every state update, whichever one is visible, so a mode switch shows
     * the current state at once.
     */
    public PsimVodControllerSmall psimVodControllerSmall;
    public PsimVodControllerLarge psimVodControllerLarge;

    /**
     * One surface serves both players; playWithModel stops both before starting one, so only one
     * draws into it.
     */
    private TXCloudVideoView mVideoView;
    /**
     * Added after the video and before the controllers, so danmaku lines sit above the picture and
     * under the controls.
     */
    private FrameLayout mDanmuLayer;
    private TXVodPlayer mVodPlayer;
    private TXLivePlayer mLivePlayer;
    private PsimPlayerModel mPlayerModel;
    private OnPsimPlayerViewCallback mPlayerViewCallback;
    private OnDanmuMessageListener mDanmuMessageListener;

    /**
     * Starts in window mode, matching init, which leaves only the small controller visible.
     */
    private int mCurrentPlayMode = PLAY_MODE_WINDOW;
    private int mCurrentPlayState = PLAY_STATE_IDLE;
    private int mCurrentPlayType = PLAY_TYPE_VOD;
    /**
     * Kept so that every later startPlay applies the same mute setting to the new play.
     */
    private boolean isMute;
    private boolean isDanmuOn = true;
    /**
     * Grows by one for each danmaku line; its remainder by DANMU_ROWS picks the row.
     */
    private int mDanmuRow;

    /**
     * The single bridge that both controllers call; each method acts on the player that
     * mCurrentPlayType names.
     */
    private final PsimVodControllerBase.PsimVodController mVodController = new PsimVodControllerBase.PsimVodController() {
        @Override
        public void onRequestPsimPlayMode(int playMode) {
            requestPsimPlayMode(playMode);
        }

        @Override
        public void onBackPress(int playMode) {
            // The same back action leaves full screen, leaves the window screen, or closes the
            // float window, depending on the mode the controller reports.
            if (playMode == PLAY_MODE_FULLSCREEN) {
                PsimBack();
            } else if (playMode == PLAY_MODE_WINDOW) {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onClickPsimSmallReturnBtn();
                }
            } else if (playMode == PLAY_MODE_FLOAT) {
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onClickPsimFloatCloseBtn();
                }
            }
        }

        @Override
        public void floatPlayMode() {
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.floatPlayMode();
            }
        }

        @Override
        public void onContactAnchor() {
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onContactAnchor();
            }
        }

        @Override
        public void showGift() {
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.showPsimGift();
            }
        }

        @Override
        public void senDanmu(String text) {
            if (mDanmuMessageListener != null) {
                mDanmuMessageListener.onDanmuMessage(text);
            }
        }

        @Override
        public void onDanmuChange(boolean isOn) {
            // Turning danmaku off removes the lines already on screen, and addPsimDanmu drops new
            // ones until it is turned back on.
            isDanmuOn = isOn;
            if (!isOn) {
                mDanmuLayer.removeAllViews();
            }
        }

        @Override
        public void snapshot() {
            // Both players take this listener type, and each captured bitmap goes to saveSnapshot.
            TXLivePlayer.ITXSnapshotListener listener = bmp -> saveSnapshot(bmp);
            if (mCurrentPlayType == PLAY_TYPE_LIVE) {
                mLivePlayer.snapshot(listener);
            } else {
                mVodPlayer.snapshot(listener);
            }
        }

        @Override
        public void onSpeedChange(float speed) {
            // Speed and mirror are sent only to the video player.
            mVodPlayer.setRate(speed);
        }

        @Override
        public void onMirrorChange(boolean isMirror) {
            mVodPlayer.setMirror(isMirror);
        }

        /**
         * The decoder is chosen when a play starts, so a running play starts again, a video at
         * the position it had reached.
         */
        @Override
        public void onHWAcceleration(boolean isHW) {
            // Both players get the setting, so whichever one plays next starts with the chosen
            // decoder.
            mVodPlayer.enableHardwareDecode(isHW);
            mLivePlayer.enableHardwareDecode(isHW);
            // Idle and ended plays are left alone; they pick up the decoder when they next start.
            if (mPlayerModel == null || TextUtils.isEmpty(mPlayerModel.url)
                    || (mCurrentPlayState != PLAY_STATE_PLAYING && mCurrentPlayState != PLAY_STATE_PAUSE)) {
                return;
            }
            // The position is read before startPlay replaces the running play. The int cast drops
            // the fraction, so 42.7 s seeks to 42.
            float position = getCurrentTime();
            if (startPlay(mPlayerModel.url) == 0) {
                if (mCurrentPlayType == PLAY_TYPE_VOD) {
                    mVodPlayer.seek((int) position);
                }
                // A paused play comes back as playing after the restart.
                setPlayState(PLAY_STATE_PLAYING);
            }
        }

        @Override
        public void resume() {
            // The qualified call reaches the view's own resume method, not this anonymous class's
            // override of the same name.
            PsimPlayerView.this.resume();
        }

        @Override
        public void pause() {
            PsimPlayerView.this.pause();
        }

        @Override
        public boolean isPlaying() {
            return mCurrentPlayState == PLAY_STATE_PLAYING;
        }

        @Override
        public float getDuration() {
            // A live stream has no duration, and 0 is reported for it.
            return mCurrentPlayType == PLAY_TYPE_VOD ? mVodPlayer.getDuration() : 0;
        }

        @Override
        public void seekTo(int position) {
            // Seeking only applies to a video; a live stream ignores it.
            if (mCurrentPlayType == PLAY_TYPE_VOD) {
                mVodPlayer.seek(position);
            }
        }
    };

    private final ITXVodPlayListener mVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
            // Both listeners feed one handler, which tells the players apart only through
            // mCurrentPlayType.
            onPlayerEvent(event, param);
        }

        @Override
        public void onNetStatus(TXVodPlayer player, Bundle status) {
        }
    };

    private final ITXLivePlayListener mLivePlayListener = new ITXLivePlayListener() {
        @Override
        public void onPlayEvent(int event, Bundle param) {
            onPlayerEvent(event, param);
        }

        @Override
        public void onNetStatus(Bundle status) {
        }
    };

    public PsimPlayerView(Context context) {
        super(context);
        init(context);
    }

    public PsimPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PsimPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children stack in the order they are added: video, danmaku, small controller, large
     * controller. The large controller starts hidden to match window mode.
     */
    private void init(Context context) {
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDanmuLayer = new FrameLayout(context);
        addView(mDanmuLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        psimVodControllerSmall = new PsimVodControllerSmall(context);
        psimVodControllerSmall.setPsimVodController(mVodController);
        addView(psimVodControllerSmall, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        psimVodControllerLarge = new PsimVodControllerLarge(context);
        psimVodControllerLarge.setPsimVodController(mVodController);
        psimVodControllerLarge.setVisibility(GONE);
        addView(psimVodControllerLarge, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both menus start hidden until requestPsimPlayMode calls showMenu.
        psimVodControllerSmall.hideMenu();
        psimVodControllerLarge.hideMenu();

        // Both players render into mVideoView and report their events to this view's listeners.
        mVodPlayer = new TXVodPlayer(context);
        mVodPlayer.setPlayerView(mVideoView);
        mVodPlayer.setVodListener(mVodPlayListener);
        mLivePlayer = new TXLivePlayer(context);
        mLivePlayer.setPlayerView(mVideoView);
        mLivePlayer.setPlayListener(mLivePlayListener);
    }

    public void setPlayerViewCallback(OnPsimPlayerViewCallback callback) {
        mPlayerViewCallback = callback;
    }

    public void setDanmuMessageListener(OnDanmuMessageListener listener) {
        mDanmuMessageListener = listener;
    }

    public PsimVodControllerBase.PsimVodController getVodController() {
        return mVodController;
    }

    /**
     * Stops what is playing and plays the model. A model without url only stops.
     */
    public void playWithModel(PsimPlayerModel playerModel) {
        // Both players stop before the model changes, so a switch between a stream and a video
        // leaves only one running.
        stopPlay();
        setPlayState(PLAY_STATE_IDLE);
        // The model is kept even without a url, so resume and onHWAcceleration find it and return
        // early.
        mPlayerModel = playerModel;
        if (playerModel == null || TextUtils.isEmpty(playerModel.url)) {
            return;
        }
        mCurrentPlayType = isLiveUrl(playerModel.url) ? PLAY_TYPE_LIVE : PLAY_TYPE_VOD;
        psimVodControllerSmall.updatePlayTyp(mCurrentPlayType, playerModel.isPlayBack, playerModel.isVideoLive);
        psimVodControllerLarge.updatePlayTyp(mCurrentPlayType, playerModel.isPlayBack, playerModel.isVideoLive, true);
        psimVodControllerSmall.setHideChatMenu(playerModel.hideChatMenu);
        psimVodControllerLarge.setHideChatMenu(playerModel.hideChatMenu);
        psimVodControllerLarge.showPsimBar(true);
        psimVodControllerSmall.updateVideoTitle(playerModel.title);
        psimVodControllerLarge.updateVideoTitle(playerModel.title);
        psimVodControllerSmall.updateReplay(false);
        psimVodControllerLarge.updateReplay(false);
        // Only a return of 0 counts as started; on any other value the state stays IDLE and no
        // loading is shown.
        if (startPlay(playerModel.url) == 0) {
            setPlayState(PLAY_STATE_PLAYING);
            // Loading stays on until PLAY_EVT_PLAY_BEGIN, VOD_LOADING_END or an error event clears
            // it.
            psimVodControllerSmall.updateLoading(true);
            psimVodControllerLarge.updateLoading(true);
        }
    }

    private static boolean isLiveUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("rtmp://") || lower.contains(".flv");
    }

    private int startPlay(String url) {
        if (mCurrentPlayType == PLAY_TYPE_LIVE) {
            mLivePlayer.setMute(isMute);
            return mLivePlayer.startPlay(url, url.toLowerCase(Locale.ROOT).startsWith("rtmp://")
                    ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        }
        // Mute is applied again before each start, so a new play follows the last setMute.
        mVodPlayer.setMute(isMute);
        return mVodPlayer.startPlay(url);
    }

    private void stopPlay() {
        // Both players stop whatever the current type is, so an earlier play of the other kind
        // does not keep running.
        mVodPlayer.stopPlay(true);
        mLivePlayer.stopPlay(true);
    }

    private void onPlayerEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                psimVodControllerSmall.updateLoading(false);
                psimVodControllerLarge.updateLoading(false);
                // A pause made while the play was still loading stays a pause when playback
                // begins.
                if (mCurrentPlayState != PLAY_STATE_PAUSE) {
                    setPlayState(PLAY_STATE_PLAYING);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (mCurrentPlayType == PLAY_TYPE_VOD) {
                    // Progress arrives in milliseconds; for example, 65000 and 180000 become 65.0
                    // and 180.0 seconds.
                    float current = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000f;
                    float duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS) / 1000f;
                    psimVodControllerSmall.updateVideoProgress(current, duration);
                    psimVodControllerLarge.updateVideoProgress(current, duration);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // The END state shows replay, and resume then starts the url again.
                setPlayState(PLAY_STATE_END);
                psimVodControllerSmall.updateReplay(true);
                psimVodControllerLarge.updateReplay(true);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                psimVodControllerSmall.updateLoading(true);
                psimVodControllerLarge.updateLoading(true);
                break;
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                psimVodControllerSmall.updateLoading(false);
                psimVodControllerLarge.updateLoading(false);
                break;
            default:
                // Negative codes are errors: the play has stopped and can be started again.
                if (event < 0) {
                    psimVodControllerSmall.updateLoading(false);
                    psimVodControllerLarge.updateLoading(false);
                    setPlayState(PLAY_STATE_END);
                }
                break;
        }
        // Posted for every event, handled or not, after the controllers have been updated.
        EventBus.getDefault().post(new VideoPlayEvent(event));
    }

    private void setPlayState(int playState) {
        // The controllers only learn whether the play is running, so IDLE, PAUSE and END look the
        // same to them.
        mCurrentPlayState = playState;
        psimVodControllerSmall.updatePlayStat(playState == PLAY_STATE_PLAYING);
        psimVodControllerLarge.updatePlayStat(playState == PLAY_STATE_PLAYING);
    }

    public int getmCurrentPlayState() {
        return mCurrentPlayState;
    }

    /**
     * Continues a paused play; an ended one starts again.
     */
    private void resume() {
        if (mPlayerModel == null || TextUtils.isEmpty(mPlayerModel.url)) {
            return;
        }
        // Only END and PAUSE act; in IDLE or PLAYING nothing changes.
        if (mCurrentPlayState == PLAY_STATE_END) {
            psimVodControllerSmall.updateReplay(false);
            psimVodControllerLarge.updateReplay(false);
            // If the start fails the state stays END, so a later resume tries again.
            if (startPlay(mPlayerModel.url) == 0) {
                setPlayState(PLAY_STATE_PLAYING);
            }
        } else if (mCurrentPlayState == PLAY_STATE_PAUSE) {
            if (mCurrentPlayType == PLAY_TYPE_LIVE) {
                mLivePlayer.resume();
            } else {
                mVodPlayer.resume();
            }
            setPlayState(PLAY_STATE_PLAYING);
        }
    }

    private void pause() {
        // Only a running play pauses, so a second onPause does nothing.
        if (mCurrentPlayState != PLAY_STATE_PLAYING) {
            return;
        }
        if (mCurrentPlayType == PLAY_TYPE_LIVE) {
            mLivePlayer.pause();
        } else {
            mVodPlayer.pause();
        }
        setPlayState(PLAY_STATE_PAUSE);
    }

    public void onPause() {
        pause();
    }

    public void onResume() {
        // Only a pause is resumed, so an ended or idle play does not start on its own when the
        // screen comes back.
        if (mCurrentPlayState == PLAY_STATE_PAUSE) {
            resume();
        }
    }

    /**
     * Stops the play and clears the danmaku; the view can play a model again afterwards.
     */
    public void resetPlayer() {
        stopPlay();
        mDanmuLayer.removeAllViews();
        psimVodControllerLarge.release();
        psimVodControllerSmall.updateLoading(false);
        psimVodControllerLarge.updateLoading(false);
        // mPlayerModel is kept, but resume ignores IDLE, so only playWithModel starts playback
        // again.
        setPlayState(PLAY_STATE_IDLE);
    }

    public void setMute(boolean isMute) {
        // Stored for later starts and applied to both players now.
        this.isMute = isMute;
        mVodPlayer.setMute(isMute);
        mLivePlayer.setMute(isMute);
    }

    /**
     * Position of the video in seconds; a live stream has none (0).
     */
    public float getCurrentTime() {
        return mCurrentPlayType == PLAY_TYPE_VOD ? mVodPlayer.getCurrentPlaybackTime() : 0;
    }

    /**
     * Hands the position to the controller of the current mode, which seeks a video to it.
     */
    public void seekToCurrentTime(float curPlayTime, float fromDuration) {
        // The position is cut to whole seconds, so 12.9 becomes 12.
        if (mCurrentPlayMode == PLAY_MODE_FULLSCREEN) {
            psimVodControllerLarge.setCurProgress((int) curPlayTime, fromDuration);
        } else {
            psimVodControllerSmall.setCurProgress((int) curPlayTime, fromDuration);
        }
    }

    public int getPsimPlayMode() {
        return mCurrentPlayMode;
    }

    /**
     * Back from full screen to the window.
     */
    public void PsimBack() {
        if (mCurrentPlayMode == PLAY_MODE_FULLSCREEN) {
            requestPsimPlayMode(PLAY_MODE_WINDOW);
        }
    }

    /**
     * Switches the controller for the mode. Full screen turns a screen that registered a callback
     * to landscape and back to portrait when it ends.
     */
    public void requestPsimPlayMode(int playMode) {
        // A request for the current mode does nothing, so repeated requests neither rotate nor
        // call back twice.
        if (playMode == mCurrentPlayMode) {
            return;
        }
        // The old mode decides whether leaving full screen must rotate back and notify.
        int oldPlayMode = mCurrentPlayMode;
        if (playMode == PLAY_MODE_FULLSCREEN) {
            // mCurrentPlayMode is set before the callbacks, so getPsimPlayMode already returns the
            // new mode inside them.
            mCurrentPlayMode = playMode;
            psimVodControllerSmall.setVisibility(GONE);
            psimVodControllerLarge.setVisibility(VISIBLE);
            // isAlwaysHide keeps the menu hidden even when the mode is entered.
            if (!psimVodControllerLarge.isAlwaysHide()) {
                psimVodControllerLarge.showMenu();
            }
            rotateScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartPsimFullScreenPlay();
            }
        } else if (playMode == PLAY_MODE_WINDOW) {
            mCurrentPlayMode = playMode;
            psimVodControllerLarge.setVisibility(GONE);
            psimVodControllerSmall.setVisibility(VISIBLE);
            if (!psimVodControllerSmall.isAlwaysHide()) {
                psimVodControllerSmall.showMenu();
            }
            // Only leaving full screen rotates back to portrait; going from float to window
            // neither rotates nor calls back.
            if (oldPlayMode == PLAY_MODE_FULLSCREEN) {
                rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onStopPsimFullScreenPlay();
                }
            }
        } else if (playMode == PLAY_MODE_FLOAT) {
            // Float hides both controllers. Coming from full screen it first restores portrait and
            // sends the stop callback, then the float callback. Any other mode number is ignored.
            mCurrentPlayMode = playMode;
            psimVodControllerSmall.setVisibility(GONE);
            psimVodControllerLarge.setVisibility(GONE);
            if (oldPlayMode == PLAY_MODE_FULLSCREEN) {
                rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (mPlayerViewCallback != null) {
                    mPlayerViewCallback.onStopPsimFullScreenPlay();
                }
            }
            if (mPlayerViewCallback != null) {
                mPlayerViewCallback.onStartPsimFloatWindowPlay();
            }
        }
    }

    private void rotateScreen(int orientation) {
        // Rotation needs both a registered callback and an Activity context; otherwise the
        // orientation is never changed.
        if (mPlayerViewCallback == null || !(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        // In picture-in-picture, checked on API 24 and up, the orientation is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode()) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Room under the video for the scrolling ad line of the full-screen controller.
     */
    public void setVideoViewMargin(int margin) {
        // Relies on the FrameLayout params that init gave mVideoView.
        LayoutParams params = (LayoutParams) mVideoView.getLayoutParams();
        params.bottomMargin = margin;
        mVideoView.setLayoutParams(params);
    }

    /**
     * true: the full-screen ad line spans the whole width; false: it keeps clear of the code
     * images at its sides.
     */
    public void setLayoutParamFullScree(boolean isFull) {
        // 80dp is 160 px at density 2.0, through dp.
        psimVodControllerLarge.setScrollMargin(isFull ? 0 : dp(80));
    }

    /**
     * Runs one line of danmaku across the video while danmaku is on.
     */
    public void addPsimDanmu(String text) {
        if (!isDanmuOn || TextUtils.isEmpty(text)) {
            return;
        }
        final TextView danmuView = new TextView(getContext());
        danmuView.setText(text);
        danmuView.setSingleLine(true);
        danmuView.setTextColor(Color.WHITE);
        danmuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        danmuView.setShadowLayer(2, 1, 1, Color.BLACK);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(8) + (mDanmuRow++ % DANMU_ROWS) * dp(28);
        mDanmuLayer.addView(danmuView, params);
        // Before the layer is laid out its width is 0, so the screen width is used.
        int width = mDanmuLayer.getWidth() > 0 ? mDanmuLayer.getWidth() : getResources().getDisplayMetrics().widthPixels;
        // An unspecified measure gives the full single-line text width, which the end position
        // needs.
        danmuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The line starts just past the right edge and moves until its own right edge passes the
        // left edge. For example, with a 1080 px layer and 300 px of text it goes from 1080 to
        // -300 over 8 s.
        danmuView.setTranslationX(width);
        // The end action removes the view, so the layer only holds lines that are still moving.
        danmuView.animate()
                .translationX(-danmuView.getMeasuredWidth())
                .setDuration(DANMU_DURATION_MS)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> mDanmuLayer.removeView(danmuView))
                .start();
    }

    /**
     * A captured frame goes to the gallery; without a frame there is nothing to keep.
     */
    private void saveSnapshot(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The title is snapshot_ followed by the current time in milliseconds, and the description
        // is null.
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                "snapshot_" + System.currentTimeMillis(), null);
    }

    private int dp(float value) {
        // dp(28) is 84 px at density 3; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
