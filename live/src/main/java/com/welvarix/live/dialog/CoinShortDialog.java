package com.welvarix.live.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseDialog;
import com.welvarix.live.ui.act.TaskCenterActivity;

/**
 * Tells the user the coins are not enough. The confirm button leads to the task center, where
 * coins are earned; cancel and close only dismiss.
 */
public class CoinShortDialog extends BaseDialog {

    public static CoinShortDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        CoinShortDialog dialog = new CoinShortDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_coin_short;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        setCancelable(true);
        View root = getView();
        TextView tvMessage = root.findViewById(R.id.tv_message);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvSure = root.findViewById(R.id.tv_sure);
        tvMessage.setText(getArguments() == null ? "" : getArguments().getString("message"));
        tvCancel.setText("取消");
        tvSure.setText("去做任务");
        tvCancel.setOnClickListener(v -> dismiss());
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            // The context is read before dismissing, while the dialog is still attached.
            if (getContext() != null) {
                startActivity(new Intent(getContext(), TaskCenterActivity.class));
            }
            dismiss();
        });
    }
}
