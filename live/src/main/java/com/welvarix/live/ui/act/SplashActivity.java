/*
 * Starts the app: initView attaches a LoginPresenter and builds a 3 s countdown on timeText, and
 * initData asks for the common config. A good config is kept in memory, in Hawk and in SPUtils,
 * may show the launch ad, and then leads either to the privacy consent dialog on the first start
 * or straight to the countdown. The third-party SDKs from MyApp are started only once consent is
 * known. A failed config is asked for again a few times before its message is shown, and the other
 * login callbacks are handed to LoginViewDefaults.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.contract.LoginViewDefaults;
import com.welvarix.live.dialog.PrivacyDialog;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.APIService;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.CountDownUtil2;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;

import butterknife.BindView;

/**
 * The launcher: loads the common config, asks for privacy consent on the first start, then counts
 * down to the login chooser (CountDownUtil2 opens LoginActivity and finishes this screen).
 */
public class SplashActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_time)
    TextView timeText;
    @BindView(R.id.iv_ad)
    ImageView adImage;

    /**
     * Built in initView but started only after consent, so it does not run while the privacy
     * dialog is open.
     */
    CountDownUtil2 countDown;
    /**
     * Number of config failures so far; it is never reset.
     */
    int errorCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    protected void initView() {
        hideTitle(true);
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        timeText.setClickable(false);
        countDown = new CountDownUtil2(3000L, 1000L, timeText);
    }

    @Override
    protected void initData() {
        mPresenter.getCommonConfig();
    }

    @Override
    public void getCommonConfig(BaseResponse<UserConfig> data) {
        // An unsuccessful answer takes the same retry path as a network failure.
        if (!data.isSuccess()) {
            onError(new Throwable(data.getMsg()));
            return;
        }
        UserConfig config = data.getData();
        MyUserInstance.getInstance().setUserConfig(config);
        // PhoneLoginActivity reads the config back from here.
        Hawk.put("USER_CONFIG", JSON.toJSONString(config));
        // The H5 domain is also saved in SPUtils for reading elsewhere.
        SPUtils.getInstance().put("site_h5_prep_domain", config.getConfig().getSite_h5_prep_domain());
        if (config.getLaunch_ad() != null && !TextUtils.isEmpty(config.getLaunch_ad().getImage_url())) {
            Glide.with(this).load(config.getLaunch_ad().getImage_url()).into(adImage);
        }
        // The timer label appears only after a config has arrived.
        timeText.setVisibility(View.VISIBLE);
        // "isFirst" stays true until the user agrees to the privacy terms.
        if (SPUtils.getInstance().getBoolean("isFirst", true)) {
            showPrivacy();
        } else {
            MyApp.getsInstance().initPrivacyThirdSDK2();
            countDown.start();
        }
    }

    public void showPrivacy() {
        new PrivacyDialog.Builder(this).setOnFinishListener(new PrivacyDialog.OnFinishListener() {
            @Override
            public void onClickLink(boolean isPrivacy) {
                Intent intent = new Intent(SplashActivity.this, WebShopActivity.class);
                // The privacy link opens Privacy_2 and the agreement link opens Privacy_1; the
                // dialog stays up behind the web page.
                intent.putExtra("jump_url", isPrivacy ? APIService.Privacy_2 : APIService.Privacy_1);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // Clearing isFirst means the dialog is not shown on the next start.
                SPUtils.getInstance().put("isFirst", false);
                MyApp.getsInstance().initPrivacyThirdSDK2();
                countDown.start();
            }

            @Override
            public void onCancel() {
                // Declining the privacy terms leaves the app.
                AppManager.getAppManager().AppExit(getApplicationContext());
            }
        }).create().show();
    }

    @Override
    public void onError(Throwable throwable) {
        // The config is asked for again up to three times before the failure is shown.
        if (errorCount++ < 3) {
            // errorCount++ < 3 holds for counts 0, 1 and 2, giving three retries; the fourth
            // failure shows the toast.
            mPresenter.getCommonConfig();
        } else {
            ToastUtils.showT(throwable.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            // Cancelling stops the countdown from opening LoginActivity after this screen is gone.
            countDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void userRegist(BaseResponse<UserRegist> data) {
        // This screen asks the presenter only for the config; the remaining LoginContract.View
        // callbacks are handed to LoginViewDefaults.
        LoginViewDefaults.userRegist(this, data);
    }

    @Override
    public void userLogin(BaseResponse<UserRegist> data) {
        LoginViewDefaults.userLogin(this, data);
    }

    @Override
    public void getCode(BaseResponse<CodeMsg> data) {
        LoginViewDefaults.getCode(this, data);
    }

    @Override
    public void thirdBindPhone(String nickname, String openId, String phone, boolean state) {
        LoginViewDefaults.thirdBindPhone(this, nickname, openId, phone, state);
    }

    @Override
    public void bindPhone(BaseResponse response) {
        LoginViewDefaults.bindPhone(this, response);
    }

    @Override
    public void checkActivation(BaseResponse response) {
        LoginViewDefaults.checkActivation(this, response);
    }
}
