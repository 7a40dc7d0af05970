/*
 * Binds related-news rows: the litpic image loaded by Glide, the title, and pubdate shown as a
 * date.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimNews;
import com.gallalio.simple.util.PsimDateUtil;

import java.util.List;

public class PSimNewsRelatedAdapter extends BaseQuickAdapter<PSimNews, BaseViewHolder> {
    public PSimNewsRelatedAdapter(@Nullable List<PSimNews> data) {
        super(R.layout.item_news_related_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PSimNews news) {
        //利用 BaseViewHolder 绑定一个itemView 来设置文本和图片
        Glide.with(mContext).load(news.getLitpic()).into((ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, news.getTitle());
        // pubdate holds seconds as text; it is parsed and scaled to milliseconds for ms2Date, so
        // "60" becomes 60000. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        holder.setText(R.id.tv_time, PsimDateUtil.ms2Date(Long.parseLong(news.getPubdate()) * 1000));
    }
}
