/*
 * Binds each short video to one grid cell: Glide loads the cover image into iv_thumb, and tv_like
 * shows the like count.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimShortVideo;

import java.util.List;

/**
 * Grid of short videos: each cell shows the cover picture and the like count.
 */
public class PSimHomeShortVideoAdapter extends BaseQuickAdapter<PSimShortVideo, BaseViewHolder> {

    public PSimHomeShortVideoAdapter(Context context, @Nullable List<PSimShortVideo> data) {
        super(R.layout.item_home_short_video_psim, data);
        // Fills the base class's mContext field from the given context.
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimShortVideo item) {
        // The placeholder shows until the cover loads, and centerCrop makes the image fill the
        // cell.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanwei_psim))
                .load(item.getThumb_url())
                .into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_like, item.getLike_count());
    }
}
