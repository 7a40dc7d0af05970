/*
 * Shows withdrawal records in a list, one row per CashOutHistory. Each row shows the amount with
 * the currency unit, the creation time, and a status label worked out from the status string.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.CashOutHistory;

import java.util.List;

/**
 * The user's withdrawals: amount, time and state ("0" pending, "1" paid, anything else
 * refused).
 */
public class CashOutHistorydapter extends RecyclerView.Adapter<CashOutHistorydapter.Vh> {

    private final List<CashOutHistory> list;
    private final Context context;

    public CashOutHistorydapter(List<CashOutHistory> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_cash_out_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        CashOutHistory item = list.get(position);
        // For example, cash "50" shows as "提现 50元".
        holder.cash.setText("提现 " + item.getCash() + "元");
        holder.time.setText(item.getCreate_time());
        String status = item.getStatus();
        // Any status other than "0" or "1", including null, shows as refused.
        holder.status.setText("0".equals(status) ? "审核中" : "1".equals(status) ? "已到账" : "已拒绝");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the three text views of one row, found once when the row is created.
     */
    static class Vh extends RecyclerView.ViewHolder {
        TextView cash;
        TextView time;
        TextView status;

        Vh(View itemView) {
            super(itemView);
            cash = itemView.findViewById(R.id.tv_cash);
            time = itemView.findViewById(R.id.tv_time);
            status = itemView.findViewById(R.id.tv_status);
        }
    }
}
