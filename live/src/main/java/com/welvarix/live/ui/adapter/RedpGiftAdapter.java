/*
 * Shows gift red-packet options, each with a horizontal strip of its gifts drawn by
 * RedpGiftItemAdapter, the packet amount and a total of claimable people. The selected position
 * gets a red background and the rest a blue one. Selection uses the same setSelectPos and
 * getSelectPos pair as the coin list, and getTotalCount supplies the people total.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.RedpacketList;
import com.welvarix.live.util.VerticalDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RedpGiftAdapter extends BaseQuickAdapter<RedpacketList.GiftBean, BaseViewHolder> {

    private int selectPos = 0;     //当前选中的item

    public RedpGiftAdapter(@Nullable List<RedpacketList.GiftBean> data) {
        super(R.layout.item_redp_gift, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, RedpacketList.GiftBean item) {
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // The first bind of a row view sets up the layout manager, spacing decoration and inner
        // adapter. A recycled view keeps them and only swaps the gift list, so decorations are not
        // stacked again on each bind.
        if (rvList.getAdapter() == null) {
            rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvList.addItemDecoration(new VerticalDecoration(mContext, 0, R.drawable.bg_divide_hor_10));
            rvList.setAdapter(new RedpGiftItemAdapter(item.getItems()));
        } else {
            ((RedpGiftItemAdapter) rvList.getAdapter()).setNewData(item.getItems());
        }

        holder.setText(R.id.tv_amount, item.getAmount());
        holder.setText(R.id.tv_people, getTotalCount(item) + "人可领取");
        if (selectPos == holder.getAdapterPosition()) {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_red);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_blue);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }


    /**
     * Sums item_count over the bundle's gifts: counts 3 and 2 give 5, and an empty list gives 0.
     */
    public int getTotalCount(RedpacketList.GiftBean item) {
        int total = 0;
        for (RedpacketList.GiftBean.ItemsBean itemsBean : item.getItems()) {
            total += itemsBean.getItem_count();
        }
        return total;
    }

    public void setSelectPos(int selectPos) {
        if (selectPos == this.selectPos) {
            return;
        }

        this.selectPos = selectPos;
        // The full redraw lets the previous row turn blue and the new one red.
        notifyDataSetChanged();
    }
}
