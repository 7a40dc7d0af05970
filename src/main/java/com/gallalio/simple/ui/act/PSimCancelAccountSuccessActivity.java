/*
 * Final screen of account cancellation. Its one button signs the user out on the device and sends
 * them back to phone login. The click removes the saved "USER_REGIST" preference, ends the
 * analytics profile session, nulls the in-memory user info, starts the login screen, finishes
 * every other tracked activity, and finishes itself.
 */
package com.gallalio.simple.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBase2Activity;
import com.gallalio.simple.util.PsimUserInstance;
import com.umeng.analytics.MobclickAgent;

/**
 *账号注销成功
 */
public class PSimCancelAccountSuccessActivity extends PSimBase2Activity implements View.OnClickListener{
    RelativeLayout cancelSuccessBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.cancel_account_success_activity_psim;
    }

    @Override
    protected void initView2() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_cancel_account_success_btn:
                // The false argument stores the change with an asynchronous apply instead of a
                // synchronous commit.
                SPUtils.getInstance().remove("USER_REGIST",false);
                MobclickAgent.onProfileSignOff();
                PsimUserInstance.getInstance().setUserInfo(null);
                PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                // Finishes all tracked activities except the login screen, so Back cannot return
                // to screens from the cancelled account.
                PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBasePsimTitle("账号注销");
        cancelSuccessBtn = findViewById(R.id.rl_cancel_account_success_btn);
        cancelSuccessBtn.setOnClickListener(this);
    }
}
