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

    /** A fresh install and stubs/server running for each test of a class. */
    public static final class Server extends org.junit.rules.ExternalResource {
        private PsimStubServer server;

        @Override
        protected void before() {
            freshInstall();
            server = startServer();
        }

        @Override
        protected void after() {
            server.stop();
            com.gallalio.simple.util.PsimUrlManager.getInstance().canPos = 0;
        }

        public stubserver.StubState state() {
            return server.state();
        }

        /** Answers this path with the given route instead of the server's own. */
        public void route(stubserver.PsimStubServer.Route route, String... paths) {
            server.route(route, paths);
        }

        /** The fans count the server gives for the anchor. */
        public int fans(String anchorId) {
            String body = post("api/Anchor/getAnchorInfo", "anchorid=" + anchorId);
            return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("fans_count").getAsInt();
        }

        /** Logs the account in from another phone; returns "uid=..&token=.." for its requests. */
        public String session(String account, String pwd) {
            com.google.gson.JsonObject u = com.google.gson.JsonParser.parseString(post("api/user/login", "account=" + account + "&pwd=" + pwd))
                    .getAsJsonObject().getAsJsonObject("data");
            return "uid=" + u.get("id").getAsString() + "&token=" + u.get("token").getAsString();
        }

        /** What another phone gets from the server for this form. */
        public String post(String path, String form) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper and lets its clock move on a little. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Lets the main looper's clock run on by that many seconds (the app's own delays). */
    public static void idleFor(int seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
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

    /**
     * The screen of that class the app started last, built and resumed; screens of other classes
     * started meanwhile are passed over.
     */
    public static <T extends android.app.Activity> T next(Class<T> cls) {
        android.content.Intent[] in = new android.content.Intent[1];
        org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        waitUntil("the " + cls.getSimpleName() + " screen", () -> {
            for (android.content.Intent i; (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    in[0] = i;
                    return true;
                }
            }
            return false;
        });
        return org.robolectric.Robolectric.buildActivity(cls, in[0]).setup().get();
    }

    /** The launcher's start as a person makes it: agree to the privacy terms, wait for home. */
    public static com.gallalio.simple.ui.act.PSimHomeActivity launchHome() {
        android.content.Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        boolean first = com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("psim_isFirst", true);
        android.app.Activity splash = org.robolectric.Robolectric.buildActivity(com.gallalio.simple.ui.act.PSimSplashActivity.class, launch).setup().get();
        if (first) {
            click(splash, R.id.btn_agree);
        }
        idleFor(4);
        return next(com.gallalio.simple.ui.act.PSimHomeActivity.class);
    }

    /** Logs in through the My tab's login link and the app's login screen; returns the new home. */
    public static com.gallalio.simple.ui.act.PSimHomeActivity login(android.app.Activity home, String account, String pwd) {
        click(home, R.id.my_tab);
        click(home, R.id.tv_no_login);
        android.app.Activity login = next(com.gallalio.simple.ui.act.PSimPhoneLoginActivity.class);
        type(login, R.id.phone_number_et, account);
        type(login, R.id.pwd_et, pwd);
        ((android.widget.CheckBox) login.findViewById(R.id.user_strategy_cb)).setChecked(true);
        click(login, R.id.login_button);
        return next(com.gallalio.simple.ui.act.PSimHomeActivity.class);
    }

    /** The screen's window and the dialogs showing over it, top first. */
    public static java.util.List<android.view.View> windows(android.app.Activity a) {
        java.util.List<android.view.View> out = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.add(0, d.getWindow().getDecorView());
            }
        }
        out.add(a.getWindow().getDecorView());
        return out;
    }

    /** Home as a tap on a push notification opens it, with the extra the push SDK hands over. */
    public static com.gallalio.simple.ui.act.PSimHomeActivity openPush(String extra) {
        android.content.Intent push = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.gallalio.simple.ui.act.PSimHomeActivity.class).putExtra("psim_JMessageExtra", extra);
        com.gallalio.simple.ui.act.PSimHomeActivity home = org.robolectric.Robolectric.buildActivity(
                com.gallalio.simple.ui.act.PSimHomeActivity.class, push).setup().get();
        idleFor(2);
        return home;
    }

    /** The first shown view of that class on the screen, or null. */
    @SuppressWarnings("unchecked")
    public static <V extends android.view.View> V shownOf(android.app.Activity a, Class<V> cls) {
        java.util.ArrayDeque<android.view.View> todo = new java.util.ArrayDeque<>(windows(a));
        while (!todo.isEmpty()) {
            android.view.View v = todo.poll();
            if (!v.isShown()) {
                continue;
            }
            if (cls.isInstance(v)) {
                return (V) v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    todo.add(((android.view.ViewGroup) v).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** The first view with that id a person can see on the screen or a dialog over it. */
    @SuppressWarnings("unchecked")
    public static <V extends android.view.View> V shown(android.app.Activity a, int id) {
        android.view.View[] found = new android.view.View[1];
        waitUntil("a shown view " + a.getResources().getResourceEntryName(id), () -> {
            for (android.view.View w : windows(a)) {
                if ((found[0] = shown(w, id)) != null) {
                    return true;
                }
            }
            return false;
        });
        return (V) found[0];
    }

    private static android.view.View shown(android.view.View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static void click(android.app.Activity a, int id) {
        shown(a, id).performClick();
        idle();
    }

    /** Taps the shown text containing this, as a finger lands on it: the nearest view that listens. */
    public static void clickText(android.app.Activity a, String text) {
        android.view.View[] found = new android.view.View[1];
        waitUntil("\"" + text + "\" to tap on " + a.getClass().getSimpleName(), () -> {
            for (android.view.View w : windows(a)) {
                if ((found[0] = withText(w, text)) != null) {
                    return true;
                }
            }
            return false;
        });
        android.view.View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static android.view.View withText(android.view.View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static void type(android.app.Activity a, int id, String text) {
        ((android.widget.TextView) shown(a, id)).setText(text);
    }

    /** Waits until the screen shows a text containing this. */
    public static void waitText(android.app.Activity a, String text) {
        waitUntil("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> {
            for (android.view.View w : windows(a)) {
                for (String t : visibleTexts(w)) {
                    if (t.contains(text)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /** Waits for a toast with this text. */
    public static void waitToast(String text) {
        waitUntil("the toast \"" + text + "\"", () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** What the screen and its dialogs show, for a failure message. */
    public static String screen(android.app.Activity a) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (android.view.View w : windows(a)) {
            out.addAll(visibleTexts(w));
        }
        return a.getClass().getSimpleName() + " shows " + out;
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds (room for a busy machine). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                android.app.Activity top = com.gallalio.common.tools.PsimActivityManager.getAppManager().currentActivity();
                throw new AssertionError("timed out waiting for " + what + (top == null ? "" : "; " + screen(top)));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
