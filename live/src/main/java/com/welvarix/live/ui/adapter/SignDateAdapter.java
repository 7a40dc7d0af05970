/*
 * Renders a row of daily sign-in rewards, each string shown as "+" and the amount. Items before
 * position signDate get the filled style; the item at signDate shows the tv_fix label and
 * registers lin_item with the adapter's child click listener when needFixSign is true.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SignDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Number of days counted as signed: with 3, positions 0 to 2 are filled and position 3 is the
     * one that can show the fix label.
     */
    private int signDate = 3;
    private boolean needFixSign = false;


    public SignDateAdapter(@Nullable List<String> data) {
        super(R.layout.item_sign_date, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coin, "+" + item);
        if (helper.getAdapterPosition() < signDate) {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_corner_blue_25);
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_coin_1);
            helper.setTextColor(R.id.tv_coin, mContext.getResources().getColor(R.color.white));
        } else {
            // 是否一键补签
            if (needFixSign && helper.getAdapterPosition() == signDate) {
                helper.setVisible(R.id.tv_fix, true);
                helper.addOnClickListener(R.id.lin_item);
            } else {
                helper.setVisible(R.id.tv_fix, false);
            }
            helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_corner_blue_light_25);
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_coin_2);
            helper.setTextColor(R.id.tv_coin, mContext.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Both setters only store the value; rows already bound change only after the adapter is
     * notified, for example with notifyDataSetChanged.
     */
    public void setNeedFixSign(boolean needFixSign) {
        this.needFixSign = needFixSign;
    }

    public void setSignDate(int signDate) {
        this.signDate = signDate;
    }
}
