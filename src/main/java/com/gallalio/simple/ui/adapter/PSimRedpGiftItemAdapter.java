/*
 * Binds one gift cell of a red-packet option. The outer option adapter creates this adapter once
 * per row and later swaps its list with setNewData, so every cell must be fully rewritten on each
 * bind.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedpacketList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One gift inside a gift red-packet option, shown in PSimRedpGiftAdapter's horizontal list as an icon
 * and a count like "X3".
 */
public class PSimRedpGiftItemAdapter extends BaseQuickAdapter<PSimRedpacketList.GiftBean.ItemsBean, BaseViewHolder> {

    public PSimRedpGiftItemAdapter(@Nullable List<PSimRedpacketList.GiftBean.ItemsBean> data) {
        super(R.layout.item_redp_gift_item_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimRedpacketList.GiftBean.ItemsBean item) {
        // Glide cancels any earlier load on the same ImageView, so a reused cell gets the new
        // gift's icon and not a late result from the old one.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_thumb));
        // The count is appended as is: an item_count of 3 gives "X3" and 0 gives "X0".
        holder.setText(R.id.tv_amount, "X" + item.getItem_count());
    }
}
