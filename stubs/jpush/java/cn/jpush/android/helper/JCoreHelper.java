/* Stand-in for the JPush core SDK (cn.jpush.android.helper.JCoreHelper): with no push service the
   device is never registered, so its registration id is "" (what JPush answers before it has one). */
package cn.jpush.android.helper;

import android.content.Context;

public class JCoreHelper {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
