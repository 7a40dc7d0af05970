/*
 * Runs the phone-number registration screen: the user fills in phone, password, SMS code and
 * picture captcha, then registers through the presenter or hands off to third-party login. Clicks
 * are routed through one onClick switch, and the presenter answers through the contract callbacks
 * such as userRegist, getCode and thirdBindPhone. The captcha uuid is shared state:
 * generatePicCode makes a fresh one to load the image, and getCode sends that same uuid with the
 * typed captcha. The countdown timer, the loading dialog and the two popup dialogs are fields so
 * that later callbacks and onDestroy can reach and release them.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.dialog.PSimCommonDialog;
import com.gallalio.simple.dialog.PSimRegistSucDialog;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.umeng.PsimPlatform;
import com.gallalio.simple.umeng.PsimUmengClient;
import com.gallalio.simple.umeng.PsimUmengLogin;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.AsteriskPasswordTransformationMethod;
import com.gallalio.simple.widget.PsimDialogs;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;

import dispatch.PSimLoginResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as both the login-contract view, getting presenter results, and the third-party login
 * listener, getting platform login outcomes.
 */
public class RegisterActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View, PsimUmengLogin.OnLoginListener {
    @BindView(R.id.rl_back2)
    View rl_back2;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.phone_number)
    EditText phone_number;
    @BindView(R.id.verification_code_et)
    EditText verification_code_et;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.verification_code_pic_iv)
    ImageView verification_code_pic_iv;
    @BindView(R.id.verification_pic_code_et)
    EditText verification_pic_code_et;
    @BindView(R.id.iv_pwd_switch)
    ImageView iv_pwd_switch;
    /**
     * Kept as fields so onDestroy can dismiss whichever dialog is still showing. registSucDialog
     * is also cleared by the delayed close after registration.
     */
    private PSimCommonDialog commonDialog;
    private PSimRegistSucDialog registSucDialog;
    /**
     * Built in initData and started only after the server accepts an SMS code request.
     */
    private CountDownTimer countDownTimer;
    /**
     * Identifies the captcha image currently on screen; it is replaced on every refresh, so only
     * the newest uuid pairs with what the user sees.
     */
    private UUID uuid;
    /**
     * Loading dialog from popPSimProgress; it stays null until the first progress request.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here, before any click can call it.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        // The back control is shown only when the activity manager tracks at least one activity,
        // otherwise it is hidden.
        if (PsimActivityManager.getAppManager().getActivitySize() > 0) {
            rl_back2.setVisibility(View.VISIBLE);
        } else {
            rl_back2.setVisibility(View.GONE);
        }

        // The password starts masked; iv_pwd_switch later swaps between this and plain text.
        pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());

        // Each of the four fields re-runs onEditTextChange on every edit, so the Next button's
        // selected state follows the current input.
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEditTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verification_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEditTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEditTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The captcha field also triggers the check, though onEditTextChange does not read it.
        verification_pic_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onEditTextChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        // Sixty-second countdown with one-second ticks that shows the seconds left on the
        // send-code button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining milliseconds as a Date's seconds field. For 45 300 ms left
                // this shows "45". It works only because the span stays under one minute.
                verification_code.setText(new SimpleDateFormat("ss", Locale.US).format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label is restored and the button re-enabled,
                // undoing the disable done in getCode.
                verification_code.setText(PsimWordUtil.getString(R.string.Send_code));
                verification_code.setEnabled(true);
            }
        };
        // Loads the first captcha so uuid is set before the user can request a code.
        generatePicCode();
    }

    /**
     * Next is marked selected only when password, phone and SMS code are all non-blank after
     * trimming. Whitespace-only input counts as empty.
     */
    private void onEditTextChange() {
        next_tv.setSelected(!TextUtils.isEmpty(pwd_et.getText().toString().trim()) && !TextUtils.isEmpty(phone_number.getText().toString().trim()) && !TextUtils.isEmpty(verification_code_et.getText().toString().trim()));
    }

    @OnClick({R.id.back_icon, R.id.next_tv, R.id.verification_code, R.id.login_page, R.id.verification_code_pic_iv, R.id.wecha_login, R.id.qq_login, R.id.rl_back2, R.id.iv_pwd_switch})
    public void onClick(View view) {
        // Returns early when isFastClick reports a rapid repeat, so one tap cannot send two
        // requests.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
            case R.id.rl_back2:
                finish();
                break;
            case R.id.next_tv:
                // The phone format is checked first, then the three required fields. Channel and
                // invite code come from preferences; a missing key gives SPUtils' default.
                if (!PsimUserInstance.getInstance().checkePhone2(phone_number.getText().toString().trim())) {
                    PsimToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(phone_number.getText().toString().trim())
                        || TextUtils.isEmpty(verification_code_et.getText().toString().trim())
                        || TextUtils.isEmpty(pwd_et.getText().toString().trim())) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Complete_Information));
                    return;
                }
                String psim_channel = SPUtils.getInstance().getString("psim_channel");
                String psim_invite_code = SPUtils.getInstance().getString("psim_invite_code");
                mPresenter.userRegist(phone_number.getText().toString().trim(), pwd_et.getText().toString().trim(), verification_code_et.getText().toString().trim(),
                        psim_channel, psim_invite_code);
                break;
            case R.id.verification_code:
                // A code request needs a valid phone and a non-empty captcha answer before it goes
                // out.
                if (!PsimUserInstance.getInstance().checkePhone2(phone_number.getText().toString().trim())) {
                    PsimToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                String picCode = verification_pic_code_et.getText().toString().trim();
                if (TextUtils.isEmpty(picCode)) {
                    PsimToastUtils.showT("请输入图形验证码");
                    return;
                }
                if (TextUtils.isEmpty(phone_number.getText().toString().trim())) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                // Blocks taps for three seconds while the request is in flight. The delayed
                // re-enable checks for null because unbinding clears the view field.
                verification_code.setClickable(false);
                verification_code.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (verification_code != null) {
                            verification_code.setClickable(true);
                        }
                    }
                }, 3000);
                // Sends the uuid that loaded the current image, so the server can match the typed
                // captcha to that image.
                mPresenter.getCode(phone_number.getText().toString().trim(), uuid.toString(), picCode);
                break;
            case R.id.login_page:
                Intent intent = new Intent(RegisterActivity.this, PSimPhoneLoginActivity.class);
                startActivity(intent);
                // Finishes after opening phone login, so the two screens do not stack.
                finish();
                break;
            case R.id.verification_code_pic_iv:
                generatePicCode();
                break;
            case R.id.wecha_login://微信登录
            case R.id.qq_login://QQ登录
                // Both platform buttons share this branch; the id picks the platform, and this
                // activity receives the result as the listener.
                PsimPlatform psimPlatform = view.getId() == R.id.wecha_login ? PsimPlatform.WECHAT : PsimPlatform.QQ;
                PsimUmengClient.login(this, psimPlatform, this);
                break;
            case R.id.iv_pwd_switch:
                // The icon's selected state records whether the password is currently shown in
                // plain text.
                if (!iv_pwd_switch.isSelected()) {
                    iv_pwd_switch.setSelected(true);
                    pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_pwd_switch.setSelected(false);
                    pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                }
                break;
        }
    }

    /**
     * Presenter result for registration. A null response shows a data-error toast; a failure shows
     * a dialog or toast; a success stores the user and closes out the flow.
     */
    @Override
    public void userRegist(PSimBaseResponse<PSimUserRegist> response) {
        if (response == null) {
            PsimToastUtils.showT("数据异常");
            return;
        }
        if (response.isSuccess()) {
            V2TIMManager.getInstance().getLoginStatus();
            // The analytics event is sent only when the response carries user data.
            if (response.getData() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("info", "account:" + response.getData().getAccount() + " id:" + response.getData().getId() + "regist_time:" + response.getData().getRegist_time());
                MobclickAgent.onEventObject(this, "app_register", map);

            }
            // Stores the new user in memory and saves it as JSON under "USER_REGIST", then posts a
            // login-change event with "3" to subscribers.
            PsimUserInstance.getInstance().setUserInfo(response.getData());
            String userSp = JSON.toJSONString(response.getData());
            SPUtils.getInstance().put("USER_REGIST", userSp, false);
            EventBus.getDefault().post(PSimLoginChangeBus.getInstance("3"));
            registSucDialog = new PSimRegistSucDialog();
            registSucDialog.show(getSupportFragmentManager(), "registSucDialog");
            // After three seconds the success dialog is closed, any phone-login screen is
            // finished, home is started if none exists, and this screen finishes.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (registSucDialog != null && registSucDialog.isAdded()) {
                        registSucDialog.dismissAllowingStateLoss();
                        registSucDialog = null;
                    }
                    PsimActivityManager.getAppManager().finishActivity(PSimPhoneLoginActivity.class);
                    if (PsimActivityManager.getAppManager().findActivity(PSimHomeActivity.class) == null) {
                        PsimActivityManager.getAppManager().startActivity(PSimHomeActivity.class);
                    }
                    finish();
                }
            }, 3000);
        } else {
            // A message saying the phone number is already registered gets a dialog; any other
            // failure message is shown as a toast.
            if (!TextUtils.isEmpty(response.getMsg()) && response.getMsg().contains("手机号已被注册")) {
                commonDialog = new PSimCommonDialog.Builder().setTitle("该手机号已绑定注册").setConfirmBtn("知道了", null).build();
                commonDialog.show(getSupportFragmentManager());
            } else {
                PsimToastUtils.showT(response.getMsg());
            }
        }
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleBindPhone(this, response);
    }

    @Override
    public void userLogin(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleUserLogin(this, response);
    }

    @Override
    public void getCode(PSimBaseResponse<PSimCodeMsg> data) {
        // On success the button stays disabled until the countdown finishes. On failure a new
        // captcha is loaded, because the old one may no longer be accepted.
        if (data.isSuccess()) {
            verification_code.setEnabled(false);
            countDownTimer.start();
        } else {
            generatePicCode();
        }
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleMaintanceStatus(this, response);

    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleCommonConfig(this, response);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so the third-party login client can finish a login that returned
        // through this activity.
        PsimUmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onSucceed(PsimPlatform plat, PsimUmengLogin.LoginData data) {
        // Drops late login results that arrive after the screen has closed, since the presenter
        // would report back to a dead view.
        if (isFinishing() || isDestroyed()) return;
        switch (plat) {
            case WECHAT:
                // The "wx" and "qq" tags sent here are the same strings thirdBindPhone switches
                // on.
                mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "wx");
                break;
            case QQ:
                mPresenter.checkThirdBindPhone(data.getToken(), data.getOpenId(), "qq");
                break;
        }
        Log.d(className, data.toString());
    }

    @Override
    public void onError(PsimPlatform thirdParty, Throwable e) {
        // An exception message of "Is not installed" means the platform's app is missing, so the
        // user is told which client to install. Any other error shows its message.
        if (TextUtils.equals(e.getMessage(), "Is not installed")) {
            switch (thirdParty.getThirdParty()) {
                case WEIXIN:
                    PsimToastUtils.showT("请下载安装微信客户端");
                    break;
                case QQ:
                    PsimToastUtils.showT("请下载安装QQ客户端");
                    break;
            }
        } else {
            PsimToastUtils.showT("第三方登录出错：" + e.getMessage());
        }
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // Only errors with a non-empty message are shown; the others are dropped silently.
        if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
            PsimToastUtils.showT(throwable.getMessage());
        }
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any earlier loading dialog before the field is overwritten, so no dialog is
        // left open without a reference.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 第三方绑定手机号
     */
    @Override
    public void thirdBindPhone(String soucer, String accessToken, String openid, boolean isBindPhone) {
        // An account already linked to a phone logs in directly through the matching presenter
        // call; otherwise the user is sent to bind a phone first. Unknown sources are ignored.
        switch (soucer) {
            case "qq":
                if (isBindPhone) {
                    mPresenter.qqLogin(accessToken, openid);
                } else {
                    skip2BindPhoneFirst(soucer, accessToken, openid);
                }
                break;
            case "wx":
                if (isBindPhone) {
                    mPresenter.wxLogin(accessToken, openid);
                } else {
                    skip2BindPhoneFirst(soucer, accessToken, openid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel(PsimPlatform plat) {
        PsimToastUtils.showT("取消第三方登录");
    }

    /**
     * Passes the platform tag and credentials, flagged as coming from third-party login, so the
     * bind screen can finish the login.
     */
    private void skip2BindPhoneFirst(String pSimSource, String accessToken, String openid) {
        Intent intent = new Intent(RegisterActivity.this, PSimBindPhoneActivity.class);
        intent.putExtra("isFromThirdLogin", true);
        intent.putExtra("psim_thirdSource", pSimSource);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("openid", openid);
        startActivity(intent);
    }

    private void generatePicCode() {
        // Each refresh makes a new uuid and loads the image for it, making any earlier uuid stale
        // for getCode.
        uuid = UUID.randomUUID();
        String baseUrl = PsimUrlManager.getBaseUrl();
        String uuidStr = uuid.toString();
        Glide.with(this).load(baseUrl + "api/user/smsCaptcha?code=" + uuidStr).into(verification_code_pic_iv);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so ticks do not update a destroyed screen, then dismisses any
        // dialogs still open.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismissAllowingStateLoss();
            commonDialog = null;
        }
        if (registSucDialog != null && registSucDialog.isAdded()) {
            registSucDialog.dismissAllowingStateLoss();
            registSucDialog = null;
        }
        super.onDestroy();
    }
}
