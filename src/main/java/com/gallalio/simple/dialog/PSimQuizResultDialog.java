/*
 * Fills the shared success-notice layout with a quiz outcome. The title joins a fixed prefix with
 * win_title, the message is either a consolation or a coin amount depending on win_money, and the
 * image is replaced by the coin icon.
 */
package com.gallalio.simple.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseDialog;

/**
 * Result of a settled quiz: the outcome ("“主队胜”" and the like, from setWin_title) and the coins
 * won (setWin_money). Both are set before show().
 */
public class PSimQuizResultDialog extends PSimBaseDialog {

    /**
     * Both fields stay null unless set, and a null title shows only the prefix.
     */
    private String win_title;
    private String win_money;

    public void setWin_title(String win_title) {
        this.win_title = win_title;
    }

    public void setWin_money(String win_money) {
        this.win_money = win_money;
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
        setCancelable(true);
        View root = requireView();
        ((TextView) root.findViewById(R.id.tv_title)).setText("竞猜结果：" + (win_title == null ? "" : win_title));
        // A missing or zero amount means nothing was won on this quiz.
        TextView tvMessage = root.findViewById(R.id.tv_message);
        // For example, "0" or "0.00" parses to zero and shows the consolation text, while "12"
        // shows 恭喜获得12金币.
        if (TextUtils.isEmpty(win_money) || isZero(win_money)) {
            tvMessage.setText("很遗憾，本次竞猜未中奖");
        } else {
            tvMessage.setText("恭喜获得" + win_money + "金币");
        }
        ((ImageView) root.findViewById(R.id.iv_suc)).setImageResource(R.mipmap.ic_coin_psim);
        TextView tvSure = root.findViewById(R.id.tv_sure);
        tvSure.setText("知道了");
        tvSure.setOnClickListener(v -> dismiss());
    }

    /**
     * A string that does not parse as a number, such as "abc", counts as non-zero, so it is shown
     * verbatim as the amount won.
     */
    private static boolean isZero(String amount) {
        try {
            return Double.parseDouble(amount) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
