package com.gallalio.simple.interfaces;

/**
 * Called once when a count-down reaches its end.
 */
public interface OnPsimCountDownTimerListener {

    void onFinish();
}
