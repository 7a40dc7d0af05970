/*
 * Runs a phone-number-and-password sign-in screen that also offers two third-party logins,
 * registration and password recovery, and reacts to the answers the presenter hands back through
 * the PSimLoginContract.View callbacks. initView creates and attaches mPresenter and installs the
 * text watchers and agreement links, so the click handlers and callbacks that use mPresenter
 * depend on it having run. Clicks funnel into onClick, which requires the agreement checkbox
 * before login, registration or third-party login; a password login goes to the presenter and its
 * answer arrives in userLogin. A third-party login goes through PsimUmengClient, returns in
 * onSucceed, is checked for a bound phone in thirdBindPhone, and ends either in a presenter login
 * or in PSimBindPhoneActivity.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.eventbus.PSimImLoginEvent;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.umeng.PsimPlatform;
import com.gallalio.simple.umeng.PsimUmengClient;
import com.gallalio.simple.umeng.PsimUmengLogin;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.AsteriskPasswordTransformationMethod;
import com.gallalio.simple.widget.PsimVideoWindow;
import com.tencent.imsdk.v2.V2TIMManager;

import dispatch.PSimLoginResponseHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机密码登录
 */
public class PSimPhoneLoginActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View, PsimUmengLogin.OnLoginListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * 手机号密码输入框
     */
    @BindView(R.id.phone_number_et)
    EditText phone_number_et;
    /**
     * Password field; it starts masked with asterisks, and iv_pwd_switch swaps its transformation
     * between asterisks and plain text.
     */
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    /**
     * Agreement checkbox whose text carries two tappable links; its checked state must be true
     * before password login, registration or either third-party login proceeds.
     */
    @BindView(R.id.user_strategy_cb)
    CheckBox userStrategyCb;
    /**
     * Its selected state records whether the password is currently shown as plain text (selected)
     * or masked (unselected).
     */
    @BindView(R.id.iv_pwd_switch)
    ImageView iv_pwd_switch;
    /**
     * Sent as the "tag" extra to FindPasswordActivity, while REGISTER_TAG below is sent to
     * RegisterActivity.
     */
    private static int FORGE_PASSWORD_TAG = 2;
    private static int REGISTER_TAG = 1;
    /**
     * Its selected state is only a visual cue kept by onEditTextChange; onClick still validates
     * the fields itself.
     */
    @BindView(R.id.login_button)
    View login_button;

    /**
     * Selects the login button only when both fields hold something other than whitespace, because
     * both values are trimmed; with phone "  " and password "abc" the phone trims to empty and the
     * button stays unselected. The checks in onClick do not trim.
     */
    private void onEditTextChange() {
        boolean has_pwd_input = !TextUtils.isEmpty(pwd_et.getText().toString().trim());
        boolean name_pwd_input = !TextUtils.isEmpty(phone_number_et.getText().toString().trim());
        login_button.setSelected(has_pwd_input && name_pwd_input);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login_psim;
    }

    @Override
    protected void initView() {
        // Closes any floating video window on entry; onResume repeats this each time the screen
        // comes back to the front.
        PsimVideoWindow.closeFloat();
        // The presenter is created and attached here, so every later presenter call and contract
        // callback relies on initView having run first.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        // Without LinkMovementMethod the ClickableSpans below would not receive taps and the two
        // titles would not open anything.
        userStrategyCb.setMovementMethod(LinkMovementMethod.getInstance());
        // SpanUtils.setClickSpan applies to the segment appended just before it, so only the two
        // document titles are tappable and the surrounding wording and brackets are not.
        userStrategyCb.setText(new SpanUtils().append("我已阅读并同意《").append("用户协议").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens PSimWebShopActivity with the "jump_url" extra built by
                // PsimMatchUtils.getSkinH5Url from PSimAPIService.Privacy_1; the second link does
                // the same with Privacy_2.
                startActivity(new Intent(PSimPhoneLoginActivity.this, PSimWebShopActivity.class).putExtra("jump_url", PsimMatchUtils.getSkinH5Url(PSimAPIService.Privacy_1)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look: a fixed blue color and no underline.
                ds.setColor(Color.parseColor("#2A93FF"));
                ds.setUnderlineText(false);
            }
        }).append("》和《").append("隐私策略").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(PSimPhoneLoginActivity.this, PSimWebShopActivity.class).putExtra("jump_url", PsimMatchUtils.getSkinH5Url(PSimAPIService.Privacy_2)));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#2A93FF"));
                ds.setUnderlineText(false);
            }
        }).append("》").create());
        // Starts masked, which matches iv_pwd_switch being unselected at first.
        pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Both watchers recompute the login button state on every edit of either field through
        // onInputChanged.
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onInputChanged(PSimPhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        phone_number_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onInputChanged(PSimPhoneLoginActivity.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 更新用户配置
     */
    @Override
    protected void loadUserConfig() {


        // Reads the JSON stored under "USER_CONFIG", casts the parse result to JSONObject,
        // converts it to PSimUserConfig and stores it in PsimUserInstance.
        JSONObject userConfigJson = (JSONObject) JSON.parse(SPUtils.getInstance().getString("USER_CONFIG"));

        PSimUserConfig user_config = JSON.toJavaObject(userConfigJson, PSimUserConfig.class);

        PsimUserInstance.getInstance().setUserConfig(user_config);

    }


    /**
     * Static bridge the anonymous watchers call, passing the activity instance explicitly.
     */
    static void onInputChanged(PSimPhoneLoginActivity registerActivity) {
        registerActivity.onEditTextChange();
    }

    @OnClick({R.id.rl_back2, R.id.login_button, R.id.forge_password, R.id.register_tv, R.id.wecha_login, R.id.qq_login, R.id.user_strategy_cb, R.id.iv_pwd_switch})
    public void onClick(View view) {
        // Drops the click when isFastClick reports a rapid repeat, on top of the debouncing done
        // by the binding's listeners.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.login_button:
                // Checks run in a fixed order: phone, then password, then agreement. The first
                // failing check shows its toast and returns, so at most one message appears per
                // tap.
                if (TextUtils.isEmpty(phone_number_et.getText()
                )) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(pwd_et.getText())) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_new_password));
                    return;
                }
                if (!userStrategyCb.isChecked()) {
                    PsimToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                // Before a password login, marks in SPUtils that this is not a third-party login
                // and writes fixed strings under the third-party source, openid and access_token
                // keys.
                SPUtils.getInstance().put("isFromThirdLogin", false);
                SPUtils.getInstance().put("psim_thirdSource", "Third_Source");
                SPUtils.getInstance().put("openid", "Open_Id");
                SPUtils.getInstance().put("access_token", "Access_Token");
                // Sends the raw, untrimmed field values; the answer comes back through userLogin.
                mPresenter.userLogin(phone_number_et.getText().
                        toString(), pwd_et.getText().toString());
                break;
            case R.id.register_tv:
                if (!userStrategyCb.isChecked()) {
                    PsimToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                // Registration also needs the agreement, but the forgot-password branch below
                // opens FindPasswordActivity without checking it.
                startActivity(new Intent(this, RegisterActivity.class).putExtra("tag", REGISTER_TAG));
                break;
            case R.id.forge_password:
                startActivity(new Intent(this, FindPasswordActivity.class).putExtra("tag", FORGE_PASSWORD_TAG));
                break;
            case R.id.rl_back2:
                finish();
                break;
            // Both third-party buttons share one branch; the view id picks PsimPlatform.WECHAT or
            // PsimPlatform.QQ, and this activity receives onSucceed, onError or onCancel.
            case R.id.wecha_login:
            case R.id.qq_login:
                if (!userStrategyCb.isChecked()) {
                    PsimToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                PsimUmengClient.login(this, view.getId() == R.id.wecha_login ? PsimPlatform.WECHAT
                        : PsimPlatform.QQ, this);
                break;
            case R.id.user_strategy_cb:
                // The checkbox has already toggled when this click arrives, so isChecked is the
                // new state and PsimApp.initPrivacyThirdSDK2 runs only when the box becomes
                // checked.
                if (userStrategyCb.isChecked()) PsimApp.initPrivacyThirdSDK2();
                break;
            case R.id.iv_pwd_switch:
                // Toggles the password display: unselected becomes selected with plain text, and
                // selected goes back to unselected with asterisks.
                if (!iv_pwd_switch.isSelected()) {
                    iv_pwd_switch.setSelected(true);
                    pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());


                } else {
                    iv_pwd_switch.setSelected(false);
                    pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void userLogin(PSimBaseResponse<PSimUserRegist> response) {
        // The common config is requested whether the login succeeded or not, and its answer
        // arrives in getCommonConfig.
        if (mPresenter != null)
            mPresenter.getCommonConfig();
        if (response.isSuccess()) {
            V2TIMManager.getInstance().getLoginStatus();
            // On success the user data is kept in memory and the login change is posted with "0".
            // The data is then saved as JSON under "USER_REGIST", where the false argument makes
            // SPUtils apply rather than commit.
            PsimUserInstance.getInstance().setUserInfo(response.getData());
            EventBus.getDefault().post(PSimLoginChangeBus.getInstance("0"));
            String json = JSON.toJSONString(response.getData());
            SPUtils.getInstance().put("USER_REGIST", json, false);
            // Only when loginMode is true does the activity set result code 1111 with
            // "login_sucess" set to "1" for a caller waiting on it.
            if (PsimUserInstance.getInstance().loginMode()) {
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                this.setResult(1111, intent);
            }
            // Opens the home screen, then finishes every other activity including this one, and
            // only then posts PSimImLoginEvent.
            PsimActivityManager.getAppManager().startActivity(PSimHomeActivity.class);
            PsimActivityManager.getAppManager().finishOthersActivity(PSimHomeActivity.class);
            EventBus.getDefault().post(new PSimImLoginEvent());
        }
    }

    /**
     * This callback and the four that follow hand the response and this activity to the matching
     * PSimLoginResponseHandler method, with no logic of their own here.
     */
    @Override
    public void userRegist(PSimBaseResponse response) {
        PSimLoginResponseHandler.userRegist(this,response);
    }

    @Override
    public void getCode(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCode(this,response);
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        PSimLoginResponseHandler.bindPhone(this,response);
    }


    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCommonConfig(this,response);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this,response);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to PsimUmengClient so a third-party login started from
        // here can complete.
        PsimUmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(PsimPlatform platform, PsimUmengLogin.LoginData data) {
        // Ignores the result if the screen is finishing or destroyed, so no presenter request
        // starts for a dying activity.
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        // Maps the platform to the source strings "qq" and "wx", which thirdBindPhone switches on
        // later.
        switch (platform) {
            case QQ:
                mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "qq");
                break;
            case WECHAT:
                mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "wx");
                break;
        }
        Log.d(className, data.toString());
    }

    @Override
    public void thirdBindPhone(String threeSource, String accessToken, String openId, boolean isBindPhone) {
        // For a known source, an already bound phone leads straight to the matching presenter
        // login; otherwise the user is sent to bind a phone first. Any other source string does
        // nothing.
        switch (threeSource) {
            case "qq":
                if (isBindPhone) {
                    mPresenter.qqLogin(accessToken, openId);
                } else {
                    skip2BindPhoneFirst(threeSource, accessToken, openId);
                }
                break;
            case "wx":
                if (isBindPhone) {
                    mPresenter.wxLogin(accessToken, openId);
                } else {
                    skip2BindPhoneFirst(threeSource, accessToken, openId);
                }
                break;
        }
    }

    /**
     * Passes the third-party source, token and openid as extras so PSimBindPhoneActivity can carry
     * on with the same identity.
     */
    private void skip2BindPhoneFirst(String threeSource, String accessToken, String openId) {
        Intent intent = new Intent(this, PSimBindPhoneActivity.class);
        intent.putExtra("isFromThirdLogin", true);
        intent.putExtra("psim_thirdSource", threeSource);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("openid", openId);
        startActivity(intent);
    }

    @Override
    public void onError(PsimPlatform platform, Throwable err) {
        // Only the exact message "Is not installed" gets a platform-specific install prompt chosen
        // by getThirdParty; every other error shows a generic toast with its message.
        if (TextUtils.equals(err.getMessage(), "Is not installed")) {
            switch (platform.getThirdParty()) {
                case WEIXIN:
                    PsimToastUtils.showT("请下载安装微信客户端");
                    break;
                case QQ:
                    PsimToastUtils.showT("请下载安装QQ客户端");
                    break;
            }
        } else {
            PsimToastUtils.showT("第三方登录出错：" + err.getMessage());
        }
    }

    @Override
    public void onCancel(PsimPlatform platform) {
        PsimToastUtils.showT("取消第三方登录");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PsimVideoWindow.closeFloat();

    }

    @Override
    public void onErrOcurred(Throwable errMsg) {
        // A null error is ignored; otherwise its message is shown as a toast.
        if (errMsg != null)
            PsimToastUtils.showT(errMsg.getMessage());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
