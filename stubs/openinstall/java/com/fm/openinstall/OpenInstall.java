// Stand-in for OpenInstall (com.fm.openinstall): install attribution; this install carries no data.
package com.fm.openinstall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

/**
 * init keeps the application context; getInstall answers on the main thread with empty install
 * data (no channel, no parameters): the app was not installed through a tracked link.
 * reportRegister is only logged.
 */
public final class OpenInstall {

    private static final String TAG = "OpenInstall";
    private static Context appContext;

    private OpenInstall() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        Log.d(TAG, "init");
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        if (adapter == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(new AppData("", ""));
            }
        });
    }

    public static void reportRegister() {
        Log.d(TAG, "reportRegister");
    }
}
