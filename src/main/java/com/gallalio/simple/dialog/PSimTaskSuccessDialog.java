/*
 * Shows a centered dialog that the user cannot cancel, with a title, a coin message and, for
 * sign-ins, a different image, all read from its argument Bundle. One of the two newInstance
 * factories must create it, because initViewAndData reads getArguments() without a null check. The
 * sure button only dismisses it.
 */
package com.gallalio.simple.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

public class PSimTaskSuccessDialog extends PSimBaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_suc)
    ImageView ivSuc;
    String title;
    int coin = 0;
    boolean signSuccess = false;

    /**
     * Leaves out the "signSuc" key, so Bundle.getBoolean returns its default false and the default
     * image stays.
     */
    public static PSimTaskSuccessDialog newInstance(String title, int coin) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("coin", coin);
        PSimTaskSuccessDialog taskFinishDialog = new PSimTaskSuccessDialog();
        taskFinishDialog.setArguments(bundle);
        return taskFinishDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_task_success_psim;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setCancelable(false);
        // The arguments are read here rather than in the factory, so the dialog shows the same
        // values when it is rebuilt from its saved arguments.
        signSuccess = getArguments().getBoolean("signSuc");
        title = getArguments().getString("title");
        coin = getArguments().getInt("coin");
        tvTitle.setText(title);
        if (signSuccess){
            ivSuc.setImageResource(R.mipmap.ic_sign_book_psim);
        }
        // A coin of 20 shows the gain text with 20. A coin of -15 shows the spend text with
        // Math.abs giving 15. Zero also takes the second branch.
        if (coin > 0) {
            tvMessage.setText("获得" + coin + "金币");
        } else {
            tvMessage.setText("消耗了" + Math.abs(coin) + "金币");
        }

    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure){
            dismiss();
        }
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    /**
     * Used by the sign-in flow with isSign true, which makes initViewAndData swap in the sign-in
     * image.
     */
    public static PSimTaskSuccessDialog newInstance(String title, int coin,boolean isSign) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("coin", coin);
        bundle.putBoolean("signSuc", isSign);
        PSimTaskSuccessDialog taskFinishDialog = new PSimTaskSuccessDialog();
        taskFinishDialog.setArguments(bundle);
        return taskFinishDialog;
    }
}
