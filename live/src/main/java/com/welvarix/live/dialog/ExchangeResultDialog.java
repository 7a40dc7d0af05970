/*
 * Shows the result of an exchange from four strings stored as fragment arguments by newInstance.
 * initViewAndData writes them into their text views, and the confirm button dismisses. onDismiss
 * then hands over to the listener given through setOnDismissListener, at most once per listener.
 */
package com.welvarix.live.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;

/**
 * The result of an exchange in the mall: a title, the good's category and name, and a message.
 * The button closes it; however it closes, the dismiss listener runs once.
 */
public class ExchangeResultDialog extends BaseDialog {

    /**
     * Held in this class; setOnDismissListener below overrides the base method and returns this
     * subtype so chained calls keep the type.
     */
    private BaseDialog.OnDismissListener onDismissListener;

    public static ExchangeResultDialog newInstance(String title, String category, String goodTitle, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("category", category);
        args.putString("goodTitle", goodTitle);
        args.putString("message", message);
        ExchangeResultDialog dialog = new ExchangeResultDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public ExchangeResultDialog setOnDismissListener(BaseDialog.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_exchange_result;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        View root = getView();
        // With no arguments, for example after the plain constructor, an empty Bundle makes every
        // getString return null and each TextView shows empty text.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) root.findViewById(R.id.tv_title)).setText(args.getString("title"));
        ((TextView) root.findViewById(R.id.tv_category)).setText(args.getString("category"));
        ((TextView) root.findViewById(R.id.tv_good_title)).setText(args.getString("goodTitle"));
        ((TextView) root.findViewById(R.id.tv_message)).setText(args.getString("message"));
        // Dismissing leads to onDismiss below, which runs the listener.
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /**
     * The base handling runs first, then the listener.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            // The field is cleared before the call, so a second onDismiss, or a dismiss started
            // from inside the listener, finds null and skips the listener.
            BaseDialog.OnDismissListener listener = onDismissListener;
            onDismissListener = null;
            listener.onDismiss();
        }
    }
}
