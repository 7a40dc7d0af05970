/* Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI). Sign-in: the platform app
   counts as installed and the user as agreeing, so a sign-in calls onStart, then onComplete with
   the platform's one stand-in account (openid, uid, accessToken, name, gender, iconurl), on the
   Android main thread; stubs/server holds the same accounts as their provider would have verified
   them. Sharing still finds no platform client (see ShareAction). */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    static final String NOT_INSTALLED = "Is not installed";

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    private void signIn(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        if (listener == null) return;
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, action, account(platform));
        });
    }

    /** The platform's one stand-in account, keyed as Umeng reports a profile. */
    static Map<String, String> account(SHARE_MEDIA platform) {
        String p = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "qq" : "wx";
        Map<String, String> data = new HashMap<>();
        data.put("openid", "standin-" + p + "-openid");
        data.put("uid", "standin-" + p + "-openid");
        data.put("accessToken", "standin-" + p + "-token");
        data.put("name", "qq".equals(p) ? "QQ球友" : "微信球友");
        data.put("gender", "男");
        data.put("iconurl", "http://127.0.0.1:18080/static/avatar/standin-" + p + ".png");
        return data;
    }

    /** No platform screen is ever started, so no result is waited for. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
