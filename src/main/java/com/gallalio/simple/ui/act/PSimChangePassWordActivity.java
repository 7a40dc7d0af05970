/*
 * Password-reset screen: the user enters a phone number, a verification code and a new password,
 * asks for an SMS code, and submits through PSimLoginPresenter. initView attaches the presenter
 * and adds three watchers that all call checkBtnState. After a code is sent, a 60-second countdown
 * shows the seconds left and then re-enables the send button. The submit result comes back through
 * userRegist, and the other login-contract callbacks are passed on to PSimLoginResponseHandler.
 * countDownTimer is created in initData and used by both code-sending paths and by onDestroy, so
 * initData must run before any of them.
 */
package com.gallalio.simple.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PSimChangePassWordActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.phone_number)
    EditText phone_number;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.login_page)
    TextView login_page;
    @BindView(R.id.verification_code_et)
    EditText verification_code_et;
    @BindView(R.id.next_tv)
    TextView next_tv;

    /**
     * Created in initData. onDestroy calls cancel on it without a null check.
     */
    private CountDownTimer countDownTimer;

    /**
     * The loading dialog currently shown, if any. It is replaced on each popPSimProgress.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pass_password_psim;
    }

    @Override
    protected void initView() {
        // Created and attached here, before any click can reach mPresenter.changePwd.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        hideBaseTitle(true);
        // All three watchers do the same thing: re-check the button state after each edit.
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkBtnState();
            }
        });

        phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkBtnState();
            }
        });
        verification_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkBtnState();
            }
        });
    }

    @Override
    protected void initData() {
        title_tv.setText("修改密码");

        // 60 seconds in total, with one tick each second.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining milliseconds as the seconds field of a Date, so fractions
                // are dropped. For example, 42,300 ms left shows "42".
                verification_code.setText(new SimpleDateFormat("ss", Locale.US).format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                // Restores the label and makes the button tappable again, so a new code can be
                // requested.
                verification_code.setText(PsimWordUtil.getString(R.string.Send_code));
                verification_code.setEnabled(true);
            }
        };

    }

    @OnClick({R.id.verification_code, R.id.rl_back2, R.id.login_page, R.id.next_tv, R.id.back_icon})
    public void onClick(View view) {
        // Returns early when the base class reports a fast repeat click.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.back_icon:
            case R.id.rl_back2:
                finish();
                break;

            case R.id.next_tv:
                // Runs before the emptiness check below, so any number checkePhone2 rejects is
                // stopped here with this message.
                if (!PsimUserInstance.getInstance().checkePhone2(phone_number.getText().toString())) {
                    PsimToastUtils.showT("手机号码不能为空");
                    return;
                }
                // Both the code and the password must be non-empty. Only untrimmed emptiness is
                // checked.
                if (TextUtils.isEmpty(phone_number.getText()) || TextUtils.isEmpty(verification_code_et.getText()) || TextUtils.isEmpty(pwd_et.getText())) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Complete_Information));
                    return;
                }
                // The result comes back through userRegist.
                mPresenter.changePwd(phone_number.getText().toString(), pwd_et.getText().toString(), verification_code_et.getText().toString());
                break;

            case R.id.verification_code:
                // A code is requested only for a number checkePhone2 accepts. Any other number
                // gets the "enter a correct number" toast.
                if (PsimUserInstance.getInstance().checkePhone2(phone_number.getText().toString())) {
                    if (TextUtils.isEmpty(phone_number.getText())) {
                        PsimToastUtils.showT(PsimWordUtil.getString(R.string.Enter_phone_number));
                        return;
                    }
                    // This goes straight to PsimHttpUtils, not the presenter, so the reply is
                    // handled in this callback rather than in getCode.
                    PsimHttpUtils.getInstance().sendVerifyCode(phone_number.getText().toString(), "0", new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (isDestroyed() || isFinishing()) {
                                return;
                            }
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // On success the button is disabled and the countdown started, the
                            // same steps getCode takes.
                            if (PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                                verification_code.setEnabled(false);
                                countDownTimer.start();
                            } else {
                                PsimToastUtils.showT(jsonObject.getString("msg"));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            PsimToastUtils.showT("网络错误，请稍后重试");
                        }
                    });
                }else {
                    PsimToastUtils.showT("请输入正确的手机号码");
                }
                break;

            case R.id.login_page:
                startActivity(new Intent(this, PSimPhoneLoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void hidePSimProgress() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any dialog already open first, so repeated calls do not stack dialogs.
        hidePSimProgress();
        dialog = PsimDialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        PsimToastUtils.showT("网络错误，请稍后重试");
    }

    @Override
    public void getCode(PSimBaseResponse<PSimCodeMsg> response) {
        // Handles a code reply that arrives through the presenter, using the same steps as the
        // direct request above.
        if (response.isSuccess()) {
            verification_code.setEnabled(false);
            countDownTimer.start();
        } else {
            PsimToastUtils.showT(response.getMsg());
        }
    }

    @Override
    public void userRegist(PSimBaseResponse<PSimUserRegist> response) {
        // The password-change result arrives through this registration callback. On success the
        // screen closes.
        if (response.isSuccess()) {
            PsimToastUtils.showT("修改成功");
            finish();
        } else {
            PsimToastUtils.showT(response.getMsg());
        }
    }

    @Override
    public void thirdBindPhone(String phone, String pwd, String code, boolean isbind) {
        PSimLoginResponseHandler.thirdBindPhone(this, phone, pwd, code, isbind);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCommonConfig(this, response);
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        PSimLoginResponseHandler.bindPhone(this, response);
    }

    @Override
    public void userLogin(PSimBaseResponse response) {
        PSimLoginResponseHandler.userLogin(this, response);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this, response);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no tick writes to a destroyed view. Pending requests tagged
        // "sendVerifyCode" are cancelled too.
        countDownTimer.cancel();
        PsimHttpUtils.getInstance().cancelByTag("sendVerifyCode");
        super.onDestroy();
    }


    private void checkBtnState() {

        // Only changes the selected look; clicks are checked separately in onClick. The password
        // and code are trimmed, but the phone is not. So a phone of "   " counts as filled, while
        // a password of "   " does not.
        next_tv.setSelected(!TextUtils.isEmpty(pwd_et.getText().toString().trim()) && !TextUtils.isEmpty(verification_code_et.getText().toString().trim()) && !TextUtils.isEmpty(phone_number.getText().toString()));
    }
}
