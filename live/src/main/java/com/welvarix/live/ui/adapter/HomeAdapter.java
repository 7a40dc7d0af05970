/*
 * Binds hot rooms into whatever row layout the caller supplies. Each row gets the cover, title,
 * anchor nickname and formatted heat, and a tap is handed to the listener as the room itself.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.HotLive;

import java.util.List;

/**
 * The grid of hot rooms, in the row layout the screen passes: cover, title, anchor name and
 * heat.
 */
public class HomeAdapter extends BaseQuickAdapter<HotLive, BaseViewHolder> {

    private final Context context;

    /**
     * The layout must contain iv_cover, tv_name, tv_anchor_name and tv_hot, because convert looks
     * up each of these views.
     */
    public HomeAdapter(Context context, int layoutResId, @Nullable List<HotLive> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * The room tapped, handed over as its HotLive.
     */
    public void setOnItemClickListener(com.welvarix.live.ui.os.OnItemClickListener listener) {
        // Converts the library's position-based callback into the room at that position.
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(getItem(position)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotLive item) {
        // The whole cover image is cached on disk and center-cropped, with a placeholder shown
        // until it loads.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.zhanwei))
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getTitle());
        // A room without an anchor shows an empty name instead of the previous row's text.
        helper.setText(R.id.tv_anchor_name, item.getAnchor() == null ? "" : item.getAnchor().getNick_name());
        // Uses the shared heat format, so 12345 shows as "1.2w" and 9999 stays "9999".
        helper.setText(R.id.tv_hot, HomeRecommendLiveAdapter.hotText(item.getHot()));
    }
}
