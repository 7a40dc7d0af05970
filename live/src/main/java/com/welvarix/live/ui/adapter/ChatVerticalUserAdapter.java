/*
 * Backs a list of contribution-rank avatars, binding each row from the ContributeRank at the same
 * position. Rows are inflated once and reused through a ViewHolder kept in the view's tag. The
 * first three positions get distinct background images, and all later positions get none. A click
 * hands the row user's id, as a string, to the registered listener.
 */
package com.welvarix.live.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ContributeRank;

import java.util.ArrayList;

public class ChatVerticalUserAdapter extends BaseAdapter {

    public OnItemClikeListener onItemClikeListener;
    private final Context context;

    /**
     * Held by reference, so getCount and getView always see the caller's current list.
     */
    private ArrayList<ContributeRank> filters;

    public ChatVerticalUserAdapter(Context context, ArrayList<ContributeRank> filter) {
        this.context = context;
        this.filters = filter;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view, and its child views are
        // cached in a ViewHolder tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.top_rank_item, null);
            viewHolder = new ViewHolder();
            viewHolder.avatarImage = convertView.findViewById(R.id.avatar_iv);
            viewHolder.avatarLayout=convertView.findViewById(R.id.avatar_rl);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every position sets the background, including the default case, so a recycled row from
        // the top three does not keep its image.
        switch (position){
            case 0:
                viewHolder.avatarLayout.setBackgroundResource(R.mipmap.no1);
                break;
            case 1:
                viewHolder.avatarLayout.setBackgroundResource(R.mipmap.no2);
                break;
            case 2:
                viewHolder.avatarLayout.setBackgroundResource(R.mipmap.no);
                break;
            default:
                viewHolder.avatarLayout.setBackgroundColor(0);
                break;
        }
        Glide.with(context).load(filters.get(position).getUser().getAvatar()).into(viewHolder.avatarImage);
        // A new listener is set on every bind, replacing the one from the row's earlier position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClikeListener != null) {
                    // The numeric id is turned into text by concatenation, so an id of 42 arrives
                    // as "42".
                    onItemClikeListener.onItemClick(""+filters.get(position).getUser().getId());
                }
            }
        });
        return convertView;

    }

    public void setOnItemClikeListener(OnItemClikeListener onItemClikeListener) {
        this.onItemClikeListener = onItemClikeListener;
    }

    static class ViewHolder {
        ImageView avatarImage;
        View avatarLayout;
    }

    public interface OnItemClikeListener {
        void onItemClick(String user_id);
    }
}
