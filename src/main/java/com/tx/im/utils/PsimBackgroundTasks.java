package com.tx.im.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class PsimBackgroundTasks {
    private static final PsimBackgroundTasks instance = new PsimBackgroundTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private PsimBackgroundTasks() {
    }

    public static PsimBackgroundTasks getInstance() {
        return instance;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts.
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
