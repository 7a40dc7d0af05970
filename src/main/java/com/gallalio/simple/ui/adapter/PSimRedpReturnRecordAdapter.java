/*
 * Binds each returned red-packet entry to a row showing the packet kind, the anchor's name and the
 * time. The category decides which of two sections is visible: a gift icon with its count, or a
 * coin total.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimReturnHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 回退记录adapter
 */
public class PSimRedpReturnRecordAdapter extends BaseQuickAdapter<PSimReturnHistory, BaseViewHolder> {

    public PSimRedpReturnRecordAdapter(@Nullable List<PSimReturnHistory> data) {
        super(R.layout.item_redp_return_record_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimReturnHistory item) {
        String sendWithGift = "发红包:";
        // Only "gift" and "gold" change the row. Any other category keeps the bare "发红包:" label
        // and leaves both sections and their texts as the reused view last had them.
        switch (item.getCategory()) {
            case "gift":
                sendWithGift += "礼物红包";
                holder.setGone(R.id.ll_tv, false);
                holder.setGone(R.id.ll_image, true);
                Glide.with(holder.itemView.getContext()).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_image));
                holder.setText(R.id.tv_num, "x" + item.getAmount());
                break;
            case "gold":
                sendWithGift += "金币红包";
                holder.setGone(R.id.ll_tv, true);
                holder.setGone(R.id.ll_image, false);
                // The coin total is the gold per packet times the count, e.g. 50 gold and amount 3
                // show "150".
                holder.setText(R.id.tv_coin, "" + item.getGoldAmount() * item.getAmount());
                break;
        }

        holder.setText(R.id.tv_name, sendWithGift);
        holder.setText(R.id.tv_anchor, "主播:" + item.getNickName());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
