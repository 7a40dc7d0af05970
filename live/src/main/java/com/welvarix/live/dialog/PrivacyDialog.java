/*
 * Builds a privacy consent dialog through its nested Builder. create() inflates the layout into a
 * dialog with the DialogNoCloseOnTouchOutside style and connects four views to the
 * OnFinishListener. The two link texts call onClickLink, with true for the policy and false for
 * the user agreement. Cancel reports and then dismisses, while agree dismisses and then reports.
 */
package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;

import org.jetbrains.annotations.NotNull;

public class PrivacyDialog extends Dialog {


    public PrivacyDialog(@NonNull @NotNull Context context) {
        super(context);
    }


    public PrivacyDialog(Context context,int themeResId) {
        super(context, themeResId);
    }
    /**
     * Callbacks for the consent choice; onClickLink leaves the dialog open.
     */
    public interface  OnFinishListener{
        void onClickLink(boolean isPrivacy);
        void onAgree();
        void onCancel();
    }

    public static class Builder{
        private Context context;
        private TextView btnCancel;
        private TextView btnAgree;
        private TextView tvUserAgreement;
        private TextView tvPolicyStrategy;
        private View contentView;
        /**
         * Kept on the builder so the button listeners can dismiss it.
         */
        PrivacyDialog dialog;
        private OnFinishListener onFinishListener;

        public Builder(Context context) {
            this.context = context;
        }
        public PrivacyDialog create() {
            // 创建自定义样式dialog
            dialog = new PrivacyDialog(context, R.style.DialogNoCloseOnTouchOutside);
            LayoutInflater inflater = LayoutInflater.from(context);
            // 得到加载的view
            View layout = inflater.inflate(R.layout.dialog_privacy, null);
            tvPolicyStrategy = (TextView) layout.findViewById(R.id.tv_policy_strategy);
            tvUserAgreement = (TextView) layout.findViewById(R.id.tv_user_agreement);
            btnCancel = (TextView) layout.findViewById(R.id.btn_cancel);
            btnAgree = (TextView) layout.findViewById(R.id.btn_agree);
            // Each listener reads the builder's onFinishListener field when clicked, so
            // setOnFinishListener may also be called after create(), as long as it runs before a
            // tap.
            tvPolicyStrategy.setOnClickListener(view -> onFinishListener.onClickLink(true));
            tvUserAgreement.setOnClickListener(view -> onFinishListener.onClickLink(false));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel reports before it dismisses, whereas agree dismisses first, so
                    // onAgree runs with the dialog already closing.
                    onFinishListener.onCancel();
                    dialog.dismiss();
                }
            });
            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onFinishListener.onAgree();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
        /**
         * Returns the builder for chaining, as in new
         * Builder(ctx).setOnFinishListener(l).create().
         */
        public Builder setOnFinishListener(OnFinishListener onFinishListener) {
            this.onFinishListener = onFinishListener;

            return this;
        }
    }
}
