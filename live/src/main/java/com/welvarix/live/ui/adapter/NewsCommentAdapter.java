/*
 * Gives each news comment an item_news_comment row; convert binds no fields, so every row shows
 * the layout exactly as inflated, whatever the comment holds.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.NewsComment;

import java.util.List;

public class NewsCommentAdapter extends BaseQuickAdapter<NewsComment, BaseViewHolder> {
    public NewsCommentAdapter(@Nullable List<NewsComment> data) {
        super(R.layout.item_news_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewsComment news) {

    }
}
