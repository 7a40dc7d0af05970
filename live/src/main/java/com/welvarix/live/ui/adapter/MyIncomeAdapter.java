/*
 * Lists gift income records in a RecyclerView, one row per GiftIncome showing a title, a coin
 * count and a creation time.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.GiftIncome;

import java.util.List;

public class MyIncomeAdapter extends RecyclerView.Adapter<MyIncomeAdapter.MyViewHolder> {

    private List<GiftIncome> giftIncomeList;
    private Context context;

    public MyIncomeAdapter(List<GiftIncome> giftIncomeList, Context context) {
        this.giftIncomeList = giftIncomeList;
        this.context = context;
    }

    /**
     * The row count follows the list given to the constructor, which the adapter keeps by
     * reference.
     */
    @Override
    public int getItemCount() {
        return giftIncomeList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GiftIncome giftIncome = giftIncomeList.get(position);
        // Records with a gift show the gift's title; records without one fall back to their own
        // content text.
        if (giftIncome.getGift() != null) {
            holder.giftName.setText(giftIncome.getGift().getTitle());
        } else {
            holder.giftName.setText(giftIncome.getContent());

        }

        holder.coinCount.setText(giftIncome.getCoin_count());
        holder.createTime.setText(giftIncome.getCreate_time());


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row correct layout params
        // while leaving attachment to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.my_income_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Looks up the three text views once per created row, so binds only set text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView giftName, coinCount, createTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift);
            coinCount = (TextView) itemView.findViewById(R.id.tv_count);
            createTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
