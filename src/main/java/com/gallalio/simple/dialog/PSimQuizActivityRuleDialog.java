/*
 * Shows fixed quiz rules in the shared success-notice layout. It hides the success image, fills
 * the title and message with constant text, and turns the single button into a close button.
 */
package com.gallalio.simple.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

/**
 * The rules of the quiz activity, opened from the rule icon of the quiz list. Only closing is
 * offered.
 */
public class PSimQuizActivityRuleDialog extends PSimBaseDialog {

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
        setCancelable(true);
        // requireView throws when the dialog has no view, so this setup only works after the
        // layout has been inflated.
        View root = requireView();
        ((TextView) root.findViewById(R.id.tv_title)).setText("活动规则");
        ((TextView) root.findViewById(R.id.tv_message)).setText("1. 在比赛开始前选择胜、平、负并投入金币参与竞猜；\n"
                + "2. 比赛结束后按赛果结算，猜中的用户按投入比例分得奖池金币；\n"
                + "3. 结算结果在直播间弹窗提示，金币自动发放到账户余额。");
        ((ImageView) root.findViewById(R.id.iv_suc)).setVisibility(View.GONE);
        TextView tvSure = root.findViewById(R.id.tv_sure);
        tvSure.setText("知道了");
        // dismissAllowingStateLoss lets the close go through even after the host's state has been
        // saved.
        tvSure.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
