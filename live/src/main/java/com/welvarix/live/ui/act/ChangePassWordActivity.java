/*
 * Screen for resetting a password with a phone number, a verification code and a new password,
 * driven through a LoginPresenter that initView attaches. Tapping the send-code button asks the
 * presenter for a code. When getCode reports success, the button is disabled and a 60-second
 * CountDownTimer shows the seconds left, re-enabling the button when it finishes. The submit
 * button passes phone, new password and code to changePwd, and userRegist closes the screen on
 * success or shows the server's message. A new loading dialog replaces the old one rather than
 * stacking, and the timer is cancelled in onDestroy.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *  修改密码
 */
public class ChangePassWordActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.login_page)
    TextView loginPageTv;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.verification_code)
    TextView verificationCodeTv;
    @BindView(R.id.phone_number)
    EditText phoneNumberEt;
    @BindView(R.id.verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    /**
     * Built once in initData and reused: a successful getCode starts it and onDestroy cancels it,
     * so both rely on initData having run.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_and_password;
    }

    @Override
    protected void initView() {
        // The presenter must be attached before any click can reach it, since every request in
        // onClick goes through mPresenter.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);

        hideTitle(true);
    }

    @Override
    protected void initData() {
        titleTv.setText("修改密码");
        // Runs for 60 000 ms and calls onTick roughly once per second with the milliseconds still
        // left.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Formatting the remaining milliseconds as a date with pattern "ss" keeps only the
                // seconds field: 45 000 ms left shows "45", and anything under a second shows
                // "00".
                SimpleDateFormat sdf = new SimpleDateFormat("ss", Locale.US);
                verificationCodeTv.setText(sdf.format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                verificationCodeTv.setText(WordUtil.getString(R.string.Send_code));
                // Enabling the button undoes the setEnabled(false) in getCode, so a new code can
                // be requested.
                verificationCodeTv.setEnabled(true);
            }
        };
    }

    @OnClick({R.id.back_icon, R.id.login_page, R.id.next_tv, R.id.verification_code, R.id.rl_back2})
    public void onClick(View view) {
        // Rapid repeated taps are dropped here before any branch runs, on top of the debouncing
        // done by the binding class.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
                finish();
                break;

            case R.id.rl_back2:
                finish();
                break;
            case R.id.login_page:
                // Finishing after starting the login screen keeps this screen off the back stack.
                startActivity(new Intent(ChangePassWordActivity.this, PhoneLoginActivity.class));
                finish();
                break;
            case R.id.next_tv:
                // The phone number must pass checkePhone2 before the three fields are checked for
                // emptiness.
                if (!MyUserInstance.getInstance().checkePhone2(phoneNumberEt.getText().toString())) {
                    ToastUtils.showT("手机号码不能为空");
                    return;
                }
                // When all three are filled, changePwd gets the phone first, the new password
                // second and the code third.
                if (TextUtils.isEmpty(phoneNumberEt.getText()) || TextUtils.isEmpty(verificationCodeEt.getText()) || TextUtils.isEmpty(pwdEt.getText())) {
                    ToastUtils.showT(WordUtil.getString(R.string.Complete_Information));
                } else {
                    //手机号码 密码 验证码
                    mPresenter.changePwd(phoneNumberEt.getText().toString(),pwdEt.getText().toString(), verificationCodeEt.getText().toString());
                }
                break;
            case R.id.verification_code:
                if (!MyUserInstance.getInstance().checkePhone2(phoneNumberEt.getText().toString())) {
                    ToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumberEt.getText())) {
                    ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                } else {
                     mPresenter.getCode(phoneNumberEt.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        ToastUtils.showT("网络错误，请稍后重试");
    }

    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed first, so repeated showLoading calls leave only
        // one visible.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    private Dialog dialog;

    @Override
    public void hideLoading() {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void getCode(BaseResponse<CodeMsg> baseResponse) {
        if (baseResponse.isSuccess()) {
            // Disabling the button blocks further code requests until onFinish re-enables it about
            // 60 s later.
            verificationCodeTv.setEnabled(false);
            countDownTimer.start();
        } else {
            ToastUtils.showT(baseResponse.getMsg());
        }
    }

    @Override
    public void userRegist(BaseResponse<UserRegist> baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtils.showT("修改成功");
            finish();
        } else {
            ToastUtils.showT(baseResponse.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching views after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
