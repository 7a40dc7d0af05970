/*
 * Feeds a list-style view with one avatar cell per Intimacys entry, loading the entry's user
 * avatar through Glide. getView reuses the passed cell when there is one and inflates
 * item_personal_rank otherwise.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.Intimacys;

import java.util.List;

/**
 * The avatars of an anchor's closest fans (intimacy rank), side by side on the anchor's info
 * page.
 */
public class PersonalRankAdapter extends BaseAdapter {

    private final Context context;
    private final List<Intimacys> list;

    public PersonalRankAdapter(Context context, List<Intimacys> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are reused when the view passes one back, and only the avatar is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_rank, parent, false);
        }
        ImageView avatar = convertView.findViewById(R.id.civ_avatar);
        Intimacys item = list.get(position);
        // An entry without a user loads null, so the cell shows the moren placeholder instead of
        // keeping the avatar of a recycled row.
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                .load(item.getUser() == null ? null : item.getUser().getAvatar()).into(avatar);
        return convertView;
    }
}
