/*
 * Binds each RedFormPlan into an adapter_record row by turning plan_status into a badge. The
 * status is first mapped to an index from -1 to 3, and that index then picks both the rl_color
 * background drawable and the tv_color label. Every branch of the second switch sets both views,
 * so a recycled row never keeps the previous item's badge or text. Drawables are loaded through
 * the MyApp instance rather than the row's own context.
 */
package com.welvarix.live.ui.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.model.entity.RedFormPlan;

import java.util.List;

/**
 * Adapter for the adapter_record layout. Each RedFormPlan row is a single coloured badge with a
 * one-character label chosen by plan_status.
 */
public class RedFormPlanAdapter extends BaseQuickAdapter<RedFormPlan, BaseViewHolder> {

    /**
     * Every row uses the same adapter_record layout, so the adapter has a single view type.
     */
    public RedFormPlanAdapter(@Nullable List<RedFormPlan> data) {
        super(R.layout.adapter_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RedFormPlan plan) {
        // Each branch of the first switch, default included, overwrites this 0, so the starting
        // value never reaches the second switch.
        int status = 0;
        // plan_status is compared as a string. "1" to "4" map to blue "?", red "红", black "黑" and
        // green "过". Any other value maps to -1 and clears the badge.
        switch ("" + plan.getPlan_status()) {
            // Because the status is concatenated onto an empty string, a null status becomes the
            // text "null" and falls to default instead of throwing.
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;
            default:
                status = -1;
                break;
        }
        // The index cases must stay in step with the first switch: a new status needs a case in
        // both, or it ends up clearing the badge.
        switch (status) {
            case 0:
                // getDrawable on a Context needs API 21. Above 21 the application context is
                // called directly; otherwise ContextCompat is used.
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_blue_319cfc));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_blue_319cfc));
                }
                holder.setText(R.id.tv_color, "?");
                break;
            // For example, plan_status 2 becomes "2", then index 1, which gives the shape_red
            // background and the label "红".
            case 1:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_red));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_red));
                }
                holder.setText(R.id.tv_color, "红");
                break;
            case 2:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_black));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_black));
                }
                holder.setText(R.id.tv_color, "黑");
                break;
            case 3:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(MyApp.getInstance().getDrawable(R.drawable.shape_green));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(MyApp.getInstance(), R.drawable.shape_green));
                }
                holder.setText(R.id.tv_color, "过");
                break;
            // This clears the label as well as the background, so a recycled row shows no badge at
            // all.
            default:
                holder.getView(R.id.rl_color).setBackground(null);
                holder.setText(R.id.tv_color, "");
                break;
        }
    }
}
