package com.gallalio.simple.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

/**
 * Short success notice ("注册成功" unless setTitle gives another text). It cannot be cancelled by
 * the user; the screens that show it dismiss it themselves a moment later. The button closes it
 * earlier.
 */
public class PSimRegistSucDialog extends PSimBaseDialog {

    private String title = "注册成功";

    /**
     * Call before show().
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_task_success_psim;
    }

    @Override
    public int getTheme() {
        return R.style.dialog_base;
    }

    @Override
    public void initViewAndData() {
        setGravity(Gravity.CENTER);
        setFillWidth(false);
        setCancelable(false);
        View root = requireView();
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        root.findViewById(R.id.tv_message).setVisibility(View.GONE);
        TextView tvSure = root.findViewById(R.id.tv_sure);
        tvSure.setText("确定");
        tvSure.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
