/*
 * Screen for attaching a phone number to an account, in one of two modes chosen by the
 * isFromThirdLogin intent extra. In third-party mode, the qq or wx source, access token and openid
 * come in extras. Submit then logs in with phone and code, skip logs in without them, and the
 * presenter replies through userLogin. In the other mode, submit binds phone, new password and
 * code for a user whose account is empty, and the reply comes through bindPhone. Requesting a code
 * starts a countdown on the get-code button, and the presenter's loading callbacks drive one
 * dialog.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.CountDownUtil;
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
 * 绑定手机
 */
public class BindPhoneActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.tv_bind_phone_tip)
    TextView tvBindPhoneTip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_login_pwd)
    RelativeLayout rlLoginPwd;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * At most one loading dialog is referenced at a time. showLoading dismisses the previous one
     * before making a new one.
     */
    private Dialog dialog;
    /**
     * Runs for 60000 ms in total, ticking every 1000 ms, and drives tvGetcode. onDestroy cancels
     * it so it stops running after the screen is gone.
     */
    private CountDownUtil countDownUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_activity;
    }

    @Override
    protected void initView() {
        setTitle(WordUtil.getString(isFromThirdLogin() ? R.string.security_verify : R.string.Bind_Phone));
        // The presenter is created and attached here, so every presenter call in onClick depends
        // on initView having run first.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        countDownUtil = new CountDownUtil(60000L,1000L,tvGetcode);

        // Third-party mode shows the tip and the skip button, removes the password row entirely
        // with GONE, and labels submit as Bind. The other mode does the reverse, except that the
        // tip only turns INVISIBLE and still takes up its space.
        tvBindPhoneTip.setVisibility(isFromThirdLogin() ? View.VISIBLE : View.INVISIBLE);
        rlLoginPwd.setVisibility(isFromThirdLogin() ? View.GONE : View.VISIBLE);
        tvSubmit.setText(WordUtil.getString(isFromThirdLogin() ? R.string.Bind : R.string.Submit));
        tvSkip.setVisibility(isFromThirdLogin() ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_getcode, R.id.tv_submit, R.id.tv_skip})
    @Override
    public void onClick(View v) {
        // Repeated quick taps stop here, on top of the debouncing listener set up in the view
        // binding.
        if (isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_getcode:
                // Only an empty phone number is rejected. No format check is done before the code
                // request is sent.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                mPresenter.getCode(etPhone.getText().toString());
                // The countdown starts as soon as the request is issued, whatever the outcome of
                // that request.
                countDownUtil.start();
                break;
            case R.id.tv_submit:
                if(isFromThirdLogin()){
                    String phone = etPhone.getText().toString();
                    if (phone.equals("")) {
                        ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                        return;
                    }
                    String code = etCode.getText().toString();
                    if (code.equals("")) {
                        ToastUtils.showT(WordUtil.getString(R.string.Enter_verification_code));
                        return;
                    }

                    // Any source other than qq or wx makes submit do nothing.
                    switch (getTransferThirdSource()) {
                        case "qq":
                            mPresenter.qqLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phone, code);
                            break;
                        case "wx":
                            mPresenter.wxLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phone, code);
                            break;
                        default:
                            break;
                    }
                }else {
                    // A bind is attempted only when the cached account is empty. Otherwise submit
                    // does nothing in this mode. Phone, password and code are checked in that
                    // order, and only the first empty one gets a toast.
                    if (MyUserInstance.getInstance().getUserinfo().getAccount().equals("")) {
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                            return;
                        }
                        if (etPassword.getText().toString().equals("")) {
                            ToastUtils.showT(WordUtil.getString(R.string.Enter_new_password));
                            return;
                        }
                        if (etCode.getText().toString().equals("")) {
                            ToastUtils.showT(WordUtil.getString(R.string.Enter_verification_code));
                            return;
                        }
                        mPresenter.bindPhone(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString());
                    }
                }
                break;

            case R.id.tv_skip:
                // Skip logs in using only the token and openid passed in, with no phone or code.
                switch (getTransferThirdSource()) {
                    case "qq":
                        mPresenter.qqLogin(getTransferAccessToken(), getTransferOpenid());
                        break;
                    case "wx":
                        mPresenter.wxLogin(getTransferAccessToken(), getTransferOpenid());
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    @Override
    public void showLoading() {
        // Dismissing first means a second showLoading never leaves an earlier dialog on screen
        // with no reference to close it.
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
    public void onError(Throwable message) {
        // Every presenter error gives the same bind-failure toast, whichever request failed.
        ToastUtils.showT(WordUtil.getString(R.string.Bind_Fail));
    }

    @Override
    public void userLogin(BaseResponse<UserRegist> response) {
        // An unsuccessful response shows only the server's msg (isSuccess).
        if (response.isSuccess()) {
            // Copies the mode, source, openid and token from the intent into SharedPreferences.
            // Note that the extra named accessToken is stored under the key access_token.
            SPUtils.getInstance().put("isFromThirdLogin",isFromThirdLogin());
            SPUtils.getInstance().put("thirdSource",getTransferThirdSource());
            SPUtils.getInstance().put("openid",getTransferOpenid());
            SPUtils.getInstance().put("access_token",getTransferAccessToken());
            // When loginMode is true, the screen stores the user, returns result 1111 with
            // login_sucess set to "1", and logs into IM. It then finishes itself and, depending on
            // the activity_state extra, closes the named login screen and opens HomeActivity. When
            // loginMode is false, it opens HomeActivity and then finishes all activities through
            // AppManager.
            if (MyUserInstance.getInstance().loginMode()) {
                MyUserInstance.getInstance().setUserInfo(response.getData());
                Hawk.put("USER_REGIST",JSON.toJSONString(response.getData()));
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                setResult(1111, intent);
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
                imLogin();
                AppManager.getAppManager().finishActivity();
                // Any other activity_state value opens nothing further after this screen finishes.
                switch (getIntent().getStringExtra("activity_state")) {
                    case "PhoneLoginActivity_STATE":
                        AppManager.getAppManager().finishActivity(PhoneLoginActivity.class);
                        AppManager.getAppManager().startActivity(HomeActivity.class);
                        break;
                    case "LoginActivity2_STATE":
                        AppManager.getAppManager().finishActivity(LoginActivity2.class);
                        AppManager.getAppManager().startActivity(HomeActivity.class);
                        break;
                    default:
                        break;
                }

            } else {
                MyUserInstance.getInstance().setUserInfo(response.getData());
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
                Hawk.put("USER_REGIST",JSON.toJSONString(response.getData()));
                AppManager.getAppManager().startActivity( HomeActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
    }


    @Override
    public void bindPhone(BaseResponse response) {
        if (response.isSuccess()) {
            // Updating the cached account means a later submit here fails the empty-account check
            // and does not bind again.
            MyUserInstance.getInstance().getUserinfo().setAccount(etPhone.getText().toString());
            ToastUtils.showT(WordUtil.getString(R.string.Bind_Success));
            finish();
        }
    }

    private void imLogin() {
        // Any earlier IM session is logged out first, and that result is ignored. Login then uses
        // the id and signature from the user info just stored. On success it posts LoginChangeBus
        // "1", which is separate from the "0" posted when the user changes.
        TIMManager.getInstance().logout(null);
        TIMManager.getInstance().login(MyUserInstance.getInstance().getUserinfo().getId(), MyUserInstance.getInstance().getUserinfo().getTxim_sign(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("applyJoinGroup", "applyJoinGroup success");
                EventBus.getDefault().post(LoginChangeBus.getInstance("1"));
            }
        });
    }


    /**
     * These helpers read the launching intent on every call. The string getters return null when
     * their extra is absent, and isFromThirdLogin defaults to false.
     */
    private String getTransferOpenid() {
        return getIntent().getStringExtra("openid");
    }

    private boolean isFromThirdLogin() {
        return getIntent().getBooleanExtra("isFromThirdLogin", false);
    }

    private String getTransferAccessToken() {
        return getIntent().getStringExtra("accessToken");
    }

    private String getTransferThirdSource() {
        return getIntent().getStringExtra("thirdSource");
    }


}
