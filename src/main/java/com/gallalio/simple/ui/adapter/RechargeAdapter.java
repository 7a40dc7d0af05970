package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.MoneyProfit;

import java.util.List;

/**
 * Recharge records: the order number, the time, the credited amount and the order status. The
 * status texts and colours are those of the recharge detail page ("1" in progress, "2" success,
 * "3" closed); any other status shows no text.
 */
public class RechargeAdapter extends BaseQuickAdapter<MoneyProfit, BaseViewHolder> {

    public RechargeAdapter(@Nullable List<MoneyProfit> data) {
        super(R.layout.item_recharge_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MoneyProfit item) {
        helper.setText(R.id.tv_title, item.getTrano());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_amount, "+" + item.getConverted_amount());
        String status = item.getStatus() == null ? "" : item.getStatus();
        switch (status) {
            case "1":
                helper.setText(R.id.tv_status, "进行中");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF7517));
                break;
            case "2":
                helper.setText(R.id.tv_status, "成功");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999));
                break;
            case "3":
                helper.setText(R.id.tv_status, "交易关闭");
                helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_FF7517));
                break;
            default:
                helper.setText(R.id.tv_status, "");
                break;
        }
    }
}
