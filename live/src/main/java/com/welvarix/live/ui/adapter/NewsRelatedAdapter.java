/*
 * Binds related news rows, each with a thumbnail, its title and a publish date.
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
import com.welvarix.live.util.DateUtil;

import java.util.List;

public class NewsRelatedAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public NewsRelatedAdapter(@Nullable List<News> data) {
        super(R.layout.item_news_related, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, News news) {
        //利用 BaseViewHolder 绑定一个itemView 来设置文本和图片
        Glide.with(mContext).load(news.getLitpic()).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, news.getTitle());
        // pubdate is epoch seconds as text, as in the other news adapters, scaled by 1000 to
        // milliseconds but shown through DateUtil.ms2Date rather than as a relative time.
        holder.setText(R.id.tv_time, DateUtil.ms2Date(Long.parseLong(news.getPubdate()) * 1000));
    }
}
