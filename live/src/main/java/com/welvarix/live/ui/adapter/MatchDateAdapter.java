/*
 * Renders a strip of MatchDate cells, each one seventh of the screen width, showing the date and
 * weekday. A cell is drawn in the highlight colour when its tag is set and in grey otherwise.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MatchDate;
import com.tencent.liteav.demo.play.utils.DensityUtil;

import java.util.List;

public class MatchDateAdapter extends BaseQuickAdapter<MatchDate, BaseViewHolder> {

    private Context context;

    public MatchDateAdapter(@Nullable List<MatchDate> data, Context context) {
        super(R.layout.match_date_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchDate matchDate) {
        // The width is the screen width in pixels divided by 7 with integer division; for example,
        // 1080 px gives 154 px per cell.
        int width=(int) DensityUtil.getWidthInPx(mContext)/7;
        ViewGroup.LayoutParams params=helper.itemView.getLayoutParams();
        params.width=width;
        helper.itemView.setLayoutParams(params);
        // isTag picks the colour for the date, week and today labels; both branches recolour all
        // three, so a recycled cell drops an old highlight.
        if (matchDate.isTag()){
            helper.setTextColor(R.id.date_tv,context.getResources().getColor(R.color.color_319CFC));
            helper.setTextColor(R.id.week_tv,context.getResources().getColor(R.color.color_319CFC));
            helper.setTextColor(R.id.today_tv,context.getResources().getColor(R.color.color_319CFC));
        }else{
            helper.setTextColor(R.id.date_tv,context.getResources().getColor(R.color.color_969696));
            helper.setTextColor(R.id.week_tv,context.getResources().getColor(R.color.color_969696));
            helper.setTextColor(R.id.today_tv,context.getResources().getColor(R.color.color_969696));
        }
        helper.setText(R.id.date_tv,matchDate.getUiDate());
        helper.setText(R.id.week_tv,matchDate.getWeek());
    }

    /**
     * Works like the other constructor but with a caller-chosen layout, which must contain the
     * same view ids that convert sets.
     */
    public MatchDateAdapter(int layoutResId, @Nullable List<MatchDate> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
}
