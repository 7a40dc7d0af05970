/*
 * Sends plain text into WeChat or QQ by naming their share activity in an ACTION_SEND intent. Both
 * public share methods lead into share, which checks that the app is installed first and otherwise
 * shows a toast with the missing-app text. The singleton only carries the short video id that the
 * share dialog records for later reads.
 */
package com.welvarix.live.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Shares text straight to WeChat or QQ through their share screens. When the app is missing, a
 * toast says so and nothing is sent.
 */
public class ShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_SHARE_UI = "com.tencent.mobileqq.activity.JumpActivity";

    private static volatile ShareUtils instance;

    /**
     * The short video being shared, recorded by the share dialog before a share button runs.
     */
    private String short_video_id = "";

    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }

    public String getShort_video_id() {
        return short_video_id;
    }

    public void setShort_video_id(String short_video_id) {
        this.short_video_id = short_video_id;
    }

    public static void shareWechat(Context context, String content) {
        share(context, content, WECHAT_PACKAGE, WECHAT_SHARE_UI, "您还没有安装微信");
    }

    public static void shareQQ(Context context, String content) {
        share(context, content, QQ_PACKAGE, QQ_SHARE_UI, "您还没有安装QQ");
    }

    private static void share(Context context, String content, String packageName, String activityName, String missing) {
        if (context == null) {
            return;
        }
        if (!isInstalled(context, packageName)) {
            ToastUtils.showT(missing);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component skips the system chooser, which ties sharing to the activity
        // class names above; if that class can't be started, the catch below handles it.
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // This flag is needed because context may be a non-activity context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // This is also reached when the package is installed but the named activity can't be
            // started, so the same missing-app text is shown.
            ToastUtils.showT(missing);
        }
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
