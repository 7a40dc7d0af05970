/*
 * Shows a centered dialog with an optional title, an optional message, one optional confirm button
 * and a close area, all configured through a nested Builder. Callers fill the Builder and call
 * build(), and the private constructor keeps that Builder. When the base dialog later calls
 * initViewAndData, each text is shown or hidden depending on whether it is empty. The close and
 * confirm views get listeners that dismiss the dialog first and then call the caller's listener.
 * getLayout and getTheme supply the layout and style that the base dialog uses.
 */
package com.gallalio.simple.dialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

public class PSimCommonTitleDialog extends PSimBaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set only by the private constructor. It stays null when the public no-arg constructor is
     * used, and initViewAndData treats that as a reason to close.
     */
    Builder builder;

    @OnClick({R.id.tv_confirm, R.id.rl_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                break;
            case R.id.rl_close:
                break;
        }
    }

    @Override
    public void initViewAndData() {
        // Recreated by the system without a Builder: the texts and listeners are gone, so close.
        if (builder == null) {
            dismiss();
            return;
        }
        // An empty or null title sets the view to GONE, so it takes no space instead of leaving a
        // blank line.
        if (TextUtils.isEmpty(Builder.getTitle(builder))) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(Builder.getTitle(builder));
        }
        if (TextUtils.isEmpty(Builder.getMessage(builder))) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(Builder.getMessage(builder));
            // getLineCount returns 0 until the TextView has been laid out, so this check usually
            // can't center the text yet. The pre-draw listener below repeats it once the line
            // count is known.
            if (tvMessage.getLineCount() == 1) {
                tvMessage.setGravity(Gravity.CENTER);
            }
        }
        // setOnClickListener replaces any listener already set on the view before this runs. The
        // dialog is dismissed before the caller's listener is called, so that listener runs while
        // the dialog is already closing.
        rl_close.setOnClickListener(v -> {
            dismiss();
            if (Builder.getCancelListener(builder) != null) {
                Builder.getCancelListener(builder).onClick(v);
            }
        });
        if (TextUtils.isEmpty(Builder.getConfirm(builder))) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText(Builder.getConfirm(builder));
            tvConfirm.setOnClickListener(v -> {
                dismiss();
                if (Builder.getConfirmListener(builder) != null) {
                    Builder.getConfirmListener(builder).onClick(v);
                }
            });
        }
        // The bottom bar uses the same empty test as the confirm text, so with no confirm text
        // neither the button nor the bar is shown.
        if (TextUtils.isEmpty(Builder.getConfirm(builder))) {
            linBottom.setVisibility(View.GONE);
        } else {
            linBottom.setVisibility(View.VISIBLE);
        }
        // Always true for dialogs made by build(), since the Builder starts the flag true and none
        // of its setters change it.
        setCancelable(Builder.isCancelable(builder));
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        // Runs just before the next draw, once layout has given getLineCount a real value. It
        // removes itself so it fires only once, centers a one-line message, and returns false to
        // cancel this draw so the next pass uses the new gravity.
        tvMessage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvMessage.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvMessage.getLineCount() == 1) {
                    tvMessage.setGravity(Gravity.CENTER);
                }
                return false;
            }
        });

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_common_title_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    public PSimCommonTitleDialog() {
        super();
    }

    @SuppressLint("ValidFragment")
    private PSimCommonTitleDialog(Builder builder) {
        super();
        this.builder = builder;
    }

    public static class Builder {
        private boolean cancelAble = true;
        private String title, message, confirm;
        private View.OnClickListener onCancelListener, onConfirmListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelBtn(View.OnClickListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        /**
         * Text and listener are set together. If the text is empty, the button and bar are hidden,
         * so the listener can never be clicked.
         */
        public Builder setConfirmBtn(String confirm, View.OnClickListener onConfirmListener) {
            this.confirm = confirm;
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * Passes this Builder by reference, so setter calls made on it before initViewAndData runs
         * still affect what the dialog shows.
         */
        public PSimCommonTitleDialog build() {
            return new PSimCommonTitleDialog(this);
        }

        static boolean isCancelable(Builder builder) {
            return builder.cancelAble;
        }

        static String getConfirm(Builder builder) {
            return builder.confirm;
        }

        static String getMessage(Builder builder) {
            return builder.message;
        }

        static View.OnClickListener getCancelListener(Builder builder) {
            return builder.onCancelListener;
        }

        static View.OnClickListener getConfirmListener(Builder builder) {
            return builder.onConfirmListener;
        }

        static String getTitle(Builder builder) {
            return builder.title;
        }
    }
}
