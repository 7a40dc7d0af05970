package com.gallalio.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;

/**
 * Asks the user to update the app. The update button opens the download address in the browser
 * and leaves the dialog up; the close button runs the close listener the caller sets (the callers
 * dismiss there, and for a forced update close the app). Without a close listener it only
 * dismisses.
 */
public class PSimUpdateDialog extends Dialog {

    public interface OnCloseListener {
        void onClose();
    }

    private final String downloadUrl;
    private final String notice;
    private OnCloseListener onCloseListener;

    public PSimUpdateDialog(Context context, String downloadUrl) {
        this(context, downloadUrl, null);
    }

    /**
     * notice replaces the default message when it is not empty.
     */
    public PSimUpdateDialog(Context context, String downloadUrl, String notice) {
        super(context, R.style.dialog_base);
        this.downloadUrl = downloadUrl;
        this.notice = notice;
        View layout = LayoutInflater.from(context).inflate(R.layout.u3_dialog_update, null);
        if (!TextUtils.isEmpty(notice)) {
            ((TextView) layout.findViewById(R.id.tv_message)).setText(notice);
        }
        layout.findViewById(R.id.tv_update).setOnClickListener(v -> PSimUtils.openWebPage(downloadUrl, getContext()));
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClose();
            } else {
                dismiss();
            }
        });
        setContentView(layout);
    }

    public void setClose(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
