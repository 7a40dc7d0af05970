/*
 * Feeds gift entries into a grid, showing each gift's icon, title and price, and highlights
 * entries whose TAG is 1. The list comes only from setData, which triggers a redraw. getCount
 * reads the list directly, so setData must run before the grid asks for its size. Inflated cells
 * keep their views in a ViewHolder stored as the view tag, so recycled cells skip the lookups.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.sharelib.GiftData;
import com.welvarix.live.R;

import java.util.ArrayList;

public class GiftGridViewAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<GiftData>giftList;
    public GiftGridViewAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        return giftList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = View.inflate(context,R.layout.gift_item,null);
            holder= new ViewHolder();
            holder.rootView = convertView.findViewById(R.id.root_view);
            holder.giftImage = (ImageView)convertView.findViewById(R.id.gift_iv);
            holder.nameText = (TextView)convertView.findViewById(R.id.name_tv);
            holder.priceText = (TextView)convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Resetting the background to 0 on untagged entries matters because a recycled cell may
        // still carry the highlight from a tagged gift.
        if (giftList.get(position).getTAG() ==1) {
            holder.rootView.setBackgroundResource(R.drawable.send_danmu_bg);
        }else {
            holder.rootView.setBackgroundResource(0);
        }
        // The icon is requested on every bind, so a recycled cell's earlier image request is
        // replaced by the new gift's.
        Glide.with(context).load(giftList.get(position).getIcon()).into(holder.giftImage);
        holder.nameText.setText(giftList.get(position).getTitle());
        holder.priceText.setText(giftList.get(position).getPrice());
        return convertView;
    }

    static class ViewHolder
    {
        View rootView;
        ImageView giftImage;
        TextView nameText;
        TextView priceText;
    }

    public void setData(ArrayList<GiftData> giftList) {
        this.giftList = giftList;
        notifyDataSetChanged();
    }
}
