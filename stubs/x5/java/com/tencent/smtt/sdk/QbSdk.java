/*
 * Stand-in for the X5 (TBS) SDK: com.tencent.smtt.sdk.QbSdk. There is no X5 core here, so the
 * environment set-up reports on the main thread that the core step is done and that the X5 view
 * was not loaded (false): com.tencent.smtt.sdk.WebView always runs on the system WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
