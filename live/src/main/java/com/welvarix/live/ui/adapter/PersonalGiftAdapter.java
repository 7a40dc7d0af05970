/*
 * Feeds a list-style view with one cell per ChatGiftBean, showing the gift icon loaded through
 * Glide and the gift title. The view recycles cells, so getView inflates item_personal_gift only
 * when no old cell is passed in, then overwrites both fields.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ChatGiftBean;

import java.util.List;

/**
 * The gifts an anchor has received (icon and name), side by side on the anchor's info page.
 */
public class PersonalGiftAdapter extends BaseAdapter {

    private final Context context;
    private final List<ChatGiftBean> list;

    public PersonalGiftAdapter(Context context, List<ChatGiftBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no cells.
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
        // convertView is an earlier cell handed back for reuse. Inflating with attachToRoot false
        // leaves adding the cell to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_gift, parent, false);
        }
        ChatGiftBean gift = list.get(position);
        Glide.with(context).load(gift.getIcon()).into((ImageView) convertView.findViewById(R.id.iv_icon));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(gift.getTitle());
        return convertView;
    }
}
