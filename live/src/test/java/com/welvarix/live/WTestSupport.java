package com.welvarix.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.PsimStubServer;

/**
 * Test helpers for W: stubs/server on the port welvarix-server.properties names, a fresh install
 * for each test, a wait that keeps the main looper running while requests come back, and what a
 * screen shows.
 */
public final class WTestSupport {

    private WTestSupport() {
    }

    /** A fresh install and stubs/server running for each test of a class. */
    public static final class Server extends org.junit.rules.ExternalResource {
        public PsimStubServer server;

        @Override
        protected void before() {
            com.tencent.imsdk.v2.StandInImServer.reset();
            screens.clear();
            com.blankj.utilcode.util.SPUtils.getInstance().clear();
            com.orhanobut.hawk.Hawk.deleteAll();
            com.nasinet.nasinet.utils.AppManager.getAppManager().finishAllActivity();
            com.nasinet.nasinet.userconfig.AppStatusManager.getInstance().setAppStatus(com.nasinet.nasinet.userconfig.AppStatusManager.STATUS_FORCE_KILLED);
            com.welvarix.live.util.MyUserInstance.getInstance().setUserInfo(null);
            com.welvarix.live.util.MyUserInstance.getInstance().setUserConfig(null);
            openTapGuards();
            server = PsimStubServer.start(18080);
        }

        @Override
        protected void after() {
            server.stop();
        }

        /** What another phone gets from the server for this form (the path as the app writes it, "/api/..."). */
        public com.google.gson.JsonObject post(String path, String form) {
            try {
                java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path.substring(1)).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        /** Logs the account in from another phone; returns "uid=..&token=.." for its requests. */
        public String session(String account, String pwd) {
            com.google.gson.JsonObject u = post("/api/user/login", "account=" + account + "&pwd=" + pwd).getAsJsonObject("data");
            return "uid=" + u.get("id").getAsString() + "&token=" + u.get("token").getAsString();
        }
    }

    /**
     * No last tap in the base screens and ClickUtil, and ButterKnife's debouncing open, as when the
     * person's previous tap was long ago (a new process, or a tap more than a second later).
     */
    static void openTapGuards() {
        try {
            for (Class<?> base : new Class<?>[]{com.welvarix.live.base.BaseMvpActivity.class,
                    com.welvarix.live.base.OthrBase2Activity.class, com.welvarix.live.base.BaseMvpFragment.class}) {
                java.lang.reflect.Field last = base.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
            }
            java.lang.reflect.Field clickUtil = com.nasinet.nasinet.utils.ClickUtil.class.getDeclaredField("lastClickTime");
            clickUtil.setAccessible(true);
            clickUtil.setLong(null, -500L);
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (thirty seconds at most, room for a busy machine). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Gives a request the app has just sent the wall-clock time to reach the server and come back. */
    public static void settle() {
        long due = System.currentTimeMillis() + 1500;
        waitUntil("the server's answer", () -> System.currentTimeMillis() > due);
    }

    /** A person's tap: more than the second apart that isFastClick asks between two taps. */
    public static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A person's second also lets what the screen asked the server for come back.
        long due = System.currentTimeMillis() + 300;
        waitUntil("a moment", () -> System.currentTimeMillis() > due);
        openTapGuards();
        view.performClick();
    }

    /** Lets the main looper's clock run on by that many seconds (the app's own delays). */
    public static void idleFor(int seconds) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The next of the app's own screens started since the last call, or null (system screens such as the permission prompt are passed over). */
    public static Intent startedScreen() {
        Intent intent;
        do {
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** The next screen the app started, built and resumed as Android would. */
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil("the next screen", () -> (started[0] = startedScreen()) != null);
        if (!expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + ", started " + started[0].getComponent());
        }
        return open(expected, started[0]);
    }

    /** The screens built so far and whether each is still in front (resumed). */
    private static final Map<ActivityController<?>, Boolean> screens = new LinkedHashMap<>();

    /** Builds and resumes the screen over the others as a device does: a finished one is destroyed, a covered one paused and stopped. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        for (Iterator<Map.Entry<ActivityController<?>, Boolean>> it = screens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<ActivityController<?>, Boolean> e = it.next();
            if (e.getValue()) {
                e.getKey().pause().stop();
                e.setValue(false);
            }
            if (e.getKey().get().isFinishing()) {
                e.getKey().destroy();
                it.remove();
            }
        }
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.put(screen, true);
        return screen.get();
    }

    /** Fills phone login's fields, ticks the agreement and taps login, as a person does. */
    public static void signIn(com.welvarix.live.ui.act.PhoneLoginActivity login, String phone, String pwd) {
        ((android.widget.EditText) login.findViewById(R.id.phone_number_et)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.pwd_et)).setText(pwd);
        android.widget.CheckBox agree = login.findViewById(R.id.user_strategy_cb);
        if (!agree.isChecked()) {
            tap(agree);
        }
        tap(login.findViewById(R.id.login_button));
    }

    /** Builds the activity the manifest names as the launcher, as the launcher would start it. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return open(cls, intent);
    }

    /** From the splash's countdown to the login chooser and on to phone login. */
    public static com.welvarix.live.ui.act.PhoneLoginActivity loginScreen(Activity splash) {
        waitUntil("the splash's countdown (it starts once the config is in)", splash::isFinishing);
        com.welvarix.live.ui.act.LoginActivity chooser = next(com.welvarix.live.ui.act.LoginActivity.class);
        show("LOGIN CHOOSER", chooser.getWindow().getDecorView());
        chooser.findViewById(R.id.phone_login).performClick();
        return next(com.welvarix.live.ui.act.PhoneLoginActivity.class);
    }

    /** A later start (privacy agreed before) through the splash and phone login (seed password abc12345) to the home screen. */
    public static com.welvarix.live.ui.act.HomeActivity signedInHome(String phone) throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().put("isFirst", false);
        com.welvarix.live.ui.act.PhoneLoginActivity login = loginScreen(launch());
        signIn(login, phone, "abc12345");
        return next(com.welvarix.live.ui.act.HomeActivity.class);
    }

    /** The texts a person sees on the view, in layout order; printed under the screen's name. */
    public static List<String> show(String screen, View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        System.out.println(screen + ": " + out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
