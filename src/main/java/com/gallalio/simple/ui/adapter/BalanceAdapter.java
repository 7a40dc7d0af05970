/*
 * The list given to the constructor becomes the adapter's data. convert runs for each row it binds
 * and fills three TextViews of item_balance_psim from the record's getters.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.MoneyProfit;

import java.util.List;

/**
 * Money records of the balance page: what the record was for, when, and the amount.
 */
public class BalanceAdapter extends BaseQuickAdapter<MoneyProfit, BaseViewHolder> {

    public BalanceAdapter(@Nullable List<MoneyProfit> data) {
        super(R.layout.item_balance_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoneyProfit item) {
        helper.setText(R.id.tv_title, item.getRemark());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // The converted amount is shown as the record holds it; no formatting is applied here.
        helper.setText(R.id.tv_amount, item.getConverted_amount());
    }
}
