package com.nasinet.nasinet.utils;

import android.content.Context;

/**
 * dp and px conversions with the context's display density.
 */
public class DipPxUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
