package com.welvarix.live.util;

import com.blankj.utilcode.util.Utils;

/**
 * Strings from the app's resources, read through the application context (utilcode's).
 */
public class WordUtil {

    public static String getString(int res) {
        return Utils.getApp().getResources().getString(res);
    }
}
