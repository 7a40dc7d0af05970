package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRedPacketRecord;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PSimRedpRecordAdapter extends BaseQuickAdapter<PSimRedPacketRecord, BaseViewHolder> {

    public PSimRedpRecordAdapter(@Nullable List<PSimRedPacketRecord> data) {
        super(R.layout.item_redp_record_psim, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder holder, PSimRedPacketRecord item) {
        holder.setText(R.id.tv_nickname, item.getNick_name());

        // Gift rows load the gift icon. Gold rows show the amount and the coin icon.
        // Gift rows clear tv_gold_amount, so a reused gift row does not keep its old text.
        switch (item.getCategory()) {
            case "gift":
                holder.setText(R.id.tv_gold_amount, "");
                Glide.with(mContext).load(item.getIcon()).into((ImageView) holder.getView(R.id.iv_thumb));
                break;
            case "gold":
                holder.setText(R.id.tv_gold_amount, item.getGold_amount() + "金币");
                Glide.with(mContext).load(R.mipmap.ic_coin_psim).into((ImageView) holder.getView(R.id.iv_thumb));
                break;
        }
    }
}
