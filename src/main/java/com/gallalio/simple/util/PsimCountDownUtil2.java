/*
 * Counts down on a TextView and, when time runs out, routes the app from the splash screen to
 * either the home screen or the phone login screen. Repeated onTick calls show the remaining
 * seconds. onFinish then restores the saved user registration and config from SPUtils into
 * PsimUserInstance and picks the destination. Whichever screen is opened receives the
 * "psim_JMessageExtra" string copied from jumpIntent, and the splash activity is finished last.
 */
package com.gallalio.simple.util;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.ui.act.PSimHomeActivity;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimSplashActivity;

//倒计时类
public class PsimCountDownUtil2 extends CountDownTimer {
    TextView countdownView;//显示倒计时的文字控件
    /**
     * Launching intent whose "psim_JMessageExtra" string is forwarded to the next screen; may be
     * null, in which case nothing is forwarded.
     */
    Intent jumpIntent;

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 间隔时间
     * @param countdownView     显示倒计时的文字控件
     */
    public PsimCountDownUtil2(long millisInFuture, long countDownInterval, TextView countdownView,Intent jumpIntent) {
        super(millisInFuture, countDownInterval);
        this.countdownView = countdownView;
        this.jumpIntent = jumpIntent;
    }

    //更新文字
    @Override
    public void onTick(long millisUntilFinished) {
        // Keeps the label unclickable while counting; onFinish makes it clickable again.
        countdownView.setClickable(false);
        // Integer division truncates, so 2999 ms left shows "2秒".
        countdownView.setText(millisUntilFinished / 1000 + "秒");
    }

    /**
     * Builds a home-screen intent, copies a non-empty "psim_JMessageExtra" across, and finishes
     * any running home activity first so the new one replaces it instead of stacking on top.
     */
    public void checkJPushExtra(Intent intent){

        Intent intent2 = new Intent(PsimApp.getsInstance(), PSimHomeActivity.class);
        if (intent!=null) {
            String psim_jPushJmsgData = intent.getStringExtra("psim_JMessageExtra");
            Log.d("SplashActivity", "countdown checkJPushExtra: " + psim_jPushJmsgData+" extra:"+intent.getExtras());
            if(!TextUtils.isEmpty(psim_jPushJmsgData)){
                intent2.putExtra("psim_JMessageExtra",psim_jPushJmsgData);
            }
        }
        if (PsimActivityManager.getAppManager().findActivity(PSimHomeActivity.class)!=null){
            PsimActivityManager.getAppManager().finishActivity(PSimHomeActivity.class);
        }
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PsimActivityManager.getAppManager().startActivity(intent2);
    }

    //倒计时完成
    @Override
    public void onFinish() {
        countdownView.setText("进入首页");
        countdownView.setClickable(true);//倒计时完毕后恢复可点击
        PSimUserRegist user;
        PSimUserConfig config;
        // Rebuilds the logged-in user from the JSON string saved under "USER_REGIST"; the config
        // below comes from "USER_CONFIG" the same way.
        user = JSON.toJavaObject((JSONObject) JSON.parse(SPUtils.getInstance()
                .getString("USER_REGIST")), PSimUserRegist.class);
        config = JSON.toJavaObject((JSONObject) JSON.parse(SPUtils.getInstance().getString("USER_CONFIG")), PSimUserConfig.class);
        // The home screen is reached directly only when both saved objects were restored.
        if (user != null & config != null) {
            PsimUserInstance.getInstance().setUserInfo(user);
            PsimUserInstance.getInstance().setUserConfig(config);
            checkJPushExtra(jumpIntent);

            Log.e("Home3333331", "已登录");
        } else {
            // When loginMode() is true (logged as 游客模式), the user still goes home with just the
            // config set, which may be null here.
            if (PsimUserInstance.getInstance().loginMode()) {
                PsimUserInstance.getInstance().setUserConfig(config);
                checkJPushExtra(jumpIntent);
                Log.e("Home3333332", "游客模式");
            } else {
                Log.e("Home3333332", "非游客模式");

                // Otherwise the phone login screen opens, forwarding the push extra the same way
                // checkJPushExtra does.
                Intent intent = new Intent(PsimApp.getsInstance(), PSimPhoneLoginActivity.class);
                if (jumpIntent!=null) {
                    String psim_jPushJmsgData = jumpIntent.getStringExtra("psim_JMessageExtra");
                    Log.d("SplashActivity", "countdown checkJPushExtra: " + psim_jPushJmsgData+" extra:"+jumpIntent.getExtras());
                    if(!TextUtils.isEmpty(psim_jPushJmsgData)){
                        intent.putExtra("psim_JMessageExtra",psim_jPushJmsgData);
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PsimActivityManager.getAppManager().startActivity(intent);
            }
        }
        // Runs after every branch, so the splash screen closes once the next screen has been
        // started.
        PsimActivityManager.getAppManager().finishActivity(PSimSplashActivity.class);
    }
}
