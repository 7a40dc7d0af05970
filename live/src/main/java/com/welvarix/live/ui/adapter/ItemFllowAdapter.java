/*
 * Binds followed users in a horizontal row. Each item shows the user's avatar and nickname, plus
 * the cover and title of their current live when one is present.
 */
package com.welvarix.live.ui.adapter;

import android.widget.ImageView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.AttentUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Horizontal row of followed anchors who are live now: the live's cover and title, and the
 * anchor's avatar and name.
 */
public class ItemFllowAdapter extends BaseQuickAdapter<AttentUser, BaseViewHolder> {

    public ItemFllowAdapter(@Nullable List<AttentUser> data) {
        super(R.layout.item_fllow_living, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttentUser item) {
        // The avatar loads from the user, even when the user has no live.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_avatar));
        // Uses the item's context, since the adapter holds no Context of its own.
        helper.setText(R.id.tv_nickname, item.getNick_name());
        // The live is what a tap opens; without one the cover and title stay empty.
        if (item.getLive() != null) {
            Glide.with(helper.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.zhanwei))
                    .load(item.getLive().getThumb())
                    .into((ImageView) helper.getView(R.id.iv_thumb));
            // The title comes from the live, not from the user.
            helper.setText(R.id.tv_title, item.getLive().getTitle());
        } else {
            // Without a live, the cover is reset to the placeholder and the title cleared, so a
            // reused cell does not show another user's live.
            helper.setImageResource(R.id.iv_thumb, R.mipmap.zhanwei);
            helper.setText(R.id.tv_title, "");
        }
    }
}
