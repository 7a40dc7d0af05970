/* Stand-in for the LiteAV SDK: com.tencent.rtmp.TXLog, the SDK's log, written to android.util.Log. */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    private TXLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
