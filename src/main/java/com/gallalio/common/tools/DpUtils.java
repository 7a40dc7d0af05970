package com.gallalio.common.tools;

import android.content.Context;

/**
 * dp and px conversions with the context's display density.
 */
public class DpUtils {

    public static int dp2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
