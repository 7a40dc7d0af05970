/*
 * convert binds one ad per card: Glide loads the ad's image into the card's picture with a center
 * crop, showing a placeholder until the load finishes, and the title text is set beside it.
 */
package com.gallalio.simple.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.NewAds;

import java.util.List;

/**
 * Horizontal row of hot-news ads on the home page: each card shows the ad picture and its title.
 */
public class PSimNewsAdAdapter extends BaseQuickAdapter<NewAds, BaseViewHolder> {

    public PSimNewsAdAdapter(@Nullable List<NewAds> data) {
        // All cards share one layout; the given list becomes the adapter's data.
        super(R.layout.item_news_ad_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewAds item) {
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanwei_psim))
                .load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
