// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.utils;

import java.util.Locale;

public class TCTimeUtils {
    private TCTimeUtils() {
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    public static String formattedTime(long second) {
        long total = Math.max(0, second);
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
