/*
 * Binds each UserRegist to a recommend_live_item row: a live mark when the user has live info, the
 * avatar cropped into a circle, and the nickname.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.UserRegist;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeRecommendAnchorAdapter extends BaseQuickAdapter<UserRegist, BaseViewHolder> {
    /**
     * The Context that Glide loads avatars through on every bind.
     */
    Context context;

    public HomeRecommendAnchorAdapter(Context context, @Nullable List<UserRegist> data) {
        super(R.layout.recommend_live_item, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRegist item) {
        // An anchor who is live gets the red live mark; without live info the mark is cleared
        // (resource 0) so a recycled row does not keep the old one.
        if (null != item.getLive()) {
            helper.setImageResource(R.id.state_iv, R.drawable.gif_circle_red);
        } else {
            helper.setImageResource(R.id.state_iv, 0);
        }
        // Each bind sets its own default options, centre-cropping the avatar and showing the moren
        // placeholder until the image arrives.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.head_iv));
        // Set on every bind so a recycled row never keeps a previous user's name.
        helper.setText(R.id.tv_name, item.getNick_name());
    }
}
