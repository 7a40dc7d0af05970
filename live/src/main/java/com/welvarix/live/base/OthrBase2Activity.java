package com.welvarix.live.base;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.nasinet.nasinet.base.NasiBaseActivity;
import com.nasinet.nasinet.utils.AppManager;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @use: 基类Activity
 * Base of the screens outside MVP. NasiBaseActivity puts the subclass layout (getLayoutId) under
 * its title bar and then calls initData; this class adds the screen to AppManager's stack, keeps
 * the screen on, styles the status bar and follows the system brightness while the screen lives.
 */
public abstract class OthrBase2Activity extends NasiBaseActivity {

    protected String className = this.getClass().getSimpleName();

    /**
     * The last click time, shared by every screen of this kind.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 1000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // 设置无操作常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        //注册亮度监听
        if (getContentResolver() != null) {
            getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, brightnessObserver);
        }
    }

    /**
     * True when this call comes less than a second after the previous one.
     */
    public boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = (currentClickTime - lastClickTime) < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }

    /**
     * Copies the system brightness (0-255) into this window (0.0-1.0); a missing setting leaves the
     * window as it is.
     */
    private final ContentObserver brightnessObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                Window window = getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = brightness / 255.0f;
                window.setAttributes(lp);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The observer must go, or the resolver keeps calling into a destroyed screen.
        if (getContentResolver() != null) {
            getContentResolver().unregisterContentObserver(brightnessObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
