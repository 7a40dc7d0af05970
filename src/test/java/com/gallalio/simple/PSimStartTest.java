/*
 * Drives the app's start in Robolectric against a stub server that each test starts fresh and
 * stops afterwards, resetting the URL manager's host index so no test inherits another's host.
 * launch() starts whatever activity the manifest declares as launcher, nextStarted() polls for the
 * screen an activity starts, and home() builds that screen and waits for the seeded feed. The
 * tests cover a first start with the privacy dialog accepted and then a second start, a declined
 * privacy dialog, and a config request that fails, where the failure dialog is found as a fragment
 * by failureDialogShown().
 */
package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.dialog.PSimCommonDialog;
import com.gallalio.simple.dialog.PSimPrivacyDialog;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.util.PsimUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.PsimStubServer;

/**
 * The start (job S01) with stubs/server running: the manifest's launcher activity, the privacy
 * dialog on the first start, on to the home screen as the app itself goes. The README's start
 * command runs this class; it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimStartTest {

    private PsimStubServer server;

    @Before
    public void setUp() {
        PsimTestSupport.freshInstall();
        server = PsimTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // canPos lives on the URL manager's singleton, so without this reset the 1 left by the
        // config-failure test would carry into the next test's start.
        PsimUrlManager.getInstance().canPos = 0;
    }

    /** Builds the activity the manifest names as the launcher, as the launcher would start it. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> launch() throws Exception {
        // The launcher intent comes from the manifest; if the package declares no launcher this is
        // null and the next line throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loading the class by name keeps the test on whatever activity the manifest names rather
        // than a fixed class.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real launch does.
        return (ActivityController<Activity>) Robolectric.buildActivity(cls, intent).setup();
    }

    private static Intent nextStarted(Activity from) {
        // A lambda can only capture effectively final locals, so the intent is kept in a one-slot
        // array; getNextStartedActivity removes the intent it returns, so the one read on the
        // successful poll has to be kept.
        Intent[] next = new Intent[1];
        PsimTestSupport.waitUntil("the next screen", () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static List<String> show(String screen, android.view.View root) {
        List<String> texts = PsimTestSupport.visibleTexts(root);
        // Printed so the start command's output shows what each screen displays.
        System.out.println(screen + ": " + texts);
        return texts;
    }

    /** Goes from the splash to the home screen the splash starts and waits for its feed. */
    private List<String> home(Activity splash) {
        Intent next = nextStarted(splash);
        assertEquals(PSimHomeActivity.class.getName(), next.getComponent().getClassName());
        PSimHomeActivity home = Robolectric.buildActivity(PSimHomeActivity.class, next).setup().get();
        String liveTitle = server.state().lives.get(0).get("title").getAsString();
        // The title of the first seeded live is the sign that the feed's data has come back and
        // been drawn.
        PsimTestSupport.waitUntil("the home feed", () -> PsimTestSupport.visibleTexts(home.getWindow().getDecorView()).contains(liveTitle));
        return show("HOME", home.getWindow().getDecorView());
    }

    @Test
    public void firstStartAsksPrivacyThenSecondGoesStraightHome() throws Exception {
        Activity splash = launch().get();
        PsimTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        show("SPLASH", splash.getWindow().getDecorView());
        Dialog privacy = ShadowDialog.getLatestDialog();
        show("PRIVACY DIALOG", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_agree).performClick();
        // Advances the main looper's clock by three seconds, running delayed posts up to then,
        // before the started screen is looked for.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        List<String> home = home(splash);
        // More than five visible texts is a loose check that the feed filled the home screen.
        assertTrue(home.toString(), home.size() > 5);
        assertEquals("the guest identity came from the server", 1, server.state().guests.size());
        String guestId = server.state().guests.keySet().iterator().next();
        // The guest id the stub server issued must be in the saved temporary user, so the app
        // stored the server's answer.
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getString("USER_TEMP").contains(guestId));

        // Clears the dialogs recorded so far, so the loop below sees only those shown on the
        // second start; no fresh install is done, so saved consent carries over.
        ShadowDialog.reset();
        Activity second = launch().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        show("SECOND START", second.getWindow().getDecorView());
        home(second);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            show("HOME DIALOG", d.getWindow().getDecorView());
            assertTrue("no privacy dialog on a second start", !(d instanceof PSimPrivacyDialog));
        }
    }

    @Test
    public void decliningPrivacyClosesTheApp() throws Exception {
        Activity splash = launch().get();
        PsimTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The splash must be registered with the app's activity manager before declining, so the
        // count of 0 below shows it was removed.
        assertEquals(splash, PsimActivityManager.getAppManager().currentActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        PsimTestSupport.idle();
        assertTrue(splash.isFinishing());
        assertEquals(0, PsimActivityManager.getAppManager().getActivitySize());
    }

    @Test
    public void configFailureSwitchesHostThreeTimesThenAsks() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Replaces the config endpoint's handler: every call is counted and answered with a stub
        // error of code 1.
        server.route(req -> {
            calls.incrementAndGet();
            throw new PsimStubServer.StubError(1, "配置读取失败");
        }, "api/config/getCommonConfig");
        Activity splash = launch().get();
        PsimTestSupport.waitUntil("the failure dialog", () -> failureDialogShown(splash));
        assertEquals("the first call and three retries", 4, calls.get());
        // Each retry switches the host index between 0 and 1, so three switches from 0 end on 1;
        // an even count would end on 0.
        assertEquals("0 -> 1 -> 0 -> 1", 1, PsimUrlManager.getInstance().canPos);
        // No screen is started while the failure dialog is up.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    /** A config request that fails outright on a first start, with no config saved, asks too. */
    @Test
    public void configRequestFailingOnAFirstStartAsks() throws Exception {
        // An HTTP 500 with an empty body, so the request fails at the transport level rather than
        // with an error code.
        server.route(req -> new PsimStubServer.Raw(500, "text/plain", new byte[0]), "api/config/getCommonConfig");
        Activity splash = launch().get();
        PsimTestSupport.waitUntil("the failure dialog", () -> failureDialogShown(splash));
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    private static boolean failureDialogShown(Activity splash) {
        // The failure dialog is looked for among the splash's support fragments, which needs the
        // launcher activity to be a FragmentActivity or the cast throws.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager().getFragments()) {
            if (f instanceof PSimCommonDialog) {
                return true;
            }
        }
        // False while no such fragment exists, so waitUntil keeps polling.
        return false;
    }
}
