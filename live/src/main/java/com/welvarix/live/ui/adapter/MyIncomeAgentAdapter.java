/*
 * Lists ProfitLog entries in a RecyclerView, each row showing the entry's content, profit and
 * creation time.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.ProfitLog;

import java.util.List;

public class MyIncomeAgentAdapter extends RecyclerView.Adapter<MyIncomeAgentAdapter.MyViewHolder> {

    private List<ProfitLog> giftIncomeList;
    private Context context;

    public MyIncomeAgentAdapter(List<ProfitLog> giftIncomeList, Context context) {
        this.giftIncomeList = giftIncomeList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return giftIncomeList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every bind sets all three fields, so a recycled row never keeps values from an earlier
        // entry.
        ProfitLog giftIncome = giftIncomeList.get(position);
        holder.action.setText(giftIncome.getContent());
        holder.result.setText(giftIncome.getProfit());
        holder.createTime.setText(giftIncome.getCreate_time());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, while attachToRoot false leaves attaching the row to
        // RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.my_income_agent_item, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Caches the three text views found once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView action, result, createTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            action = (TextView) itemView.findViewById(R.id.tv_act);
            result = (TextView) itemView.findViewById(R.id.tv_result);
            createTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
