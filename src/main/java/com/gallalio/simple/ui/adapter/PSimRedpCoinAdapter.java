/*
 * Lists gold red-packet options from PSimRedpacketList.GoldBean and marks one of them as selected.
 * selectPos holds the chosen adapter position, starting at 0. convert gives that row the red
 * background and every other row the blue one. setSelectPos redraws every row when the choice
 * changes.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedpacketList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PSimRedpCoinAdapter extends BaseQuickAdapter<PSimRedpacketList.GoldBean, BaseViewHolder> {

    private int selectPos = 0;     //当前选中的item

    public PSimRedpCoinAdapter(@Nullable List<PSimRedpacketList.GoldBean> data) {
        super(R.layout.item_redp_coin_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimRedpacketList.GoldBean item) {
        holder.setText(R.id.tv_name, item.getGold_amount() + "金币");
        holder.setText(R.id.tv_num, "X" + item.getItem_count());
        holder.setText(R.id.tv_amount, item.getAmount());
        holder.setText(R.id.tv_people, item.getItem_count() + "人可领取");
        // Position equality decides the background. If selectPos points past the list, no row is
        // red.
        if (selectPos == holder.getAdapterPosition()) {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_red_psim);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_blue_psim);
        }

    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        // Picking the already selected position returns early, so no redraw happens.
        if (selectPos == this.selectPos) {
            return;
        }

        this.selectPos = selectPos;
        // A full refresh repaints the old and the new selected rows together. For example, moving
        // from 0 to 2 reruns convert on every visible row.
        notifyDataSetChanged();
    }
}
