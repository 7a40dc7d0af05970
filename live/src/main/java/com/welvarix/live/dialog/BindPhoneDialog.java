/*
 * Full-screen prompt that can't be cancelled and that sends the user to phone binding. The bind
 * button reads preferences to decide whether a third-party login is complete, and if so opens
 * SafetyVerificationActivity. Otherwise it clears the local session and restarts at
 * LoginActivity2. Both paths then dismiss the dialog, while cancel only dismisses.
 */
package com.welvarix.live.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.welvarix.live.R;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.ui.act.SafetyVerificationActivity;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.ToastUtils;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;

public class BindPhoneDialog extends AbsDialogFragment implements View.OnClickListener {
    public BindPhoneDialog() {
    }

    TextView bindButton;
    TextView cancelButton;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The views are looked up here rather than in onCreateDialog, because the base class has
        // already inflated rootView by the time this runs.
        bindButton = rootView.findViewById(R.id.tv_bind);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_bind:
                // All four preference checks must pass: the third-login flag, plus non-empty
                // thirdSource, openid and access_token. For example, the flag set to true with an
                // empty openid still falls through to the logout branch.
                if (SPUtils.getInstance().getBoolean("isFromThirdLogin")&&!TextUtils.isEmpty(SPUtils.getInstance().getString("thirdSource"))&&!TextUtils.isEmpty(SPUtils.getInstance().getString("openid"))&&!TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))){
                    startActivity(new Intent(getContext(), SafetyVerificationActivity.class));
                }else{
                    // Local sign-out runs in this order: drop the stored registration record, end
                    // the analytics profile and clear the cached user info. Only then does it
                    // start LoginActivity2 and finish the other activities, and finally it shows a
                    // toast asking the user to log in again.
                    Hawk.delete("USER_REGIST");
                    MobclickAgent.onProfileSignOff();
                    MyUserInstance.getInstance().setUserInfo(null);
                    AppManager.getAppManager().startActivity(LoginActivity2.class);
                    AppManager.getAppManager().finishAllActivity();
                    ToastUtils.showT("请重新登录");
                }
                // Dismissal allows state loss, because it runs right after an activity switch,
                // when the host may already be saving its state.
                dismissAllowingStateLoss();
                break;
        }
    }


    public interface OnClickListener {
        /**
         * 点击取消
         */
        void onCancel();
    }


    public OnClickListener onClickListener;


    @Override
    protected void configureWindow(Window window) {
        // A fully transparent background and zero decor padding, together with MATCH_PARENT width
        // and height, let the layout cover the whole screen edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }

    /**
     * 获取重写点击监听器
     */
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }


    /**
     * 设置重写点击监听器
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected boolean isDismissable() {
        // Returning false blocks both back-key cancel and outside-touch cancel, so only the two
        // buttons can close the prompt.
        return false;
    }

    @Override
    protected int getStyleId() {
        return R.style.Base_Theme_AppCompat_Dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_phone_dialog;
    }
}
