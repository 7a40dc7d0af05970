/*
 * A centered confirm dialog that reports the user's choice through an optional OnResultListener.
 * Cancel and sure dismiss it and then call onCancel or onConfirm, while the close icon only
 * dismisses it.
 */
package com.gallalio.simple.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

public class PSimSignFixDialog extends PSimBaseDialog {

    /**
     * 补签话术-补签
     */
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private OnResultListener onResultListener;

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        // Lets the dialog be cancelled outside these buttons; a cancel that way reaches none of
        // the listener calls below.
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_fix_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                // The listener may be null, so the dialog is dismissed first and the callback runs
                // only if a listener was set.
                if (onResultListener != null) {
                    onResultListener.onCancel();
                }
                break;
            case R.id.tv_sure:
                dismiss();
                if (onResultListener != null) {
                    onResultListener.onConfirm();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    public interface OnResultListener {
        void onCancel();
        void onConfirm();
    }
}
