// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.sharelib.GiftData;

import java.util.ArrayList;

/**
 * The gifts of the full-screen gift row: icon, name and price; the gift whose TAG is 1 is the
 * selected one and is shown marked.
 */
public class GiftViewAdapter extends BaseAdapter {
    private final Context mContext;
    private ArrayList<GiftData> mList = new ArrayList<>();

    public GiftViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list and redraws every item.
     */
    public void setData(ArrayList<GiftData> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftData gift = mList.get(position);
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        int gap = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(gap, gap, gap, gap);
        item.setBackgroundColor(gift.getTAG() == 1 ? Color.parseColor("#66FF7517") : Color.TRANSPARENT);
        ImageView icon = new ImageView(mContext);
        int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        Glide.with(mContext).load(gift.getIcon()).into(icon);
        TextView name = new TextView(mContext);
        name.setText(gift.getTitle());
        name.setTextColor(Color.WHITE);
        item.addView(name);
        TextView price = new TextView(mContext);
        price.setText(gift.getPrice());
        price.setTextColor(Color.WHITE);
        item.addView(price);
        return item;
    }
}
