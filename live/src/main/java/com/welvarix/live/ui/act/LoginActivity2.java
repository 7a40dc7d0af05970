/*
 * Login screen offering phone login or QQ/WeChat login, with a checkbox for the agreement whose
 * text links to the user agreement and privacy policy. A third-party tap starts UmengClient.login
 * with this activity as listener. onSucceed passes the token and openId to the presenter tagged
 * "qq" or "wx", and thirdBindPhone then either logs in through the presenter or opens
 * BindPhoneActivity. A successful userLogin stores the user in MyUserInstance and Hawk, posts
 * LoginChangeBus and then either returns a result to the caller or restarts at HomeActivity.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.eventbus.LoginChangeBus;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.umeng.Platform;
import com.welvarix.live.umeng.UmengClient;
import com.welvarix.live.umeng.UmengLogin;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity2 extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, UmengLogin.OnLoginListener {


    /**
     * Both third-party buttons refuse to start until this box is checked, and its text carries the
     * two clickable links.
     */
    @BindView(R.id.user_strategy_cb)
    CheckBox userStrategyCb;

    /**
     * 腾讯云登录
     */
    private void login() {
        // Signs in to the Tencent IM SDK with the id and signature read from MyUserInstance, so
        // user info must be set before this is called. Success posts LoginChangeBus "1"; failure
        // only writes a log line.
        TIMManager.getInstance().login(
                MyUserInstance.getInstance().getUserinfo().getId(),
                MyUserInstance.getInstance().getUserinfo().getTxim_sign(),//用户帐号和签名
                new TIMCallBack() {//回调接口
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        //错误码code含义请参见错误码表
                        Log.e("applyJoinGroup", "applyJoinGroup err code = " + code + ", desc = " + desc);

                    }

                    @Override
                    public void onSuccess() {
                        //发送通知
                        Log.e("applyJoinGroup", "applyJoinGroup success");
                        EventBus.getDefault().post(LoginChangeBus.getInstance("1"));
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The presenter is created and attached here, and every third-party and login step below
        // goes through mPresenter.
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        hideTitle(true);
        // LinkMovementMethod lets the ClickableSpans below react to taps inside the checkbox text.
        userStrategyCb.setMovementMethod(LinkMovementMethod.getInstance());
        userStrategyCb.setText(new SpanUtils()
                .append("我已阅读并同意《")
                .append("用户协议").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(context, WebShopActivity.class);
                        intent.putExtra("jump_url", APIService.Privacy_1);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF961B"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("》和《")
                .append("隐私策略")

                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(context, WebShopActivity.class);
                        // The privacy-policy link opens Privacy_2, while the user-agreement link
                        // and tv_rule both open Privacy_1.
                        intent.putExtra("jump_url", APIService.Privacy_2);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF961B"));
                        ds.setUnderlineText(false);
                    }
                })
                .append("》").create());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to UmengClient, after the base class has handled it.
        UmengClient.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCancel(Platform platform) {
        ToastUtils.showT("取消第三方登录");
    }


    @Override
    public void onError(Platform platform, Throwable throwable) {
        // The exact message "Is not installed" means the client app is missing. In that case only
        // QQ and WEIXIN get a toast, and other third parties show nothing. Any other message is
        // shown after a fixed prefix.
        if ("Is not installed".equals(throwable.getMessage())) {
            //未安装
            switch (platform.getThirdParty()) {
                case QQ:
                    ToastUtils.showT("请下载安装QQ客户端");
                    break;
                case WEIXIN:
                    ToastUtils.showT("请下载安装微信客户端");
                    break;
            }
        } else {
            ToastUtils.showT("第三方登录出错：" + throwable.getMessage());
        }
    }

    @Override
    public void onSucceed(Platform platform, UmengLogin.LoginData loginData) {
        // Login results can arrive after the screen has started closing, and they are dropped then
        // so the presenter is never called for a dead view.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        switch (platform) {
            case QQ:
                // The strings "qq" and "wx" passed here are the ones thirdBindPhone switches on;
                // any other platform only reaches the log line.
                mPresenter.checkThirdBindPhone(loginData.getToken(), loginData.getOpenId(), "qq");
                break;
            case WECHAT:
                mPresenter.checkThirdBindPhone(loginData.getToken(), loginData.getOpenId(), "wx");
                break;
        }
        Log.d("PhoneLoginActivity", loginData.toString());
    }

    @Override
    public void thirdBindPhone(String thirdSource, String accessToken, String openid, boolean isBinded) {
        // An unknown source matches no case, so nothing happens.
        switch (thirdSource) {
            case "qq":
                if (isBinded) {
                    //绑定成功，走qq第三方直接登录流程
                    mPresenter.qqLogin(accessToken, openid);
                } else {
                    //跳转绑定手机页面
                    skip2BindPhoneFirst(thirdSource, accessToken, openid);
                }
                break;
            case "wx":
                if (isBinded) {
                    //绑定成功，走微信第三方直接登录流程
                    mPresenter.wxLogin(accessToken, openid);

                } else {
                    //跳转绑定手机页面
                    skip2BindPhoneFirst(thirdSource, accessToken, openid);
                }
                break;
        }
    }

    /**
     * Hands the third-party credentials, isFromThirdLogin=true and the tag "LoginActivity2_STATE"
     * to BindPhoneActivity. This screen is not finished.
     */
    private void skip2BindPhoneFirst(String thirdSource, String accessToken, String openid) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("isFromThirdLogin", true);
        intent.putExtra("thirdSource", thirdSource);
        intent.putExtra("accessToken", accessToken);
        intent.putExtra("openid", openid);
        intent.putExtra("activity_state", "LoginActivity2_STATE");
        startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.phone_login, R.id.qq_login, R.id.tv_rule, R.id.user_strategy_cb, R.id.wecha_login})
    public void onClick(View view) {
        // Rapid repeat taps, except on the agreement box, are dropped here in addition to the
        // binding's debouncing.
        if (isFastClick() && view.getId() != R.id.user_strategy_cb) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_strategy_cb:
                // The CheckBox has already toggled when the click arrives, so isChecked is the new
                // state. Checked requests permissions, initialises the SDKs and stores isFirst
                // false; unchecked stores isFirst true.
                if (userStrategyCb.isChecked()) {

                    requestPermission();


                    MyApp.getsInstance().initPrivacyThirdSDK2();
                    SPUtils.getInstance().put("isFirst", false);

                } else {
                    SPUtils.getInstance().put("isFirst", true);
                }
                break;
            case R.id.wecha_login:
            case R.id.qq_login:
                if (!userStrategyCb.isChecked()) {
                    ToastUtils.showT("请勾选同意《隐私策略》和《用户协议》");
                    return;
                }
                UmengClient.login(
                        this,
                        view.getId() == R.id.wecha_login ? Platform.WECHAT : Platform.QQ,
                        this
                );
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(this, WebShopActivity.class);
                intent.putExtra("jump_url", APIService.Privacy_1);
                startActivity(intent);
                // tv_rule and phone_login finish this screen after starting the next one, unlike
                // the link spans, which leave it open.
                finish();
                break;
            case R.id.phone_login:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
                break;
        }
    }


    @Override
    public void userLogin(BaseResponse<UserRegist> userRegistBaseResponse) {

        // A failed response shows only the server's msg (isSuccess).
        if (userRegistBaseResponse.isSuccess()) {

            if (MyUserInstance.getInstance().loginMode()) {
                // setUserInfo must come before login(), which reads the id and IM signature from
                // MyUserInstance.
                MyUserInstance.getInstance().setUserInfo(userRegistBaseResponse.getData());

                Hawk.put("USER_REGIST", JSON.toJSONString(userRegistBaseResponse.getData()));
                Intent intent = new Intent();
                intent.putExtra("login_sucess", "1");
                // The caller receives result code 1111 with login_sucess "1" once this screen
                // finishes.
                setResult(1111, intent);
                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));
                // The previous IM session is logged out before login() signs in the new account.
                // LoginChangeBus "0" goes out at once, and "1" only after IM success.
                TIMManager.getInstance().logout(null);
                login();
                AppManager.getAppManager().finishActivity();
            } else {
                MyUserInstance.getInstance().setUserInfo(userRegistBaseResponse.getData());

                EventBus.getDefault().post(LoginChangeBus.getInstance("0"));

                Hawk.put("USER_REGIST", JSON.toJSONString(userRegistBaseResponse.getData()));

                // Starts HomeActivity and then asks AppManager to finish all the activities it
                // tracks.
                AppManager.getAppManager().startActivity(HomeActivity.class);
                AppManager.getAppManager().finishAllActivity();
            }

        }

    }


}
