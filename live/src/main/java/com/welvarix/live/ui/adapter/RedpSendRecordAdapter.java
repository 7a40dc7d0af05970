/*
 * Fills a send-history list with the packet type, anchor, time and the amount spent.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.SendHistory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 发送记录adapter
 */
public class RedpSendRecordAdapter extends BaseQuickAdapter<SendHistory, BaseViewHolder> {

    public RedpSendRecordAdapter(@Nullable List<SendHistory> data) {
        super(R.layout.item_redp_send_record, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, SendHistory item) {
        String sendWithGift = "发红包:";
        // Only "gift" and "gold" add a type name; anything else keeps the bare 发红包: prefix.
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
        // The amount always reads as spending, whatever the category, so 30 shows as "-30".
        holder.setText(R.id.tv_coin, "-" + item.getAmount());
    }
}
