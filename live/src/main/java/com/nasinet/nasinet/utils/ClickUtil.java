package com.nasinet.nasinet.utils;

/**
 * Guards against double taps: a click is allowed when the last allowed one is at least
 * MIN_DELAY_TIME ms ago.
 */
public class ClickUtil {

    private static final long MIN_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean canClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
