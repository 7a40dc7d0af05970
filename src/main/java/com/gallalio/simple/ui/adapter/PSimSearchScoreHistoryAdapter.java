/*
 * Lists past search terms, one string per row in tv_name.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;

import java.util.List;

public class PSimSearchScoreHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data; with null the adapter starts with an empty list.
     */
    public PSimSearchScoreHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_score_history_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // A tap on the name is reported to the OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_name);
    }
}
