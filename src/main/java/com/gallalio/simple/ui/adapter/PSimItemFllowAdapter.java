/*
 * convert fills one card per followed user: avatar and name on every bind, then cover and title
 * from the user's live when there is one. The no-live branch resets the cover to a placeholder and
 * clears the title, so a recycled card does not keep an earlier user's live.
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
import com.gallalio.simple.model.entity.PSimAttentUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Horizontal row of followed anchors who are live now: the live's cover and title, and the
 * anchor's avatar and name.
 */
public class PSimItemFllowAdapter extends BaseQuickAdapter<PSimAttentUser, BaseViewHolder> {

    public PSimItemFllowAdapter(@Nullable List<PSimAttentUser> data) {
        // Every card uses the same live layout.
        super(R.layout.item_fllow_living_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimAttentUser item) {
        // The avatar loads whether or not the user is live, with the default avatar shown until
        // Glide delivers it.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_avatar));
        helper.setText(R.id.tv_nickname, item.getNick_name());
        // The live is what a tap opens; without one the cover and title stay empty.
        if (item.getLive() != null) {
            Glide.with(helper.itemView.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.zhanwei_psim))
                    .load(item.getLive().getThumb())
                    .into((ImageView) helper.getView(R.id.iv_thumb));
            helper.setText(R.id.tv_title, item.getLive().getTitle());
        } else {
            // The cover falls back to the same placeholder the live branch shows while loading.
            helper.setImageResource(R.id.iv_thumb, R.mipmap.zhanwei_psim);
            helper.setText(R.id.tv_title, "");
        }
    }
}
