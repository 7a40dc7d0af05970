/*
 * Binds live room entries to a single card layout showing a cover, title, heat count and anchor
 * name, plus a live-status icon and an optional badge. The status icon depends on a flag fixed at
 * construction and on the entry's stream source and replay state. The badge is looked up by id
 * from the shared user instance, and its label background is tinted with the badge colour. Each
 * branch sets both visibility and content, because rows are recycled and would otherwise keep a
 * previous entry's icon or badge.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.model.entity.PSimLiveBadge;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.List;

public class PSimRealLiveAdapter extends BaseQuickAdapter<PSimHotLive, BaseViewHolder> {
    Context context;
    /**
     * When true, the status icon is hidden on every row whatever the entry's state. Only the
     * three-argument constructor sets it.
     */
    boolean hideLiveIndicator;

    public PSimRealLiveAdapter(Context context, @Nullable List<PSimHotLive> data) {
        super(R.layout.item_home_live_psim, data);
        this.context = context;
    }

    public PSimRealLiveAdapter(Context context, @Nullable List<PSimHotLive> data,boolean flag) {
        super(R.layout.item_home_live_psim, data);
        this.context = context;
        this.hideLiveIndicator = flag;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimHotLive item) {
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.zhanwei_psim))
                .load(item.getThumb())
                .into((ImageView) helper.getView(R.id.iv_cover));

        ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_match_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_hot)).setText(PSimUtils.getNumStr(item.getHot()));
        helper.setText(R.id.tv_anchor_name, item.getAnchor().getNick_name());

        boolean isRecord = item.isRecord();
        if (hideLiveIndicator) {
            // setGone with false makes the view GONE and with true makes it VISIBLE. Resource 0
            // clears the image.
            helper.setGone(R.id.iv_going, false);
            helper.setImageResource(R.id.iv_going, 0);
        } else {
            // Any non-zero stream source shows the animated live icon and takes priority over the
            // replay flag. With source 0, a replay gets the grey icon and any other entry hides
            // it.
            if (item.getLivestream_source() != 0) {
                helper.setImageResource(R.id.iv_going, R.drawable.gif_red_live);
                helper.setGone(R.id.iv_going, true);
            } else {
                if (isRecord) {
                    helper.setGone(R.id.iv_going, true);
                    helper.setImageResource(R.id.iv_going, R.mipmap.ic_live_gray);
                } else {
                    helper.setGone(R.id.iv_going, false);
                    helper.setImageResource(R.id.iv_going, 0);
                }
            }
        }

        int badgeId = item.getBadgeid();
        // An id of zero or below means no badge. A positive id with no matching badge in the
        // shared instance also hides the badge frame.
        if (badgeId > 0) {
            PSimLiveBadge liveBadge = PsimUserInstance.getInstance().getBadgeBean(badgeId);
            if (liveBadge != null) {
                helper.setGone(R.id.fl_match, true);
                Glide.with(context)
                        .applyDefaultRequestOptions(new RequestOptions().centerCrop())
                        .load(liveBadge.getIcon())
                        .into((ImageView) helper.getView(R.id.iv_match));
                // This overwrites the title written to the same view earlier, so the title stays
                // there only when no badge is shown.
                helper.setText(R.id.tv_match_name, item.getBadge_text());
                setBackDrawableColor(helper.getView(R.id.tv_match_name), liveBadge.getBgcolor());
            } else {
                helper.setGone(R.id.fl_match, false);
            }
        } else {
            helper.setGone(R.id.fl_match, false);
        }
    }

    /**
     * Tints whatever background the view already has with a colour parsed by Color.parseColor.
     * That method accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
     * for a string it cannot parse.
     */
    public void setBackDrawableColor(View v, String colorStr) {
        Drawable drawable = v.getBackground();
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(colorStr));
        v.setBackground(wrapDrawable);
    }
}
