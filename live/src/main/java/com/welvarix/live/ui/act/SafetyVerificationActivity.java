/*
 * Collects a phone number and verification code and hands them to LoginPresenter, whose results
 * come back through the LoginContract.View overrides here. The get-code tap requests a code, and
 * the countdown on that button starts only after the server reports success. Submit takes one of
 * two paths, chosen by the isFromThirdLogin flag read from SPUtils: a qq or wx login-with-phone
 * call carrying the stored access_token and openid, or bindPhone when the current user's account
 * is empty. A successful login stores the user and then either returns to the caller or restarts
 * at HomeActivity, while a successful bind records the phone as the account and closes the screen.
 */
package com.welvarix.live.ui.act;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.CountDownUtil;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.welvarix.live.util.WordUtil;
import com.welvarix.live.widget.Dialogs;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * 安全验证页面
 */

public class SafetyVerificationActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {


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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Holds the loading dialog currently shown. It is replaced on each showLoading call and stays
     * null until the first one.
     */
    private Dialog dialog;
    /**
     * Created in initView with 60000, 1000 and the get-code view. It is started only from getCode
     * on a successful reply and cancelled in onDestroy.
     */
    private CountDownUtil countDownUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.safety_verification_activity;
    }

    @Override
    protected void initView() {
        setTitle(WordUtil.getString(R.string.security_verify));
        // The presenter is created and attached here rather than injected, so every click handler
        // depends on initView having run first.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        countDownUtil = new CountDownUtil(60000, 1000, tvGetcode);
        tvGetcode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initView has created the countdown.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Dismisses any dialog still showing first. Without this, a second showLoading would
        // overwrite the field and leave the earlier dialog on screen with nothing left to dismiss
        // it.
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
        // Only an error whose message is exactly "绑定失败" is shown to the user. Every other
        // throwable, including one with a null message, passes with no feedback.
        if ("绑定失败".equals(throwable.getMessage())) {
            ToastUtils.showT(throwable.getMessage());
        }
    }

    @Override
    public void userLogin(BaseResponse<UserRegist> response) {
        // A failed response shows only the server's msg (isSuccess). On success both branches store the user, cache it as JSON
        // under "USER_REGIST" and post LoginChangeBus "0".
        if (response.isSuccess()) {
            // With loginMode true, the screen returns result code 1111 with extra login_sucess="1"
            // and finishes only the current activity through AppManager. Otherwise it starts
            // HomeActivity and then calls finishAllActivity. When isSuccess is false, neither
            // branch runs and this method shows nothing.
            if (MyUserInstance.getInstance().loginMode()) {
                MyUserInstance.getInstance().setUserInfo(response.getData());
                Hawk.put("USER_REGIST", JSON.toJSONString(response.getData()));
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                setResult(1111, intent);
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
                AppManager.getAppManager().finishActivity();
            } else {
                // Stores the same data as the branch above, but here the event is posted before
                // the Hawk cache is written.
                MyUserInstance.getInstance().setUserInfo(response.getData());
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
                Hawk.put("USER_REGIST", JSON.toJSONString(response.getData()));
                AppManager.getAppManager().startActivity(HomeActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }
        }
    }

    /**
     * getCommonConfig and the three overrides at the end of the class only forward to
     * LoginContract.View's default methods, so this screen adds no behaviour for them.
     */
    @Override
    public void getCommonConfig(BaseResponse<UserConfig> response) {
        LoginContract.View.super.getCommonConfig(response);
    }

    @Override
    public void getCode(BaseResponse<CodeMsg> response) {
        // A null response is ignored. Because the countdown starts only once the server accepts
        // the request, a failed send starts no countdown and shows the server's msg instead.
        if (response != null) {
            if (response.isSuccess()) {
                countDownUtil.start();
            } else {
                ToastUtils.showT(response.getMsg());
            }
        }

    }


    @Override
    public void bindPhone(BaseResponse response) {
        // The account is taken from etPhone's current text rather than from the response. Once it
        // is set, a later submit skips the bind branch because the account is no longer empty.
        if (response.isSuccess()) {
            //绑定成功
            MyUserInstance.getInstance().getUserinfo().setAccount(etPhone.getText().toString());
            ToastUtils.showT(WordUtil.getString(R.string.Bind_Success));
            finish();
        }
    }

    /**
     * These four readers fetch values from the default SPUtils store, and absent keys give "" or
     * false. A false flag sends submit down the internal path, and a "" thirdSource leads to no
     * request at all.
     */
    private String getTransferAccessToken() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.getString("access_token", "");
    }


    private String getTransferOpenid() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.getString("openid", "");
    }

    private boolean isFromThirdLogin() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.getBoolean("isFromThirdLogin", false);
    }

    private String getTransferThirdSource() {
        SPUtils spUtils = SPUtils.getInstance();
        return spUtils.getString("thirdSource", "");
    }

    @Override
    public void onClick(View v) {
        // Taps for which isFastClick returns true are dropped before the view id is even checked.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_getcode:
                // equals("") only catches an empty field, so whitespace-only text is sent to the
                // presenter as it is.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                    return;
                }
                mPresenter.getCode(etPhone.getText().toString());
                break;
            case R.id.tv_skip:
                finish();
                break;
            case R.id.tv_submit:
                // The stored flag, not the user's state, picks the path. When the flag is true,
                // the current account is never consulted.
                if (isFromThirdLogin()) {
                    //来自于第三方登陆
                    String phoneNum = etPhone.getText().toString();
                    if (phoneNum.equals("")) {
                        ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                        return;
                    }
                    String verifyCode = etCode.getText().toString();
                    if (verifyCode.equals("")) {
                        ToastUtils.showT(WordUtil.getString(R.string.Enter_verification_code));
                        return;
                    }
                    // Any thirdSource other than "qq" or "wx", including the "" default, matches
                    // no case, so submit sends nothing and shows no message.
                    String transferThirdSource = getTransferThirdSource();
                    switch (transferThirdSource) {
                        case "qq":
                            mPresenter.qqLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phoneNum, verifyCode);
                            break;
                        case "wx":
                            mPresenter.wxLoginWithPhone(getTransferAccessToken(), getTransferOpenid(), phoneNum, verifyCode);
                            break;
                    }
                } else {
                    //来自于内部注册
                    if (MyUserInstance.getInstance().getUserinfo().getAccount().equals("")) {
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showT(WordUtil.getString(R.string.Enter_phone_number));
                            return;
                        }
                        if (etCode.getText().toString().equals("")) {
                            ToastUtils.showT(WordUtil.getString(R.string.Enter_verification_code));

                            return;
                        }
                        // This is reached only while the current account is empty and both fields
                        // are non-empty; when an account is already set, submit does nothing. The
                        // middle argument is always "".
                        mPresenter.bindPhone(etPhone.getText().toString(), "", etCode.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void checkActivation(BaseResponse response) {
        LoginContract.View.super.checkActivation(response);
    }

    @Override
    public void userRegist(BaseResponse<UserRegist> response) {
        LoginContract.View.super.userRegist(response);
    }

    @Override
    public void thirdBindPhone(String phone, String code, String account, boolean isLogin) {
        LoginContract.View.super.thirdBindPhone(phone, code, account, isLogin);
    }
}
