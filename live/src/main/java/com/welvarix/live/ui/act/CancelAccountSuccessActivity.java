/*
 * Confirms that the account cancellation request was submitted. Pressing done signs the user out
 * locally and returns the app to the login screen.
 */
package com.welvarix.live.ui.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvarix.live.R;
import com.welvarix.live.base.OthrBase2Activity;
import com.welvarix.live.util.MyUserInstance;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

/**
 * 账号申请注销 申请成功页面
 */
public class CancelAccountSuccessActivity extends OthrBase2Activity implements View.OnClickListener {

    RelativeLayout doneButton;

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_success_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号注销");

        //findView
        doneButton = findViewById(R.id.rl_cancel_account_success_btn);
        doneButton.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (isFastClick()) return;
        if (view.getId() == R.id.rl_cancel_account_success_btn) {
            // Removes the stored "USER_REGIST" entry, then ends the analytics profile and clears
            // the in-memory user, so nothing from the old session remains.
            Hawk.delete("USER_REGIST");
            MobclickAgent.onProfileSignOff();
            MyUserInstance.getInstance().setUserInfo(null);
            // The login screen is started before all activities are asked to finish, so the app
            // still has a screen to show once the stack is cleared.
            AppManager.getAppManager().startActivity(LoginActivity2.class);
            AppManager.getAppManager().finishAllActivity();
            finish();
        }
    }

}
