/*
 * Guards against a second login prompt with a static instance and a static showing flag. create
 * builds and shows a new bottom sheet unless the flag is already set, and the dismiss override
 * clears the flag on every close. The sheet's login and register buttons start their activities
 * and then cancel the static instance. destroy dismisses through the flag check and then drops the
 * static reference.
 */
package com.welvarix.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.ScreenUtils;
import com.welvarix.live.R;
import com.welvarix.live.ui.act.LoginActivity2;
import com.welvarix.live.ui.act.RegisterAndPasswordActivity;

/**
 * 登录弹窗
 */
public class LoginTipDialog extends Dialog {

    /**
     * Static, so the guard holds across all activities; create sets it before showing and only
     * dismiss clears it.
     */
    private static boolean mIsShowing;
    private static LoginTipDialog mInstance;

    private LoginTipDialog(@NonNull Context context) {
        super(context);
    }

    public static void create(Activity activity) {
        // If the activity is finishing, the dialog is never shown but the flag stays true, so
        // later create calls return early until destroy or dismiss clears it.
        if (mIsShowing) return;
        mIsShowing = true;
        mInstance = new LoginTipDialog(activity);
        if (!activity.isFinishing()) mInstance.show();
        Log.d("LoginTipDialog", "current-dialog@" + mInstance.hashCode());
    }

    public static void destroy() {
        // disappear returns early when the flag is false, so after the sheet has already closed,
        // destroy only drops the reference.
        disappear();
        mInstance = null;
    }

    private static void disappear() {
        if (!mIsShowing) return;
        if (mInstance != null) mInstance.dismiss();
    }

    @Override
    public void dismiss() {
        // cancel, used by both buttons and by the back key, goes through dismiss, so the flag is
        // cleared on every way the sheet closes.
        super.dismiss();
        mIsShowing = false;
    }

    /**
     * 需要管理LoginTipDialog生命周期，不建议使用display显示
     */
    @Deprecated
    public void display() {
        if (mIsShowing) return;
        mInstance.show();
        Log.d("LoginTipDialog", "current-dialog@" + mInstance.hashCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.5f);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomSheetDialogAnim);
        setContentView(R.layout.dialog_tip_login);
        // The full screen width from ScreenUtils is written straight into the window's attributes
        // object after the content view is set.
        window.getAttributes().width = ScreenUtils.getScreenWidth();
        findViewById(R.id.login_tip_confirm_btn).setOnClickListener((View v) -> {
            getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
            // Cancels the static instance, which is the one create showed, so the flag is cleared
            // through dismiss after the login activity starts.
            mInstance.cancel();
        });
        findViewById(R.id.login_tip_register_btn).setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), RegisterAndPasswordActivity.class).putExtra("tag", 1));
            mInstance.cancel();
        });
    }
}
