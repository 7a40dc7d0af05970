/*
 * Lists good type names and highlights the one whose adapter position equals selectPos with a
 * filled background and white text.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;

import java.util.List;

public class GoodTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        if (helper.getAdapterPosition() == selectPos) {
            helper.setBackgroundRes(R.id.tv_name, R.color.color_319CFC);
            helper.setTextColor(R.id.tv_name, 0xFFFFFFFF);
        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.shape_corner_white_stroke_1);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_999999));
        }

    }

    /**
     * -1 matches no position, so nothing is highlighted until setSelectPos is called.
     */
    private int selectPos = -1;

    public void setSelectPos(int pos) {
        this.selectPos = pos;
        // Every row is rebound, so the old selection loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }
}
