package com.tx.im.utils;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.tx.im.PsimUIKit;

public class PsimToastUtil {

    /**
     * Shows a short toast on the main thread, from any thread.
     */
    public static void toastShortMessage(final String message) {
        PsimBackgroundTasks.getInstance().runOnUiThread(() -> {
            Context context = PsimUIKit.getAppContext() != null ? PsimUIKit.getAppContext() : Utils.getApp();
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });
    }
}
