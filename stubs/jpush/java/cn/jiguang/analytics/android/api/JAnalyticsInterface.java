/* Stand-in for the JAnalytics SDK (cn.jiguang.analytics.android.api.JAnalyticsInterface): nothing is
   collected or sent; the calls are only logged in debug mode. */
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d("JAnalyticsInterface", "init (no analytics service)");
    }

    public static void initCrashHandler(Context context) {
        if (debugMode) Log.d("JAnalyticsInterface", "initCrashHandler (no analytics service)");
    }
}
