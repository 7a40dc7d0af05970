/*
 * Robolectric tests that drive the account screens end to end by typing into fields and clicking
 * buttons, then check both the app's current user and the server's recorded state. Each test gets
 * a fresh server from the rule, and the codes the app would receive (captcha text, SMS codes) are
 * read from that server's state. The helpers chain screens: loginScreen and settings open home,
 * move through the My tab, and return the next screen, so tests start from there. Several tests
 * post a login to the server from outside the app to end the app's session and check that the user
 * lands on the login screen.
 */
package com.gallalio.simple;

import static com.gallalio.simple.PsimTestSupport.click;
import static com.gallalio.simple.PsimTestSupport.launchHome;
import static com.gallalio.simple.PsimTestSupport.login;
import static com.gallalio.simple.PsimTestSupport.next;
import static com.gallalio.simple.PsimTestSupport.type;
import static com.gallalio.simple.PsimTestSupport.waitText;
import static com.gallalio.simple.PsimTestSupport.waitToast;
import static com.gallalio.simple.PsimTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gallalio.simple.ui.act.FindPasswordActivity;
import com.gallalio.simple.ui.act.PSimCancelAccountActivity;
import com.gallalio.simple.ui.act.PSimCancelAccountSuccessActivity;
import com.gallalio.simple.ui.act.PSimChangePassWordActivity;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimSettingActivity;
import com.gallalio.simple.ui.act.RegisterActivity;
import com.gallalio.simple.ui.act.ResetPasswordActivity;
import com.gallalio.simple.ui.act.ResetPasswordSuccessActivity;
import com.gallalio.simple.util.PsimUserInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account jobs: login (S02), register (S03), find password (S04), safety verification (S06,
 * reached by nothing, started by its own Intent), settings and logout (S37),
 * change password (S38), cancel account (S39), and the session ending elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class PSimAccountJobsTest {

    /**
     * Account that the login tests expect the server to know as user id 100001 with password PWD;
     * tests that change this password run against their own server instance.
     */
    private static final String USER = "13800000001";
    private static final String PWD = "abc12345";

    /**
     * A fresh server per test, so a changed password, a cancelled account or stored codes never
     * carry into the next test.
     */
    @Rule
    public final PsimTestSupport.Server server = new PsimTestSupport.Server();

    /** The login screen reached from the My tab's login link. */
    private static Activity loginScreen() {
        // Starts from home and goes through the My tab's login link; the agreement box is ticked
        // before returning so every caller starts with it accepted.
        PSimHomeActivity home = launchHome();
        click(home, R.id.my_tab);
        click(home, R.id.tv_no_login);
        Activity login = next(PSimPhoneLoginActivity.class);
        ((android.widget.CheckBox) login.findViewById(R.id.user_strategy_cb)).setChecked(true);
        return login;
    }

    /** Types the phone and the text of the captcha image the screen shows, then asks for the SMS code. */
    private String askSms(Activity a, String mobile) throws Exception {
        // The captcha text on the server is keyed by the screen's private uuid field, so the field
        // is read by reflection rather than through any view.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("uuid");
        f.setAccessible(true);
        String uuid = f.get(a).toString();
        // A one-slot array lets the lambda store the captcha it finds, since a lambda can only
        // capture effectively final locals.
        String[] text = new String[1];
        // Polls until the server holds a captcha for this uuid; typing earlier would send an empty
        // or unknown image code.
        waitUntil("the captcha image", () -> (text[0] = server.state().captcha(uuid)) != null);
        type(a, R.id.phone_number, mobile);
        type(a, R.id.verification_pic_code_et, text[0]);
        click(a, R.id.verification_code);
        // The SMS code exists on the server only after the image code was accepted, so this wait
        // also proves that step passed.
        waitUntil("the SMS code", () -> server.state().smsCode(mobile) != null);
        return server.state().smsCode(mobile);
    }

    @Test
    public void loginShowsTheUserOnTheMyTab() {
        // Logs in and then checks both the nickname shown on the My tab and the id of the current
        // user.
        PSimHomeActivity home = login(launchHome(), USER, PWD);
        click(home, R.id.my_tab);
        waitText(home, "球迷小王");
        assertEquals("100001", PsimUserInstance.getInstance().getUserinfo().getId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = loginScreen();
        type(login, R.id.phone_number_et, USER);
        type(login, R.id.pwd_et, "wrong999");
        click(login, R.id.login_button);
        waitToast("账号或密码错误");
        // A refused login must leave the current user without a token.
        assertTrue(android.text.TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken()));
    }

    @Test
    public void registerWithImageAndSmsCode() throws Exception {
        click(loginScreen(), R.id.register_tv);
        Activity reg = next(RegisterActivity.class);
        String code = askSms(reg, "13800000077");
        type(reg, R.id.verification_code_et, code);
        type(reg, R.id.pwd_et, "new12345");
        click(reg, R.id.next_tv);
        waitUntil("the new user logged in", () -> !android.text.TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken()));
        // Gives queued work time to run before the test checks that the screens have closed.
        PsimTestSupport.idleFor(4);
        assertTrue("the register screen closes", reg.isFinishing());
        // The login screen must be gone from the activity manager, not only the register screen.
        assertTrue("the login screen closes", com.gallalio.common.tools.PsimActivityManager.getAppManager().findActivity(PSimPhoneLoginActivity.class) == null);
        assertEquals(server.state().userIdByAccount("13800000077"), PsimUserInstance.getInstance().getUserinfo().getId());
    }

    @Test
    public void wrongImageCodeSendsNoSms() {
        click(loginScreen(), R.id.register_tv);
        Activity reg = next(RegisterActivity.class);
        type(reg, R.id.phone_number, "13800000078");
        type(reg, R.id.verification_pic_code_et, "xxxx");
        click(reg, R.id.verification_code);
        waitToast("图形验证码错误");
        // The wrong image code must stop the request before the server records any SMS code for
        // the number.
        assertNull(server.state().smsCode("13800000078"));
    }

    @Test
    public void findPasswordThenLogInWithTheNewOne() throws Exception {
        click(loginScreen(), R.id.forge_password);
        Activity find = next(FindPasswordActivity.class);
        type(find, R.id.verification_code_et, askSms(find, USER));
        click(find, R.id.next_tv);
        Activity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.pwd_et, "fresh678");
        type(reset, R.id.pwd_again_et, "fresh678");
        click(reset, R.id.next_tv);
        click(next(ResetPasswordSuccessActivity.class), R.id.next_tv);
        // Success is proven by logging in again with the new password and getting the same user
        // id.
        PSimHomeActivity home = login(launchHome(), USER, "fresh678");
        assertEquals("100001", PsimUserInstance.getInstance().getUserinfo().getId());
        assertNotNull(home);
    }

    @Test
    public void wrongSmsCodeKeepsTheOldPassword() throws Exception {
        click(loginScreen(), R.id.forge_password);
        Activity find = next(FindPasswordActivity.class);
        String code = askSms(find, USER);
        // Types a code sure to differ from the real one: a real code of 000000 gives 111111,
        // anything else gives 000000.
        type(find, R.id.verification_code_et, code.equals("000000") ? "111111" : "000000");
        click(find, R.id.next_tv);
        Activity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.pwd_et, "fresh678");
        type(reset, R.id.pwd_again_et, "fresh678");
        click(reset, R.id.next_tv);
        waitToast("验证码错误");
        // Logging in with the old password must still work after the failed reset.
        login(launchHome(), USER, PWD);
    }

    /** The settings screen of a user logged in through the app, from the My tab. */
    private static Activity settings(String account) {
        // Every caller logs in with PWD, so the account passed in must still have that password.
        PSimHomeActivity home = login(launchHome(), account, PWD);
        click(home, R.id.my_tab);
        click(home, R.id.ll_setting);
        return next(PSimSettingActivity.class);
    }

    @Test
    public void changePasswordFromSettings() {
        click(settings(USER), R.id.rl_change);
        Activity change = next(PSimChangePassWordActivity.class);
        type(change, R.id.phone_number, USER);
        click(change, R.id.verification_code);
        waitUntil("the SMS code", () -> server.state().smsCode(USER) != null);
        type(change, R.id.verification_code_et, server.state().smsCode(USER));
        type(change, R.id.pwd_et, "other456");
        click(change, R.id.next_tv);
        waitToast("修改成功");
        // Asks the server directly whether the new password now logs in; the test takes status 0
        // in the reply as success.
        assertTrue(server.post("api/user/login", "account=" + USER + "&pwd=other456").contains("\"status\":0"));
    }

    @Test
    public void logoutFromSettingsLeavesOnlyTheLoginScreen() {
        Activity settings = settings(USER);
        // Waiting for the version text confirms the settings screen has finished loading before
        // logout is clicked.
        waitText(settings, "3.7.2");
        click(settings, R.id.tv_exit);
        click(settings, R.id.tv_confirm);
        next(PSimPhoneLoginActivity.class);
        assertTrue(android.text.TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken()));
        // After logout exactly one activity remains, the login screen.
        assertEquals(1, com.gallalio.common.tools.PsimActivityManager.getAppManager().getActivitySize());
    }

    @Test
    public void cancelAccountEndsItOnTheServer() {
        // Uses a second account so cancelling it leaves USER untouched; the test expects it under
        // id 100002.
        click(settings("13800000002"), R.id.rl_cancelAccount);
        Activity cancel = next(PSimCancelAccountActivity.class);
        type(cancel, R.id.et_word, "不再使用");
        ((android.widget.CheckBox) cancel.findViewById(R.id.user_strategy_cb)).setChecked(true);
        click(cancel, R.id.rl_cancelAccount_btn);
        click(next(PSimCancelAccountSuccessActivity.class), R.id.rl_cancel_account_success_btn);
        next(PSimPhoneLoginActivity.class);
        // The cancelled user's status becomes 0, and the reason typed on the cancel screen is
        // stored as the first cancel request.
        assertEquals("0", server.state().user("100002").get("status").getAsString());
        assertEquals("不再使用", server.state().cancelApplies.get(0).get("content").getAsString());
    }

    @Test
    public void sessionEndedElsewhereSendsTheUserToLogin() throws Exception {
        PSimHomeActivity home = login(launchHome(), USER, PWD);
        // The same account logs in on another phone: the server ends this session.
        server.post("api/user/login", "account=" + USER + "&pwd=" + PWD);
        click(home, R.id.my_tab);
        next(PSimPhoneLoginActivity.class);
    }

    @Test
    public void safetyVerificationBindsAPhoneToAWeChatAccount() throws Exception {
        // a new WeChat account signs in and skips binding a phone
        click(loginScreen(), R.id.wecha_login);
        // An unbound WeChat account goes to phone binding; skipping it still reaches home, logged
        // in without a phone.
        click(next(com.gallalio.simple.ui.act.PSimBindPhoneActivity.class), R.id.tv_skip);
        next(PSimHomeActivity.class);
        String uid = PsimUserInstance.getInstance().getUserinfo().getId();
        // Built directly with Robolectric and read only after setup has run the activity through
        // resume.
        Activity safety = org.robolectric.Robolectric.buildActivity(com.gallalio.simple.ui.act.PSimSafetyVerificationActivity.class).setup().get();
        String uuid = org.robolectric.util.ReflectionHelpers.getField(safety, "uuid").toString();
        String[] text = new String[1];
        waitUntil("the captcha image", () -> (text[0] = server.state().captcha(uuid)) != null);
        String phone = "13800000124";
        type(safety, R.id.et_phone, phone);
        type(safety, R.id.et_capcha, text[0]);
        click(safety, R.id.tv_getcode);
        waitUntil("the SMS code", () -> server.state().smsCode(phone) != null);
        type(safety, R.id.et_code, server.state().smsCode(phone));
        click(safety, R.id.tv_submit);
        // Done when the server maps the new phone to the same user id the WeChat login produced.
        waitUntil("the phone bound to the WeChat account", () -> uid.equals(server.state().userIdByAccount(phone)));
    }

    @Test
    public void sessionEndedElsewhereEndsItOnTheOtherHttpClient() {
        click(settings(USER), R.id.rl_change);
        Activity change = next(PSimChangePassWordActivity.class);
        // Ends the session after the change-password screen is open, so the next request from that
        // screen is the one refused.
        server.post("api/user/login", "account=" + USER + "&pwd=" + PWD);
        // the SMS code of the change-password screen goes through the app's other HTTP client
        type(change, R.id.phone_number, USER);
        click(change, R.id.verification_code);
        next(PSimPhoneLoginActivity.class);
        // The expired-login toast must appear and no SMS code may be recorded, so the request was
        // refused rather than sent.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("登录信息已过期请重新登陆"));
        assertNull(server.state().smsCode(USER));
    }

    @Test
    public void imKickedOfflineSendsTheUserToLogin() {
        login(launchHome(), USER, PWD);
        // Waits for the IM login of user 100001 first, since kicking a user that is not yet logged
        // in would have no effect.
        waitUntil("the IM login", () -> "100001".equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        com.tencent.imsdk.v2.StandInImServer.kickOffline("100001");
        waitToast("您的账号已在其他地方登录");
        next(PSimPhoneLoginActivity.class);
        // Being kicked offline must also clear the token of the current user.
        assertTrue(android.text.TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken()));
    }
}
