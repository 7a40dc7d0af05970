package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gallalio.simple.ui.act.PSimBindPhoneActivity;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.PsimStubServer;

/**
 * WeChat sign-in (job S05): a new WeChat account is sent to bind a phone with an SMS code, is
 * then signed in with that phone, and its next sign-in goes straight home.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimThirdSignInTest {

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

    /** Taps WeChat on a new login screen (agreement ticked) and returns the screen it starts. */
    private static Intent signInWithWeChat() {
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
            // screens started before this tap
        }
        login.findViewById(R.id.wecha_login).performClick();
        Intent[] next = new Intent[1];
        PsimTestSupport.waitUntil("the screen after WeChat", () -> (next[0] = Shadows.shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void weChatSignInBindsAPhoneThenGoesStraightHome() throws Exception {
        Intent bindIntent = signInWithWeChat();
        assertEquals(PSimBindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        Activity bind = Robolectric.buildActivity(PSimBindPhoneActivity.class, bindIntent).setup().get();

        // The picture code the screen shows, read off its image.
        String uuid = ReflectionHelpers.getField(bind, "uuid").toString();
        try (InputStream in = new URL(server.baseUrl() + "api/user/smsCaptcha?code=" + uuid).openStream()) {
            in.readAllBytes();
        }
        String phone = "13800000123";
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) bind.findViewById(R.id.verification_pic_code_et)).setText(server.state().captchaText(uuid));
        bind.findViewById(R.id.tv_getcode).performClick();
        PsimTestSupport.waitUntil("the SMS code", () -> server.state().smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.state().smsCode(phone));
        PsimTestSupport.idle();
        bind.findViewById(R.id.tv_submit).performClick();
        PsimTestSupport.waitUntil("the phone bound", () -> server.state().userIdByAccount(phone) != null);
        String uid = server.state().userIdByAccount(phone);
        assertEquals("微信球友", server.state().user(uid).get("nick_name").getAsString());
        PsimTestSupport.waitUntil("signed in with the phone", () -> phone.equals(PsimUserInstance.getInstance().getUserinfo().getAccount()));

        // The success notice closes after two seconds and the bind screen goes home.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = signInWithWeChat();
        assertEquals("the bound account goes straight home", PSimHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid, PsimUserInstance.getInstance().getUserinfo().getId());
        assertTrue(PsimUserInstance.getInstance().hasToken());
    }
}
