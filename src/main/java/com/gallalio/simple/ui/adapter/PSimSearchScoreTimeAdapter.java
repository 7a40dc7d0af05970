/*
 * Binds one day chip per PSimSearchTimeBean: the day's text, its count as text and a look taken
 * from the bean's own selected flag. The selection is kept in the beans and not in the adapter, so
 * changing it means updating the beans' flags and then notifying the adapter so the chips redraw.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimSearchTimeBean;

import java.util.List;

/**
 * Horizontal row of days on the score page: the day's text and its match count. The selected day
 * is drawn on the theme background with white text.
 */
public class PSimSearchScoreTimeAdapter extends BaseQuickAdapter<PSimSearchTimeBean, BaseViewHolder> {

    public PSimSearchScoreTimeAdapter(@Nullable List<PSimSearchTimeBean> data) {
        super(R.layout.item_search_score_time_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimSearchTimeBean item) {
        helper.setText(R.id.tv_text, item.getText());
        // String.valueOf is needed because BaseViewHolder.setText with a bare int would read the
        // number as a string resource id.
        helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
        // Both branches set the background and both text colours, so a reused chip never keeps the
        // look of its previous state.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.ll_time, R.drawable.shape_theme_20_psim);
            helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.white));
        } else {
            // An unselected chip gets the grey rounded shape, dark 333333 day text and a lighter
            // 999999 count.
            helper.setBackgroundRes(R.id.ll_time, R.drawable.shape_corner_gray_20_psim);
            helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(R.color.color_333333));
            helper.setTextColor(R.id.tv_count, mContext.getResources().getColor(R.color.color_999999));
        }
    }
}
