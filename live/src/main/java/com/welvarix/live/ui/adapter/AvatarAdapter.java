/*
 * Shows each registered user's avatar in a circular image; BaseQuickAdapter inflates avatar_item
 * for each row and calls convert.
 */
package com.welvarix.live.ui.adapter;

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

public class AvatarAdapter extends BaseQuickAdapter<UserRegist, BaseViewHolder> {


    public AvatarAdapter( @Nullable List<UserRegist> data) {
        super(R.layout.avatar_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRegist item) {
        // A null entry binds nothing, and its row keeps the image it already had.
        if (item == null){
            return;
        }

        // Glide.with(View) ties the request to the host of the item view, and the moren
        // placeholder shows while the avatar loads.
        Glide.with(helper.itemView).applyDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.moren)).load(item.getAvatar()).into(((CircleImageView) helper.getView(R.id.civ_avatar)));
    }
}
