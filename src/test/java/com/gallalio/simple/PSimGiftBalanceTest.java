package com.gallalio.simple;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.gallalio.simple.dialog.PSimGiftDialogFragment2;
import com.gallalio.simple.net.PsimRetrofitClient;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import stubserver.PsimStubServer;

/**
 * The room's gift panel shows the user's current gold: after a daily sign-in has added to it since
 * the user logged in, the panel shows the new balance, not the one cached at login.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimGiftBalanceTest {

    private PsimStubServer server;

    @Before
    public void setUp() {
        PsimTestSupport.freshInstall();
        server = PsimTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
        PsimUrlManager.getInstance().canPos = 0;
    }

    @Test
    public void giftPanelShowsTheGoldAfterASignIn() {
        Activity login = Robolectric.buildActivity(PSimPhoneLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_et)).setText("abc12345");
        login.findViewById(R.id.user_strategy_cb).performClick();
        PsimTestSupport.idle();
        login.findViewById(R.id.login_button).performClick();
        PsimTestSupport.waitUntil("signed in", () -> PsimUserInstance.getInstance().hasToken());
        String atLogin = PsimUserInstance.getInstance().getUserinfo().getGold();
        // The daily sign-in (task centre) adds its award to the gold.
        PsimRetrofitClient.getInstance().getApi().checkin(new FormBody.Builder().add("recheckin", "0").build()).blockingFirst();
        String now = server.state().user("100001").get("gold").getAsString();
        assertTrue("the sign-in added gold", !now.equals(atLogin));

        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PSimGiftDialogFragment2 panel = new PSimGiftDialogFragment2();
        panel.show(room.getSupportFragmentManager(), "ChatGiftDialogFragment");
        PsimTestSupport.waitUntil("the current gold on the panel", () -> panel.getDialog() != null
                && PsimTestSupport.visibleTexts(panel.getDialog().getWindow().getDecorView()).contains("金币：" + now));
    }
}
