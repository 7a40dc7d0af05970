/*
 * Shows whether the app is exempt from battery optimization and offers two system pages: the
 * exemption request and the app's details settings. initView2 sets the views once from the current
 * exemption state, onClick starts either page, and onActivityResult checks the state again after
 * the exemption dialog returns under RC_REQUEST_IGNORE_BATTERY_OPTS. The exemption checks run only
 * on API 23 and up, where PowerManager offers them; below that the screen shows the status text as
 * if exempt and hides the button.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;

/**
 * Screen for push-delivery setup: exempting the app from battery optimization and opening the
 * app's system settings, where background running is allowed.
 */
public class PSimPushRightSetupActivity extends PSimBase2Activity implements View.OnClickListener {
    /**
     * Request code tying the exemption dialog started in requestIgnoreBatteryOptimizations to the
     * check in onActivityResult; a result with any other code is not acted on there.
     */
    private static final int RC_REQUEST_IGNORE_BATTERY_OPTS = 22116;

    private TextView batteryOptimizeStatusTv;
    private Button batteryOptimizeBtn;

    @Override
    protected void initView2() {
        setBasePsimTitle("推送权限设置");

        batteryOptimizeBtn = findViewById(R.id.battery_optimize_btn);
        batteryOptimizeBtn.setOnClickListener(this);

        findViewById(R.id.background_running_access_btn).setOnClickListener(this);

        batteryOptimizeStatusTv = findViewById(R.id.battery_optimize_status_tv);
        // isIgnoringBatteryOptimizations needs API 23, so older systems skip the check and get the
        // exempt layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setBatteryOptimizeViews(isIgnoringBatteryOptimizations());
        } else {
            batteryOptimizeStatusTv.setVisibility(View.VISIBLE);
            batteryOptimizeBtn.setVisibility(View.GONE);
        }

        TextView tv = findViewById(R.id.background_running_steps_tv);
        tv.setText("在系统设置的应用信息中，允许本应用自启动和后台运行，并打开通知权限。");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted dialog is checked again, and a cancelled one leaves the button showing;
        // if the system still reports no exemption, the dialog is opened once more.
        if (resultCode == RESULT_OK && requestCode == RC_REQUEST_IGNORE_BATTERY_OPTS
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimizations();
            } else {
                batteryOptimizeStatusTv.setVisibility(View.VISIBLE);
                batteryOptimizeBtn.setVisibility(View.GONE);
            }
        }
    }

    private void setBatteryOptimizeViews(boolean isIgnoring) {
        // Exactly one of the two views is visible: the status text when exempt, the button
        // otherwise.
        batteryOptimizeStatusTv.setVisibility(isIgnoring ? View.VISIBLE : View.GONE);
        batteryOptimizeBtn.setVisibility(isIgnoring ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u3_act_push_right_setup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.battery_optimize_btn: {
                // The version check guards the API 23 calls, and an app that is already exempt
                // opens nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && !isIgnoringBatteryOptimizations()) {
                    requestIgnoreBatteryOptimizations();
                }
                break;
            }
            case R.id.background_running_access_btn: {
                openAppDetailsSettings();
                break;
            }
        }
    }

    /**
     * The app's own page in the system settings; a failure to open it is printed and swallowed.
     */
    private void openAppDetailsSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations() {
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager the result stays false, so the button keeps showing.
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        // Starting the intent may throw when no activity handles it; the error is printed and the
        // screen stays as it was.
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, RC_REQUEST_IGNORE_BATTERY_OPTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
