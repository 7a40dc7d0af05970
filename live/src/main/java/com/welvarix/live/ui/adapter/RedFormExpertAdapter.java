/*
 * Binds each RedFormExpert to an item_red_form_expert cell through BaseQuickAdapter, which calls
 * convert for each row it shows.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.RedFormExpert;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Grid cell of the red-form page's expert block: the expert's avatar and name, with the red
 * streak shown only for a streak of 2 or more.
 */
public class RedFormExpertAdapter extends BaseQuickAdapter<RedFormExpert, BaseViewHolder> {

    public RedFormExpertAdapter(@Nullable List<RedFormExpert> data) {
        super(R.layout.item_red_form_expert, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RedFormExpert item) {
        // Glide is tied to the cell's own context, and the moren placeholder shows while the
        // avatar loads.
        Glide.with(helper.itemView.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren))
                .load(item.getAvatar())
                .into((CircleImageView) helper.getView(R.id.civ_ava));
        helper.setText(R.id.tv_nickname, item.getNick_name());
        // The second argument of setGone means visible, so a streak of 1 or 0 hides the label and
        // a streak of 2 shows it.
        helper.setGone(R.id.tv_continue_red, item.getContinue_red() > 1);
        // The text is set even while the label is hidden, e.g. a streak of 3 becomes "3连红".
        helper.setText(R.id.tv_continue_red, item.getContinue_red() + "连红");
    }
}
