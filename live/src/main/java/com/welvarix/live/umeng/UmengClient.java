package com.welvarix.live.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * Entry points of the third-party sign-in: init registers the platforms at start, login starts a
 * sign-in, onActivityResult hands the platform app's answer back to Umeng.
 */
public final class UmengClient {

    static final String NOT_INSTALLED = "Is not installed";

    private UmengClient() {
    }

    /**
     * Registers WeChat and QQ with Umeng (the app's keys are placeholders, as MyApp's Umeng app key
     * is) and the file provider both share through.
     */
    public static void init(Context context) {
        PlatformConfig.setWeixin("YOUR_WX_APPID", "YOUR_WX_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APPID", "YOUR_QQ_APPKEY");
        String fileProvider = context.getPackageName() + ".fileprovider";
        PlatformConfig.setWXFileProvider(fileProvider);
        PlatformConfig.setQQFileProvider(fileProvider);
    }

    /**
     * Without the platform's client app the listener gets onError with "Is not installed" (the
     * text the login screens check); otherwise Umeng fetches the user's profile and the listener
     * gets its outcome.
     */
    public static void login(Activity activity, Platform platform, UmengLogin.OnLoginListener listener) {
        UMShareAPI api = UMShareAPI.get(activity);
        if (!api.isInstall(activity, platform.getThirdParty())) {
            if (listener != null) {
                listener.onError(platform, new Throwable(NOT_INSTALLED));
            }
            return;
        }
        api.getPlatformInfo(activity, platform.getThirdParty(), new UmengLogin.LoginListenerWrapper(platform, listener));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
