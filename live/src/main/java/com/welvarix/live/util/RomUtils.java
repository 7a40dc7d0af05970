package com.welvarix.live.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Where the phone lets an app keep running in the background (for push delivery) and how to get
 * there, which depends on the maker's system.
 */
public class RomUtils {

    /**
     * The steps to allow background running on this phone, as text for the setup screen.
     */
    public static String getBackgroundAccessSetupSteps() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("huawei") || maker.contains("honor")) {
            return "设置 > 应用 > 应用启动管理 > 关闭自动管理，并允许自启动、关联启动和后台活动";
        } else if (maker.contains("xiaomi")) {
            return "设置 > 应用设置 > 应用管理 > 本应用 > 省电策略 > 无限制，并开启自启动";
        } else if (maker.contains("oppo") || maker.contains("realme")) {
            return "设置 > 电池 > 应用耗电管理 > 本应用 > 允许后台运行，并开启自启动";
        } else if (maker.contains("vivo")) {
            return "设置 > 电池 > 后台高耗电 > 允许本应用后台运行";
        } else if (maker.contains("samsung")) {
            return "设置 > 电池 > 后台使用限制 > 将本应用移出休眠应用";
        }
        return "设置 > 应用 > 本应用 > 电池 > 允许后台运行";
    }

    /**
     * Opens this app's page of the system settings, where background running is allowed.
     */
    public static void skipHandlingBackgroundAccess(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
