package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.RedPacketRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RedpRecordAdapter extends BaseQuickAdapter<RedPacketRecord, BaseViewHolder> {

    public RedpRecordAdapter(@Nullable List<RedPacketRecord> data) {
        super(R.layout.item_redp_record, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, RedPacketRecord item) {
        holder.setText(R.id.tv_nickname, item.getNick_name());

        // Gift rows load the gift icon. Gold rows show the amount and the coin icon.
        // tv_gold_amount is cleared first, so a reused gift row does not keep its old text.
        holder.setText(R.id.tv_gold_amount, "");
        switch (item.getCategory()) {
            case "gift":
                Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_thumb));
                break;
            case "gold":
                holder.setText(R.id.tv_gold_amount, item.getGold_amount() + "金币");
                Glide.with(mContext).load(R.mipmap.ic_coin).into((ImageView) holder.getView(R.id.iv_thumb));
                break;
        }
    }
}
