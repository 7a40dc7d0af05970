/*
 * Shows one row per contributor with the place numbered from the list order. The avatar, nickname
 * and level come from the contributor's user, and the row is reset to blanks and the default
 * avatar when there is no user.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.ContributeRank;

import java.util.List;

/**
 * The contribution rank of a room (this week or this month): place, avatar, nickname and level
 * of each contributor, in the server's order.
 */
public class ContributionAdapter extends RecyclerView.Adapter<ContributionAdapter.Vh> {

    private final List<ContributeRank> ranks;
    private final Context context;

    public ContributionAdapter(List<ContributeRank> ranks, Context context) {
        this.ranks = ranks;
        this.context = context;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_contribution, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        ContributeRank rank = ranks.get(position);
        // The place is derived from position, not from a field, so the list must already be in
        // rank order; position 0 shows "1".
        holder.place.setText(String.valueOf(position + 1));
        // Both branches set all three views, so a recycled row never keeps the previous
        // contributor's data.
        if (rank.getUser() != null) {
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                    .load(rank.getUser().getAvatar()).into(holder.avatar);
            holder.name.setText(rank.getUser().getNick_name());
            // A null level shows as "Lv.0".
            holder.level.setText("Lv." + (rank.getUser().getUser_level() == null ? "0" : rank.getUser().getUser_level()));
        } else {
            // The pending load is cleared before the placeholder is set, so an earlier request
            // cannot overwrite it.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.moren);
            holder.name.setText("");
            holder.level.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return ranks == null ? 0 : ranks.size();
    }

    /**
     * Looks up the four views once per row, and the binding code reuses them.
     */
    static class Vh extends RecyclerView.ViewHolder {
        TextView place;
        ImageView avatar;
        TextView name;
        TextView level;

        Vh(View itemView) {
            super(itemView);
            place = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.civ_avatar);
            name = itemView.findViewById(R.id.tv_name);
            level = itemView.findViewById(R.id.tv_level);
        }
    }
}
