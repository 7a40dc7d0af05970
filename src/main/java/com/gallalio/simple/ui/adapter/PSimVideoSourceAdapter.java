/*
 * Binds a list of selectable video sources and anchors. Type 1 entries use the video source
 * layout, and every other type uses the anchor layout. A selection key held by the adapter is
 * compared with each row: the matching row gets a white stroked outline and the rest a transparent
 * background. Setting the key rebinds all rows, so the outline moves to the newly chosen entry.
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
import com.gallalio.simple.model.entity.PsimVideoSource;
import com.gallalio.simple.util.PsimMatchUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PSimVideoSourceAdapter extends BaseMultiItemQuickAdapter<PsimVideoSource, BaseViewHolder> {

    /**
     * Selection key. For video rows it is the video type joined directly to its type_name_nth, so
     * type "live" with type_name_nth "2" gives "live2". For anchor rows it is the anchor id.
     */
    private String selectName;

    public PSimVideoSourceAdapter(@Nullable List<PsimVideoSource> data) {
        super(data);
        addItemType(1, R.layout.item_video_source_psim);
        addItemType(2, R.layout.item_anchor_psim);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PsimVideoSource item) {

        if (helper.getItemViewType() == 1) {
            // The background is set in both branches so a recycled row drops an outline left from
            // a previous entry.
            if (item.getVideo() != null
                    && TextUtils.equals(selectName, item.getVideo().getType() + item.getVideo().getType_name_nth())) {
                helper.getView(R.id.v_item).setBackgroundResource(R.drawable.shape_corner_white_stroke_6_psim);
            } else {
                helper.getView(R.id.v_item).setBackgroundResource(R.drawable.md_transparent);
            }

            if (item.getVideo() != null) {
                // Entries whose type is "playback" get the replay label, and all other types get
                // the source label. In both cases type_name_nth is preferred when non-empty.
                if ("playback".equals(item.getVideo().getType())) {
                    if (TextUtils.isEmpty(item.getVideo().getType_name_nth())) {
                        helper.setText(R.id.tv_name, PsimMatchUtils.getRecordVideoText(item.getVideo().getType_name()));
                    }else{
                        helper.setText(R.id.tv_name, PsimMatchUtils.getRecordVideoText(item.getVideo().getType_name_nth()));
                    }
                } else {
                    if (TextUtils.isEmpty(item.getVideo().getType_name_nth())) {
                            helper.setText(R.id.tv_name, PsimMatchUtils.getVideoSourceText(item.getVideo().getType_name()));
                    }else{
                        helper.setText(R.id.tv_name, PsimMatchUtils.getVideoSourceText(item.getVideo().getType_name_nth()));
                    }
                }
                // The icon always uses the general type_name.
                helper.setImageResource(R.id.iv_avatar, PsimMatchUtils.getVideoSourceImg(item.getVideo().getType_name()));
            }
        } else {
            PSimUserRegist psimUserRegist = item.getAnchor();
            if (psimUserRegist == null) {
                return;
            }

            // Anchor rows compare the key with the anchor id rather than with a type string.
            if (TextUtils.equals(selectName, psimUserRegist.getId())) {
                helper.getView(R.id.v_item).setBackgroundResource(R.drawable.shape_corner_white_stroke_6_psim);
            }else{
                helper.getView(R.id.v_item).setBackgroundResource(R.drawable.md_transparent);
            }
            helper.setText(R.id.tv_name, psimUserRegist.getNick_name());
            Glide.with(mContext)
                    .applyDefaultRequestOptions(new RequestOptions().centerCrop().placeholder(R.mipmap.moren_psim))
                    .load(psimUserRegist.getAvatar()).into((CircleImageView) helper.getView(R.id.iv_avatar));
        }
    }

    public String getSelectName() {
        return selectName;
    }

    /**
     * Stores the new key and calls notifyDataSetChanged so every visible row rebinds and redraws
     * its outline. The list data itself is not changed.
     */
    public void setSelectName(String selectName) {
        this.selectName = selectName;
        notifyDataSetChanged();
    }
}
