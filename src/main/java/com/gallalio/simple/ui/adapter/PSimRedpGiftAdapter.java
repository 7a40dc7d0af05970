/*
 * Shows gift red-packet options from PSimRedpacketList.GiftBean. Each row holds a horizontal
 * nested list of the option's gift items and a claimable-people total. The nested RecyclerView
 * gets its layout manager, decoration and PSimRedpGiftItemAdapter once per view. When the row is
 * recycled, only its data is swapped. Selection works as in the coin list: selectPos starts at 0,
 * its row gets the red background, and setSelectPos refreshes everything when it changes.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedpacketList;
import com.gallalio.simple.util.PsimVerticalDecoration;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PSimRedpGiftAdapter extends BaseQuickAdapter<PSimRedpacketList.GiftBean, BaseViewHolder> {

    private int selectPos = 0;     //当前选中的item

    public PSimRedpGiftAdapter(@Nullable List<PSimRedpacketList.GiftBean> data) {
        super(R.layout.item_redp_gift_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimRedpacketList.GiftBean item) {
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // Only the first bind of a view sets things up. Adding the decoration again on every bind
        // would stack dividers.
        if (rvList.getAdapter() == null) {
            rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvList.addItemDecoration(new PsimVerticalDecoration(mContext, 0, R.drawable.bg_divide_hor_10_psim));
            rvList.setAdapter(new PSimRedpGiftItemAdapter(item.getItems()));
        } else {
            ((PSimRedpGiftItemAdapter) rvList.getAdapter()).setNewData(item.getItems());
        }

        holder.setText(R.id.tv_amount, item.getAmount());
        // The row shows the sum over its gift items, not the number of gift kinds.
        holder.setText(R.id.tv_people, getTotalCount(item) + "人可领取");
        // Only the row whose position equals selectPos is red. All other rows are blue.
        if (selectPos == holder.getAdapterPosition()) {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_red_psim);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.bg_item_redp_gift_blue_psim);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }


    /**
     * Adds up item_count over all items. Counts 3 and 5 give 8, and an empty items list gives 0.
     */
    public int getTotalCount(PSimRedpacketList.GiftBean item) {
        int total = 0;
        for (PSimRedpacketList.GiftBean.ItemsBean itemsBean : item.getItems()) {
            total += itemsBean.getItem_count();
        }
        return total;
    }

    public void setSelectPos(int selectPos) {
        // Reselecting the current position is a no-op. Any other value triggers a full
        // notifyDataSetChanged.
        if (selectPos == this.selectPos) {
            return;
        }

        this.selectPos = selectPos;
        notifyDataSetChanged();
    }
}
