package com.gallalio.simple.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

/**
 * Device facts sent with requests or checked before using a feature.
 */
public class PsimDeviceUtils {

    /**
     * The browser user agent of the device; the http.agent property when the web view can't give
     * one. Never null.
     */
    public static String getUA(Context context) {
        String ua = null;
        try {
            ua = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
        }
        if (ua == null || ua.isEmpty()) {
            ua = System.getProperty("http.agent", "");
        }
        return ua == null ? "" : ua;
    }

    /**
     * True from Android 8.0 on, when the device offers picture-in-picture.
     */
    public static boolean deviceSupportsPictureInPictureMode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
