/*
 * Backs the vertical scroll strip with a list that only clear and addList change. getView reuses a
 * passed-in row when there is one, then sets that row's name and loads its logo through Glide.
 */
package com.gallalio.simple.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimSportMatchList;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of the score page's vertical scroll strip: one event-rank entry per line, with its logo
 * and name. clear and addList change the items and tell the strip through notifyDataSetChanged.
 */
public class PSimVerticalScrollLayoutAdpter extends BaseAdapter {

    /**
     * The adapter owns this list. addList copies the given entries in, so later changes to the
     * caller's list do not show here.
     */
    private final List<PSimSportMatchList.ListBean> mList = new ArrayList<>();

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends the entries; a null list changes nothing.
     */
    public void addList(List<PSimSportMatchList.ListBean> list) {
        if (list == null) {
            return;
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PSimSportMatchList.ListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same across clear and addList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a reused row. A new row is inflated only when none is given, and every
        // field is rewritten below so no data from an old entry remains.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vertical_scroll_psim, parent, false);
        }
        // The views are looked up with findViewById on every call, because no holder is kept on
        // the row.
        PSimSportMatchList.ListBean item = mList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
        Glide.with(parent.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.moren_psim))
                .load(item.getLogo())
                .into((ImageView) view.findViewById(R.id.iv_logo));
        return view;
    }
}
