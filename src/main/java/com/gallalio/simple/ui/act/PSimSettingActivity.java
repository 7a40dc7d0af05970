/*
 * Builds the settings screen: onCreate looks up the rows, shows the installed version name and the
 * cache size, and routes every click through one switch. Rows open web pages or the password,
 * cancel-account and push-setup screens, clear the cache, or check the server config and may show
 * an update dialog. The exit row acts as login or logout depending on whether the user instance
 * holds a token. onResume refreshes that label and the cancel-account row whenever the screen
 * comes back, since login state can change on other screens.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.common.tools.PsimCacheDataUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.dialog.PSimCommonDialog;
import com.gallalio.simple.dialog.PSimUpdateDialog;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.umeng.analytics.MobclickAgent;

public class PSimSettingActivity extends PSimBase2Activity implements View.OnClickListener {


    TextView tvExit;
    RelativeLayout rlForus;
    RelativeLayout rlUserAgreement;
    RelativeLayout rlPolicyStrategy;
    TextView tvVersion;
    TextView tvCache;
    RelativeLayout rlClean;
    RelativeLayout rlChange;
    RelativeLayout rlCancelAccount;
    RelativeLayout rlVersion;
    /**
     * The update dialog last opened, kept so a second tap does not open another and so the close
     * callback can dismiss it.
     */
    private PSimUpdateDialog mPSimUpdateDialog;

    /**
     * Returns the installed versionName, not a numeric code, or an empty string if the package
     * lookup fails; the result is both shown in tvVersion and compared with the server version.
     */
    private String getVersionCode() {
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity_psim;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_version:
                // Without a loaded user config the tap does nothing.
                final PSimUserConfig userConfig = PsimUserInstance.getInstance().getUserConfig();
                if (userConfig == null) {
                    return;
                }

                String serviceCode = userConfig.getConfig().getVersion_android();
                boolean showUpdate = userConfig.getConfig().isShowUpdate();
                String currentCode = getVersionCode();
                // The comparison is plain string equality, not an ordering: current "1.2.0" and
                // server "1.2.0" give the up-to-date toast, "1.2.0" against any other string opens
                // the dialog, and showUpdate false gives the toast whatever the versions are.
                if (TextUtils.equals(currentCode, serviceCode) || !showUpdate) {
                    ToastUtils.showShort("当前已是最新版本");
                    return;
                }
                // Ignores the tap while an update dialog is still showing.
                if (mPSimUpdateDialog != null && mPSimUpdateDialog.isShowing()) {
                    return;
                }
                mPSimUpdateDialog = new PSimUpdateDialog(this, userConfig.getConfig().getDl_android_url());
                // Closing the dialog dismisses it, and when the config marks the update as forced,
                // every activity tracked by the activity manager is finished.
                mPSimUpdateDialog.setClose(() -> {
                    if (mPSimUpdateDialog != null) {
                        mPSimUpdateDialog.dismiss();
                    }
                    if (userConfig != null && userConfig.getConfig() != null) {
                        if (userConfig.getConfig().isForceUpdate()) {
                            PsimActivityManager.getAppManager().finishAllActivity();
                        }
                    }
                });
                mPSimUpdateDialog.show();

                break;
            case R.id.tv_exit:
                // No token means the user is logged out, so this row works as a login prompt;
                // confirming drops the USER_REGIST preference and opens the phone login screen
                // without closing settings.
                if (!PsimUserInstance.getInstance().hasToken()) {
                    new PSimCommonDialog.Builder()
                            .setTitle("提醒")
                            .setMessage("确定要登录吗？")
                            .setCancelBtn("取消", v1 -> {
                            })
                            .setConfirmBtn("确定", v12 -> {
                                SPUtils.getInstance().remove("USER_REGIST");
                                startActivity(new Intent(PSimSettingActivity.this, PSimPhoneLoginActivity.class));
                            })
                            .setCancelAble(false)
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    new PSimCommonDialog.Builder()
                            .setTitle("提醒")
                            .setMessage("确定要退出登录吗？")
                            .setCancelBtn("取消", v1 -> {
                            })
                            .setConfirmBtn("确定", v12 -> {
                                // Logout order: clear the stored flag, blank the token and uid
                                // that OkGo sends as common params with later requests, sign off
                                // the analytics profile, drop the cached user info, then open the
                                // login screen, ask the activity manager to finish the others
                                // except the login class, and finish this one.
                                SPUtils.getInstance().remove("USER_REGIST");
                                OkGo.getInstance().getCommonParams().put("token", "");
                                OkGo.getInstance().getCommonParams().put("uid", "");
                                MobclickAgent.onProfileSignOff();
                                PsimUserInstance.getInstance().setUserInfo(null);
                                startActivity(new Intent(PSimSettingActivity.this, PSimPhoneLoginActivity.class));
                                PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                                finish();
                            })
                            .setCancelAble(false)
                            .build()
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.rl_forus:
                Intent intent_about = new Intent(PSimSettingActivity.this, PSimWebShopActivity.class);
                // The about page URL is built from the API constant and passed as jump_url for the
                // web activity to load.
                String url_about = PsimMatchUtils.getSkinH5Url(PSimAPIService.About);
                intent_about.putExtra("jump_url", url_about);
                startActivity(intent_about);
                break;
            case R.id.rl_user_agreement:
                String Privacy_1 = PSimAPIService.Privacy_1;
                Intent intent = new Intent(PSimSettingActivity.this, PSimWebShopActivity.class);
                intent.putExtra("jump_url", PsimMatchUtils.getSkinH5Url(Privacy_1));
                startActivity(intent);
                Log.d("hjq", "Privacy_2=" + Privacy_1);
                break;
            case R.id.rl_policy_strategy:
                String Privacy_2 = PSimAPIService.Privacy_2;
                Intent intent2 = new Intent(PSimSettingActivity.this, PSimWebShopActivity.class);
                intent2.putExtra("jump_url", PsimMatchUtils.getSkinH5Url(Privacy_2));
                startActivity(intent2);
                Log.d("hjq", "Privacy_2=" + Privacy_2);
                break;
            case R.id.tv_cache:
                // Clears the cache, then reads the size again so the label shows what remains.
                PsimCacheDataUtils.clearAllCach(this);
                tvCache.setText(PsimCacheDataUtils.getTotalCacSize(this));
                break;
            case R.id.rl_change:
                // Logged-out users are sent to login instead of the password change screen.
                if (!PsimUserInstance.getInstance().hasToken()) {
                    startActivity(new Intent(PSimSettingActivity.this, PSimPhoneLoginActivity.class));
                } else {
                    startActivity(new Intent(PSimSettingActivity.this, PSimChangePassWordActivity.class));
                }
                break;
            case R.id.rl_cancelAccount:
                startActivity(new Intent(PSimSettingActivity.this, PSimCancelAccountActivity.class));
                break;
            case R.id.rl_push_setup:
                startActivity(new Intent(PSimSettingActivity.this, PSimPushRightSetupActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBasePsimTitle("设置");

        tvExit = (TextView) findViewById(R.id.tv_exit);
        rlForus = (RelativeLayout) findViewById(R.id.rl_forus);
        rlUserAgreement = (RelativeLayout) findViewById(R.id.rl_user_agreement);
        rlPolicyStrategy = (RelativeLayout) findViewById(R.id.rl_policy_strategy);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText(getVersionCode());
        tvCache = (TextView) findViewById(R.id.tv_cache);
        rlClean = (RelativeLayout) findViewById(R.id.rl_clean);
        rlChange = (RelativeLayout) findViewById(R.id.rl_change);
        rlCancelAccount = (RelativeLayout) findViewById(R.id.rl_cancelAccount);
        rlVersion = (RelativeLayout) findViewById(R.id.rl_version);

        tvCache.setText(PsimCacheDataUtils.getTotalCacSize(this));

        rlForus.setOnClickListener(this);
        tvCache.setOnClickListener(this);
        tvExit.setOnClickListener(this);

        rlUserAgreement.setOnClickListener(this);
        rlPolicyStrategy.setOnClickListener(this);
        rlChange.setOnClickListener(this);
        rlCancelAccount.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        // The push setup row has no field, so its listener is attached straight to the looked-up
        // view.
        findViewById(R.id.rl_push_setup).setOnClickListener(this);

        // Same check as onResume, which runs right after onCreate and also handles the logged-in
        // case.
        if (!PsimUserInstance.getInstance().hasToken()) {
            tvExit.setText("立刻登录");
            rlCancelAccount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked again on every resume, so coming back from login or logout updates the exit
        // label and shows or hides the cancel-account row.
        if (!PsimUserInstance.getInstance().hasToken()) {
            tvExit.setText("立刻登录");
            rlCancelAccount.setVisibility(View.GONE);
        } else {
            tvExit.setText("退出登录");
            rlCancelAccount.setVisibility(View.VISIBLE);
        }
    }
}
