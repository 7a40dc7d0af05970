package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimRaceBean;

import java.util.List;

/**
 * Shows hot races in search, one PSimRaceBean name per row in tv_name.
 */
public class PSimSearchScoreRaceHotAdapter extends BaseQuickAdapter<PSimRaceBean, BaseViewHolder> {
    public PSimSearchScoreRaceHotAdapter(@Nullable List<PSimRaceBean> data) {
        super(R.layout.item_search_score_race_hot_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimRaceBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // A tap on the name is reported to the OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_name);
    }
}
