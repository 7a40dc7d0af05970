/*
 * Stand-in for the LiteAV SDK: com.tencent.rtmp.TXVodPlayer. It decodes and renders nothing. A
 * started play runs a clock: on the main thread the listener gets PLAY_EVT_VOD_PLAY_PREPARED and
 * PLAY_EVT_PLAY_BEGIN, then PLAY_EVT_PLAY_PROGRESS once a second while not paused, with the clock's
 * position (moved by seek and scaled by the rate). Nothing is decoded, so the duration is unknown
 * (0) and the stream has no end to reach.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mVideoView;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mMute;
    private boolean mMirror;
    private boolean mHardwareDecode;
    private float mRate = 1.0f;
    private long mPositionMs;
    private long mClockBaseMs;

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (!mStarted || mPaused) {
                return;
            }
            Bundle param = new Bundle();
            long position = positionMs();
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (position / 1000));
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) position);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION, 0);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, 0);
            notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mVideoView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        stopPlay(true);
        mStarted = true;
        mPaused = false;
        mPositionMs = 0;
        mClockBaseMs = SystemClock.uptimeMillis();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                notifyEvent(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                mProgressTick.run();
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        mStarted = false;
        mPaused = false;
        mPositionMs = 0;
        return 0;
    }

    public void pause() {
        if (!mStarted || mPaused) {
            return;
        }
        mPositionMs = positionMs();
        mPaused = true;
        mHandler.removeCallbacks(mProgressTick);
    }

    public void resume() {
        if (!mStarted || !mPaused) {
            return;
        }
        mPaused = false;
        mClockBaseMs = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mProgressTick);
        mHandler.postDelayed(mProgressTick, PROGRESS_INTERVAL_MS);
    }

    public boolean isPlaying() {
        return mStarted && !mPaused;
    }

    public void seek(int seconds) {
        if (!mStarted) {
            return;
        }
        mPositionMs = Math.max(0, seconds) * 1000L;
        mClockBaseMs = SystemClock.uptimeMillis();
    }

    public float getCurrentPlaybackTime() {
        return mStarted ? positionMs() / 1000f : 0f;
    }

    public float getDuration() {
        return 0f;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRate(float rate) {
        mPositionMs = positionMs();
        mClockBaseMs = SystemClock.uptimeMillis();
        mRate = rate;
    }

    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /**
     * Nothing is rendered, so there is no frame to capture: the listener gets null.
     */
    public void snapshot(final TXLivePlayer.ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(null);
            }
        });
    }

    private long positionMs() {
        if (!mStarted || mPaused) {
            return mPositionMs;
        }
        return mPositionMs + (long) ((SystemClock.uptimeMillis() - mClockBaseMs) * mRate);
    }

    private void notifyEvent(int event, Bundle param) {
        if (mListener != null) {
            mListener.onPlayEvent(this, event, param);
        }
    }
}
