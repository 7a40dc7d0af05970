package com.nasinet.nasinet.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen measures: dp to px with the context's display metrics.
 */
public class ScreenUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
