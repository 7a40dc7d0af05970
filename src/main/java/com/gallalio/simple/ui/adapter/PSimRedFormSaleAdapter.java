/*
 * Builds rows of plans for sale from PSimGetExpertHomePlan. Each row shows a sport tag, the first
 * prediction's league, teams and match time, the publish time, the title and the unlock price.
 * convert also attaches a click listener that opens PSimSchemeBuyActivity with the row's plan id,
 * but only when PsimUserInstance reports a logged-in visitor.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimGetExpertHomePlan;
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.common.tools.PsimFormatCurrentData;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.List;

/**
 * Lists expert plans for sale using item_red_form_sale_psim. Tapping a row opens
 * PSimSchemeBuyActivity for that plan.
 */
public class PSimRedFormSaleAdapter extends BaseQuickAdapter<PSimGetExpertHomePlan, BaseViewHolder> {
    private static final String TAG = "PSimRedFormSaleAdapter";

    public PSimRedFormSaleAdapter(@Nullable List<PSimGetExpertHomePlan> data) {
        super(R.layout.item_red_form_sale_psim, data);
        Log.e(TAG, "item:" + (data == null ? 0 : data.size()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PSimGetExpertHomePlan item) {
        Log.e(TAG, "item:1");
        // Sport 1 is labelled football. Any other id is labelled basketball.
        if (item.getSport_id()!=1){
            holder.setText(R.id.tv_sport_type, "[篮球]");
        }else{
            holder.setText(R.id.tv_sport_type, "[足球]");
        }
        // Only the first prediction is read. A null or empty list leaves those four views with
        // their previous text.
        if (item.getPredictions()!=null&&item.getPredictions().size()!=0){
            holder.setText(R.id.tv_sport_league, item.getPredictions().get(0).getEvent_short_name_zh());
            holder.setText(R.id.tv_event_short_name_zh, item.getPredictions().get(0).getHome_short_name_zh());
            holder.setText(R.id.tv_away_short_name_zh, item.getPredictions().get(0).getAway_short_name_zh());
            // The cast to long comes before the multiplication, so converting seconds to
            // milliseconds doesn't overflow int.
            holder.setText(R.id.tv_match_times, PsimDateUtil.allTimeToString3((long) item.getPredictions().get(0).getMatch_timestamp() *1000));
        }

        // Unlike the history list, the shown time here comes from the plan's publish_time, not
        // from a prediction.
        holder.setText(R.id.tv_creat_time, PsimFormatCurrentData.getTimeRange(item.getPublish_time()));
        holder.setText(R.id.tv_1, "：");
        holder.setText(R.id.tv_2, "VS");
        holder.setText(R.id.tv_match_title, item.getTitle());
        // Price plus a coin suffix. For example, 20 becomes "20金币".
        holder.setText(R.id.tv_3, item.getUnlock_price()+"金币");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the visitor check fails, the tap does nothing in this adapter.
                if(PsimUserInstance.getInstance().visitorIsLogin()){
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), PSimSchemeBuyActivity.class)
                            .putExtra("plan_id", ""+item.getId()));
                }
            }
        });

    }
}
