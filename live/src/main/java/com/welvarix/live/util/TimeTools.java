package com.welvarix.live.util;

import java.util.Locale;

/**
 * Count-down texts.
 */
public class TimeTools {

    /**
     * Seconds as mm:ss, e.g. 75 as "01:15"; negative values as "00:00".
     */
    public static String getMinSecond(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
