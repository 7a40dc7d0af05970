/*
 * Fills each recommended live-room card with cover, title, heat value, anchor name, a live-status
 * icon and an optional badge. The badge is resolved by id through PsimUserInstance and tinted with
 * its background colour.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 首页推荐直播间适配器
 */

public class PSimHomeRecommendLiveAdapter extends BaseQuickAdapter<PSimHotLive, BaseViewHolder> {

    /**
     * Context used for Glide loads, passed in by the creator rather than taken from the row views.
     */
    Context context;

    public PSimHomeRecommendLiveAdapter(Context context, @Nullable List<PSimHotLive> data) {
        super(R.layout.item_home_live_psim, data);
        this.context = context;
    }

    /**
     * The ".0" pattern keeps one fraction digit and no forced integer digit, so 3.14 becomes "3.1"
     * and 0.5 becomes ".5".
     */
    private String getintimacy(Float intimacy) {

        String style = ".0";

        DecimalFormat df = new DecimalFormat(style);

        return df.format(intimacy);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper,  PSimHotLive item) {
        Glide.with(context)
                .load(item.getThumb())
                .apply(
                        new RequestOptions()
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.zhanwei_psim)
                )
                .into((ImageView) helper.getView(R.id.iv_cover));
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_match_name)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.tv_hot)).setText(PSimUtils.getNumStr(item.getHot()));
        String anchor = item.getAnchor().getNick_name();
        helper.setText(R.id.tv_anchor_name,anchor);

        boolean isbegin = item.isRecord();
        // A nonzero stream source wins over the record flag. In that case the animated red icon is
        // shown; a recorded room gets the gray icon; otherwise the icon is hidden and cleared so a
        // recycled row keeps no stale image.
        if (item.getLivestream_source() != 0) {
            helper.setImageResource(R.id.iv_going, R.drawable.gif_red_live);
            helper.setGone(R.id.iv_going,true);
        } else if (isbegin) {
            helper.setGone(R.id.iv_going,true);
            helper.setImageResource(R.id.iv_going,R.mipmap.ic_live_gray);
        }else{
            helper.setGone(R.id.iv_going,false);
            helper.setImageResource(R.id.iv_going,0);
        }
        int badgeid = item.getBadgeid();
        if(badgeid>0){
            // A positive id with no cached badge hides the badge frame, the same as having no
            // badge at all.
            PSimLiveBadge laneItem = PsimUserInstance.getInstance().getBadgeBean(badgeid);
            if(laneItem!=null){
                helper.setGone(R.id.fl_match,true);
                Glide.with(context).load(laneItem.getIcon()).apply(new RequestOptions().fitCenter()).into((CircleImageView) helper.getView(R.id.iv_match));
                helper.setText(R.id.tv_match_name,item.getBadge_text());
                setBackDrawableColor(helper.getView(R.id.tv_match_name),laneItem.getBgcolor());
                // Removes every occurrence of the badge text from the shown title, e.g. title "Cup
                // Final" with badge "Cup" shows " Final".
                if(!TextUtils.isEmpty(item.getTitle()) && !TextUtils.isEmpty(item.getBadge_text()) && item.getTitle().contains(item.getBadge_text())){
                    helper.setText(R.id.tv_name,item.getTitle().replace(item.getBadge_text(),""));
                }
            }else{
                helper.setGone(R.id.fl_match,false);
            }
        }else{
            helper.setGone(R.id.fl_match,false);
        }
    }

    /**
     * Wraps the view's current background so it can be tinted, then sets it back. Color.parseColor
     * throws IllegalArgumentException for unrecognised strings, so the badge colour must be in a
     * form like "#RRGGBB".
     */
    public void setBackDrawableColor(View targetView, String colorRgb){
        //设置背景色
        Drawable leftDrawable = DrawableCompat.wrap(targetView.getBackground());
        DrawableCompat.setTint(leftDrawable, Color.parseColor(colorRgb));
        targetView.setBackground(leftDrawable);
    }
}
