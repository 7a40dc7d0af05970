package com.gallalio.simple.cast.util;

import android.util.Log;

/**
 * Log helper of the cast screens.
 */
public class PsimLogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
