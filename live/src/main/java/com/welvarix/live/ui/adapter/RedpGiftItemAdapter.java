/*
 * Draws one gift of a red-packet bundle per cell, with its icon loaded by Glide and its count
 * shown as "X" plus the number, such as "X3".
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.RedpacketList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RedpGiftItemAdapter extends BaseQuickAdapter<RedpacketList.GiftBean.ItemsBean, BaseViewHolder> {

    /**
     * RedpGiftAdapter builds this with a bundle's items and refills it through setNewData when its
     * row view is reused.
     */
    public RedpGiftItemAdapter(@Nullable List<RedpacketList.GiftBean.ItemsBean> data) {
        super(R.layout.item_redp_gift_item, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, RedpacketList.GiftBean.ItemsBean item) {
        Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_amount, "X" + item.getItem_count());
    }
}
