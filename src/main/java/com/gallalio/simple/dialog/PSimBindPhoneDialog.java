/*
 * Shows a prompt that cannot be closed by back or an outside tap; only its two buttons close it.
 * The layout is inflated in onCreateDialog and its buttons are wired in onActivityCreated, so that
 * order must hold. Binding opens safety verification when a complete third-party login is saved in
 * SPUtils; otherwise it signs the user out to the phone login screen.
 */
package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.ui.act.PSimSafetyVerificationActivity;
import com.gallalio.simple.util.PsimToastUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.umeng.analytics.MobclickAgent;

public class PSimBindPhoneDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one has to stay.
     */
    public PSimBindPhoneDialog() {
    }

    private View rootView;
    TextView bindButton;
    TextView cancelButton;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the Dialog's content view becomes its parent below.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.u3_dialog_bind_phone, null);
        Dialog dialog = new Dialog(requireActivity(), R.style.dialog_base);
        dialog.setContentView(rootView);
        // With both flags off, only the cancel and bind buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        configureWindow(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // rootView was inflated in onCreateDialog before this runs.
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
                // Goes to safety verification only if the third-login flag is set and the third
                // source, openid and access_token are all non-empty. Any missing value leads to a
                // full sign-out instead.
                if (SPUtils.getInstance().getBoolean("isFromThirdLogin") && !TextUtils.isEmpty(SPUtils.getInstance().getString("psim_thirdSource")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("openid")) && !TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))) {
                    startActivity(new Intent(getContext(), PSimSafetyVerificationActivity.class));
                } else {
                    // Sign-out path: clear the saved registration entry, end the analytics profile
                    // and drop the cached user before leaving for login.
                    SPUtils.getInstance().remove("USER_REGIST");
                    MobclickAgent.onProfileSignOff();
                    PsimUserInstance.getInstance().setUserInfo(null);
                    // The login screen is started before the others are finished, so an activity
                    // stays on the stack and the user lands on login.
                    PsimActivityManager.getAppManager().startActivity(PSimPhoneLoginActivity.class);
                    PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                    PsimToastUtils.showT("请重新登录");
                }
                // Reached from both branches, so the prompt always closes after a bind tap.
                dismissAllowingStateLoss();
                break;
        }
    }

    private void configureWindow(Window window) {
        // Alpha 0 makes the window background fully transparent, so only the layout's own drawing
        // shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER_HORIZONTAL;
        // Removing the decor view's default padding lets the MATCH_PARENT size below reach the
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
    }
}
