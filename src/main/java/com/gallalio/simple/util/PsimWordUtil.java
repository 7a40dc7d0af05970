package com.gallalio.simple.util;

import com.gallalio.simple.base.PsimApp;

/**
 * Strings from the app's resources, read through the application context.
 */
public class PsimWordUtil {

    public static String getString(int res) {
        return PsimApp.getContextInstance().getResources().getString(res);
    }
}
