/*
 * Shows an anchor's short videos as rows, each with a cover image and a like count, and forwards
 * row taps to a listener by position. The adapter keeps the caller's list and reads it again on
 * every bind. Each ViewHolder looks up its three views once, when it is created.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ShortVideo;

import java.util.List;

public class AnchorWorksAdapter extends RecyclerView.Adapter<AnchorWorksAdapter.ViewHolder> {

    private List<ShortVideo> anchorHistories;

    private Context context;

    public AnchorWorksAdapter(List<ShortVideo> anchorHistories, Context context) {
        this.anchorHistories = anchorHistories;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return anchorHistories.size();
    }


    /**
     * Callback for row taps; the int is the adapter position that was captured when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The like count is a string, and the null check runs first because && stops there before
        // Integer.valueOf runs. Only counts above 10000 take the first branch; other counts, and
        // null, go to setText unchanged.
        if (anchorHistories.get(position).getLike_count() != null
                && Integer.valueOf(anchorHistories.get(position).getLike_count()) > 10000){
            holder.likeText.setText(String.valueOf(Float.valueOf(anchorHistories.get(position).getLike_count()) / 1000));
        }else {
            holder.likeText.setText(anchorHistories.get(position).getLike_count());
        }

        Glide.with(context).load(anchorHistories.get(position).getThumb_url()).into(holder.coverImage);

        // The listener is set again on each bind and captures that bind's position.
        // setOnItemClickListener needs to be called before rows can be tapped, because onItemClick
        // is invoked directly.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_anchor_works_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the like text, the cover image and the root view once per created row, so binds
     * never search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView likeText;
        ImageView coverImage;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            likeText = view.findViewById(R.id.like_tv);
            coverImage = view.findViewById(R.id.cover_iv);
            rootView = view.findViewById(R.id.root_view);

        }
    }
}
