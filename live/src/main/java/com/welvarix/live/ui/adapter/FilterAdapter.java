/*
 * Supplies filter icons to an adapter view and picks either each filter's normal image or its
 * alternate image by its tag. The list arrives only through setData, which also asks the view to
 * redraw. Because getCount reads the list directly, setData has to run before the view first asks
 * for the count. Recycled rows keep their ImageView in a ViewHolder stored as the view tag, so the
 * lookup runs only when a row is inflated.
 */
package com.welvarix.live.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welvarix.live.R;
import com.welvarix.live.model.entity.Filters;

import java.util.ArrayList;

public class FilterAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<Filters> filters;

    public FilterAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.filter_item,null);
            holder= new ViewHolder();
            holder.filterImage = (ImageView)convertView.findViewById(R.id.filter_iv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // A tag of 1 shows the unfiltered image, and every other tag shows the filter image.
        if (filters.get(position).getTag() ==1) {
            holder.filterImage.setImageResource(filters.get(position).getUnFilterSrc());
        }else {
            holder.filterImage.setImageResource(filters.get(position).getFilterSrc());
        }
        return convertView;
    }

    static class ViewHolder
    {
        ImageView filterImage;

    }

    public void setData(ArrayList<Filters> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }
}
