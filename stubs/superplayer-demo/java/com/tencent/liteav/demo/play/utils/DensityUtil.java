// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.play.utils;

import android.content.Context;

public class DensityUtil {
    private DensityUtil() {
    }

    /**
     * The screen width in pixels.
     */
    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
