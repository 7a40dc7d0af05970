package com.tx.im.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * The one voice player and recorder of the chat. The chat only ever stops them (when it closes or
 * a new recording starts); the input offers no voice messages, so nothing is held and both stops
 * find nothing to release.
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private MediaRecorder mRecorder;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    public void stopRecord() {
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded yet; the recorder is released anyway.
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
