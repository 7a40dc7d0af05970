/*
 * Settings screen. onCreate binds the rows from setting_activity, shows the app's versionName and
 * total cache size, and routes every row click to the one onClick switch. The login state from
 * MyUserInstance.hasToken decides whether the exit button reads as log in or log out, and whether
 * the cancel-account row shows. onResume applies this again so it refreshes on return from other
 * screens. Rows open web pages taken from APIService, push settings, password change or account
 * cancellation. The version row compares the installed version with the server config, and tapping
 * the cache text clears the cache.
 */
package com.welvarix.live.ui.act;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.dialog.CommonDialog;
import com.welvarix.live.dialog.UpdateDialog;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.net.APIService;
import com.welvarix.live.util.CommonUtils;
import com.welvarix.live.util.MyUserInstance;
import com.nasinet.nasinet.utils.AppManager;
import com.nasinet.nasinet.utils.CleanDataUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置
 */
public class SettingActivity extends OthrBase2Activity implements View.OnClickListener {

    TextView exitButton;
    RelativeLayout forUsLayout;
    RelativeLayout userAgreementLayout;
    RelativeLayout policyLayout;
    TextView versionText;
    TextView cacheText;
    RelativeLayout cleanLayout;
    RelativeLayout changePasswordLayout;
    RelativeLayout cancelAccountLayout;
    RelativeLayout versionLayout;
    /**
     * Kept as a field so the Close callback can dismiss the dialog it was attached to; it is
     * replaced on each version click that finds a mismatch.
     */
    private UpdateDialog mUpdateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    /**
     * Left empty; view lookup and listener setup happen in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        exitButton = findViewById(R.id.tv_exit);
        forUsLayout = findViewById(R.id.rl_forus);
        userAgreementLayout = findViewById(R.id.rl_user_agreement);
        policyLayout = findViewById(R.id.rl_policy_strategy);
        versionText = findViewById(R.id.tv_version);
        // Shows versionName, or an empty string when the package lookup fails.
        versionText.setText(getVersionCode());
        cacheText = findViewById(R.id.tv_cache);
        cleanLayout = findViewById(R.id.rl_clean);
        changePasswordLayout = findViewById(R.id.rl_change);
        cancelAccountLayout = findViewById(R.id.rl_cancelAccount);
        versionLayout = findViewById(R.id.rl_version);

        cacheText.setText(CleanDataUtils.getTotalCacheSize(this));
        forUsLayout.setOnClickListener(this);
        // Tapping the size text clears the cache; see the tv_cache case in onClick.
        cacheText.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        cancelAccountLayout.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        // The push row is looked up inline because no field holds it.
        findViewById(R.id.rl_push_setup).setOnClickListener(this);

        // Sets the logged-out start state only; onResume handles both branches afterwards.
        if (!MyUserInstance.getInstance().hasToken()) {
            exitButton.setText("立刻登录");
            cancelAccountLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so logging in or out on another screen updates the exit label
        // and the cancel-account row when the user returns.
        if (!MyUserInstance.getInstance().hasToken()) {
            exitButton.setText("立刻登录");
            cancelAccountLayout.setVisibility(View.GONE);
        } else {
            exitButton.setText("退出登录");
            cancelAccountLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private String getVersionCode() {
        PackageManager packageManager = this.getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            return packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Copies content through CommonUtils.copyMsg using the view's own context, then shows a short
     * confirmation toast.
     */
    private static void onCopyClick(String content, View view) {
        CommonUtils.copyMsg(view.getContext(), content);
        ToastUtils.showShort("复制成功！");
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // One handler for all rows registered in onCreate, chosen by view id.
        switch (v.getId()) {
            case R.id.rl_version:
                UserConfig userConfig = MyUserInstance.getInstance().getUserConfig();
                // Without cached server config there is nothing to compare against, so the click
                // does nothing.
                if (userConfig == null) return;
                String version_android = userConfig.getConfig().getVersion_android();
                // Plain string comparison, so any mismatch opens the dialog: installed "1.2"
                // against a server value of "1.3" or "1.1" both do, and only identical strings
                // skip it.
                if (!TextUtils.equals(getVersionCode(), version_android)) {
                    mUpdateDialog = new UpdateDialog(SettingActivity.this, userConfig.getConfig().getDl_web_url());
                    mUpdateDialog.show();
                    // The close handler is attached after show() and dismisses the same instance
                    // held in mUpdateDialog.
                    mUpdateDialog.setClose(new UpdateDialog.Close() {
                        @Override
                        public void close() {
                            mUpdateDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_push_setup:
                //推送权限
                startActivity(new Intent(this, PushRightSetupActivity.class));
                break;
            case R.id.rl_user_agreement:
                intent = new Intent(this, WebShopActivity.class);
                // The page to open is passed under the "jump_url" extra; the agreement row sends
                // Privacy_1 and the policy row sends Privacy_2.
                intent.putExtra("jump_url", APIService.Privacy_1);
                startActivity(intent);
                Log.d("hjq", "Privacy_2=" + APIService.Privacy_1);
                break;
            case R.id.rl_policy_strategy:
                intent = new Intent(this, WebShopActivity.class);
                intent.putExtra("jump_url", APIService.Privacy_2);
                startActivity(intent);
                Log.d("hjq", "Privacy_2=" + APIService.Privacy_2);
                break;
            case R.id.rl_cancelAccount:
                startActivity(new Intent(this, CancelAccountActivity.class));
                break;
            case R.id.rl_forus:
                intent = new Intent(this, WebShopActivity.class);
                intent.putExtra("jump_url", APIService.About);
                startActivity(intent);
                break;
            case R.id.rl_change:
                // With no token, the password row sends the user to phone login instead of the
                // change screen.
                if (!MyUserInstance.getInstance().hasToken()) {
                    AppManager.getAppManager().startActivity(PhoneLoginActivity.class);
                } else {
                    startActivity(new Intent(this, ChangePassWordActivity.class));
                }
                break;
            case R.id.tv_exit:
                // Logged out: the exit button acts as a login entry, behind a confirmation dialog
                // that cannot be dismissed by cancelling outside.
                if (!MyUserInstance.getInstance().hasToken()) {
                    new CommonDialog.Builder()
                            .setTitle("提醒")
                            .setMessage("确定要登录吗？")
                            .setCancelBtn("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setConfirmBtn("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Removes the stored USER_REGIST entry before opening phone
                                    // login; this activity is not finished here.
                                    Hawk.delete("USER_REGIST");
                                    AppManager.getAppManager().startActivity(PhoneLoginActivity.class);

                                }
                            })
                            .setCancelAble(false)
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    new CommonDialog.Builder()
                            .setTitle("提醒")
                            .setMessage("确定要退出登录吗？")
                            .setCancelBtn("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .setConfirmBtn("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sign-off runs in order: delete USER_REGIST, end the
                                    // analytics profile, drop the user info, start LoginActivity2,
                                    // then finish the activities tracked by AppManager and this
                                    // one.
                                    Hawk.delete("USER_REGIST");
                                    MobclickAgent.onProfileSignOff();
                                    MyUserInstance.getInstance().setUserInfo(null);
                                    AppManager.getAppManager().startActivity(LoginActivity2.class);
                                    AppManager.getAppManager().finishAllActivity();
                                    finish();

                                }
                            })
                            .setCancelAble(false)
                            .build()
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.tv_cache:
                // Clears the cache and then reads the size again, so the label shows what is left
                // after clearing.
                CleanDataUtils.clearAllCache(this);
                cacheText.setText(CleanDataUtils.getTotalCacheSize(this));
                break;
        }
    }
}
