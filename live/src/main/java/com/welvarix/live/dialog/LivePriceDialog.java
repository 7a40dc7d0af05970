package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;

/**
 * The notice of a paid room (its price per minute) or of a balance too low to stay. create()
 * builds the dialog into livePriceDialog; the setters then fill it. Submit runs the caller's
 * listener, which closes the dialog or the room; cancel (unless hidden) closes the dialog.
 */
public class LivePriceDialog extends Dialog {

    public LivePriceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * The dialog of the last create(), null before it.
         */
        public LivePriceDialog livePriceDialog;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvSubmit;
        private TextView tvCancel;

        public Builder(Context context) {
            this.context = context;
        }

        public LivePriceDialog create() {
            livePriceDialog = new LivePriceDialog(context, R.style.dialog_base);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_live_price, null);
            tvTitle = layout.findViewById(R.id.tv_title);
            tvContent = layout.findViewById(R.id.tv_content);
            tvSubmit = layout.findViewById(R.id.tv_submit);
            tvCancel = layout.findViewById(R.id.tv_cancel);
            final LivePriceDialog created = livePriceDialog;
            tvCancel.setOnClickListener(v -> created.dismiss());
            livePriceDialog.setContentView(layout);
            return livePriceDialog;
        }

        public Builder setTitle(String title) {
            tvTitle.setText(title);
            return this;
        }

        public Builder setContent(String content) {
            tvContent.setText(content);
            return this;
        }

        public Builder setSubmitText(String text) {
            tvSubmit.setText(text);
            return this;
        }

        public Builder setOnSubmit(View.OnClickListener onSubmit) {
            tvSubmit.setOnClickListener(onSubmit);
            return this;
        }

        /**
         * true leaves only the submit button.
         */
        public Builder setCancelHide(boolean hide) {
            tvCancel.setVisibility(hide ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Whether back and outside taps close the dialog.
         */
        public Builder setCanCancel(boolean canCancel) {
            livePriceDialog.setCancelable(canCancel);
            livePriceDialog.setCanceledOnTouchOutside(canCancel);
            return this;
        }
    }
}
