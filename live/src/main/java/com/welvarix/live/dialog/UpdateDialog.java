package com.welvarix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;

/**
 * Asks the user to update the app. The update button opens the download address in the browser
 * and leaves the dialog up; the close button dismisses it and runs the close listener the caller
 * sets, if any.
 */
public class UpdateDialog extends Dialog {

    public interface Close {
        void close();
    }

    private final String downloadUrl;
    private final String notice;
    private Close onCloseListener;

    public UpdateDialog(Context context, String downloadUrl) {
        this(context, downloadUrl, null);
    }

    /**
     * notice replaces the default message when it is not empty.
     */
    public UpdateDialog(Context context, String downloadUrl, String notice) {
        super(context, R.style.dialog_base);
        this.downloadUrl = downloadUrl;
        this.notice = notice;
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        if (!TextUtils.isEmpty(notice)) {
            ((TextView) layout.findViewById(R.id.tv_message)).setText(notice);
        }
        layout.findViewById(R.id.tv_update).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        });
        layout.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.close();
            }
        });
        setContentView(layout);
    }

    public void setClose(Close onCloseListener) {
        this.onCloseListener = onCloseListener;
    }
}
