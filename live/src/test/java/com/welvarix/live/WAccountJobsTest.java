package com.welvarix.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.net.APIService;
import com.welvarix.live.ui.act.BindPhoneActivity;
import com.welvarix.live.ui.act.HomeActivity;
import com.welvarix.live.ui.act.LoginActivity;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.ui.act.PhoneLoginActivity;
import com.welvarix.live.ui.act.RegisterAndPasswordActivity;
import com.welvarix.live.ui.act.SafetyVerificationActivity;
import com.welvarix.live.ui.act.SuperPlayerActivity;
import com.welvarix.live.ui.act.WebShopActivity;
import com.welvarix.live.ui.fragment.ChatFragment;
import com.welvarix.live.util.MyUserInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * W's account jobs with stubs/server running: the login chooser, phone login's WeChat/QQ paths,
 * register and forgot password, binding a phone after a third-party sign-in. WeChat and QQ sign in
 * through the sign-in stand-in with its one account per platform, which has no phone bound. The SMS
 * code is the one the server sent (what the user reads on the phone).
 */
@RunWith(RobolectricTestRunner.class)
public class WAccountJobsTest {

    @Rule
    public final WTestSupport.Server server = new WTestSupport.Server();

    private static final String AGREE_FIRST = "请勾选同意《隐私策略》和《用户协议》";

    /** The launcher's chooser opens the user agreement page in place of itself. */
    @Test
    public void chooserRulesLinkOpensTheAgreementPage() throws Exception {
        SPUtils.getInstance().put("isFirst", false);
        Activity splash = WTestSupport.launch();
        WTestSupport.waitUntil("the countdown", splash::isFinishing);
        LoginActivity chooser = WTestSupport.next(LoginActivity.class);
        WTestSupport.tap(chooser.findViewById(R.id.tv_rule));
        WebShopActivity page = WTestSupport.next(WebShopActivity.class);
        assertEquals(APIService.Privacy_1, page.getIntent().getStringExtra("jump_url"));
        assertTrue(chooser.isFinishing());
        assertTrue(splash.isFinishing());
    }

    /** The chooser a sign-out leads to: WeChat waits for the agreement, then signs in through the stand-in; its account has no phone yet, so binding one comes next. */
    @Test
    public void chooserWechatSignInLeadsToBindingAPhone() throws Exception {
        LoginActivity2 chooser = signedOutChooser();
        assertTrue(WTestSupport.show("LOGIN CHOOSER 2", chooser.getWindow().getDecorView()).contains("微信登录"));
        WTestSupport.tap(chooser.findViewById(R.id.wecha_login));
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        assertNull(WTestSupport.startedScreen());
        WTestSupport.tap(chooser.findViewById(R.id.user_strategy_cb));
        WTestSupport.tap(chooser.findViewById(R.id.wecha_login));
        BindPhoneActivity bind = WTestSupport.next(BindPhoneActivity.class);
        assertEquals("wx", bind.getIntent().getStringExtra("thirdSource"));
        assertEquals("LoginActivity2_STATE", bind.getIntent().getStringExtra("activity_state"));
    }

    /** Once the WeChat account has a phone (bound earlier on another phone), WeChat on the chooser signs straight in and goes home. */
    @Test
    public void chooserWechatSignInOfABoundAccountGoesHome() throws Exception {
        server.post("/api/user/sendCode", "mobile=13600000007");
        server.post("/api/user/wxlogin", "openid=standin-wx-openid&access_token=standin-wx-token&account=13600000007&smscode="
                + server.server.state().smsCode("13600000007"));
        LoginActivity2 chooser = signedOutChooser();
        WTestSupport.tap(chooser.findViewById(R.id.user_strategy_cb));
        WTestSupport.tap(chooser.findViewById(R.id.wecha_login));
        homeAs("13600000007");
    }

    /** Phone login's QQ (once the agreement is ticked) signs in through the stand-in and asks for a phone to bind. */
    @Test
    public void phoneLoginQqSignInLeadsToBindingAPhone() throws Exception {
        BindPhoneActivity bind = fromPhoneLogin(R.id.qq_login, BindPhoneActivity.class);
        assertEquals("qq", bind.getIntent().getStringExtra("thirdSource"));
        assertEquals("PhoneLoginActivity_STATE", bind.getIntent().getStringExtra("activity_state"));
        assertTrue(WTestSupport.show("BIND PHONE", bind.getWindow().getDecorView()).toString(), bind.findViewById(R.id.tv_skip).isShown());
    }

    /** Register from phone login with the SMS code; the new user is signed in and home. */
    @Test
    public void registerWithTheSmsCodeSignsInAndGoesHome() throws Exception {
        RegisterAndPasswordActivity register = fromPhoneLogin(R.id.register_tv, RegisterAndPasswordActivity.class);
        assertTrue(WTestSupport.show("REGISTER", register.getWindow().getDecorView()).contains("注册"));
        String code = askCode(register, "13600000001");
        fill(register, code, "newpass1");
        // the new user's first live room takes its chat history and stays open
        SuperPlayerActivity room = WLiveRoomJobsTest.firstRoom(homeAs("13600000001"));
        WLiveRoomJobsTest.fragment(room.getSupportFragmentManager(), ChatFragment.class);
        WTestSupport.idleFor(2);
        assertFalse(room.isFinishing());
    }

    /** Forgot password sets the new one; phone login then takes it. */
    @Test
    public void forgotPasswordSetsTheNewPassword() throws Exception {
        RegisterAndPasswordActivity forgot = fromPhoneLogin(R.id.forge_password, RegisterAndPasswordActivity.class);
        String code = askCode(forgot, "13800000002");
        fill(forgot, code, "changed99");
        WTestSupport.waitUntil("the new password", forgot::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        WTestSupport.signIn(login, "13800000002", "changed99");
        WTestSupport.next(HomeActivity.class);
    }

    /** A wrong SMS code is refused: the screen stays and no account is made. */
    @Test
    public void registerWithAWrongSmsCodeIsRefused() throws Exception {
        RegisterAndPasswordActivity register = fromPhoneLogin(R.id.register_tv, RegisterAndPasswordActivity.class);
        String code = askCode(register, "13600000003");
        fill(register, code.equals("000000") ? "111111" : "000000", "newpass1");
        WTestSupport.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertNull(WTestSupport.startedScreen());
        assertNull(server.server.state().userIdByAccount("13600000003"));
    }

    /** After a WeChat sign-in whose account has no phone, binding one with its SMS code signs in and goes home. */
    @Test
    public void bindPhoneAfterWechatSignInGoesHome() throws Exception {
        BindPhoneActivity bind = fromPhoneLogin(R.id.wecha_login, BindPhoneActivity.class);
        String code = askCode(bind, R.id.et_phone, R.id.tv_getcode, "13600000004");
        ((EditText) bind.findViewById(R.id.et_code)).setText(code);
        WTestSupport.tap(bind.findViewById(R.id.tv_submit));
        homeAs("13600000004");
    }

    /** A wrong SMS code binds nothing and signs no one in. */
    @Test
    public void bindPhoneWithAWrongCodeStays() throws Exception {
        BindPhoneActivity bind = fromPhoneLogin(R.id.wecha_login, BindPhoneActivity.class);
        String code = askCode(bind, R.id.et_phone, R.id.tv_getcode, "13600000005");
        ((EditText) bind.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        WTestSupport.tap(bind.findViewById(R.id.tv_submit));
        WTestSupport.waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(WTestSupport.startedScreen());
        assertNull(server.server.state().userIdByAccount("13600000005"));
        assertFalse(MyUserInstance.getInstance().visitorIsLogin2());
    }

    /** Skipping the binding signs the QQ account in without a phone. */
    @Test
    public void skipBindingSignsInWithoutAPhone() throws Exception {
        BindPhoneActivity bind = fromPhoneLogin(R.id.qq_login, BindPhoneActivity.class);
        WTestSupport.tap(bind.findViewById(R.id.tv_skip));
        WTestSupport.next(HomeActivity.class);
        assertEquals("QQ球友", MyUserInstance.getInstance().getUserinfo().getNick_name());
        assertEquals("", MyUserInstance.getInstance().getUserinfo().getAccount());
    }

    /** A QQ user signed in without a phone binds one on safety verification (as the bind prompt opens it): the account then has that phone. */
    @Test
    public void safetyVerificationBindsAPhoneToTheQqAccount() throws Exception {
        BindPhoneActivity bind = fromPhoneLogin(R.id.qq_login, BindPhoneActivity.class);
        WTestSupport.tap(bind.findViewById(R.id.tv_skip));
        WTestSupport.next(HomeActivity.class);
        String id = MyUserInstance.getInstance().getUserinfo().getId();
        SafetyVerificationActivity safety = WTestSupport.open(SafetyVerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafetyVerificationActivity.class));
        String code = askCode(safety, R.id.et_phone, R.id.tv_getcode, "13600000006");
        ((EditText) safety.findViewById(R.id.et_code)).setText(code);
        WTestSupport.tap(safety.findViewById(R.id.tv_submit));
        WTestSupport.waitUntil("the bound phone", () -> "13600000006".equals(MyUserInstance.getInstance().getUserinfo().getAccount()));
        assertEquals(id, server.server.state().userIdByAccount("13600000006"));
        WTestSupport.next(HomeActivity.class);
    }

    private PhoneLoginActivity login;

    /** From the launcher to phone login with the agreement ticked, then the link or button that opens the screen. */
    private <T extends Activity> T fromPhoneLogin(int link, Class<T> screen) throws Exception {
        SPUtils.getInstance().put("isFirst", false);
        login = WTestSupport.loginScreen(WTestSupport.launch());
        WTestSupport.tap(login.findViewById(R.id.user_strategy_cb));
        WTestSupport.tap(login.findViewById(link));
        return WTestSupport.next(screen);
    }

    /** The chooser a sign-out opens (SettingActivity's logout test reaches it), after a start from the launcher. */
    private LoginActivity2 signedOutChooser() throws Exception {
        SPUtils.getInstance().put("isFirst", false);
        WTestSupport.loginScreen(WTestSupport.launch());
        return WTestSupport.open(LoginActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class));
    }

    /** The home screen comes next, signed in as the server's user of that phone. */
    private HomeActivity homeAs(String phone) {
        HomeActivity home = WTestSupport.next(HomeActivity.class);
        assertEquals(phone, MyUserInstance.getInstance().getUserinfo().getAccount());
        assertEquals(MyUserInstance.getInstance().getUserinfo().getId(), server.server.state().userIdByAccount(phone));
        return home;
    }

    /** Types the phone, taps the code button and returns the code the server sent to it. */
    private String askCode(Activity screen, String phone) {
        return askCode(screen, R.id.phone_number, R.id.verification_code, phone);
    }

    private String askCode(Activity screen, int phoneField, int button, String phone) {
        ((EditText) screen.findViewById(phoneField)).setText(phone);
        WTestSupport.tap(screen.findViewById(button));
        WTestSupport.waitUntil("the SMS code", () -> server.server.state().smsCode(phone) != null);
        return server.server.state().smsCode(phone);
    }

    private void fill(Activity screen, String code, String pwd) {
        ((EditText) screen.findViewById(R.id.verification_code_et)).setText(code);
        ((EditText) screen.findViewById(R.id.pwd_et)).setText(pwd);
        WTestSupport.tap(screen.findViewById(R.id.next_tv));
    }

}
