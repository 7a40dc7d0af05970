/*
 * Stand-in for the LiteAV SDK: com.tencent.rtmp.TXLivePlayer. It connects to and renders nothing,
 * and it holds no licence (TXLiveBase refuses every one): a started play reports
 * ERR_LICENSE_CHECK_FAIL to the listener on the main thread, as the SDK does without a valid
 * licence, and nothing plays.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener mListener;
    private TXCloudVideoView mVideoView;
    private boolean mMute;
    private boolean mHardwareDecode;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mVideoView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        stopPlay(true);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(TXLiveConstants.ERR_LICENSE_CHECK_FAIL, new Bundle());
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

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /**
     * Nothing is rendered, so there is no frame to capture: the listener gets null.
     */
    public void snapshot(final ITXSnapshotListener listener) {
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
