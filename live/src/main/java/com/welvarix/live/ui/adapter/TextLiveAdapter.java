package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.TextliveData;

import java.util.List;

/**
 * The text commentary of a match, newest first: the match time of each line and its text.
 */
public class TextLiveAdapter extends BaseQuickAdapter<TextliveData, BaseViewHolder> {

    public TextLiveAdapter(@Nullable List<TextliveData> data) {
        super(R.layout.item_text_live, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TextliveData item) {
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
