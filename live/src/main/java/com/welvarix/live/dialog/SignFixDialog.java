/*
 * Shows a centred, non-cancelable prompt with a fixed message about spending coins to make up a
 * sign-in, and reports the user's choice through an optional OnResultListener that the caller
 * sets.
 */
package com.welvarix.live.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;

public class SignFixDialog extends BaseDialog {


    @BindView(R.id.tv_message)
    TextView tvMessage;

    private OnResultListener onResultListener;
    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        // Not cancelable, so the dialog is meant to close through one of the two buttons below.
        setCancelable(false);
        tvMessage.setText("需消耗200金币进行补签，是否补签？");
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_fix;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Each button dismisses first and then fires exactly one callback; with no listener set, a
        // click only dismisses.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (onResultListener != null)
                    onResultListener.onCancel();
                break;
            case R.id.tv_sure:
                dismiss();
                if (onResultListener != null)
                    onResultListener.onConfirm();
                break;
        }
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    /**
     * Callback pair for the two buttons: onConfirm for tv_sure, onCancel for tv_cancel.
     */
    public interface OnResultListener {
        void onConfirm();

        void onCancel();
    }
}
