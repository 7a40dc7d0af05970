/*
 * Adapts a list of HotLive items for BaseQuickAdapter without passing a layout resource, and its
 * convert sets nothing on the row holder, so this class shows no item fields.
 */
package com.welvarix.live.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvarix.live.model.entity.HotLive;

import java.util.List;

public class ScoreHomeAdapter extends BaseQuickAdapter<HotLive, BaseViewHolder> {

    public ScoreHomeAdapter(@Nullable List<HotLive> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotLive item) {

    }
}
