// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play;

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
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sharelib.GiftData;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.tencent.liteav.demo.view.TCVideoQulity;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Locale;

/**
 * The player view both of the demo's player views are: it plays an address through the player
 * SDK (stubs/liteav), rtmp and flv addresses as a live stream (TXLivePlayer), any other as a
 * video (TXVodPlayer), and holds the video surface, a danmaku layer and the two controllers: the
 * small one in window mode (1), the large one in full screen (2); float mode (3) shows neither.
 * The SDK holds no licence here, so a started play is refused with ERR_LICENSE_CHECK_FAIL (-5):
 * nothing plays, the controllers stop loading and offer a replay, and the viewer is told.
 */
public abstract class StandInPlayerView<L extends TCVodControllerBase, S extends TCVodControllerBase> extends FrameLayout {
    private static final String TAG = "SuperPlayerView";

    protected static final int PLAY_MODE_WINDOW = 1;
    protected static final int PLAY_MODE_FULLSCREEN = 2;
    protected static final int PLAY_MODE_FLOAT = 3;

    private static final int PLAY_STATE_IDLE = 0;
    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSE = 2;
    private static final int PLAY_STATE_END = 3;

    private static final int PLAY_TYPE_VOD = 1;
    private static final int PLAY_TYPE_LIVE = 2;

    private static final int DANMU_ROWS = 4;
    private static final long DANMU_DURATION_MS = 8000;

    public L mVodControllerLarge;
    public S mVodControllerSmall;

    private TXCloudVideoView mVideoView;
    private FrameLayout mDanmuLayer;
    private TXVodPlayer mVodPlayer;
    private TXLivePlayer mLivePlayer;
    private String mUrl;

    private int mPlayMode = PLAY_MODE_WINDOW;
    private int mPlayState = PLAY_STATE_IDLE;
    private int mPlayType = PLAY_TYPE_VOD;
    private boolean mDanmuOn = true;
    private int mDanmuRow;

    private final TCVodControllerBase.VodController mVodController = new TCVodControllerBase.VodController() {
        @Override
        public void onRequestPlayMode(int playMode) {
            switchPlayMode(playMode);
        }

        @Override
        public void onBackPress(int playMode) {
            if (playMode == PLAY_MODE_FULLSCREEN) {
                goBack();
            } else if (playMode == PLAY_MODE_WINDOW) {
                if (mPlayModeCallback != null) {
                    mPlayModeCallback.onClickSmallReturnBtn();
                }
            } else if (playMode == PLAY_MODE_FLOAT) {
                if (mPlayModeCallback != null) {
                    mPlayModeCallback.onClickFloatCloseBtn();
                }
            }
        }

        @Override
        public void resume() {
            StandInPlayerView.this.resume();
        }

        @Override
        public void pause() {
            StandInPlayerView.this.pause();
        }

        @Override
        public boolean isPlaying() {
            return mPlayState == PLAY_STATE_PLAYING;
        }

        @Override
        public float getDuration() {
            return mPlayType == PLAY_TYPE_VOD ? mVodPlayer.getDuration() : 0;
        }

        @Override
        public void seekTo(int position) {
            if (mPlayType == PLAY_TYPE_VOD) {
                mVodPlayer.seek(position);
            }
        }

        /**
         * Back to the live point: the stream starts again.
         */
        @Override
        public void resumeLive() {
            if (mPlayType == PLAY_TYPE_LIVE && !TextUtils.isEmpty(mUrl)) {
                startAndMark();
            }
        }

        @Override
        public void onSnapshot() {
            TXLivePlayer.ITXSnapshotListener listener = bmp -> saveSnapshot(bmp);
            if (mPlayType == PLAY_TYPE_LIVE) {
                mLivePlayer.snapshot(listener);
            } else {
                mVodPlayer.snapshot(listener);
            }
        }

        @Override
        public void onSpeedChange(float speedLevel) {
            mVodPlayer.setRate(speedLevel);
        }

        @Override
        public void onMirrorChange(boolean mirror) {
            mVodPlayer.setMirror(mirror);
        }

        /**
         * The decoder is chosen when a play starts, so a running play starts again (a video at
         * the position it had reached).
         */
        @Override
        public void onHWAcceleration(boolean hwAccel) {
            mVodPlayer.enableHardwareDecode(hwAccel);
            mLivePlayer.enableHardwareDecode(hwAccel);
            if (TextUtils.isEmpty(mUrl) || (mPlayState != PLAY_STATE_PLAYING && mPlayState != PLAY_STATE_PAUSE)) {
                return;
            }
            float position = mPlayType == PLAY_TYPE_VOD ? mVodPlayer.getCurrentPlaybackTime() : 0;
            if (startAndMark() && mPlayType == PLAY_TYPE_VOD) {
                mVodPlayer.seek((int) position);
            }
        }

        @Override
        public void onQualitySelect(TCVideoQulity quality) {
            StandInPlayerView.this.onQualitySelect(quality);
        }

        @Override
        public void onDanmuku(boolean on) {
            mDanmuOn = on;
            if (!on) {
                mDanmuLayer.removeAllViews();
            }
        }

        @Override
        public void senDanmu(String text) {
            onDanmuSend(text);
        }

        @Override
        public void showGift(GiftData data) {
            onShowGift(data);
        }
    };

    private final ITXVodPlayListener mVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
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

    protected StandInPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDanmuLayer = new FrameLayout(context);
        addView(mDanmuLayer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mVodControllerSmall = createSmallController(context);
        mVodControllerSmall.setVodController(mVodController);
        addView(mVodControllerSmall, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVodControllerLarge = createLargeController(context);
        mVodControllerLarge.setVodController(mVodController);
        mVodControllerLarge.setVisibility(GONE);
        addView(mVodControllerLarge, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mVodPlayer = new TXVodPlayer(context);
        mVodPlayer.setPlayerView(mVideoView);
        mVodPlayer.setVodListener(mVodPlayListener);
        mLivePlayer = new TXLivePlayer(context);
        mLivePlayer.setPlayerView(mVideoView);
        mLivePlayer.setPlayListener(mLivePlayListener);
    }

    protected abstract L createLargeController(Context context);

    protected abstract S createSmallController(Context context);

    /**
     * What both player views tell their screen about the play modes and the back buttons.
     */
    public interface PlayModeCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private PlayModeCallback mPlayModeCallback;

    /**
     * The screen's callback (the subclasses take their own kind of it).
     */
    protected void setPlayModeCallback(PlayModeCallback callback) {
        mPlayModeCallback = callback;
    }

    /**
     * The viewer sent a gift from the full-screen gift row.
     */
    protected abstract void onShowGift(GiftData data);

    /**
     * The viewer typed a danmaku line in full screen.
     */
    protected abstract void onDanmuSend(String text);

    /**
     * The viewer chose another quality: it plays from its address.
     */
    protected void onQualitySelect(TCVideoQulity quality) {
        if (quality != null && !TextUtils.isEmpty(quality.url)) {
            playWith(quality.url, null);
        }
    }

    /**
     * Stops what plays and plays the address; an empty one only stops. A null title keeps the one
     * shown.
     */
    protected void playWith(String url, String title) {
        stopPlay();
        mUrl = url;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mPlayType = isLiveUrl(url) ? PLAY_TYPE_LIVE : PLAY_TYPE_VOD;
        for (TCVodControllerBase controller : controllers()) {
            controller.updatePlayType(mPlayType);
            if (title != null) {
                controller.updateTitle(title);
            }
            controller.updateReplay(false);
        }
        if (startAndMark()) {
            for (TCVodControllerBase controller : controllers()) {
                controller.updateLoading(true);
            }
        }
    }

    private TCVodControllerBase[] controllers() {
        return new TCVodControllerBase[]{mVodControllerSmall, mVodControllerLarge};
    }

    private static boolean isLiveUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("rtmp://") || lower.contains(".flv");
    }

    /**
     * Starts the address; true when the SDK took it (the play state is then playing).
     */
    private boolean startAndMark() {
        int result;
        if (mPlayType == PLAY_TYPE_LIVE) {
            result = mLivePlayer.startPlay(mUrl, mUrl.toLowerCase(Locale.ROOT).startsWith("rtmp://")
                    ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        } else {
            result = mVodPlayer.startPlay(mUrl);
        }
        if (result == 0) {
            setPlayState(PLAY_STATE_PLAYING);
        }
        return result == 0;
    }

    private void stopPlay() {
        mVodPlayer.stopPlay(true);
        mLivePlayer.stopPlay(true);
    }

    private void onPlayerEvent(int event, Bundle param) {
        switch (event) {
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
            case TXLiveConstants.PLAY_EVT_VOD_LOADING_END:
                for (TCVodControllerBase controller : controllers()) {
                    controller.updateLoading(false);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                if (mPlayType == PLAY_TYPE_VOD) {
                    float current = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000f;
                    float duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS) / 1000f;
                    for (TCVodControllerBase controller : controllers()) {
                        controller.updateVideoProgress(current, duration);
                    }
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                setPlayState(PLAY_STATE_END);
                for (TCVodControllerBase controller : controllers()) {
                    controller.updateReplay(true);
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                for (TCVodControllerBase controller : controllers()) {
                    controller.updateLoading(true);
                }
                break;
            default:
                // Negative codes are errors: the play has stopped and can be started again.
                if (event < 0) {
                    setPlayState(PLAY_STATE_END);
                    for (TCVodControllerBase controller : controllers()) {
                        controller.updateLoading(false);
                        controller.updateReplay(true);
                    }
                    String reason = event == TXLiveConstants.ERR_LICENSE_CHECK_FAIL
                            ? "the player has no valid licence" : "play error";
                    Log.w(TAG, "play failed (" + event + "): " + reason);
                    Toast.makeText(getContext(), "Play failed (" + event + "): " + reason, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        for (TCVodControllerBase controller : controllers()) {
            controller.updatePlayState(playState == PLAY_STATE_PLAYING);
        }
    }

    /**
     * Continues a paused play; an ended one starts again.
     */
    private void resume() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mPlayState == PLAY_STATE_END || mPlayState == PLAY_STATE_IDLE) {
            for (TCVodControllerBase controller : controllers()) {
                controller.updateReplay(false);
            }
            startAndMark();
        } else if (mPlayState == PLAY_STATE_PAUSE) {
            if (mPlayType == PLAY_TYPE_LIVE) {
                mLivePlayer.resume();
            } else {
                mVodPlayer.resume();
            }
            setPlayState(PLAY_STATE_PLAYING);
        }
    }

    private void pause() {
        if (mPlayState != PLAY_STATE_PLAYING) {
            return;
        }
        if (mPlayType == PLAY_TYPE_LIVE) {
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
        if (mPlayState == PLAY_STATE_PAUSE) {
            resume();
        }
    }

    /**
     * Stops the play and clears the danmaku; the view can play again afterwards.
     */
    public void resetPlayer() {
        stopPlay();
        mDanmuLayer.removeAllViews();
        for (TCVodControllerBase controller : controllers()) {
            controller.release();
            controller.updateLoading(false);
        }
        setPlayState(PLAY_STATE_IDLE);
    }

    public int getPlayMode() {
        return mPlayMode;
    }

    /**
     * Back from full screen to the window.
     */
    public void goBack() {
        if (mPlayMode == PLAY_MODE_FULLSCREEN) {
            requestPlayMode(PLAY_MODE_WINDOW);
        }
    }

    /**
     * A screen's request: 1 window, 3 float. As in the SDK, a screen's request for full screen (2)
     * changes nothing; full screen is entered through the controllers' own button.
     */
    public void requestPlayMode(int playMode) {
        if (playMode != PLAY_MODE_FULLSCREEN) {
            switchPlayMode(playMode);
        }
    }

    /**
     * 1 window, 2 full screen, 3 float. Full screen turns a screen that registered its callback
     * to landscape, and back to portrait when it ends.
     */
    private void switchPlayMode(int playMode) {
        if (playMode == mPlayMode) {
            return;
        }
        int oldPlayMode = mPlayMode;
        if (playMode == PLAY_MODE_FULLSCREEN) {
            mPlayMode = playMode;
            mVodControllerSmall.setVisibility(GONE);
            mVodControllerLarge.setVisibility(VISIBLE);
            rotateScreen(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (mPlayModeCallback != null) {
                mPlayModeCallback.onStartFullScreenPlay();
            }
        } else if (playMode == PLAY_MODE_WINDOW) {
            mPlayMode = playMode;
            mVodControllerLarge.setVisibility(GONE);
            mVodControllerSmall.setVisibility(VISIBLE);
            if (oldPlayMode == PLAY_MODE_FULLSCREEN) {
                rotateScreen(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (mPlayModeCallback != null) {
                    mPlayModeCallback.onStopFullScreenPlay();
                }
            }
        } else if (playMode == PLAY_MODE_FLOAT) {
            // Float mode here only hides both controllers and tells the callback; the demo's
            // player instead moves the video into a small window that floats over other apps, with
            // a controller of its own.
            mPlayMode = playMode;
            mVodControllerSmall.setVisibility(GONE);
            mVodControllerLarge.setVisibility(GONE);
            if (mPlayModeCallback != null) {
                mPlayModeCallback.onStartFloatWindowPlay();
            }
        }
    }

    private void rotateScreen(int orientation) {
        if (mPlayModeCallback == null || !(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode()) {
            return;
        }
        activity.setRequestedOrientation(orientation);
    }

    /**
     * Runs one line of danmaku across the video while danmaku is on.
     */
    protected void showDanmu(String text) {
        if (!mDanmuOn || TextUtils.isEmpty(text)) {
            return;
        }
        final TextView line = new TextView(getContext());
        line.setText(text);
        line.setSingleLine(true);
        line.setTextColor(Color.WHITE);
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        line.setShadowLayer(2, 1, 1, Color.BLACK);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        float density = getResources().getDisplayMetrics().density;
        params.topMargin = Math.round(density * (8 + (mDanmuRow++ % DANMU_ROWS) * 28));
        mDanmuLayer.addView(line, params);
        int width = mDanmuLayer.getWidth() > 0 ? mDanmuLayer.getWidth() : getResources().getDisplayMetrics().widthPixels;
        line.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        line.setTranslationX(width);
        line.animate().translationX(-line.getMeasuredWidth()).setDuration(DANMU_DURATION_MS)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> mDanmuLayer.removeView(line))
                .start();
    }

    /**
     * A captured frame goes to the gallery; without a frame (nothing is rendered here) there is
     * nothing to keep.
     */
    private void saveSnapshot(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bitmap,
                "snapshot_" + System.currentTimeMillis(), null);
    }
}
