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
 * 首页推荐直播间适配器: cover, title, heat, anchor name and the live mark of each room.
 */
public class HomeRecommendLiveAdapter extends BaseQuickAdapter<HotLive, BaseViewHolder> {

    Context context;

    public HomeRecommendLiveAdapter(Context context, @Nullable List<HotLive> data) {
        super(R.layout.item_home_live, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotLive item) {
        Glide.with(context).load(item.getThumb())
                .apply(new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.zhanwei))
                .into((ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_match_name, item.getTitle());
        helper.setText(R.id.tv_hot, hotText(item.getHot()));
        helper.setText(R.id.tv_anchor_name, item.getAnchor() == null ? "" : item.getAnchor().getNick_name());
        // A room with a stream source shows the red live mark; otherwise it is hidden.
        if (item.getLivestream_source() != 0) {
            helper.setImageResource(R.id.iv_going, R.drawable.gif_red_live);
            helper.setGone(R.id.iv_going, true);
        } else {
            helper.setGone(R.id.iv_going, false);
            helper.setImageResource(R.id.iv_going, 0);
        }
        // W's rooms carry no badge registry, so the match badge frame stays hidden.
        helper.setGone(R.id.fl_match, false);
    }

    /**
     * The heat as the rooms show it: "1.2w" from 10000 up, the number below.
     */
    static String hotText(int hot) {
        if (hot >= 10000) {
            return String.format(java.util.Locale.US, "%.1fw", hot / 10000f);
        }
        return String.valueOf(hot);
    }
}
