package com.gallalio.simple.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;
import com.gallalio.simple.ui.act.PSimTaskCenterActivity;

/**
 * Tells the user the coins are not enough. The confirm button leads to the task center, where
 * coins are earned; cancel and close only dismiss.
 */
public class PSimCoinShortDialog extends PSimBaseDialog {

    public static PSimCoinShortDialog newInstance(String message) {
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        PSimCoinShortDialog dialog = new PSimCoinShortDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_sign_fix_psim;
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
        View root = requireView();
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
                startActivity(new Intent(getContext(), PSimTaskCenterActivity.class));
            }
            dismiss();
        });
    }
}
