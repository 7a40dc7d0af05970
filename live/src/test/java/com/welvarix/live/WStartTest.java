/*
 * Runs the app's start against the stub server from the launcher's Intent: privacy dialog, login
 * chooser, phone login and home. The first test covers a first start, where agreeing to privacy
 * stores the server's address, a wrong password is refused, the right one reaches home, and each
 * home tab is opened and printed. The other tests cover a later start, which skips the dialog, and
 * declining the dialog, which ends at no screen.
 */
package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.PhoneLoginActivity;
import com.welvarix.live.util.MyUserInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * W's start with stubs/server running: the manifest's launcher, the privacy dialog on the first
 * start, the countdown to the login chooser, phone login and the home screen with its tabs. The
 * README's W start command runs this class; it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WStartTest {

    /**
     * Each test gets a fresh install, so isFirst starts unset and every start is a first one
     * unless a test sets it.
     */
    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    @Test
    public void firstStartAsksPrivacyThenPhoneLoginReachesHome() throws Exception {
        Activity splash = WTestSupport.launch();
        WTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        WTestSupport.show("SPLASH", splash.getWindow().getDecorView());
        Dialog privacy = ShadowDialog.getLatestDialog();
        WTestSupport.show("PRIVACY DIALOG", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.btn_agree).performClick();
        // Agreeing must store isFirst as false; the default of true makes a missing value fail
        // this check.
        assertFalse(SPUtils.getInstance().getBoolean("isFirst", true));
        // The stored address must be the stub server's, which shows the config came from it.
        assertEquals("http://127.0.0.1:" + server.server.port(), SPUtils.getInstance().getString("site_h5_prep_domain"));

        PhoneLoginActivity login = WTestSupport.loginScreen(splash);
        List<String> labels = WTestSupport.show("PHONE LOGIN", login.getWindow().getDecorView());
        assertTrue(labels.toString(), labels.contains("微信登录") && labels.contains("忘记密码"));
        WTestSupport.signIn(login, "13800000001", "wrong-password");
        WTestSupport.waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        WTestSupport.show("WRONG PASSWORD", login.getWindow().getDecorView());
        // A refused login must start no screen of the app's own.
        assertNull(WTestSupport.startedScreen());
        assertTrue(MyUserInstance.getInstance().getUserinfo().getToken() == null
                || MyUserInstance.getInstance().getUserinfo().getToken().isEmpty());

        WTestSupport.signIn(login, "13800000001", "abc12345");
        HomeActivity home = WTestSupport.next(HomeActivity.class);
        assertFalse(MyUserInstance.getInstance().getUserinfo().getToken().isEmpty());
        // The home feed must show the first live the server holds.
        String liveTitle = server.server.state().lives.get(0).get("title").getAsString();
        WTestSupport.waitUntil("the home feed", () -> WTestSupport.show("HOME", home.getWindow().getDecorView()).contains(liveTitle));
        for (int tab : new int[]{R.id.match_tab, R.id.live_tab, R.id.news_tab, R.id.my_tab}) {
            home.findViewById(tab).performClick();
            WTestSupport.idleFor(1);
            // Each tab is printed under its resource entry name, such as match_tab.
            WTestSupport.show("HOME TAB " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(tab), home.getWindow().getDecorView());
        }
    }

    @Test
    public void secondStartGoesStraightToTheCountdown() throws Exception {
        SPUtils.getInstance().put("isFirst", false);
        Activity splash = WTestSupport.launch();
        // The countdown is recognized by "秒" in the splash's texts.
        WTestSupport.waitUntil("the countdown", () -> WHomeJobsTest.texts(splash.getWindow().getDecorView()).toString().contains("秒"));
        assertNull("no privacy dialog on a later start", ShadowDialog.getLatestDialog());
        WTestSupport.show("SECOND START", splash.getWindow().getDecorView());
        WTestSupport.loginScreen(splash);
    }

    @Test
    public void decliningPrivacyLeavesTheApp() throws Exception {
        Activity splash = WTestSupport.launch();
        WTestSupport.waitUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Four seconds of looper time let the splash's delayed exit run.
        WTestSupport.idleFor(4);
        assertTrue(splash.isFinishing());
        assertNull(WTestSupport.startedScreen());
        // Declining must leave isFirst as it was, so the next start asks again.
        assertEquals(true, SPUtils.getInstance().getBoolean("isFirst", true));
    }
}
