/*
 * A Builder gathers the finish listener, inflates the password layout in create() and wires the
 * cancel and confirm buttons; the dialog class itself only passes the theme on to Dialog. setTitle
 * and setHint act only after create(), because the views they touch are found there. The listener
 * is read when confirm is tapped, so it may be set before or after create().
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welvarix.live.R;

/**
 * Asks for the password of a private room. Confirm hands the typed text (trimmed) and the dialog
 * to the finish listener, which checks it against the room and closes the dialog; empty input
 * is not handed on. Cancel closes the dialog. Title and hint may be set after create().
 */
public class PassWordDialog extends Dialog {

    public interface OnFinishListener {
        void onFinish(String password, PassWordDialog dialog);
    }

    public PassWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private OnFinishListener onFinishListener;
        private TextView tvTitle;
        private EditText etPassword;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnFinishListener(OnFinishListener onFinishListener) {
            this.onFinishListener = onFinishListener;
            return this;
        }

        public PassWordDialog create() {
            // Each create() builds a new dialog and rebinds tvTitle and etPassword to its views,
            // so later setTitle and setHint calls reach only the newest dialog.
            final PassWordDialog dialog = new PassWordDialog(context, R.style.dialog_base);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_password, null);
            tvTitle = layout.findViewById(R.id.tv_title);
            etPassword = layout.findViewById(R.id.et_password);
            layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
            layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    // The toast shows the input's hint when one is set, else the default prompt,
                    // and the dialog stays open.
                    Toast.makeText(context, etPassword.getHint() == null ? "请输入密码" : etPassword.getHint(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onFinishListener != null) {
                    // With a null listener a valid password does nothing and the dialog stays
                    // open.
                    onFinishListener.onFinish(password, dialog);
                }
            });
            dialog.setContentView(layout);
            // Only outside taps are blocked; back still cancels, because cancelable is left
            // unchanged.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        public Builder setTitle(String title) {
            // Called before create(), the title is dropped without an error.
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            return this;
        }

        public Builder setHint(String hint) {
            if (etPassword != null) {
                etPassword.setHint(hint);
            }
            return this;
        }
    }
}
