/*
 * Runs the first step of password recovery: the user enters a phone number, types the characters
 * from a captcha image and requests an SMS code, then moves on to ResetPasswordActivity carrying
 * the phone number and code. The captcha image is loaded from a URL keyed on a random UUID, and
 * that same UUID goes with the SMS request; a failed request loads a fresh image. A successful
 * request disables the send button and runs a 60-second countdown on it. Login-related presenter
 * callbacks are forwarded to PSimLoginResponseHandler, and a PswSetSucEvent on the event bus
 * closes this screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.eventbus.PswSetSucEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPasswordActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View {
    /**
     * Loading dialog currently on screen; popPSimProgress replaces it and hidePSimProgress
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Created in initData and cancelled in onDestroy, which relies on it having been created.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.verification_code)
    TextView verification_code;
    @BindView(R.id.phone_number)
    EditText phone_number;
    @BindView(R.id.verification_code_et)
    EditText verification_code_et;
    @BindView(R.id.verification_code_pic_iv)
    ImageView verification_code_pic_iv;
    @BindView(R.id.verification_pic_code_et)
    EditText verification_pic_code_et;

    /**
     * 此方法是接受密码设置成功后的event，然后finish自己
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPsw(PswSetSucEvent pswSetSucEvent) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vefiry_password;
    }

    @OnClick({R.id.verification_code, R.id.next_tv, R.id.verification_code_pic_iv})
    public void onClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.verification_code:
                //获取验证码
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
                } else {
                    // The button stays unclickable for 3000 ms to block repeat sends while the
                    // request runs; the null check covers the field being cleared by unbind before
                    // the delay ends.
                    verification_code.setClickable(false);
                    verification_code.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (verification_code != null) {
                                verification_code.setClickable(true);
                            }
                        }
                    }, 3000);
                    /**
                     * 获取手机验证码
                     */
                    mPresenter.getCode(phone_number.getText().toString().trim(), uuid.toString(), picCode);
                }
                break;
            case R.id.next_tv:
                //下一步
                if (!PsimUserInstance.getInstance().checkePhone2(phone_number.getText().toString().trim())) {
                    PsimToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(phone_number.getText().toString().trim()) || TextUtils.isEmpty(verification_code_et.getText().toString().trim())) {
                    PsimToastUtils.showT(PsimWordUtil.getString(R.string.Complete_Information));
                } else {
                    startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("phoneNumber", phone_number.getText().toString().trim()).putExtra("phoneCode", verification_code_et.getText().toString().trim()));
                }
                break;
            case R.id.verification_code_pic_iv:
                //换图形验证码
                generatePicCode();
                break;
        }
    }

    /**
     * Identifies the captcha image now shown; reassigned on each refresh and read when sending the
     * SMS request, so generatePicCode must run before the send button is usable, which initData
     * does.
     */
    private UUID uuid;

    private void generatePicCode() {
        // A new UUID per call gives a different URL each time, so Glide loads a new image instead
        // of reusing the one cached for the old URL.
        uuid = UUID.randomUUID();
        String imageUrl = PsimUrlManager.getBaseUrl() + "api/user/smsCaptcha?code=" + uuid.toString();
        Glide.with(this)
                .load(imageUrl)
                .into(verification_code_pic_iv);
    }


    @Override
    protected void initView() {
        // The guard matters because EventBus throws when an already-registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is attached to this view so its results arrive through getCode and the
        // other contract callbacks.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        setBaseTitle("忘记密码");
        // All three fields call onEditTextChange on every edit, so the Next button's selected look
        // tracks whether each field has text.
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
        // Counts down 60000 ms with a tick every 1000 ms; each tick shows the remaining time as
        // two-digit seconds, e.g. 45000 ms left shows 45. onFinish restores the send label and
        // re-enables the button that getCode disabled.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ss", Locale.US);
                verification_code.setText(simpleDateFormat.format(new Date(millisUntilFinished)));
            }

            public void onFinish() {
                verification_code.setText(PsimWordUtil.getString(R.string.Send_code));
                verification_code.setEnabled(true);
            }
        };
        generatePicCode();
    }

    @Override
    public void onErrOcurred(Throwable e) {

    }

    @Override
    public void popPSimProgress() {
        // Any earlier dialog is dismissed first, so a repeated call does not leave the old dialog
        // on screen with no reference to it.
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
    public void getCode(PSimBaseResponse<PSimCodeMsg> psimBaseResponse) {
        // On success the send button is disabled until the countdown's onFinish; on failure the
        // button stays enabled and the captcha is replaced, so the user must type the new
        // characters.
        if (psimBaseResponse.isSuccess()) {
            verification_code.setEnabled(false);
            countDownTimer.start();
        } else {
            //请求失败后重新生成验证码
            generatePicCode();
        }
    }

    @Override
    public void userRegist(PSimBaseResponse<PSimUserRegist> requestReturn) {

    }

    @Override
    public void userLogin(PSimBaseResponse requestReturn) {
        PSimLoginResponseHandler.userLogin(this, requestReturn);
    }

    @Override
    public void thirdBindPhone(String openId, String nick, String avator, boolean showToast) {
        PSimLoginResponseHandler.thirdBindPhone(this, openId, nick, avator, showToast);
    }

    @Override
    public void bindPhone(PSimBaseResponse psimBaseResponse) {
        PSimLoginResponseHandler.bindPhone(this, psimBaseResponse);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse requestReturn) {
        PSimLoginResponseHandler.getMaintanceStatus(this, requestReturn);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse requestReturn) {
        PSimLoginResponseHandler.getCommonConfig(this, requestReturn);
    }


    /**
     * Selected only when the phone, SMS code and captcha fields are all non-empty after trimming,
     * so a field holding only spaces counts as empty. This affects appearance only; onClick still
     * validates on its own.
     */
    private void onEditTextChange() {
        next_tv.setSelected(!TextUtils.isEmpty(phone_number.getText().toString().trim()) && !TextUtils.isEmpty(verification_code_et.getText().toString().trim()) && !TextUtils.isEmpty(verification_pic_code_et.getText().toString().trim()));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views after destruction, and unregistering stops
        // events from reaching a finished activity.
        countDownTimer.cancel();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
