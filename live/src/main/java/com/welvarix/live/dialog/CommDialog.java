package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;

/**
 * Confirmation dialog built through Builder: a title, a message (clickable spans in it work) and
 * cancel / confirm buttons. Cancel dismisses; confirm only runs the finish listener, which closes
 * the dialog itself when it wants to (the Builder keeps the dialog in its dialog field).
 */
public class CommDialog extends Dialog {

    public CommDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private CharSequence message;
        private OnFinishListener onFinishListener;
        /**
         * The dialog of the last create(), null before it.
         */
        public CommDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setOnFinishListener(OnFinishListener onFinishListener) {
            this.onFinishListener = onFinishListener;
            return this;
        }

        /**
         * Each call makes a new dialog and stores it in dialog.
         */
        public CommDialog create() {
            dialog = new CommDialog(context, R.style.dialog_base);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_comm, null);
            TextView tvTitle = layout.findViewById(R.id.tv_title);
            TextView tvMessage = layout.findViewById(R.id.tv_message);
            tvTitle.setText(title);
            tvMessage.setText(message);
            // Lets a ClickableSpan in the message (the copy link of the balance screen) take taps.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            final CommDialog created = dialog;
            layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> created.dismiss());
            layout.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
