/*
 * Shows one row per RoomManager in a RecyclerView, each with the manager's avatar, nickname, "ID:"
 * plus the id, and a cancel button. Vh finds the row's four views once, when the row is created,
 * and onBindViewHolder refills them for each position. A tap on cancel passes the row's UserRegist
 * to the listener set through setCancelListener. With no listener, or with no user on the row, the
 * tap does nothing.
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
import com.welvarix.live.model.entity.RoomManager;
import com.welvarix.live.model.entity.UserRegist;

import java.util.List;

/**
 * The managers of the anchor's room: avatar, nickname and id, and a button that hands the
 * manager to the cancel listener (the caller revokes the role on the server).
 */
public class RoomManagerAdapter extends RecyclerView.Adapter<RoomManagerAdapter.Vh> {

    public interface CancelListener {
        void Cancel(UserRegist userRegist);
    }

    private final List<RoomManager> rooms;
    private final Context context;
    /**
     * Optional. The click handler reads it at tap time rather than bind time, so setting or
     * replacing it later also affects rows already shown.
     */
    private CancelListener cancelListener;

    public RoomManagerAdapter(List<RoomManager> rooms, Context context) {
        this.rooms = rooms;
        this.context = context;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(context).inflate(R.layout.item_room_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        UserRegist user = rooms.get(position).getUser();
        if (user != null) {
            Glide.with(context).applyDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren))
                    .load(user.getAvatar()).into(holder.avatar);
            holder.name.setText(user.getNick_name());
            holder.id.setText("ID:" + user.getId());
        } else {
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.mipmap.moren);
            holder.name.setText("");
            holder.id.setText("");
        }
        // A new click handler is set on each bind so that it captures this row's user.
        holder.cancel.setOnClickListener(v -> {
            if (cancelListener != null && user != null) {
                cancelListener.Cancel(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rooms == null ? 0 : rooms.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView id;
        TextView cancel;

        Vh(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.civ_avatar);
            name = itemView.findViewById(R.id.tv_name);
            id = itemView.findViewById(R.id.tv_id);
            cancel = itemView.findViewById(R.id.tv_cancel);
        }
    }
}
