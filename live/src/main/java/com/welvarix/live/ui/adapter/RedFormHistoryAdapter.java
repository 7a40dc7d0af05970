/*
 * Binds each GetExpertHomePlan into an adapter_history row for a RecyclerView, and
 * BaseQuickAdapter calls convert once for each visible row. convert fills in a sport label, match
 * details from the first prediction, the plan title and a result badge chosen by plan_status. It
 * then attaches a click listener. The click opens SchemeBuyActivity with the plan id only when
 * MyUserInstance reports the visitor as logged in; otherwise the tap does nothing. Every view is
 * written on each bind, so a holder the RecyclerView reuses shows nothing from the item it held
 * before.
 */
package com.welvarix.live.ui.adapter;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.model.entity.GetExpertHomePlan;
import com.welvarix.live.ui.act.SchemeBuyActivity;
import com.welvarix.live.util.DateUtil;
import com.welvarix.live.util.FormatCurrentData;
import com.welvarix.live.util.MyUserInstance;

import java.util.List;

public class RedFormHistoryAdapter extends BaseQuickAdapter<GetExpertHomePlan, BaseViewHolder> {

    public RedFormHistoryAdapter(@Nullable List<GetExpertHomePlan> data) {
        super(R.layout.adapter_history, data);
        Log.e(TAG, "item:"+(data == null ? 0 : data.size()));
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final GetExpertHomePlan item) {
        Log.e(TAG, "item:1");
        // Only sport_id 1 gets the football label "[足球]"; every other id, including 0 or an
        // unknown value, gets the basketball label "[篮球]".
        if (item.getSport_id() != 1) {
            holder.setText(R.id.tv_sport_type, "[篮球]");
        } else {
            holder.setText(R.id.tv_sport_type, "[足球]");
        }
        // Match details come from the first prediction only. With a null or empty list these views
        // are cleared.
        if(item.getPredictions()!=null&& item.getPredictions().size()!=0){

            holder.setText(R.id.tv_sport_league, item.getPredictions().get(0).getEvent_short_name_zh());
            holder.setText(R.id.tv_event_short_name_zh, item.getPredictions().get(0).getHome_short_name_zh());
            holder.setText(R.id.tv_away_short_name_zh, item.getPredictions().get(0).getAway_short_name_zh());
            // The timestamp is multiplied by the long literal 1000L, turning seconds into
            // milliseconds in long arithmetic. For example, 1,700,000,000 seconds becomes
            // 1,700,000,000,000 ms, which is beyond int range, so the L keeps the product from
            // wrapping if the getter returns an int.
            holder.setText(R.id.tv_match_times, DateUtil.allTimeToString3(item.getPredictions().get(0).getMatch_timestamp() * 1000L));
            holder.setText(R.id.tv_creat_time, FormatCurrentData.getTimeRange(item.getPredictions().get(0).getCreate_time()));
        } else {
            holder.setText(R.id.tv_sport_league, "");
            holder.setText(R.id.tv_event_short_name_zh, "");
            holder.setText(R.id.tv_away_short_name_zh, "");
            holder.setText(R.id.tv_match_times, "");
            holder.setText(R.id.tv_creat_time, "");
        }
        holder.setText(R.id.tv_1, "：");
        holder.setText(R.id.tv_2, "VS");
        holder.setText(R.id.tv_match_title, item.getTitle());
        // plan_status is a string; a null value makes the string switch throw
        // NullPointerException. "2", "3" and "4" pick the red, black and guo badges. Any other
        // value, "1" included, clears the badge.
        int status = 0;
        switch (item.getPlan_status()) {
            case "2":
                status = 0;
                break;
            case "3":
                status = 1;
                break;
            case "4":
                status = 2;
                break;
            default:
                status = -1;
                break;
        }
        // This switch turns the index into a drawable. Above API 21 it loads through the row's own
        // Context.getDrawable; at 21 and below it loads through ContextCompat with the MyApp
        // instance. Both paths load the same resource.
        switch (status) {
            case 0:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.red_form));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.red_form));
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.black_form));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.black_form));
                }
                break;
            case 2:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.guo_form));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.mipmap.guo_form));
                }
                break;
            default:
                // A null background is needed because the holder may be recycled from a row that
                // showed a badge.
                holder.getView(R.id.iv_color_form).setBackground(null);
                break;
        }
        holder.setText(R.id.tv_3, "查看");
        // A new listener is attached on every bind so that it captures this item, and a recycled
        // row therefore opens the plan it now shows. The id is sent as a string extra under
        // "plan_id", built by joining it to "".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), SchemeBuyActivity.class).putExtra("plan_id", "" + item.getId()));
                }
            }
        });

    }

}
