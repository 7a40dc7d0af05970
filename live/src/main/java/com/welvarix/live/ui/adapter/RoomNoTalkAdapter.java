/*
 * Lists users in a RecyclerView, one room_manager_item row each, showing avatar, level icon and
 * nickname next to a cancel icon. Binding hides the vip icon and shows the manager icon on every
 * row. Tapping a row's cancel icon hands that row's UserRegist to the CancelListener set through
 * setCancelListener, and with no listener set the tap does nothing. The adapter keeps the caller's
 * list by reference, so the caller changes it and notifies the adapter itself.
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
import com.bumptech.glide.request.RequestOptions;
import com.welvarix.live.R;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.util.MyUserInstance;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RoomNoTalkAdapter extends RecyclerView.Adapter<RoomNoTalkAdapter.ViewHolder> {
    Context context;
    /**
     * Read on each click, not at bind time, so a listener set after rows are bound still receives
     * taps.
     */
    public CancelListener cancelListener;
    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Uses the pattern ".0": one decimal place and no forced integer digit, so 3.14 gives "3.1"
     * and 0.5 gives ".5".
     */
    private String getintimacy(Float f){
        DecimalFormat df = new DecimalFormat(".0");//格式化小数

        return df.format(f);
    }

    public RoomNoTalkAdapter(ArrayList<UserRegist> list, Context context) {
        this.context = context;
        this.list = list;
    }

    private ArrayList<UserRegist> list;

    @Override
    public RoomNoTalkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.room_manager_item, parent, false);
        return new RoomNoTalkAdapter.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder( final ViewHolder holder, int position) {
        // Final so the click listener below captures this row's user; every bind sets a new
        // listener, so a recycled holder reports the user it now shows.
        final UserRegist user = list.get(position);
        holder.vipView.setVisibility(View.GONE);
        // setDefaultRequestOptions changes the defaults of the request manager for this context,
        // so the placeholder also applies to the level icon load that follows.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.moren)).load(user.getAvatar()).into(holder.avatarView);
        Glide.with(context).load(MyUserInstance.getInstance().getLevel(user.getUser_level())).into(holder.levelView);
        holder.nameView.setText(user.getNick_name());

        Glide.with(context).load(R.mipmap.cancel_can_talk).into(holder.cancelView);


        holder.managerView.setVisibility(View.VISIBLE);


        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cancelListener!=null){
                    cancelListener.Cancel(user);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CircleImageView avatarView;
        ImageView vipView,levelView,managerView, cancelView;
        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_name);
            levelView = view.findViewById(R.id.iv_user_level);

            avatarView =  view.findViewById(R.id.civ_avatar);
            cancelView = view.findViewById(R.id.iv_cancel);
            managerView =  view.findViewById(R.id.iv_manager);
            vipView = view.findViewById(R.id.iv_vip);
        }
    }


    /**
     * Callback for the cancel icon, given the UserRegist of the tapped row.
     */
    public interface CancelListener{
        void Cancel(UserRegist user);

    }
}
