/*
 * Binds one news item inside a section banner: thumbnail, title (shown in the tv_content view),
 * writer and a relative publish time.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.util.CommonUtils;

import java.util.List;

public class NewsMultipleSubAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public NewsMultipleSubAdapter(@Nullable List<News> data) {
        super(R.layout.item_news_multiple_sub, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, News news) {

        //利用 BaseViewHolder 绑定一个itemView 来设置文本和图片
        Glide.with(mContext).load(news.getLitpic()).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_content, news.getTitle());
        holder.setText(R.id.tv_name, news.getWriter());
        // pubdate is epoch seconds as text, scaled by 1000 to milliseconds before formatting; a
        // non-numeric value throws NumberFormatException.
        holder.setText(R.id.tv_time, CommonUtils.getFriendTime(Long.parseLong(news.getPubdate()) * 1000));
    }
}
