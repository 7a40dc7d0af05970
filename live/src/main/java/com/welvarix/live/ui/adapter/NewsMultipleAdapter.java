/*
 * Lists news sections, each row showing the section name, a banner of that section's news items
 * and the section's own background image. Every bind builds a fresh NewsMultipleSubAdapter for
 * that row's banner. It also registers the arrow as a child click, which the host receives through
 * the base adapter's child click listener. startPlaying walks the rows and turns on auto play for
 * each banner view it finds.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MultipleNews;
import com.welvarix.live.model.entity.News;
import com.welvarix.live.ui.act.NewsDetailActivity;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.banner.BannerLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsMultipleAdapter extends BaseQuickAdapter<MultipleNews, BaseViewHolder> {
    public NewsMultipleAdapter(@Nullable List<MultipleNews> data) {
        super(R.layout.item_news_multiple, data);
    }

    /**
     * Tapping a banner item opens its detail screen only when visitorIsLogin returns true;
     * otherwise the tap does nothing. The listener captures newsList, so the position indexes the
     * same list the banner shows.
     */
    public void setBanner(BannerLayout bl_banner, ArrayList<News> newsList) {
        BaseQuickAdapter<News, BaseViewHolder> adapter = new NewsMultipleSubAdapter(newsList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (MyUserInstance.getInstance().visitorIsLogin()) {
                    NewsDetailActivity.start(mContext, newsList.get(position));
                }
            }
        });
        bl_banner.setAdapter(adapter);
    }

    public void startPlaying() {
        for (int i = 0; i < getItemCount(); i++) {
            BannerLayout bl_banner = (BannerLayout) getViewByPosition(i, R.id.banner_layout);
            // A position without a view is skipped, so later sections are still
            // started.
            if (bl_banner == null) {
                Log.d("NewsBanner", "findViewByPosition=" + i);
                continue;
            }
            // A banner that is already playing is reset before auto play is switched on again, so
            // a repeated call does not just leave it running as it was.
            if (bl_banner.isPlaying()) {
                bl_banner.reset();
            }
            bl_banner.setAutoPlaying(true);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultipleNews news) {
        //利用 BaseViewHolder 绑定一个itemView 来设置文本和图片
        holder.setText(R.id.tv_title, news.getName());
        // A new sub-adapter replaces the banner's previous one on every bind, so a recycled row
        // never keeps another section's items.
        setBanner((BannerLayout) holder.getView(R.id.banner_layout), news.getNews());
        // 添加Item内Child的点击事件
        holder.addOnClickListener(R.id.tv_arrow);

        Glide.with(holder.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(null))
                .load(news.getApp_bg_img())
                .into((ImageView) holder.getView(R.id.iv_news_bg));
    }
}
