/*
 * Binds each PSimGetExpertHomePlan to the same item_red_form_record_psim badge as
 * PSimRedFormPlanAdapter, using the same two-step mapping. The first switch turns plan_status text
 * into an index from 0 to 3, or -1, and the second paints rl_color and sets tv_color. The match is
 * on exact text, so values such as " 1" or "01" fall to the default and get an empty badge. Every
 * branch of the second switch rewrites both views, so recycled holders are always refreshed.
 */
package com.gallalio.simple.ui.adapter;

import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.model.entity.PSimGetExpertHomePlan;

import java.util.List;

/**
 * Same record badge as PSimRedFormPlanAdapter, but for PSimGetExpertHomePlan. Here "1" shows the
 * blue "?" badge.
 */
public class PSimRedFormRecodeAdapter extends BaseQuickAdapter<PSimGetExpertHomePlan, BaseViewHolder> {
    /**
     * This shares its layout with PSimRedFormPlanAdapter, so both lists show identical badges. A
     * null list is passed on as given.
     */
    public PSimRedFormRecodeAdapter(@Nullable List<PSimGetExpertHomePlan> data) {
        super(R.layout.item_red_form_record_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PSimGetExpertHomePlan item) {
        // This initial 0 is always replaced, because each branch of the string switch assigns
        // status.
        int status = 0;
        // plan_status is a string, so a null value makes this switch throw NullPointerException.
        // Unknown values map to -1 and clear the recycled badge.
        switch (item.getPlan_status()) {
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
        // Worked case: plan_status "4" gives index 3, which selects shape_green_psim and the label
        // "过". Index 0, from "1", is the blue "?" badge.
        switch (status) {
            case 0:
                // Above API 21 getDrawable is called on the application context; older devices go
                // through ContextCompat.
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(PsimApp.getInstance().getDrawable(R.drawable.shape_blue_319cfc_psim));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.drawable.shape_blue_319cfc_psim));
                }
                holder.setText(R.id.tv_color, "?");
                break;
            case 1:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(PsimApp.getInstance().getDrawable(R.drawable.shape_red_psim));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.drawable.shape_red_psim));
                }
                holder.setText(R.id.tv_color, "红");
                break;
            case 2:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(PsimApp.getInstance().getDrawable(R.drawable.shape_black_psim));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.drawable.shape_black_psim));
                }
                holder.setText(R.id.tv_color, "黑");
                break;
            case 3:
                if (Build.VERSION.SDK_INT > 21) {
                    holder.getView(R.id.rl_color).setBackground(PsimApp.getInstance().getDrawable(R.drawable.shape_green_psim));
                } else {
                    holder.getView(R.id.rl_color).setBackground(ContextCompat.getDrawable(PsimApp.getInstance(), R.drawable.shape_green_psim));
                }
                holder.setText(R.id.tv_color, "过");
                break;
            default:
                // A null background and empty text remove the badge entirely instead of leaving
                // the recycled holder's colour and label in place.
                holder.getView(R.id.rl_color).setBackground(null);
                holder.setText(R.id.tv_color, "");
                break;
        }
    }
}
