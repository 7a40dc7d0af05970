package com.gallalio.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.PsimStubServer;

/**
 * The words of the login screen: its labels and hints say in Chinese what each control does, and
 * a login without a password asks for the password.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimLoginWordsTest {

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
    public void loginScreenSpeaksPlainChinese() {
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        List<String> texts = PsimTestSupport.visibleTexts(login.getWindow().getDecorView());
        System.out.println("LOGIN: " + texts);
        assertTrue(texts.toString(), texts.contains("登录") && texts.contains("忘记密码") && texts.contains("微信登录"));
        for (String t : texts) {
            assertTrue("no view names on the screen: " + t, !t.replace("QQ", "").matches(".*[A-Za-z]{2,}.*"));
        }
        assertEquals("请输入手机号", ((TextView) login.findViewById(R.id.phone_number_et)).getHint().toString());

        ((EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }
}
