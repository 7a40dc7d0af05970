package com.welvarix.live.util;

import android.content.res.Resources;

/**
 * dp to px with the display density of the system resources, for code that has no context.
 */
public class DpUtil {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
