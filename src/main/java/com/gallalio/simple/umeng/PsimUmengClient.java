package com.gallalio.simple.umeng;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMShareAPI;

/**
 * Entry points of the third-party sign-in: login starts it, onActivityResult hands the platform
 * app's answer back to Umeng.
 */
public final class PsimUmengClient {

    static final String NOT_INSTALLED = "Is not installed";

    private PsimUmengClient() {
    }

    /**
     * Without the platform's client app the listener gets onError with "Is not installed" (the
     * text the login screens check); otherwise Umeng fetches the user's profile and the listener
     * gets its outcome.
     */
    public static void login(Activity activity, PsimPlatform platform, PsimUmengLogin.OnLoginListener listener) {
        UMShareAPI api = UMShareAPI.get(activity);
        if (!api.isInstall(activity, platform.getThirdParty())) {
            if (listener != null) {
                listener.onError(platform, new Throwable(NOT_INSTALLED));
            }
            return;
        }
        api.getPlatformInfo(activity, platform.getThirdParty(), new PsimUmengLogin.LoginListenerWrapper(platform, listener));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
