// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.net;

import android.util.Log;

/**
 * The demo's usage report: here it only logs (no report server).
 */
public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    private LogReport() {
    }

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void uploadLogs(String action, long usedTime, int fileId) {
        Log.i("LogReport", "action=" + action + " usedTime=" + usedTime + " fileId=" + fileId);
    }
}
