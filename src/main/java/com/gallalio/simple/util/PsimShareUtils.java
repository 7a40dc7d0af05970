/*
 * Builds an ACTION_SEND text intent aimed at a fixed share activity of the target app, after
 * checking through the package manager that the app is installed. The two public methods differ
 * only in the package, activity and missing-app message they pass to share.
 */
package com.gallalio.simple.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Shares text straight to WeChat or QQ through their share screens. When the app is missing, a
 * toast says so and nothing is sent.
 */
public class PsimShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_SHARE_UI = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QQ_SHARE_UI = "com.tencent.mobileqq.activity.JumpActivity";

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
        // Checked first, so a missing app yields the message instead of a failed start.
        if (!isInstalled(context, packageName)) {
            PsimToastUtils.showT(missing);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, activityName));
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        // Starting an activity from a context that is not an activity, such as the application
        // context, needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Also reached when the app is installed but the named activity is absent or cannot be
            // started. The same message is shown in that case.
            PsimToastUtils.showT(missing);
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
