/*
 * Shows each string of the score search history as one item_search_score_history row, writing it
 * unchanged into tv_name; the list passed in is the one BaseQuickAdapter displays.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;

import java.util.List;

public class SearchScoreHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchScoreHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.item_search_score_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
