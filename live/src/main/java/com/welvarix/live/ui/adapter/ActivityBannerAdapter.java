/*
 * Shows each Activity entry as a banner: BaseQuickAdapter inflates item_activity_banner for each
 * row and calls convert, which loads the entry's thumb URL into iv_image with Glide.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Activity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ActivityBannerAdapter extends BaseQuickAdapter<Activity, BaseViewHolder> {



    public ActivityBannerAdapter(@Nullable List<Activity> data) {
        super(R.layout.item_activity_banner, data);
    }

    @Override
    protected void convert( @NonNull @NotNull BaseViewHolder holder, Activity item) {
        // mContext is the context that BaseQuickAdapter holds, and no placeholder or error image
        // is set for this load.
        Glide.with(mContext).load(item.getThumb_url()).into((ImageView) holder.getView(R.id.iv_image));
    }

}
