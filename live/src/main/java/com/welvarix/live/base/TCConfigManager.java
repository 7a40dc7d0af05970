package com.welvarix.live.base;

import android.content.Context;

/**
 * Holds the application context for the player and live-room settings; MyApp calls init once at
 * start, before any screen.
 */
public class TCConfigManager {

    private static Context context;

    private TCConfigManager() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /**
     * The context given to init; null before it.
     */
    public static Context getContext() {
        return context;
    }
}
