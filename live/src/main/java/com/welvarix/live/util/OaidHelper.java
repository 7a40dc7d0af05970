package com.welvarix.live.util;

import android.content.Context;

/**
 * Reads the device's advertising id (OAID) for the install and login reports. The id comes from
 * the device vendor's identifier service; where the device offers none, the updater is never
 * called and the app keeps sending an empty oaid.
 */
public class OaidHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    /**
     * Asks for the OAID; the updater hears it when the device reports a non-empty one.
     */
    public static void Init(Context context, AppIdsUpdater updater) {
        String oaid = readOaid(context);
        if (updater != null && oaid != null && !oaid.isEmpty()) {
            updater.onIdsValid(oaid);
        }
    }

    /**
     * No vendor identifier service is linked into this build, so there is no id to read.
     */
    private static String readOaid(Context context) {
        return "";
    }
}
