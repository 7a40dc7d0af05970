package com.gallalio.simple;

import android.os.Looper;

import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import stubserver.PsimStubServer;

/**
 * Test helpers: the backend stand-in on the port psim-server.properties names, and a wait that
 * keeps the main looper running while the app's requests come back from it.
 */
public final class PsimTestSupport {

    public static final int PORT = 18080;

    private PsimTestSupport() {
    }

    public static PsimStubServer startServer() {
        return PsimStubServer.start(PORT);
    }

    /** Runs what is due on the main looper and lets its clock move on a little. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /**
     * The app keeps state in statics that outlive one Robolectric test (utilcode's cached
     * SharedPreferences, the activity stack, the in-process IM, the user, the guest and
     * OkGo's common parameters): each test starts from a fresh install.
     */
    public static void freshInstall() {
        com.tencent.imsdk.v2.StandInImServer.reset();
        com.blankj.utilcode.util.SPUtils.getInstance().clear();
        com.gallalio.common.tools.PsimActivityManager.getAppManager().finishAllActivity();
        com.gallalio.simple.util.PsimUserInstance.getInstance().setUserConfig(null);
        com.gallalio.simple.util.PsimUserInstance.getInstance().setUserInfo(null);
        com.gallalio.simple.util.PsimUserInstance.getInstance().getUserInfo_null().setId("0");
        if (com.lzy.okgo.OkGo.getInstance().getCommonParams() != null) {
            com.lzy.okgo.OkGo.getInstance().getCommonParams().clear();
        }
    }

    /** The texts a person sees on the activity's window, in layout order. */
    public static java.util.List<String> visibleTexts(android.view.View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof android.widget.TextView) {
            CharSequence t = ((android.widget.TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
