/*
 * Binds each sent red-packet record to a row showing a label for a gift or gold packet, the
 * anchor, the time, and the amount spent with a minus sign.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimSendHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 发送记录adapter
 */
public class PSimRedpSendRecordAdapter extends BaseQuickAdapter<PSimSendHistory, BaseViewHolder> {

    public PSimRedpSendRecordAdapter(@Nullable List<PSimSendHistory> data) {
        super(R.layout.item_redp_send_record_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimSendHistory item) {
        String sendWithGift = "发红包:";
        // Any category other than "gift" or "gold" leaves the label as the bare prefix "发红包:".
        switch (item.getCategory()) {
            case "gift":
                sendWithGift += "礼物红包";
                break;
            case "gold":
                sendWithGift += "金币红包";
                break;
        }

        holder.setText(R.id.tv_name, sendWithGift);
        holder.setText(R.id.tv_anchor, "主播:" + item.getNickName());
        holder.setText(R.id.tv_time, item.getCreateTime());
        // The amount is shown as spent for both categories, e.g. 20 becomes "-20".
        holder.setText(R.id.tv_coin, "-" + item.getAmount());
    }
}
