package com.gallalio.simple;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.gallalio.simple.ui.act.PSimFollowMangActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.PsimStubServer;

/**
 * Follow management (asks for the followed anchors who are not live, haslive=0): a seeded user
 * who follows a live anchor and one who is off air sees the one off air, and only that one.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimFollowNotLiveTest {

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
    public void followManagementListsTheFollowedAnchorOffAir() {
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        PsimTestSupport.waitUntil("signed in", () -> PsimUserInstance.getInstance().hasToken());

        Activity follows = Robolectric.buildActivity(PSimFollowMangActivity.class).setup().get();
        PsimTestSupport.waitUntil("the followed anchor off air",
                () -> PsimTestSupport.visibleTexts(follows.getWindow().getDecorView()).contains("小徐聊球"));
        List<String> texts = PsimTestSupport.visibleTexts(follows.getWindow().getDecorView());
        assertFalse("the live anchor is not in the off-air list: " + texts, texts.contains("解说阿强"));
    }
}
