/* Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no push service is reached;
   init is only logged, so the device never gets a registration id (see JCoreHelper). */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) Log.d("JPushInterface", "init (no push service)");
    }
}
