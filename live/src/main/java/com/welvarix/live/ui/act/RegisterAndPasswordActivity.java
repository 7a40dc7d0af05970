/*
 * Runs one phone form for two flows chosen by the "tag" extra: 1, the default, registers, and any
 * other value sets a new password. initView attaches a LoginPresenter to this view, so the
 * presenter's answers come back through getCode and userRegist. onClick checks the phone number
 * and fields before asking the presenter for a code, a registration or a password change. A code
 * that went out disables its button and starts a 60 s countdown that writes the seconds left into
 * it and re-enables it at the end. A registration stores the user and opens HomeActivity, while a
 * password change just closes.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.orhanobut.hawk.Hawk;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Register (extra "tag" 1) or set a new password for a forgotten one (extra "tag" 2) with the
 * phone number, the SMS code and a password. The code button asks for a code and then counts
 * down 60 s. A registration signs the user in (with the channel and invite code the install
 * came with) and goes home; a new password goes back to the phone login.
 */
public class RegisterAndPasswordActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Tag value for registration; it is also the default when the extra is missing.
     */
    private static final int REGISTER_TAG = 1;

    TextView titleTv;
    TextView loginPage;
    TextView nextTv;
    TextView verificationCode;
    EditText phoneNumber;
    EditText verificationCodeEt;
    EditText pwdEt;

    private int tag = REGISTER_TAG;
    private CountDownTimer countDownTimer;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_and_password;
    }

    @Override
    protected void initView() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        hideTitle(true);
    }

    @Override
    protected void initData() {
        tag = getIntent().getIntExtra("tag", REGISTER_TAG);
        titleTv.setText(tag == REGISTER_TAG ? "注册" : "忘记密码");
        nextTv.setText(tag == REGISTER_TAG ? "注册" : "确定");
        // The timer is made once here and started again for each code sent; onDestroy cancels it
        // so it does not tick on a closed screen.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only the seconds field of the remaining time is shown: 45000 ms left gives "45".
                SimpleDateFormat sdf = new SimpleDateFormat("ss", Locale.US);
                verificationCode.setText(sdf.format(new Date(millisUntilFinished)));
            }

            @Override
            public void onFinish() {
                verificationCode.setText(WordUtil.getString(R.string.Send_code));
                verificationCode.setEnabled(true);
            }
        };
    }

    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_icon:
            case R.id.rl_back2:
                finish();
                break;
            case R.id.login_page:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                break;
            case R.id.verification_code:
                // The number is checked before any code is asked for; a bad number shows a toast
                // and nothing is sent.
                if (!MyUserInstance.getInstance().checkePhone2(phoneNumber.getText().toString().trim())) {
                    ToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                mPresenter.getCode(phoneNumber.getText().toString().trim());
                break;
            case R.id.next_tv:
                String phone = phoneNumber.getText().toString().trim();
                String code = verificationCodeEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString().trim();
                if (!MyUserInstance.getInstance().checkePhone2(phone)) {
                    ToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                // Code and password are trimmed, so blank or space-only input stops here.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.showT(WordUtil.getString(R.string.Complete_Information));
                    return;
                }
                if (tag == REGISTER_TAG) {
                    // A registration also sends the channel and invite code saved in SPUtils.
                    mPresenter.userRegist(phone, pwd, code, SPUtils.getInstance().getString("channel"), SPUtils.getInstance().getString("invite_code"));
                } else {
                    // 手机号码 密码 验证码
                    mPresenter.changePwd(phone, pwd, code);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCode(BaseResponse<CodeMsg> baseResponse) {
        // Only a code that went out disables the button and starts the countdown.
        if (baseResponse.isSuccess()) {
            verificationCode.setEnabled(false);
            countDownTimer.start();
        }
    }

    /**
     * The answer to both the registration and the new password.
     */
    @Override
    public void userRegist(BaseResponse<UserRegist> baseResponse) {
        if (!baseResponse.isSuccess()) {
            return;
        }
        // Only a registration that came back with user data signs in; every other successful
        // answer shows the changed-password toast and closes.
        if (tag == REGISTER_TAG && baseResponse.getData() != null) {
            ToastUtils.showT("注册成功");
            MyUserInstance.getInstance().setUserInfo(baseResponse.getData());
            // The user is kept both in memory and as JSON under USER_REGIST, then LoginChangeBus
            // "0" tells listeners that the login changed.
            Hawk.put("USER_REGIST", JSON.toJSONString(baseResponse.getData()));
            EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP with NEW_TASK clears any screens above an existing HomeActivity in its
            // task instead of stacking another one on them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showT("修改成功");
            finish();
        }
    }

    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed first, so repeated calls leave only one on screen.
        hideLoading();
        dialog = Dialogs.createLoadingDialog(this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only closes the loading dialog here.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
