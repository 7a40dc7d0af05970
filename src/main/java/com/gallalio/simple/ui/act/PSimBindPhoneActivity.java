/*
 * Runs the screen that binds a phone number to an account, either after a WeChat or QQ sign-in or
 * for an account signed in without one. Intent extras choose the mode and carry the third-party
 * token, openid and source. Sending the SMS code needs the typed image captcha plus the UUID that
 * fetched that captcha image. Every request goes through the login presenter, whose callbacks come
 * back into userLogin, bindPhone and getCode. Those callbacks persist the session, show a success
 * dialog, and after a delay move on to the home screen.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.dialog.PSimRegistSucDialog;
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
import com.gallalio.simple.widget.AsteriskPasswordTransformationMethod;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class PSimBindPhoneActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View, View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_bind_phone_tip)
    TextView tvBindPhoneTip;

    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @BindView(R.id.ll_psw)
    View rlLoginPwd;

    @BindView(R.id.v_line_psw)
    View v_line_psw;


    @BindView(R.id.iv_pwd_switch)
    ImageView iv_pwd_switch;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    /**
     * Holds the single loading dialog currently shown, so hidePSimProgress can dismiss it.
     */
    private Dialog dialog;
    private PsimCountDownUtil countDownUtil;
    /**
     * Key of the captcha image on screen. Each call to generatePicCode replaces it, so getCode
     * must send the key of the image the user actually read.
     */
    private UUID uuid;

    @BindView(R.id.verification_pic_code_et)
    EditText verification_pic_code_et;

    @BindView(R.id.verification_code_pic_iv)
    ImageView verification_code_pic_iv;
    private PSimRegistSucDialog registSucDialog;

    /**
     * Set to true by the skip button and to false by submit. userLogin reads it to choose between
     * the success dialog and going straight to the home screen.
     */
    private boolean isSkinOpe = false;

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_activity_psim;
    }

    @Override
    protected void initView() {
        // Loads a fresh captcha before anything else, so uuid is non-null before tv_getcode can be
        // clicked.
        generatePicCode();
        this.setBaseTitle(PsimWordUtil.getString(isFromThirdLogin() ? R.string.security_verify : R.string.Bind_Phone));
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);

        // Counts down 60 000 ms in 1 000 ms steps, which is 60 ticks, on the get-code button.
        // getCode starts it only after a successful send.
        countDownUtil = new PsimCountDownUtil(60*1000, 1000, tv_getcode);
        // In the third-party mode, the tip and skip button are shown, the password row and its
        // divider are hidden, and the button reads "Bind" instead of "Submit".
        tvBindPhoneTip.setVisibility(isFromThirdLogin() ? View.VISIBLE : View.GONE);
        rlLoginPwd.setVisibility(isFromThirdLogin() ? View.GONE : View.VISIBLE);
        v_line_psw.setVisibility(isFromThirdLogin() ? View.GONE : View.VISIBLE);
        tv_submit.setText(PsimWordUtil.getString(isFromThirdLogin() ? R.string.Bind : R.string.Submit));
        tvSkip.setVisibility(isFromThirdLogin() ? View.VISIBLE : View.GONE);
        tv_submit.setSelected(false);
        // All three fields re-run checkBtnStatus after each edit, so the submit button's selected
        // look tracks what has been filled in.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
        et_password.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
    }

    /**
     * Marks submit as selected only when the required fields are non-blank after trimming. In the
     * third-party mode, a code "1234" with phone "  " gives false because the trimmed phone is
     * empty. The submit click does not read this state; it runs its own checks.
     */
    private void checkBtnStatus(){
        if(et_code==null||et_password==null||et_phone==null){
            tv_submit.setSelected(false);
            return;
        }
        if (isFromThirdLogin()) {
            tv_submit.setSelected(!TextUtils.isEmpty(et_code.getText().toString().trim())&&
                    !TextUtils.isEmpty(et_phone.getText().toString().trim()));
        } else {
            tv_submit.setSelected(!TextUtils.isEmpty(et_code.getText().toString().trim())&&
                    !TextUtils.isEmpty(et_password.getText().toString().trim())&&
                    !TextUtils.isEmpty(et_phone.getText().toString().trim()));
        }
    }

    @Override
    protected void onViewReady() {
    }

    @Override
    public void userLogin(PSimBaseResponse<PSimUserRegist> response) {
        // A null response is ignored, with no toast and no navigation.
        if (response == null) {
            return;
        }
        if (response.isSuccess()) {
            // Stores the third-party mode, source, openid and access token with the session, so
            // later code can tell how this login happened.
            SPUtils.getInstance().put("isFromThirdLogin", isFromThirdLogin());
            SPUtils.getInstance().put("psim_thirdSource",getTransferThirdSource());
            SPUtils.getInstance().put("openid",getTransferOpenid());
            SPUtils.getInstance().put("access_token",getTransferAccessToken());
            PsimUserInstance.getInstance().setUserInfo(response.getData());
            //保存用户信息
            String jsonString = JSON.toJSONString(response.getData());
            SPUtils.getInstance().put("USER_REGIST", jsonString, false);
            // Tells other screens that the login state changed.
            EventBus.getDefault().post(PSimLoginChangeBus.getInstance("0"));
            // In login mode, the caller receives result code 1111 with the extra "login_sucess" =
            // "1".
            if (PsimUserInstance.getInstance().loginMode()){
                Intent intent = new Intent();
                intent.putExtra("login_sucess","1");
                setResult(1111,intent);
            }
            // A login started by submit shows the success dialog and navigates after the delay. A
            // login started by skip goes straight to the home screen and closes this one.
            if (!isSkinOpe) {
                handleResult(false);
            }else {
                startActivity(new Intent(PSimBindPhoneActivity.this, PSimHomeActivity.class));
                PsimActivityManager.getAppManager().finishActivity(PSimBindPhoneActivity.class);
            }
        }
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        if (response.isSuccess()) {
            // Copies the bound number into the in-memory user, so the account is no longer empty
            // if submit is pressed again.
            PsimUserInstance.getInstance().getUserinfo().setAccount(et_phone.getText().toString());
            // Passing true means that, if the home screen is already open, this screen just
            // finishes and returns to it.
            handleResult(true);
        }
    }

    @Override
    public void userRegist(PSimBaseResponse response) {
        // These callbacks hand off to a shared static handler, passing this screen as the view.
        PSimLoginResponseHandler.userRegist(this, response);
    }

    @Override
    public void getCode(PSimBaseResponse<PSimCodeMsg> response) {
        if (response.isSuccess()) {
            // On a successful send, the button is disabled while the countdown runs. On failure, a
            // new captcha is loaded, because the old key may no longer be accepted.
            tv_getcode.setEnabled(false);
            countDownUtil.start();
        }else {
            generatePicCode();
        }
    }

    @Override
    public void thirdBindPhone(String phone, String password, String code, boolean thirdLogin) {
        PSimLoginResponseHandler.thirdBindPhone(this, phone, password, code, thirdLogin);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this, response);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCommonConfig(this, response);
    }

    @Override
    @OnClick({R.id.iv_pwd_switch, R.id.tv_getcode, R.id.tv_submit, R.id.tv_skip, R.id.verification_code_pic_iv})
    public void onClick(View v) {
        // Ignores clicks that come too soon after the previous one, on top of the debouncing done
        // by the binding.
        if (isFastClick()){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_skip:
                isSkinOpe = true;
                // Skip logs in with the stored third-party credentials only. Sources other than
                // "wx" and "qq" do nothing.
                switch (getTransferThirdSource()) {
                    case "wx":
                        mPresenter.wxLogin(getTransferAccessToken(),getTransferOpenid());
                        break;
                    case "qq":
                        mPresenter.qqLogin(getTransferAccessToken(),getTransferOpenid());
                        break;
                }
                break;
            case R.id.iv_pwd_switch:
                // The selected state of the eye icon records whether the password is visible:
                // selected shows plain text, unselected masks it with asterisks.
                if (!iv_pwd_switch.isSelected()) {
                    iv_pwd_switch.setSelected(true);
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv_pwd_switch.setSelected(false);
                    et_password.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                }
                break;
            case R.id.tv_getcode:
                // This check uses the untrimmed text, so a phone made only of spaces passes here
                // and is sent.
                if (TextUtils.equals(et_phone.getText().toString(), "")){
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                String code = verification_pic_code_et.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    PsimToastUtils.showT("请输入图形验证码");
                    return;
                }
                // Sends the captcha key together with the typed captcha, so the server can match
                // them before it texts a code.
                mPresenter.getCode(et_phone.getText().toString(),uuid.toString(),code);
                break;
            case R.id.tv_submit:
                //绑定手机
                isSkinOpe = false;
                String phone = et_phone.getText().toString();
                String code1 = et_code.getText().toString();
                if (TextUtils.equals(phone, "")){
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                if (TextUtils.equals(code1, "")){
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_verification_code));
                    return;
                }
                // In the third-party mode, the phone and code complete the WeChat or QQ login, and
                // the result arrives in userLogin.
                if (isFromThirdLogin()) {
                    switch (getTransferThirdSource()) {
                        case "wx":
                            mPresenter.wxLoginWithPhone(getTransferAccessToken(),getTransferOpenid(),phone,code1);
                            break;
                        case "qq":
                            mPresenter.qqLoginWithPhone(getTransferAccessToken(),getTransferOpenid(),phone,code1);
                            break;
                    }
                }else {
                    // Outside that mode, binding happens only when the current account is empty.
                    // If the user already has an account, submit sends nothing.
                    if (TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getAccount(), "")) {
                        if (TextUtils.equals(et_password.getText().toString(), "")) {
                            PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_new_password));
                            return;
                        }
                        mPresenter.bindPhone(phone,et_password.getText().toString(),code1);
                    }
                }
                break;
            case R.id.verification_code_pic_iv:
                generatePicCode();
                break;
        }
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any dialog still showing before creating a new one. Otherwise the old dialog
        // would lose its only reference and could never be hidden.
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

    @Override
    public void onErrOcurred(Throwable t) {
        // Shows a toast only when the error carries a non-empty message. Anything else is dropped
        // silently.
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            PsimToastUtils.showT(t.getMessage());
        }
    }

    /**
     * These four getters read the extras the launching screen passed in, each time they are
     * called. A missing string extra comes back as null, and a missing flag comes back as false.
     */
    private String getTransferAccessToken() {
        return getIntent().getStringExtra("accessToken");
    }

    private String getTransferOpenid() {
        return getIntent().getStringExtra("openid");
    }

    private String getTransferThirdSource() {
        return getIntent().getStringExtra("psim_thirdSource");
    }

    private boolean isFromThirdLogin() {
        return getIntent().getBooleanExtra("isFromThirdLogin",false);
    }

    /**
     * Uses a new random UUID as the captcha key and loads that captcha's image from the server
     * into the image view. Tapping the image calls this again.
     */
    private void generatePicCode(){
        uuid = UUID.randomUUID();
        Glide.with(this).load(PsimUrlManager.getBaseUrl()+"api/user/smsCaptcha?code="+uuid.toString()).into(verification_code_pic_iv);
    }

    /**
     * Shows the success dialog, then acts 2000 ms later. If no home screen exists, it opens one
     * and closes this screen. If a home screen exists, it just finishes when finishAfter is true,
     * and otherwise still opens a home screen and closes this one.
     */
    private void handleResult(boolean finishAfter){
        //显示绑定成功
        registSucDialog = new PSimRegistSucDialog();
        registSucDialog.setTitle("绑定成功");
        registSucDialog.show(getSupportFragmentManager(), "registSucDialog");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog may already be gone if the screen was destroyed first, so it is
                // dismissed only while still added. dismissAllowingStateLoss avoids a crash if the
                // state has already been saved.
                if (registSucDialog != null && registSucDialog.isAdded()) {
                    registSucDialog.dismissAllowingStateLoss();
                    registSucDialog = null;
                }
                if (PsimActivityManager.getAppManager().findActivity(PSimHomeActivity.class)==null){
                    startActivity(new Intent(PSimBindPhoneActivity.this,PSimHomeActivity.class));
                    PsimActivityManager.getAppManager().finishActivity(PSimBindPhoneActivity.class);
                }else {
                    if (finishAfter){
                        finish();
                    }else {
                        startActivity(new Intent(PSimBindPhoneActivity.this,PSimHomeActivity.class));
                        PsimActivityManager.getAppManager().finishActivity(PSimBindPhoneActivity.class);
                    }
                }
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the button after the screen is gone.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        // Dismisses a success dialog that is still showing, in case the screen closes before the
        // delayed step runs.
        if (registSucDialog != null && registSucDialog.isAdded()) {
            registSucDialog.dismissAllowingStateLoss();
            registSucDialog = null;
        }
        super.onDestroy();
    }
}
