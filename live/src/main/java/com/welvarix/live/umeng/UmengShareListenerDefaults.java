/*
 * Static empty handlers for share cancel and error, so a listener can forward to them and ignore
 * both.
 */
package com.welvarix.live.umeng;

/* No-op default callbacks for UmengShare.OnShareListener */
public final class UmengShareListenerDefaults {
    public static void onCancel(UmengShare.OnShareListener listener, Platform platform) {
    }

    public static void onError(UmengShare.OnShareListener listener, Platform platform, Throwable e) {
    }
}
