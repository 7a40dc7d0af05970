/*
 * Static empty handlers for login cancel and error, so a listener can forward to them and ignore
 * both.
 */
package com.welvarix.live.umeng;

/* No-op default callbacks for UmengLogin.OnLoginListener */
public final class UmengLoginListenerDefaults {
    public static void onCancel(UmengLogin.OnLoginListener listener, Platform platform) {
    }

    public static void onError(UmengLogin.OnLoginListener listener, Platform platform, Throwable e) {
    }
}
