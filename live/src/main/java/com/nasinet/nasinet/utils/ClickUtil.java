package com.nasinet.nasinet.utils;

import android.os.SystemClock;

/**
 * Guards against double taps: a click is allowed when the last allowed one is at least
 * MIN_DELAY_TIME ms ago on the system's elapsed-time clock.
 */
public class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
