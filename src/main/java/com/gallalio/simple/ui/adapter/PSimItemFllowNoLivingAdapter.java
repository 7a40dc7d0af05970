/*
 * convert fills each row from one followed user, puts the fan count after a fixed label using
 * PSimUtils.getNumStr, and decides the divider by comparing the row's position with the data size.
 */
package com.gallalio.simple.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimAttentUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Rows of followed anchors who are not live: avatar, name and fan count. The last row has no
 * divider.
 */
public class PSimItemFllowNoLivingAdapter extends BaseQuickAdapter<PSimAttentUser, BaseViewHolder> {

    public PSimItemFllowNoLivingAdapter(@Nullable List<PSimAttentUser> data) {
        super(R.layout.item_fllow_no_living_psim, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PSimAttentUser item) {
        // The default avatar shows until Glide delivers the image.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_avatar));
        helper.setText(R.id.tv_nickname, item.getNick_name());
        helper.setText(R.id.tv_fans, "粉丝 " + PSimUtils.getNumStr(item.getFans_count()));
        // setGone's second argument means visible, so the divider shows when this is not the last
        // position: with 3 rows, positions 0 and 1 show it and position 2 hides it.
        helper.setGone(R.id.rl_view, helper.getAdapterPosition() + 1 != mData.size());
    }
}
