/*
 * Binds recommended anchors to a row showing a circular avatar, the nickname and a state icon. The
 * icon is grey when the anchor's live entry is a replay, animated red when it is not, and absent
 * when the anchor has no live entry.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimUserRegist;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PsimRecommendAnchorAdapter extends BaseQuickAdapter<PSimUserRegist, BaseViewHolder> {
    Context context;

    public PsimRecommendAnchorAdapter(Context context, @Nullable List<PSimUserRegist> data) {
        super(R.layout.recommend_live_item_psim, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimUserRegist item) {
        if (null != item.getLive()) {
            boolean isRecord = item.getLive().isRecord();
            if (isRecord) {
                helper.setImageResource(R.id.state_iv, R.mipmap.ic_state_gray);
            } else {
                helper.setImageResource(R.id.state_iv, R.drawable.gif_circle_red);
            }
        } else {
            // Resource 0 clears the icon so a recycled row does not keep the previous anchor's
            // state.
            helper.setImageResource(R.id.state_iv, 0);
        }

        // The placeholder shows until the avatar loads, and centerCrop fills the circular view.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.tv_name, item.getNick_name());
    }
}
