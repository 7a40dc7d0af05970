package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.PsimStubServer;

/**
 * Signing in from the guest home (job S45's start): the login screen starts PSimHomeActivity and
 * finishes every other screen, so one home is left, the one the manifest's launch mode hands the
 * login's intent to.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimSingleHomeTest {

    private PsimStubServer server;

    @Before
    public void setUp() {
        PsimTestSupport.freshInstall();
        // Bound clicks are debounced until the main looper runs a reset, and a test's looper
        // starts empty: a click left pending by another test must not swallow this test's taps.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = PsimTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        PsimUrlManager.getInstance().canPos = 0;
    }

    @Test
    public void signingInFromTheGuestHomeLeavesOneHome() throws Exception {
        ActivityController<PSimHomeActivity> guestHome = Robolectric.buildActivity(PSimHomeActivity.class).setup();
        PSimPhoneLoginActivity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        ((android.widget.EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        Intent[] next = new Intent[1];
        PsimTestSupport.waitUntil("the home the login starts", () -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(PSimHomeActivity.class.getName(), next[0].getComponent().getClassName());

        // The system routes the intent by the manifest: a single-task home gets it in onNewIntent,
        // a standard one is started a second time.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(next[0].getComponent(), PackageManager.GET_META_DATA);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            guestHome.newIntent(next[0]);
        } else {
            Robolectric.buildActivity(PSimHomeActivity.class, next[0]).setup();
        }
        PsimTestSupport.idle();

        // The login screen finished every screen but home: what is left is the home count.
        assertEquals("one home screen after signing in", 1, PsimActivityManager.getAppManager().getActivitySize());
        assertSame(guestHome.get(), PsimActivityManager.getAppManager().currentActivity());
        assertEquals("100001", PsimUserInstance.getInstance().getUserinfo().getId());
    }
}
