/*
 * Binds rows for followed users who are not live: avatar, nickname, fan count, and a divider that
 * is hidden on the last row only.
 */
package com.welvarix.live.ui.adapter;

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
 * Rows of followed anchors who are not live: avatar, name and fan count. The last row has no
 * divider.
 */
public class ItemFllowNoLivingAdapter extends BaseQuickAdapter<AttentUser, BaseViewHolder> {

    public ItemFllowNoLivingAdapter(@Nullable List<AttentUser> data) {
        super(R.layout.item_fllow_no_living, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttentUser item) {
        // The avatar uses the default image as its placeholder until it loads.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_avatar));
        helper.setText(R.id.tv_nickname, item.getNick_name());
        // The fan count uses the heat format, so 25000 shows as "2.5w" after the label.
        helper.setText(R.id.tv_fans, "粉丝 " + HomeRecommendLiveAdapter.hotText(item.getFans_count()));
        // The divider stays visible unless the row is last: with 5 items, position 4 gives 5 == 5,
        // so it is hidden. The position includes any header rows, which would shift this check.
        helper.setGone(R.id.rl_view, helper.getAdapterPosition() + 1 != mData.size());
    }
}
