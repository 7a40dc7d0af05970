/*
 * Binds AttentUser search results to item_search_user rows: avatar, nickname and the fan count
 * after a fixed text label.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.AttentUser;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchUserAdapter extends BaseQuickAdapter<AttentUser, BaseViewHolder> {
    public SearchUserAdapter(@Nullable List<AttentUser> data) {
        super(R.layout.item_search_user, data);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, AttentUser item) {

        // applyDefaultRequestOptions merges the placeholder and center crop into the defaults of
        // the request manager for mContext, so they also reach later loads through that manager,
        // not only this avatar.
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.mipmap.moren)
                        .centerCrop())
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.getNick_name());
        // The count is appended as is, so a count of 12 shows as the label followed by "12".
        helper.setText(R.id.tv_fans, "粉丝："+item.getFans_count());
    }
}
