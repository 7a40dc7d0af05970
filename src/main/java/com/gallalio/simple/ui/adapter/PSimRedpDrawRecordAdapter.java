/*
 * Formats a draw-history row from PSimDrawHistory. The category string decides between a gift
 * layout (ll_image with icon and count) and a gold layout (ll_tv with the coin amount), and it
 * adds a matching label to the "send" prefix. The sender text and creation time are set for every
 * row.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimDrawHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 抽奖记录adapter
 */
public class PSimRedpDrawRecordAdapter extends BaseQuickAdapter<PSimDrawHistory, BaseViewHolder> {

    public PSimRedpDrawRecordAdapter(@Nullable List<PSimDrawHistory> data) {
        super(R.layout.item_redp_draw_record_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimDrawHistory item) {
        String sendWithGift = "发红包:";
        // Only "gift" and "gold" are handled. Any other category leaves ll_tv and ll_image as the
        // recycled row had them, and the name shows just the prefix.
        switch (item.getCategory()) {
            case "gift":
                sendWithGift += "礼物红包";
                holder.setGone(R.id.ll_tv, false);
                holder.setGone(R.id.ll_image, true);
                Glide.with(holder.itemView.getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_image));
                // A gift count of 3 is shown as "x3".
                holder.setText(R.id.tv_num, "x" + item.getAmount());
                break;
            case "gold":
                sendWithGift += "金币红包";
                holder.setGone(R.id.ll_tv, true);
                holder.setGone(R.id.ll_image, false);
                // A gold amount of 50 is shown as "+50".
                holder.setText(R.id.tv_coin, "+" + item.getGoldAmount());
                break;
        }

        holder.setText(R.id.tv_name, sendWithGift);
        holder.setText(R.id.tv_anchor, item.getSenderFromText());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
