package com.welvarix.live.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;

/**
 * Dialog with a title, a message and up to two buttons, all taken from Builder. A part whose text
 * is null or empty is hidden. Either button dismisses the dialog, then runs its listener if one
 * was given.
 */
public class CommonDialog extends BaseDialog {

    private Builder builder;

    @SuppressLint("ValidFragment")
    private CommonDialog(Builder builder) {
        super();
        this.builder = builder;
    }

    /**
     * The framework recreates a dialog fragment through this constructor; such an instance has no
     * builder and closes itself.
     */
    public CommonDialog() {
        super();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_common;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        if (builder == null) {
            dismissAllowingStateLoss();
            return;
        }
        setGravity(Gravity.CENTER);
        setCancelable(builder.cancelAble);
        View root = getView();
        showText(root.findViewById(R.id.tv_title), builder.title);
        showText(root.findViewById(R.id.tv_message), builder.message);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvConfirm = root.findViewById(R.id.tv_confirm);
        showText(tvCancel, builder.cancel);
        showText(tvConfirm, builder.confirm);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (builder.onCancelListener != null) {
                builder.onCancelListener.onClick(v);
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (builder.onConfirmListener != null) {
                builder.onConfirmListener.onClick(v);
            }
        });
        // The button bar goes when neither button has text.
        root.findViewById(R.id.lin_bottom).setVisibility(TextUtils.isEmpty(builder.cancel) && TextUtils.isEmpty(builder.confirm) ? View.GONE : View.VISIBLE);
    }

    private static void showText(View view, String text) {
        TextView textView = (TextView) view;
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * True while the dialog's window is on screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Fluent setters return this. cancelAble starts true.
     */
    public static class Builder {
        private boolean cancelAble = true;
        private String title, message, cancel, confirm;
        private View.OnClickListener onCancelListener, onConfirmListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelBtn(String cancel, View.OnClickListener onCancelListener) {
            this.cancel = cancel;
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setConfirmBtn(String confirm, View.OnClickListener onConfirmListener) {
            this.confirm = confirm;
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
