package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimShortVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pages of short videos, one per row. Each page holds a video view that the screen
 * starts and stops as pages are selected, the cover picture, a pause mark and the like count.
 */
public class PSimShortVideoAdapter extends RecyclerView.Adapter<PSimShortVideoAdapter.VideoViewHolder> {

    private Context mContext;
    /**
     * The videos shown. The first list handed to addData is kept as this list itself, so changes
     * the screen makes to its own list (such as a refreshed item) show here after a notify.
     */
    public List<PSimShortVideo> dataList;

    public PSimShortVideoAdapter(Context context) {
        mContext = context;
    }

    public void addData(List<PSimShortVideo> list) {
        if (list == null) {
            return;
        }
        if (dataList == null) {
            dataList = list;
        } else {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The video at this position, or null when the position is outside the list.
     */
    public PSimShortVideo getDataByPosition(int position) {
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_psim, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        PSimShortVideo item = dataList.get(position);
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanwei_psim))
                .load(item.getThumb_url())
                .into(holder.iv_thumb);
        holder.tv_like.setText(item.getLike_count());
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ShortVideoView videoView;
        public ImageView iv_thumb;
        public ImageView iv_pause;
        public TextView tv_like;

        public VideoViewHolder(View itemView) {
            super(itemView);
            FrameLayout container = itemView.findViewById(R.id.fl_video);
            videoView = new ShortVideoView(itemView.getContext());
            container.addView(videoView, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            iv_pause = itemView.findViewById(R.id.iv_pause);
            tv_like = itemView.findViewById(R.id.tv_like);
        }
    }

    /**
     * A VideoView that can loop and be reset or released, as the short-video screen asks of it.
     */
    public static class ShortVideoView extends VideoView {
        private boolean looping;

        public ShortVideoView(Context context) {
            super(context);
            // The looping flag is applied when the player of the current source is prepared.
            setOnPreparedListener(mp -> mp.setLooping(looping));
        }

        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        /**
         * Stops the current source so a new path can be set.
         */
        public void reset() {
            stopPlayback();
        }

        /**
         * Stops playback and frees the player.
         */
        public void release() {
            stopPlayback();
            suspend();
        }
    }
}
