/*
 * A phone-verification screen that has the user type an image captcha, request an SMS code, and
 * then either bind the phone to the current account or finish a "qq" or "wx" third-party login
 * with that phone. initData loads a captcha image keyed by a fresh random UUID, attaches the
 * presenter and wires the click and text listeners. Tapping get-code sends the phone, that UUID
 * and the typed captcha to the presenter. The presenter's replies come back through getCode,
 * userLogin and bindPhone. The uuid field is the state shared between steps: it must still match
 * the image on screen when the code is requested, so each new image replaces it.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.eventbus.PSimLoginChangeBus;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimCountDownUtil;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PSimSafetyVerificationActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View, View.OnClickListener {

    @BindView(R.id.iv_capcha)
    ImageView verificationCodePicIv;
    @BindView(R.id.et_capcha)
    EditText verificationPicCodeEt;
    @BindView(R.id.tv_bind_phone_tip)
    TextView tvBindPhoneTip;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_bind_phone)
    LinearLayout ll_bind_phone;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    /**
     * Runs 60000 ms in 1000 ms ticks (60 ticks) against tv_getcode, started only by a successful
     * getCode reply and cancelled in onDestroy.
     */
    private PsimCountDownUtil countDownUtil;
    /**
     * Identifies the captcha image currently shown; each generatePicCode call replaces it, so a
     * code request always sends the latest one.
     */
    private UUID uuid;
    /**
     * Holds the most recent loading dialog so hidePSimProgress can dismiss it; it stays null until
     * popPSimProgress first runs.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.safety_verification_activity_psim;
    }

    @Override
    protected void initData() {
        // The captcha is generated first so uuid is non-null before any get-code click reads
        // uuid.toString().
        generatePicCode();

        setBaseTitle(PsimWordUtil.getString(R.string.security_verify));

        // The presenter is created and attached here; its results return through the View
        // callbacks below.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);


        countDownUtil = new PsimCountDownUtil(60000L, 1000L, tv_getcode);

        tv_getcode.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_skip.setOnClickListener(this);
        verificationCodePicIv.setOnClickListener(this);

        // The selected state acts as the submit button's enabled look, so it starts off until all
        // three fields hold text.
        tv_submit.setSelected(false);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnStatus();
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnStatus();
            }
        });
        verificationPicCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnStatus();
            }
        });
    }

    /**
     * Marks submit selected only when the SMS code, phone and captcha are all non-empty after
     * trimming, so a phone of only spaces counts as empty. This changes only the look; the submit
     * click runs its own checks.
     */
    private void checkBtnStatus() {
        if (!TextUtils.isEmpty(et_code.getText().toString().trim()) && !TextUtils.isEmpty(et_phone.getText().toString().trim()) && !TextUtils.isEmpty(verificationPicCodeEt.getText().toString().trim())) {
            tv_submit.setSelected(true);
        } else {
            tv_submit.setSelected(false);
        }
    }

    /**
     * Each call makes a new random UUID and loads the image from the base URL plus
     * "api/user/smsCaptcha?code=" and that UUID, which ties the picture to the id later sent with
     * the code request. It runs at start, when the image is tapped, and after a failed code
     * request.
     */
    private void generatePicCode() {
        uuid = UUID.randomUUID();
        String requestUrl = PsimUrlManager.getBaseUrl();
        String uuidCode = uuid.toString();
        Glide.with(this).load(requestUrl + "api/user/smsCaptcha?code=" + uuidCode).into(verificationCodePicIv);
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleMaintanceStatus(this, response);
    }

    /**
     * Any earlier dialog is dismissed before a new one is created, so only one loading dialog
     * shows and the field always points at the visible one.
     */
    @Override
    public void popPSimProgress() {
        //隐藏进度框
        hidePSimProgress();
        //显示进度框
        dialog = PsimDialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tv_getcode once the activity is gone.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void userLogin(PSimBaseResponse<PSimUserRegist> response) {
        // A failed login response is ignored here.
        if (response.isSuccess()) {
            // In login mode the user data is saved and stored as JSON under "USER_REGIST". The
            // screen returns result code 1111 with "login_sucess" set to "1", posts a "0" login
            // change, and closes only this activity. The other branch saves and posts the same way
            // but finishes every managed activity instead.
            if (PsimUserInstance.getInstance().loginMode()) {
                PsimUserInstance.getInstance().setUserInfo(response.getData());
                String jsonData = JSON.toJSONString(response.getData());
                SPUtils.getInstance().put("USER_REGIST", jsonData, false);
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                setResult(1111, intent);
                EventBus.getDefault().post(PSimLoginChangeBus.getInstance("0"));
                PsimActivityManager.getAppManager().finishActivity();
            } else {
                PsimUserInstance.getInstance().setUserInfo(response.getData());
                EventBus.getDefault().post(PSimLoginChangeBus.getInstance("0"));
                String jsonData = JSON.toJSONString(response.getData());
                SPUtils.getInstance().put("USER_REGIST", jsonData, false);
                PsimActivityManager.getAppManager().finishAllActivity();
            }
        }
    }

    @Override
    public void getCode(PSimBaseResponse<PSimCodeMsg> response) {
        // A null reply does nothing. On success the countdown starts. On failure the message is
        // shown and a new image and UUID are made, so the user must type the new captcha before
        // asking again.
        if (response != null) {
            if (response.isSuccess()) {
                countDownUtil.start();
            } else {
                PsimToastUtils.showT(response.getMsg());
                //失败时重新生成验证码
                generatePicCode();
            }
        }
    }

    @Override
    public void userRegist(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleUserRegist(this, response);
    }

    @Override
    public void thirdBindPhone(String accessToken, String openid, String source, boolean isFromBind) {
        PSimLoginResponseHandler.handleThirdBindPhone(this, accessToken, openid, source, isFromBind);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.handleCommonConfig(this, response);
    }

    @Override
    public void onErrOcurred(Throwable e) {
        // Only an error whose message exactly equals this string is shown; every other error
        // passes silently.
        if (e != null && TextUtils.equals(e.getMessage(), "绑定失败")) {
            PsimToastUtils.showT(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_skip:
                finish();
                break;
            case R.id.tv_getcode:
                // The phone check compares the raw text to "", so whitespace passes, while the
                // captcha below is trimmed before the empty check.
                if (TextUtils.equals(et_phone.getText().toString(), "")) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                String verificationCode = verificationPicCodeEt.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    PsimToastUtils.showT("请输入图形验证码");
                    return;
                }
                // Sends the untrimmed phone, the current uuid and the trimmed captcha; the reply
                // arrives in getCode.
                mPresenter.getCode(et_phone.getText().toString(), uuid.toString(), verificationCode);
                break;
            case R.id.tv_submit:
                //绑定新手机号
                if (isFromThirdLogin()) {
                    String phone = et_phone.getText().toString();
                    if (TextUtils.equals(phone, "")) {
                        PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                        return;
                    }
                    String code = et_code.getText().toString();
                    if (TextUtils.equals(code, "")) {
                        PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_verification_code));
                        return;
                    }
                    // With the stored source "qq" or "wx", the matching presenter login is called
                    // with the stored token and openid; any other value, including the empty
                    // default, sends nothing.
                    switch (getTransferThirdSource()) {
                        case "qq":
                            mPresenter.qqLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phone, code);
                            break;
                        case "wx":
                            mPresenter.wxLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phone, code);
                            break;
                    }
                } else {
                    // Binding happens only while the current account is exactly the empty string;
                    // if an account is already set, submit does nothing in this branch.
                    String account = PsimUserInstance.getInstance().getUserinfo().getAccount();
                    if (TextUtils.equals(account, "")) {
                        if (TextUtils.equals(et_phone.getText().toString(), "")) {
                            PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                            return;
                        }
                        if (TextUtils.equals(et_code.getText().toString(), "")) {
                            PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_verification_code));
                            return;
                        }
                        // The second argument is passed as an empty string; the reply comes back
                        // in bindPhone.
                        mPresenter.bindPhone(et_phone.getText().toString(), "", et_code.getText().toString());
                    }
                }
                break;
            case R.id.iv_capcha:
                generatePicCode();
                break;
        }
    }

    /**
     * Reads the third-party access token from the default SPUtils store, returning "" when it is
     * absent.
     */
    private String getTransferAccessToken() {
        return SPUtils.getInstance().getString("access_token", "");
    }

    private String getTransferOpenid() {
        return SPUtils.getInstance().getString("openid", "");
    }

    private String getTransferThirdSource() {
        return SPUtils.getInstance().getString("psim_thirdSource", "");
    }

    private boolean isFromThirdLogin() {
        return SPUtils.getInstance().getBoolean("isFromThirdLogin", false);
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        if (response.isSuccess()) {
            // Recording the phone as the local account means a later submit outside third-party
            // login finds a non-empty account and skips binding.
            PsimUserInstance.getInstance().getUserinfo().setAccount(et_phone.getText().toString());
            PsimToastUtils.showT(PsimWordUtil.getString(R.string.Bind_Success));
            finish();
        }
    }
}
