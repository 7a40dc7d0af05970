/*
 * Binds each news item to an item_news row with its title, thumbnail, description, writer and a
 * relative publish time. One background image, given to the constructor, is drawn behind every
 * row.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.util.CommonUtils;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    private String app_bg_img = "";

    public NewsAdapter(@Nullable List<News> data, String app_bg_img) {
        super(R.layout.item_news, data);
        this.app_bg_img = app_bg_img;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, News news) {
        holder.setText(R.id.tv_title, news.getTitle());
        Glide.with(mContext).load(news.getLitpic()).into((ImageView) holder.getView(R.id.iv_thumb));
        holder.setText(R.id.tv_content, news.getDescription());
        holder.setText(R.id.tv_name, news.getWriter());
        // pubdate holds epoch seconds as text and is multiplied by 1000 to get milliseconds; a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        holder.setText(R.id.tv_time, CommonUtils.getFriendTime(Long.parseLong(news.getPubdate()) * 1000));
        // The image is center-cropped with no placeholder, so the background area stays empty
        // until the image loads.
        Glide.with(holder.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(null))
                .load(app_bg_img)
                .into((ImageView) holder.getView(R.id.iv_news_bg));
    }
}
