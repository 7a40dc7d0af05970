/*
 * Feeds an adapter-backed list with MomentDetail posts, showing author avatar, name, age, level,
 * content, relative time and like count. Row views are inflated once, with their children cached
 * in a ViewHolder stored as the view tag, and reused afterwards. setData appends further posts to
 * the same list and triggers a redraw.
 */
package com.welvarix.live.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.MomentDetail;
import com.welvarix.live.util.FormatCurrentData;

import java.util.ArrayList;

public class MomentDetailsAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Holds the caller's own list instance; getCount reads it and setData adds to it.
     */
    private ArrayList<MomentDetail> trend;

    public MomentDetailsAdapter(Context context, ArrayList<MomentDetail> trend) {
        this.context = context;
        this.trend = trend;
    }

    @Override
    public int getCount() {
        return trend.size();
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
    @SuppressLint("ResourceType")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // lookups cached in the tag; otherwise the cached holder is taken back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.moment_details_item, null);
            holder = new ViewHolder();
            holder.avatar = convertView.findViewById(R.id.civ_avatar);
            holder.nickName = convertView.findViewById(R.id.tv_name);
            holder.age = convertView.findViewById(R.id.tv_age);
            holder.level = convertView.findViewById(R.id.tv_level);
            holder.content = convertView.findViewById(R.id.tv_content);
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.likeCount = convertView.findViewById(R.id.tv_zan);
            holder.commentCount = convertView.findViewById(R.id.tv_liuyan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each post must carry a non-null user, since avatar, name, age and level all read from
        // it.
        Glide.with(convertView).load(trend.get(position).getUser().getAvatar()).into(holder.avatar);
        holder.nickName.setText(trend.get(position).getUser().getNick_name());
        holder.age.setText(trend.get(position).getUser().getAge());
        holder.level.setText(trend.get(position).getUser().getUser_level());
        holder.content.setText(trend.get(position).getContent());
        // FormatCurrentData.getTimeRange2 turns the creation time into the display text.
        holder.time.setText(FormatCurrentData.getTimeRange2(trend.get(position).getCreate_time()));
        holder.likeCount.setText(trend.get(position).getLike_count());
        return convertView;
    }

    /**
     * Caches child views so findViewById runs only when a row is first inflated.
     */
    static class ViewHolder {
        ImageView avatar;
        TextView nickName;
        TextView age;
        TextView level;
        TextView content;
        TextView time;
        TextView likeCount;
        TextView commentCount;

    }

    /**
     * Appends to the existing list rather than replacing it, then notifies so visible rows are
     * rebuilt; a paging caller passes each new batch.
     */
    public void setData(ArrayList<MomentDetail> attentions) {
        this.trend.addAll(attentions);
        notifyDataSetChanged();
    }


}
