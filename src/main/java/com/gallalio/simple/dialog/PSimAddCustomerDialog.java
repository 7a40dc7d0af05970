package com.gallalio.simple.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.util.PsimCommonUtils;
import com.gallalio.simple.util.PsimToastUtils;

/**
 * The live room's "add customer service" pop-up: title, subtitle, the service account (copied on
 * tap) and a button that opens the service app's download page. The player is paused while it
 * shows; the result listener is told when it goes away, however it is closed.
 */
public class PSimAddCustomerDialog extends PSimBaseDialog {

    public interface OnResultListener {
        void onResult();
    }

    private OnResultListener onResultListener;

    /**
     * isFullScreen is true when the player is in full screen: the card then sits at the right
     * edge beside the video instead of in the middle.
     */
    public static PSimAddCustomerDialog getInstance(boolean isFullScreen, String title, String subtitle, String serviceTitle, String serviceAccount, String downloadUrl) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFullScreen", isFullScreen);
        bundle.putString("title", title);
        bundle.putString("subtitle", subtitle);
        bundle.putString("serviceTitle", serviceTitle);
        bundle.putString("serviceAccount", serviceAccount);
        bundle.putString("downloadUrl", downloadUrl);
        PSimAddCustomerDialog dialog = new PSimAddCustomerDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
    }

    @Override
    public int getLayout() {
        return R.layout.u3_dialog_add_customer;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        setGravity(args.getBoolean("isFullScreen") ? (Gravity.END | Gravity.CENTER_VERTICAL) : Gravity.CENTER);
        View root = requireView();
        setText(root.findViewById(R.id.tv_title), args.getString("title"));
        setText(root.findViewById(R.id.tv_subtitle), args.getString("subtitle"));
        setText(root.findViewById(R.id.tv_service_title), args.getString("serviceTitle"));
        String account = args.getString("serviceAccount");
        String downloadUrl = args.getString("downloadUrl");
        setText(root.findViewById(R.id.tv_service_account), account);
        // Copy is offered only for a configured account, download only for a configured address.
        View tvCopy = root.findViewById(R.id.tv_copy);
        tvCopy.setVisibility(TextUtils.isEmpty(account) ? View.GONE : View.VISIBLE);
        tvCopy.setOnClickListener(v -> {
            PsimCommonUtils.copyMsg(getContext(), account);
            PsimToastUtils.showT("复制成功");
        });
        View tvDownload = root.findViewById(R.id.tv_download);
        tvDownload.setVisibility(TextUtils.isEmpty(downloadUrl) ? View.GONE : View.VISIBLE);
        tvDownload.setOnClickListener(v -> {
            PSimUtils.openWebPage(downloadUrl, getContext());
            dismissAllowingStateLoss();
        });
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private static void setText(View view, String text) {
        TextView textView = (TextView) view;
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * True while the dialog's window is on screen.
     */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onResultListener != null) {
            onResultListener.onResult();
        }
    }
}
