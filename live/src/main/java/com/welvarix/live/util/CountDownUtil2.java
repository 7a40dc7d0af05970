/*
 * Splash-screen countdown: each tick shows the whole seconds left on a TextView and blocks clicks.
 * On finish it changes the label, sets the app status to 1, starts LoginActivity and closes
 * SplashActivity through AppManager.
 */
package com.welvarix.live.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.welvarix.live.ui.act.LoginActivity;
import com.welvarix.live.ui.act.SplashActivity;
import com.nasinet.nasinet.userconfig.AppStatusManager;
import com.nasinet.nasinet.utils.AppManager;

public class CountDownUtil2 extends CountDownTimer {
    public interface FinishListener{
        void finish();
    }

    /**
     * The same view is written by both onTick and onFinish; it is set once in the constructor.
     */
    TextView textView;

    public CountDownUtil2(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;

    }

    public void setFinishListener(CountDownUtil2.FinishListener finishListener) {

    }



    @Override
    public void onFinish() {
        textView.setText("进入首页");
        textView.setClickable(true);
        AppStatusManager.getInstance().setAppStatus(1);
        AppManager.getAppManager().startActivity(LoginActivity.class);
        // 关闭启动页
        AppManager.getAppManager().finishActivity(SplashActivity.class);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates; for example, 4,500 ms left shows 4.
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

}
