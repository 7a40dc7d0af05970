/*
 * Shows a list of UserRegist users, each with a circular avatar, a nickname and either live-room
 * heat and title or the profile signature. Taps on the avatar and taps on the rest of the row go
 * to separate callbacks of OnItemClickListener, which is read at click time.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MatchList;
import com.welvarix.live.model.entity.UserRegist;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchAnchorAdapter extends BaseQuickAdapter<UserRegist, BaseViewHolder> {

    public MatchAnchorAdapter(@Nullable List<UserRegist> data, MatchList match) {
        super(R.layout.match_anchor_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRegist user) {
        // Glide is scoped to the row view and shows the zhanwei placeholder, center-cropped, until
        // the avatar arrives.
        Glide.with(helper.itemView).
                applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanwei))
                .load(user.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_avatar));
        helper.setText(R.id.tv_name, user.getNick_name());
        helper.setText(R.id.tv_name, user.getNick_name());
        // A user with a live room shows heat, the live marker and the room title; otherwise heat
        // and marker are hidden and the signature takes the title's place.
        if (user.getLive() != null) {
            helper.setGone(R.id.ll_hot, true);
            helper.setGone(R.id.iv_live, true);
            // Heat above 10000 is divided by 10000 and suffixed with "w"; exactly 10000 or less is
            // shown in full.
            if (user.getLive().getHot() > 10000) {
                helper.setText(R.id.tv_hot, user.getLive().getHot() / 10000 + "w");

            } else {
                helper.setText(R.id.tv_hot, "" + user.getLive().getHot());
            }
            helper.setText(R.id.tv_match, user.getLive().getTitle());
        } else {
            helper.setGone(R.id.ll_hot, false);
            helper.setGone(R.id.iv_live, false);
            // getProfile must return non-null on this path; a null or empty signature both show
            // the fixed placeholder text.
            if (user.getProfile().getSignature() == null) {
                helper.setText(R.id.tv_match, "暂无签名");

            } else if(user.getProfile().getSignature().equals("")){
                helper.setText(R.id.tv_match, "暂无签名");
            }
            else {
                helper.setText(R.id.tv_match, user.getProfile().getSignature());
            }
        }
        // Avatar taps report AvatarClick and row taps report ViewClick; each does nothing while no
        // listener is set.
        helper.getView(R.id.civ_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.AvatarClick(user);
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.ViewClick(user);
                }
            }
        });
    }


    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Two callbacks separate a tap on the avatar from a tap elsewhere on the row.
     */
    public interface OnItemClickListener {

        public void AvatarClick(UserRegist user);
        public void ViewClick(UserRegist user);

    }
}
