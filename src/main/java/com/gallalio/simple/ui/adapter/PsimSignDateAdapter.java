/*
 * Draws a row of daily sign-in cells, each showing its coin reward as "+amount". Cells before
 * signDate are drawn as done. The cell at signDate is either a make-up cell, when needFixSign is
 * set, or today's cell. Only those two cases register a child click on lin_item.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PsimSignDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the first cell not yet signed. With 3, cells 0 to 2 use the done style and cell 3
     * is the active one.
     */
    private int signDate = 3;
    private boolean needFixSign = false;
    /**
     * The task's checkin value: 0 while today's sign-in is still open.
     */
    private int isCheckIn = 0;
    private int checkinNth;
    private String checkinNthStatus;


    public PsimSignDateAdapter(@Nullable List<String> data) {
        super(R.layout.item_sign_date_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_coin, "+" + item);
        if (helper.getAdapterPosition() < signDate) {
            helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_corner_blue_25_psim);
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_coin_1_psim);
            helper.setTextColor(R.id.tv_coin, mContext.getResources().getColor(R.color.white));
        } else {
            // 是否一键补签
            if (needFixSign && helper.getAdapterPosition() == signDate) {
                // tv_fix shows only on the make-up cell. Every other cell hides it explicitly, so
                // a reused view does not keep it.
                helper.setVisible(R.id.tv_fix, true);
                // The make-up cell reports its tap as a child click on lin_item.
                helper.addOnClickListener(R.id.lin_item);
            } else {
                helper.setVisible(R.id.tv_fix, false);
                // Today's cell takes a tap while today's sign-in is still open.
                if (isCheckIn == 0 && helper.getAdapterPosition() == signDate) {
                    helper.addOnClickListener(R.id.lin_item);
                }
            }
            helper.setBackgroundRes(R.id.lin_item, R.drawable.shape_corner_blue_light_25_psim);
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_coin_2_psim);
            helper.setTextColor(R.id.tv_coin, mContext.getResources().getColor(R.color.color_666666));
        }
    }

    public void setNeedFixSign(boolean needFixSign) {
        this.needFixSign = needFixSign;
    }

    /**
     * The setters only store values and do not redraw. A new signDate, needFixSign or isCheckIn
     * shows on the next bind, after the screen notifies the adapter.
     */
    public void setSignDate(int signDate) {
        this.signDate = signDate;
    }

    public void setIsCheckIn(int isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public void setCheckinNth(int checkinNth) {
        this.checkinNth = checkinNth;
    }

    public void setCheckinNthStatus(String checkinNthStatus) {
        this.checkinNthStatus = checkinNthStatus;
    }
}
