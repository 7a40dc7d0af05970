/*
 * Phone-number login screen that can also start WeChat or QQ login and open the register and
 * password-reset screens. Every click goes to onClick, which checks the inputs and the agreement
 * checkbox and then does one of three things: starts another activity, asks LoginPresenter to log
 * in, or hands off to UmengClient. A third-party success returns through onSucceed, which asks the
 * presenter whether the account has a bound phone. The answer arrives at thirdBindPhone, which
 * either logs in through the presenter or opens BindPhoneActivity. A successful login reaches
 * userLogin, which stores the user, posts a login-change event and moves to HomeActivity.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.umeng.Platform;
import com.welvarix.live.umeng.UmengClient;
import com.welvarix.live.umeng.UmengLogin;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 手机号登录界面
 */
public class PhoneLoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, UmengLogin.OnLoginListener {

    /**
     * Sent to RegisterAndPasswordActivity under the "tag" extra to choose its mode: 1 for
     * registering, 2 for resetting the password.
     */
    private static int REGISTER_TAG = 1;
    private static int FORGE_PASSWORD_TAG = 2;

    @BindView(R.id.phone_number_et)
    EditText phoneNumberEt;

    @BindView(R.id.pwd_et)
    EditText pwdEt;

    @BindView(R.id.user_strategy_cb)
    CheckBox userStrategyCheckBox;

    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }


    @Override
    protected void initData() {
        // Reads the cached USER_CONFIG JSON string from Hawk, parses it into a UserConfig and
        // makes it the shared config before the screen is used.
        UserConfig userConfig = JSON.toJavaObject((JSONObject) JSON.parse((String) Hawk.get("USER_CONFIG")), UserConfig.class);
        MyUserInstance.getInstance().setUserConfig(userConfig);

        // Gives the phone field focus so typing can begin right away.
        phoneNumberEt.setFocusable(true);
        phoneNumberEt.setFocusableInTouchMode(true);
        phoneNumberEt.requestFocus();
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here. Every presenter call in onClick, onSucceed
        // and thirdBindPhone depends on this having run first.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        hideTitle(true);
        // LinkMovementMethod is needed for the clickable spans below to receive taps inside the
        // checkbox text.
        userStrategyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        userStrategyCheckBox.setText(new SpanUtils()
                .append("我已阅读并同意《")
                .append("用户协议")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Each span opens WebShopActivity with a different agreement URL in the
                        // "jump_url" extra.
                        Intent intent = new Intent(PhoneLoginActivity.this, WebShopActivity.class);
                        intent.putExtra("jump_url", APIService.Privacy_1);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Tints the link text and removes the default underline.
                        ds.setColor(Color.parseColor("#FF961B")); //文字内容颜色
                        ds.setUnderlineText(false); //不显示下划线

                    }
                })
                .append("》和《")
                .append("隐私策略")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(PhoneLoginActivity.this, WebShopActivity.class);
                        intent.putExtra("jump_url", APIService.Privacy_2);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF961B")); //文字内容颜色
                        ds.setUnderlineText(false); //不显示下划线

                    }
                })
                .append("》")
                .create());
    }

    @OnClick({R.id.forge_password, R.id.register_tv, R.id.login_button, R.id.wecha_login, R.id.qq_login, R.id.rl_back2, R.id.user_strategy_cb})
    public void onClick(View view) {
        // Drops a click that isFastClick reports as too close to the previous one, for every id
        // below except the agreement checkbox, which has already toggled.
        if(view.getId() != R.id.user_strategy_cb && isFastClick()){
            return;
        }

        switch (view.getId()) {
            case R.id.forge_password: //忘记密码
                // Forgot-password and register both open RegisterAndPasswordActivity and differ
                // only in the tag value.
                Intent forge_password_Intent = new Intent(this, RegisterAndPasswordActivity.class);
                forge_password_Intent.putExtra("tag", FORGE_PASSWORD_TAG);
                startActivity(forge_password_Intent);
                break;

            case R.id.register_tv: //注册
                // Registering, phone login and third-party login all stop with the same toast
                // until the agreement box is checked.
                if (!userStrategyCheckBox.isChecked()) {
                    ToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                Intent register_tv_intent = new Intent(this, RegisterAndPasswordActivity.class);
                register_tv_intent.putExtra("tag", REGISTER_TAG);
                startActivity(register_tv_intent);
                break;

            case R.id.login_button: //登录
                // Checks run in order: empty phone, then empty password, then the agreement box.
                // Only the first failing check shows a toast.
                if (TextUtils.isEmpty(phoneNumberEt.getText())) {
                    ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                    return;
                }

                if (TextUtils.isEmpty(pwdEt.getText())) {
                    ToastUtils.showT(WordUtil.getString(R.string.Enter_new_password));
                    return;
                }

                if (!userStrategyCheckBox.isChecked()) {
                    ToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }

                // Marks this as a non-third-party login and overwrites the stored source, openid
                // and token keys with fixed strings before sending the request.
                SPUtils.getInstance().put("isFromThirdLogin", false);
                SPUtils.getInstance().put("thirdSource", "Third_Source");
                SPUtils.getInstance().put("openid", "Open_Id");
                SPUtils.getInstance().put("access_token", "Access_Token");

                // The result comes back asynchronously through userLogin.
                mPresenter.userLogin(phoneNumberEt.getText().toString(), pwdEt.getText().toString());
                break;

            case R.id.wecha_login: //微信登录
            case R.id.qq_login: //QQ登录
                if (!userStrategyCheckBox.isChecked()) {
                    ToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }

                // A single branch serves both buttons. The view id picks WECHAT or QQ, and the
                // outcome returns through onSucceed, onError or onCancel.
                UmengClient.login(this, view.getId() == R.id.wecha_login ? Platform.WECHAT : Platform.QQ, this);
                break;
            case R.id.rl_back2: //返回
                finish();
                break;

            case R.id.user_strategy_cb: //用户协议勾选
                // Clicking the box has already toggled it, so isChecked is the new state. Checking
                // it requests permissions, starts the privacy-dependent SDKs and stores isFirst as
                // false. Unchecking it stores isFirst as true.
                if (userStrategyCheckBox.isChecked()) {
                    requestPermission(); //请求需要的权限
                    //初始化隐私相关第三方sdk
                    MyApp.getsInstance().initPrivacyThirdSDK2();
                    SPUtils.getInstance().put("isFirst", false);
                } else {
                    SPUtils.getInstance().put("isFirst", true);
                }
                break;
        }
    }

    @Override
    public void userRegist(BaseResponse<UserRegist> baseResponse) {
        // These overrides only forward to the interface's default implementations.
        LoginContract.View.super.userRegist(baseResponse);
    }

    @Override
    public void userLogin(BaseResponse<UserRegist> baseResponse) {
        // A failed response gets no handling in this method.
        if (baseResponse.isSuccess()) {
            // The two branches differ in order and exit. The loginMode branch sets result code
            // 1111 with login_sucess "1", logs out of IM and back in, finishes the current
            // activity and starts HomeActivity. The other branch starts HomeActivity and then
            // finishes every activity, without an IM login.
            if (MyUserInstance.getInstance().loginMode()) {
                // setUserInfo must run before login(), because login() reads the id and signature
                // from the stored user.
                MyUserInstance.getInstance().setUserInfo(baseResponse.getData());

                Hawk.put("USER_REGIST", JSON.toJSONString(baseResponse.getData()));
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                setResult(1111, intent);

                //发送登录变化广播
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));

                //im登出
                TIMManager.getInstance().logout(null);
                //im登录
                login();
                // Activity switching goes through AppManager rather than this activity's own
                // finish.
                AppManager.getAppManager().finishActivity();
                AppManager.getAppManager().startActivity(HomeActivity.class);
            } else {
                MyUserInstance.getInstance().setUserInfo(baseResponse.getData());
                //发送登录变化广播
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));

                Hawk.put("USER_REGIST", JSON.toJSONString(baseResponse.getData()));

                AppManager.getAppManager().startActivity(HomeActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
    }

    @Override
    public void checkActivation(BaseResponse baseResponse) {
        LoginContract.View.super.checkActivation(baseResponse);
    }

    @Override
    public void getCode(BaseResponse<CodeMsg> baseResponse) {
        LoginContract.View.super.getCode(baseResponse);
    }

    @Override
    public void getCommonConfig(BaseResponse<UserConfig> baseResponse) {
        LoginContract.View.super.getCommonConfig(baseResponse);
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing before a new one replaces the reference, so repeated
        // calls don't leave orphaned dialogs on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // The dialog stays referenced after dismissal; this check only guards the case where
        // showLoading has never run.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs into Tencent IM with the current user's id and IM signature. Success posts
     * LoginChangeBus "1", following the "0" posted at login, while a failure is only logged.
     */
    private void login() {
        TIMManager.getInstance().login(
                MyUserInstance.getInstance().getUserinfo().getId(),
                MyUserInstance.getInstance().getUserinfo().getTxim_sign(),
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("applyJoinGroup", "applyJoinGroup success");
                        //发送登录变化广播
                        EventBus.getDefault().post(LoginChangeBus.getInstance("1"));
                    }
                });
    }


    @Override
    public void bindPhone(BaseResponse baseResponse) {
        LoginContract.View.super.bindPhone(baseResponse);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UmengClient so the third-party SDK can complete a login that
        // returned through another app.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData data) {
        // Ignores a callback that arrives after the screen has started closing.
        if (!isFinishing() && !isDestroyed()) {
            switch (platform) {
                case QQ:
                    // Maps the platform to the source string "qq" or "wx". The presenter returns
                    // that same string to thirdBindPhone, so the two sets of strings must match.
                    mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "qq");
                    break;
                case WECHAT:
                    mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "wx");
                    break;
            }

            Log.d(className, data.toString());
        }

    }

    @Override
    public void onError(Platform platform, Throwable t) {
        // Only the exact message "Is not installed" gets a per-platform install prompt. Any other
        // error shows its message after a generic prefix.
        if ("Is not installed".equals(t.getMessage())) {
            switch (platform.getThirdParty()) {
                case WEIXIN: //微信
                    ToastUtils.showT("请下载安装微信客户端");
                    break;
                case QQ://QQ
                    ToastUtils.showT("请下载安装QQ客户端");
                    break;
            }
        } else {
            ToastUtils.showT("第三方登录出错：" + t.getMessage());
        }

    }

    @Override
    public void onCancel(Platform platform) {
        ToastUtils.showT("取消第三方登录");
    }

    @Override
    public void thirdBindPhone(String thirdSource, String accessToken, String openId, boolean isBind) {
        // An already-bound account logs in straight through the presenter, whose reply reaches
        // userLogin. An unbound account is sent to bind a phone first. A source other than "qq" or
        // "wx" does nothing.
        switch (thirdSource) {
            case "qq":
                if (isBind) {
                    mPresenter.qqLogin(accessToken, openId);
                } else {
                    skip2BindPhoneFirst(thirdSource, accessToken, openId);
                }
                break;
            case "wx":
                if (isBind) {
                    mPresenter.wxLogin(accessToken, openId);
                } else {
                    skip2BindPhoneFirst(thirdSource, accessToken, openId);
                }
                break;
        }
    }

    /**
     * 进入绑定手机号页面
     *
     * @param thirdSource 第三方来源
     * @param accessToken token值
     * @param openId      openId
     */
    private void skip2BindPhoneFirst(String thirdSource, String accessToken, String openId) {
        // BindPhoneActivity receives the third-party credentials along with an activity_state
        // marker naming this screen as the caller.
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("isFromThirdLogin", true);
        intent.putExtra("thirdSource", thirdSource);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("openid", openId);
        intent.putExtra("activity_state", "PhoneLoginActivity_STATE");
        startActivity(intent);

    }
}
