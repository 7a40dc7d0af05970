package com.welvarix.live.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

import com.welvarix.live.base.MyApp;

/**
 * Device facts sent with requests or checked before using a feature.
 */
public class DeviceUtils {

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
     * The device IMEI is not read (it needs a permission the app doesn't ask for): "" as the
     * login forms send it.
     */
    public static String getImei_md5(Context context) {
        return "";
    }

    /**
     * The advertising id the OAID helper reported at start, "" until then.
     */
    public static String getOaid(Context context) {
        return MyApp.oaid == null ? "" : MyApp.oaid;
    }

    /**
     * MD5 of getOaid, "" while there is none.
     */
    public static String getOaid_md5(Context context) {
        return StringUtil.md5(getOaid(context));
    }

    /**
     * True from Android 8.0 on, when the device offers picture-in-picture.
     */
    public static boolean deviceSupportsPictureInPictureMode(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
