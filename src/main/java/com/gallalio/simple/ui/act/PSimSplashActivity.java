/*
 * Runs the app's startup screen as a chain of presenter callbacks: initData asks for the
 * getMaintanceStatus result, which either diverts to a fixed web page or requests the common
 * config. getCommonConfig stores the config, loads an optional launch ad, then shows the privacy
 * dialog on first run, goes straight home when already logged in, or starts countDown. Config
 * errors carrying one specific message alternate PsimUrlManager.canPos and retry before a blocking
 * retry dialog appears. Login-contract callbacks are handed unchanged to PSimLoginResponseHandler.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.dialog.PSimCommonDialog;
import com.gallalio.simple.dialog.PSimPrivacyDialog;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimCountDownUtil2;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import dispatch.PSimLoginResponseHandler;

public class PSimSplashActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View, ActivityCompat.OnRequestPermissionsResultCallback {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;

    /**
     * Created in initViews with 3000 ms total and 1000 ms steps; started only once config is
     * handled and privacy is settled, never directly in initViews.
     */
    PsimCountDownUtil2 countDown;
    /**
     * Counts matching config errors; since it is checked before being incremented, counts 0, 1 and
     * 2 retry (three retries) and 3 onward shows the dialog.
     */
    int errorCount = 0;

    /**
     * This callback and the other login-contract callbacks below only forward to
     * PSimLoginResponseHandler with this activity as context.
     */
    @Override
    public void bindPhone(PSimBaseResponse psimUserResponse) {
        PSimLoginResponseHandler.bindPhone(this, psimUserResponse);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.splash_activity_psim;
    }

    /**
     * Forwards the push extra only when non-empty, so the home screen receives no key at all
     * otherwise.
     */
    public void checkJPushExtra(Intent intent) {
        String jMessageExtra = intent.getStringExtra("psim_JMessageExtra");
        Intent intent1 = new Intent(PSimSplashActivity.this, PSimHomeActivity.class);
        Log.d("SplashActivity", "checkJPushExtra: "+jMessageExtra+" extra:"+intent.getExtras());
        if (!TextUtils.isEmpty(jMessageExtra)) {
            intent1.putExtra("psim_JMessageExtra", jMessageExtra);
        }
        // Any PSimHomeActivity already tracked by the activity manager is closed first, so one
        // home instance results, built from intent1.
        if (PsimActivityManager.getAppManager().findActivity(PSimHomeActivity.class) != null) {
            PsimActivityManager.getAppManager().finishActivity(PSimHomeActivity.class);
        }
        startActivity(intent1);
        // Finishing the splash keeps back navigation from returning here.
        finish();
    }

    @Override
    protected void initViews() {
        mPresenter = new PSimLoginPresenter();
        mPresenter.attachView(this);
        tv_time.setClickable(false);
        hideBaseTitle(true);
        // The countdown keeps the launch intent given here; a later onNewIntent does not reach it.
        countDown = new PsimCountDownUtil2(3000L, 1000L, tv_time, getIntent());
        ((PsimApp) PsimApp.getContextInstance()).setLogin_mode(true);
    }

    @Override
    protected void initData() {
        try {
            // Failures are swallowed so startup still proceeds to the status request.
            PsimUserInstance.getInstance().initVistor();
        } catch (Exception e) {}
        mPresenter.getMaintanceStatus();
    }

    @Override
    public void getCode(PSimBaseResponse getCodeResponse) {
        PSimLoginResponseHandler.getCode(this, getCodeResponse);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse<PSimUserConfig> psimUserConfigResponse) {
        // A null response selects the saved copy written under "USER_CONFIG" by handleConfigData;
        // if no config can be rebuilt, the retry dialog is shown instead of continuing.
        if (psimUserConfigResponse == null) {
            //读取保存的数据
            String configStr = SPUtils.getInstance().getString("USER_CONFIG");
            JSONObject jsonObject = (JSONObject) JSON.parse(configStr);
            PSimUserConfig config = JSON.toJavaObject(jsonObject, PSimUserConfig.class);
            if (config == null) {
                initDialog();
                return;
            }
            PsimUserInstance.getInstance().setUserConfig(config);
            handleConfigData(config);
        } else {
            if (psimUserConfigResponse.isSuccess()) {
                PSimUserConfig data = psimUserConfigResponse.getData();
                handleConfigData(data);
            } else {
                // A non-success response only shows its message; nothing starts the countdown or
                // navigates, so the splash waits here.
                Toast.makeText(this, psimUserConfigResponse.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleConfigData(PSimUserConfig data) {
        tv_time.setVisibility(View.VISIBLE);
        PsimUserInstance.getInstance().setUserConfig(data);
        String str = JSON.toJSONString(data);
        // Saved under the same key the null-response branch reads, so a later failed fetch can
        // reuse this config.
        SPUtils.getInstance().put("USER_CONFIG",str,false);
        if (data.getConfig()!=null){
            SPUtils.getInstance().put("vod_licence_url",data.getConfig().getVod_licence_url(),false);
            SPUtils.getInstance().put("vod_licence_url2",data.getConfig().getVod_licence_url2(),false);
            SPUtils.getInstance().put("vod_licence_key",data.getConfig().getVod_licence_key(),false);
            // The license check is triggered only while PsimApp.isLicenseCheckSuccess is false,
            // after the licence values are stored for it.
            if (!PsimApp.isLicenseCheckSuccess)
                PsimApp.getsInstance().checkTXLicense();
        }
        if (data.getLaunch_ad() != null && data.getLaunch_ad().getImage_url() != null) {
            Glide.with(this)
                    .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .load(data.getLaunch_ad().getImage_url())
                    .into(iv_ad);
            iv_ad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jump type "1" opens the in-app web view with the ad title; "2" fills the
                    // jump URL with the saved "psim_channel" value and hands it to
                    // PSimUtils.openWebPage; any other value does nothing.
                    switch (data.getLaunch_ad().getJump_type()) {
                        case "1":
                            PSimWebViewActivity.start(PSimSplashActivity.this, data.getLaunch_ad().getTitle(), data.getLaunch_ad().getJump_url());
                            break;
                        case "2":
                            String url = PsimMatchUtils.getChannelUrl(data.getLaunch_ad().getJump_url(), SPUtils.getInstance().getString("psim_channel"));
                            PSimUtils.openWebPage(url, PSimSplashActivity.this);
                            break;
                    }
                }
            });
        }
        // Defaults to true, so a fresh install shows the privacy dialog, and the countdown then
        // starts only from onAgree.
        if (SPUtils.getInstance().getBoolean("psim_isFirst", true)) {
            showPrivacy();
        } else {
            PsimApp.initPrivacyThirdSDK2();
            // Logged-in users skip the countdown and are sent home at once.
            if (isAlreadyLogged(false)) {
                Log.d("SplashActivity", "checkJPushExtra: "+"LoggedIn true" );
                checkJPushExtra(getIntent());
            } else {
                countDown.start();
            }
        }
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse base) {
        // A null status still continues to the config request, so this check never blocks startup
        // on its own.
        if (base == null) {
            mPresenter.getCommonConfig();
            return;
        }
        // Status 1 diverts to PSimWebShopActivity with an empty title and ends the splash before
        // any config is loaded.
        if (base.getStatus() == 1) {
            Intent intent = new Intent(PSimSplashActivity.this, PSimWebShopActivity.class);
            intent.putExtra("jump_url","https://maintain.service.example");
            intent.putExtra("title","");
            startActivity(intent);
            finish();
            return;
        }
        mPresenter.getCommonConfig();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
        // Only errors whose message equals "配置失败" are handled; others are ignored. Example: three
        // such errors flip canPos 0→1→0→1, each followed by a new request, and the fourth shows
        // the dialog.
        if (throwable != null && TextUtils.equals(throwable.getMessage(), "配置失败")) {
            if (errorCount < 3) {
                if (PsimUrlManager.getInstance().canPos == 0)
                    PsimUrlManager.getInstance().canPos = 1;
                else
                    PsimUrlManager.getInstance().canPos = 0;
                mPresenter.getCommonConfig();
            } else {
                initDialog();
            }
            errorCount++;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent comes first so later getIntent calls see the new intent; checkJPushExtra then
        // goes home at once, bypassing the countdown.
        setIntent(intent);
        super.onNewIntent(intent);
        checkJPushExtra(intent);
        Log.d("SplashActivity", "checkJPushExtra: "+"onNewIntent" );
    }

    public void showPrivacy() {
        PSimPrivacyDialog privacydialog = new PSimPrivacyDialog.Builder(this).setOnFinishListener(new PSimPrivacyDialog.OnFinishListener() {
            @Override
            public void onCancel() {
                // Refusing the privacy terms exits the app.
                PsimActivityManager.getAppManager().AppExit(getApplicationContext());
            }

            @Override
            public void onAgree() {
                try {
                    // Storing false makes the next launch skip the dialog; any exception in these
                    // steps is swallowed, so the dialog closes without further handling.
                    SPUtils.getInstance().put("psim_isFirst", false);
                    CountDownTimer timer = countDown;
                    if (timer != null)
                        timer.start();
                    PsimApp.initPrivacyThirdSDK2();
                }catch (Exception e){}
            }

            @Override
            public void onClickLink(boolean phone) {
                // The phone flag selects Privacy_2, otherwise Privacy_1, resolved through
                // getSkinH5Url.
                PSimWebViewActivity.start(PSimSplashActivity.this, null, PsimMatchUtils.getSkinH5Url(phone ? PSimAPIService.Privacy_2 : PSimAPIService.Privacy_1));
            }
        }).create();
        privacydialog.show();
    }

    @Override
    public void thirdBindPhone(String openid, String wxToken, String s1, boolean isWc) {
        PSimLoginResponseHandler.thirdBindPhone(this, openid, wxToken, s1, isWc);
    }

    @Override
    public void userLogin(PSimBaseResponse psimBaseEntityPSimBaseResponse) {
        PSimLoginResponseHandler.userLogin(this, psimBaseEntityPSimBaseResponse);
    }

    @Override
    public void userRegist(PSimBaseResponse psimBaseEntityPSimBaseResponse) {
        PSimLoginResponseHandler.userRegist(this, psimBaseEntityPSimBaseResponse);
    }

    /**
     * The dialog cannot be cancelled; its button only requests the config again, and errorCount is
     * not reset, so once three retries are spent each further matching error reopens this dialog.
     */
    private void initDialog() {
        PSimCommonDialog.Builder builder = new PSimCommonDialog.Builder();
        PSimCommonDialog build = builder.setMessage("基础配置更新失败,请点击重试")
                .setTitle("获取配置失败")
                .setConfirmBtn("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getCommonConfig();
                    }
                })
                .setCancelAble(false).build();
        build.show(getSupportFragmentManager());
    }
}
