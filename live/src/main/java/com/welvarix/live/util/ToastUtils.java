package com.welvarix.live.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context (utilcode's, the one MyApp runs as). Callable from any thread: the toast is shown on the
 * main thread. An empty message shows nothing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showT(String msg) {
        if (TextUtils.isEmpty(msg) || Utils.getApp() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
        }
    }

    // A new message replaces the one on screen instead of queueing behind it.
    private static void show(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
