package com.gallalio.simple.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimProfit;
import com.gallalio.simple.model.entity.PSimProfitConsumeType;

import java.util.List;

/**
 * Account bill rows: the name of the record's consume type (looked up in the consume types the
 * page loaded), the record's text, its time and its amount.
 */
public class PSimAccountBillsAdapter extends BaseQuickAdapter<PSimProfit, BaseViewHolder> {

    /**
     * The page's consume types. May be null or not yet hold the record's type; the type name is
     * then left empty.
     */
    private List<PSimProfitConsumeType> consumeTypes;

    public PSimAccountBillsAdapter(@Nullable List<PSimProfit> data, @Nullable List<PSimProfitConsumeType> consumeTypes) {
        super(R.layout.item_account_bills_psim, data);
        this.consumeTypes = consumeTypes;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimProfit item) {
        helper.setText(R.id.tv_type, getTypeName(item.getConsume_type()));
        helper.setText(R.id.tv_title, item.getContent());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_amount, item.getAmount());
    }

    private String getTypeName(String consumeType) {
        if (consumeTypes == null || consumeType == null) {
            return "";
        }
        for (PSimProfitConsumeType type : consumeTypes) {
            if (type != null && TextUtils.equals(type.getId(), consumeType)) {
                return type.getName();
            }
        }
        return "";
    }
}
