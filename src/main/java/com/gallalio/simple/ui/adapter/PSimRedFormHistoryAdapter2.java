/*
 * Binds one history row per PSimRedFormPlans. Each row shows the sport tag, the league and teams
 * from the first prediction, the match time, the creation time and the plan title, plus a result
 * icon chosen by plan_status. convert hides rl_status and resets the title before the status
 * switch. Only status 1 brings the marker back and indents the title. Tapping a row starts
 * PSimSchemeBuyActivity with the plan id, but only when PsimUserInstance reports a logged-in
 * visitor.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimRedFormPlans;
import com.gallalio.simple.ui.act.PSimSchemeBuyActivity;
import com.gallalio.simple.util.PsimDateUtil;
import com.gallalio.common.tools.PsimFormatCurrentData;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.List;

/**
 * Rows of an expert's plan history, for PSimRedFormPlans, whose plan_status is an int.
 * Status 1 (no result yet) gets its own badge and an rl_status marker.
 */
public class PSimRedFormHistoryAdapter2 extends BaseQuickAdapter<PSimRedFormPlans, BaseViewHolder> {
    private static final String TAG = "PSimRedFormHistoryAdapter2";

    public PSimRedFormHistoryAdapter2(@Nullable List<PSimRedFormPlans> data) {
        super(R.layout.item_red_form_history_psim, data);
        // Logs the starting item count. A null list logs 0.
        Log.e(TAG, "item:"+(data == null ? 0 : data.size()));
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, final PSimRedFormPlans item) {
        Log.e(TAG, "item:1");
        // Only sport 1 gets the football tag. Every other sport id, including unknown ones, gets
        // the basketball tag.
        if (item.getSport_id() != 1) {
            holder.setText(R.id.tv_sport_type, "[篮球]");
        } else {
            holder.setText(R.id.tv_sport_type, "[足球]");
        }
        // With a null or empty predictions list, the league, team and time views keep whatever
        // they last showed.
        if(item.getPredictions()!=null&& item.getPredictions().size()!=0){

            holder.setText(R.id.tv_sport_league, item.getPredictions().get(0).getEvent_short_name_zh());
            holder.setText(R.id.tv_event_short_name_zh, item.getPredictions().get(0).getHome_short_name_zh());
            holder.setText(R.id.tv_away_short_name_zh, item.getPredictions().get(0).getAway_short_name_zh());
            // getMatch_timestamp() times 1000L is computed in long, turning seconds into
            // milliseconds without int overflow.
            holder.setText(R.id.tv_match_times, PsimDateUtil.allTimeToString3(item.getPredictions().get(0).getMatch_timestamp() * 1000L));
            holder.setText(R.id.tv_creat_time, PsimFormatCurrentData.getTimeRange(item.getPredictions().get(0).getCreate_time()));
        }
        holder.setText(R.id.tv_1, "：");
        holder.setText(R.id.tv_2, "VS");
        holder.setText(R.id.tv_match_title, item.getTitle());

        // Hidden by default so a recycled row doesn't keep a status-1 marker. Case 1 shows it
        // again.
        holder.setGone(R.id.rl_status,false);
        switch (item.getPlan_status()) {
            case 1://没有结果
                // Builds three U+3000 full-width spaces, which are put in front of the title while
                // rl_status is shown.
                StringBuilder title = new StringBuilder();
                for (int i = 0; i <3 ; i++) {
                    title.append("　");
                };
                holder.setGone(R.id.rl_status,true);
                holder.setText(R.id.tv_match_title, title+item.getTitle());
                // Both branches load the same mipmap. API 21 and below go through ContextCompat
                // with the application context.
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.question_form_psim));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.mipmap.question_form_psim));
                }
                break;
            case 2://红
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.red_form_psim));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.mipmap.red_form_psim));
                }
                break;
            case 3://黑
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.black_form_psim));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.mipmap.black_form_psim));
                }
                break;
            case 4://过
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.iv_color_form).setBackground(holder.itemView.getContext().getDrawable(R.mipmap.guo_form_psim));
                } else {
                    holder.getView(R.id.iv_color_form).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.mipmap.guo_form_psim));
                }
                break;
        }
        holder.setText(R.id.tv_3, "查看");
        // A new listener is set on every bind. It captures this item, so a recycled row opens the
        // plan it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PsimUserInstance.getInstance().visitorIsLogin()) {
                    // The id goes in as a String. For example, id 42 becomes "42" under the key
                    // "plan_id".
                    holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), PSimSchemeBuyActivity.class).putExtra("plan_id", "" + item.getId()));
                }
            }
        });

    }

}
