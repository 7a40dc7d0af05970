package com.gallalio.common.base;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the dialogs that ask the user to grant a permission in the system settings. It keeps
 * the confirm button's click listener for the subclass to attach, and tells the dismiss listener
 * whenever the dialog goes away.
 */
public abstract class PermissionBaseDialog extends DialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    protected OnDismissListener onDismissListener;
    protected View.OnClickListener confirmListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
