package com.welvarix.live.interfaces;

/**
 * Called once when a count-down reaches its end.
 */
public interface OnCountDownTimerListener {

    void onFinish();
}
