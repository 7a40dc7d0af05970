/*
 * Shows each RaceBean as an item_search_score_race_view row holding only the bean's name in
 * tv_name; other RaceBean fields are not bound, and SearchScoreRaceHotAdapter binds the same way
 * with another layout.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.RaceBean;

import java.util.List;

public class SearchScoreRaceViewAdapter extends BaseQuickAdapter<RaceBean, BaseViewHolder> {
    public SearchScoreRaceViewAdapter(@Nullable List<RaceBean> data) {
        super(R.layout.item_search_score_race_view, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RaceBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
