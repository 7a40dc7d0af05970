/*
 * Lets the user set a new login password for a phone number and code passed in by the launching
 * Intent. initData reads those extras, attaches a PSimLoginPresenter and wires both password
 * fields so each edit re-evaluates whether the next button is highlighted. Tapping next validates
 * the phone number, checks that both fields are filled and equal, then calls the presenter's
 * changePwd. Results come back through the PSimLoginContract.View callbacks: userRegist is handled
 * here and opens ResetPasswordSuccessActivity, while the login, code, config and binding callbacks
 * are forwarded to PSimLoginResponseHandler.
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

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.eventbus.PswSetSucEvent;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWordUtil;
import com.gallalio.simple.widget.AsteriskPasswordTransformationMethod;
import com.gallalio.simple.widget.PsimDialogs;

import dispatch.PSimLoginResponseHandler;

import org.greenrobot.eventbus.EventBus;

public class ResetPasswordActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View {
    /**
     * Loading dialog created by popPSimProgress; it stays null until the first call, which is why
     * hidePSimProgress checks it.
     */
    private Dialog dialog;

    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.pwd_again_et)
    EditText pwd_again_et;
    @BindView(R.id.iv_pwd_switch)
    ImageView iv_pwd_switch;
    @BindView(R.id.iv_pwd_switch_again)
    ImageView iv_pwd_switch_again;

    /**
     * Both are read from Intent extras in initData and passed to changePwd; a missing extra leaves
     * the field null, and a null phoneCode is then caught by the emptiness check on next.
     */
    private String phoneCode;
    private String phoneNumber;

    /**
     * Entry point the TextWatchers in initData use; it just runs onEditTextChange on the given
     * activity.
     */
    static void triggerEditTextChange(ResetPasswordActivity activity) {
        activity.onEditTextChange();
    }

    // The "next" button is highlighted only when both password fields are filled in
    private void onEditTextChange() {
        String str = this.pwd_et.getText().toString();
        String str1 = this.pwd_again_et.getText().toString();
        // This check uses untrimmed text, so a field holding only spaces still highlights the
        // button, although the trimmed check on click then rejects it.
        this.next_tv.setSelected(!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str1));
    }


    @Override
    public void bindPhone(PSimBaseResponse pSimResponse) {
        PSimLoginResponseHandler.bindPhone(this, pSimResponse);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void getCode(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCode(this, response);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCommonConfig(this, response);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this, response);
    }

    @Override
    public void hidePSimProgress() {
        if(this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        this.phoneCode = this.getIntent().getStringExtra("phoneCode");
        this.phoneNumber = this.getIntent().getStringExtra("phoneNumber");
        // The presenter is created here rather than passed in, so mPresenter is usable only after
        // initData has run, which the next button relies on.
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        super.setBaseTitle("设置登录密码");
        // Both fields start with the asterisk transformation, which the toggle handlers treat as
        // the unselected state of their icons.
        this.pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        this.pwd_again_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        // Each field gets its own watcher so an edit to either one re-evaluates the button; only
        // onTextChanged does work.
        this.pwd_again_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                triggerEditTextChange(ResetPasswordActivity.this);
            }
        });
        this.pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                triggerEditTextChange(ResetPasswordActivity.this);
            }
        });
    }

    @OnClick({R.id.next_tv, R.id.iv_pwd_switch, R.id.iv_pwd_switch_again})
    public void onClick(View v) {
        // isFastClick comes from the base class; a true result drops the click, on top of the
        // debounce in the binding's listener.
        if(this.isFastClick()) {
            return;
        }

        switch(v.getId()) {
            case R.id.next_tv: {
                if(this.pwd_again_et == null || this.pwd_et == null) {
                    return;
                }
                // The phone format check runs before the emptiness checks, so a bad number shows
                // the phone message even when the passwords are blank.
                if(!PsimUserInstance.getInstance().checkePhone2(this.phoneNumber)){
                    PsimToastUtils.showT("请输入正确的手机号码");
                    return;
                }
                // The emptiness and match checks use trimmed text, and the trimmed first field
                // is what gets sent. For example, "abc " and "abc" count as matching, and "abc"
                // is submitted.
                if(!TextUtils.isEmpty(this.phoneNumber) && !TextUtils.isEmpty(this.phoneCode) && !TextUtils.isEmpty(this.pwd_et.getText().toString().trim()) && !TextUtils.isEmpty(this.pwd_again_et.getText().toString().trim())) {
                    if(!TextUtils.equals(this.pwd_et.getText().toString().trim(), this.pwd_again_et.getText().toString().trim())) {
                        PsimToastUtils.showT("两次输入的密码不一致");
                        return;
                    }

                    // The phone number and code go to the presenter unchanged from the Intent; the
                    // outcome arrives later through a View callback, not as a return value.
                    mPresenter.changePwd(this.phoneNumber, this.pwd_et.getText().toString().trim(), this.phoneCode);
                    return;
                }

                // Reached when any of the four values is empty or whitespace-only.
                PsimToastUtils.showT(PsimWordUtil.getString(R.string.Complete_Information));
                return;
            }
            case R.id.iv_pwd_switch: {
                // The icon's selected state records whether the field shows plain text: selecting
                // switches to HideReturnsTransformationMethod, deselecting restores a new
                // AsteriskPasswordTransformationMethod.
                if(!this.iv_pwd_switch.isSelected()) {
                    this.iv_pwd_switch.setSelected(true);
                    this.pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                }

                this.iv_pwd_switch.setSelected(false);
                this.pwd_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                return;
            }
            case R.id.iv_pwd_switch_again: {
                // Same toggle for the confirmation field and its own icon, so each field's
                // visibility changes independently.
                if(!this.iv_pwd_switch_again.isSelected()) {
                    this.iv_pwd_switch_again.setSelected(true);
                    this.pwd_again_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                }

                this.iv_pwd_switch_again.setSelected(false);
                this.pwd_again_et.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onErrOcurred(Throwable object) {
    }

    @Override
    public void popPSimProgress() {
        // Dismisses any earlier dialog first, so repeated calls don't leave an older one showing
        // once the field points at the new dialog.
        this.hidePSimProgress();
        this.dialog = PsimDialogs.createLoadingDialog(this);
        this.dialog.show();
    }

    @Override
    public void thirdBindPhone(String str, String str1, String str2, boolean z) {
        PSimLoginResponseHandler.thirdBindPhone(this, str, str1, str2, z);
    }

    @Override
    public void userLogin(PSimBaseResponse response) {
        PSimLoginResponseHandler.userLogin(this, response);
    }

    @Override
    public void userRegist(PSimBaseResponse<PSimUserRegist> response) {

        // On success the event is posted before finish so listeners on the default EventBus learn
        // the password was set; on failure the response's message is shown and the form stays
        // open.
        if(response.isSuccess()){
            Intent intent=new Intent(this, ResetPasswordSuccessActivity.class);
            startActivity(intent);
            EventBus.getDefault().post(new PswSetSucEvent());
            finish();
        }else {
            PsimToastUtils.showT(response.getMsg());
        }
    }
}
