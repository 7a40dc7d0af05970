/*
 * Binds each good to a row with its image, title and price. The coin unit is appended to the
 * price, so a price of 50 reads "50金币".
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Good;

import java.util.List;

public class GoodAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
    public GoodAdapter(@Nullable List<Good> data) {
        super(R.layout.item_good, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Good item) {
        // The image loads through the adapter's context from the good's image URL, with no
        // placeholder set.
        Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.iv_thumb));
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_price, item.getPrice() + "金币");
    }
}
