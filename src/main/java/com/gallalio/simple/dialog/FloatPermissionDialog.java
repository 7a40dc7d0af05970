package com.gallalio.simple.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallalio.common.base.PermissionBaseDialog;
import com.gallalio.simple.R;

/**
 * Asks for the overlay permission the floating player needs. The confirm button runs the
 * listener given to Builder.setConfirmBtn (the caller opens the system settings and closes the
 * dialog there); cancel only dismisses. The dismiss listener hears every way the dialog goes away.
 */
public class FloatPermissionDialog extends PermissionBaseDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_base);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.u3_dialog_float_permission, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * True while the dialog's window is on screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public static class Builder {
        private OnDismissListener onDismissListener;
        private View.OnClickListener confirmListener;

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setConfirmBtn(View.OnClickListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public FloatPermissionDialog build() {
            FloatPermissionDialog dialog = new FloatPermissionDialog();
            dialog.setOnDismissListener(onDismissListener);
            dialog.setConfirmListener(confirmListener);
            return dialog;
        }
    }
}
