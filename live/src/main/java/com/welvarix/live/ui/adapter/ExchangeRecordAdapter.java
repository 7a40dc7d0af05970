/*
 * Binds each exchange order to a record row showing the good's image and title, the total price,
 * the creation time, the quantity and a status label, with one convert call per order the list
 * displays.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Order;

import java.util.List;

public class ExchangeRecordAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    public ExchangeRecordAdapter(@Nullable List<Order> data) {
        super(R.layout.item_exchange_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Order item) {

        Glide.with(mContext).load(item.getGood().getImg_url()).into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getGood().getTitle());
        // The raw total is wrapped in fixed text, so a total of 300 reads "总价：300金币". The quantity
        // line below likewise turns 2 into "x2".
        helper.setText(R.id.tv_price, "总价：" + item.getTotal_price() + "金币");
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_num, "x" + item.getExc_number());
        // Only statuses 0 to 3 set the label. Any other value leaves tv_state as it was, which on
        // a recycled row is the previous order's text.
        switch (item.getStatus()) {
            case 0://0.审核中
                helper.setText(R.id.tv_state, "审核中");
                break;
            case 1:// 1.派发中
                helper.setText(R.id.tv_state, "派发中");
                break;
            case 2://2.已派发
                helper.setText(R.id.tv_state, "已派发");
                break;
            case 3://3.取消
                helper.setText(R.id.tv_state, "取消");
                break;
        }


    }


}
