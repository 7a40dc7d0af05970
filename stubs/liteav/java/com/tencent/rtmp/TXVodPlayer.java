/*
 * Stand-in for the LiteAV SDK: com.tencent.rtmp.TXVodPlayer. It decodes and renders nothing, and
 * it holds no licence (TXLiveBase refuses every one): a started play reports
 * ERR_LICENSE_CHECK_FAIL to the listener on the main thread, as the SDK does without a valid
 * licence, and nothing plays.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener mListener;
    private TXCloudVideoView mVideoView;
    private boolean mMute;
    private boolean mMirror;
    private boolean mHardwareDecode;
    private float mRate = 1.0f;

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
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(TXVodPlayer.this, TXLiveConstants.ERR_LICENSE_CHECK_FAIL, new Bundle());
                }
            }
        });
        return TXLiveConstants.ERR_LICENSE_CHECK_FAIL;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seek(int seconds) {
    }

    public float getCurrentPlaybackTime() {
        return 0f;
    }

    public float getDuration() {
        return 0f;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void setRate(float rate) {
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
}
