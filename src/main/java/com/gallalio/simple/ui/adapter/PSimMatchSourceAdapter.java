/*
 * Binds match source entries to list rows, choosing a layout from each entry's item type: types 1
 * and 2 share the anchor layout, and type 3 uses the record layout. Type 3 rows show a replay
 * label taken from the entry's video. Type 1 rows show a source label and icon, also from the
 * video. Every other type shows the anchor's nickname and avatar. A row whose needed video or
 * anchor is null is not written, so it keeps whatever a previous binding left in its recycled
 * views.
 */
package com.gallalio.simple.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.model.entity.PsimMatchSource;
import com.gallalio.simple.util.PsimMatchUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PSimMatchSourceAdapter extends BaseMultiItemQuickAdapter<PsimMatchSource, BaseViewHolder> {

    /**
     * Each view type must be registered before binding, because the base adapter inflates the
     * layout mapped to the value the entry reports as its item type.
     */
    public PSimMatchSourceAdapter(@Nullable List<PsimMatchSource> data) {
        super(data);
        addItemType(1, R.layout.item_match_anchor_psim);
        addItemType(2, R.layout.item_match_anchor_psim);
        addItemType(3, R.layout.item_match_record_psim);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PsimMatchSource item) {

        if (helper.getItemViewType() == 3) {
            if (item.getVideo() != null) {
                // The more specific type_name_nth is used for the label when it is non-empty, and
                // type_name is the fallback. The type 1 branch below follows the same rule.
                if (TextUtils.isEmpty(item.getVideo().getType_name_nth())) {
                    helper.setText(R.id.tv_name, PsimMatchUtils.getRecordVideoText(item.getVideo().getType_name()));
                } else {
                    helper.setText(R.id.tv_name, PsimMatchUtils.getRecordVideoText(item.getVideo().getType_name_nth()));
                }
            }
        } else if (helper.getItemViewType() == 1) {
            if (item.getVideo() != null) {
                if (TextUtils.isEmpty(item.getVideo().getType_name_nth())) {
                    helper.setText(R.id.tv_name, PsimMatchUtils.getVideoSourceText(item.getVideo().getType_name()));
                } else {
                    helper.setText(R.id.tv_name, PsimMatchUtils.getVideoSourceText(item.getVideo().getType_name_nth()));
                }
                // The icon is always looked up from the general type_name, even when the label
                // used type_name_nth.
                helper.setImageResource(R.id.iv_avatar, PsimMatchUtils.getVideoSourceImg(item.getVideo().getType_name()));
            }
        } else {
            // Type 2 and any type other than 1 or 3 land here, so a new item type needs its own
            // branch above.
            PSimUserRegist psimUserRegist = item.getAnchor();
            if (psimUserRegist == null) {
                return;
            }
            helper.setText(R.id.tv_name, psimUserRegist.getNick_name());
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren_psim))
                    .load(psimUserRegist.getAvatar()).into((CircleImageView) helper.getView(R.id.iv_avatar));
        }
    }
}
