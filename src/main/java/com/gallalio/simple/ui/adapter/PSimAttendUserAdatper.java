/*
 * Binds followed-user rows with nickname, signature, avatar, user level and a follow icon, from a
 * list the caller keeps and the adapter reads by reference. Tapping the avatar opens
 * PSimAnchorCenterFollowActivity with the user's id under both "data" and "id". Tapping the icon
 * flips the item's isattent flag at once, then sends the new state through attentAnchor. A success
 * redraws the icon from the flag, while a refused or failed request flips the flag back and leaves
 * the icon unchanged. requestOptions is built in onCreateViewHolder, which RecyclerView runs
 * before binding a holder, so bind finds it set.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimAttentUser;
import com.gallalio.simple.ui.act.PSimAnchorCenterFollowActivity;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PSimAttendUserAdatper extends RecyclerView.Adapter<PSimAttendUserAdatper.ViewHolder> {


    Context context;
    RequestOptions requestOptions;

    /**
     * The list passed in; the item count and positions come straight from it, so the caller must
     * notify the adapter after changing it.
     */
    private List<PSimAttentUser> attentAnchors;

    public PSimAttendUserAdatper(List<PSimAttentUser> attentAnchors, Context context) {
        this.context = context;
        this.attentAnchors = attentAnchors;
    }

    @Override
    public int getItemCount() {
        return attentAnchors.size();
    }



    @Override
    public void onBindViewHolder(final PSimAttendUserAdatper.ViewHolder holder, final int position) {
        final PSimAttentUser attentUser = attentAnchors.get(position);

        holder.nickname.setText(attentUser.getNick_name());

        // A null or empty signature shows the placeholder text.
        if (attentUser.getProfile().getSignature() == null){
            holder.sign.setText("当前用户暂无签名");
        }else if (attentUser.getProfile().getSignature().equals("")){
            holder.sign.setText("当前用户暂无签名");
        }else{
            holder.sign.setText(attentUser.getProfile().getSignature());
        }
        Glide.with(context).applyDefaultRequestOptions(requestOptions).load(attentUser.getAvatar()).into(holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PSimAnchorCenterFollowActivity.class).putExtra("data",attentUser.getId()).putExtra("id", attentUser.getId()));
            }
        });
        // A missing flag is stored as "0", so the equals calls below and in the click handler do
        // not meet null.
        if (attentUser.getIsattent() == null){
            attentUser.setIsattent("0");
        }
        // Only "1" shows the followed icon; every other value shows the follow icon.
        if (attentUser.getIsattent().equals("1")){
            holder.followIcon.setImageDrawable(context.getDrawable(R.mipmap.youliao_yiguanzhu_psim));
        }else{
            holder.followIcon.setImageDrawable(context.getDrawable(R.mipmap.youliao_guanzhu_psim));
        }

        //关注相关
        holder.followIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int isFollow = 0;

                // The flag is flipped before the request: "0" sends 1 to follow, any other value
                // sends 0, and the callbacks read the flipped value.
                if (attentUser.getIsattent().equals("0")){
                    isFollow = 1;
                    attentUser.setIsattent("1");
                }else{
                    isFollow = 0;
                    attentUser.setIsattent("0");
                }

                // The request uses the profile's uid, not the id passed to the avatar's screen.
                PsimHttpUtils.getInstance().attentAnchor(""+attentUser.getProfile().getUid(), "" + isFollow, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject status = PsimHttpUtils.getInstance().check(response);
                        // Status "0" is success: the icon is drawn from the flipped flag, so
                        // following a "0" item ends with the followed icon and the flag "1".
                        if (status.get("status").toString().equals("0")) {
                            if (attentUser.getIsattent().equals("0")){
                                holder.followIcon.setImageDrawable(context.getDrawable(R.mipmap.youliao_guanzhu_psim));
                            }
                            if (attentUser.getIsattent().equals("1")){
                                holder.followIcon.setImageDrawable(context.getDrawable(R.mipmap.youliao_yiguanzhu_psim));
                            }

                            if (attentUser.getIsattent().equals("0")){
                                attentUser.setIsattent("0");
                            }else{
                                attentUser.setIsattent("1");
                            }
                        }else{
                            // A refused request restores the old flag; the icon was not changed on
                            // click, so it already matches.
                            if (attentUser.getIsattent().equals("0")){
                                attentUser.setIsattent("1");
                            }else if (attentUser.getIsattent().equals("1")){
                                attentUser.setIsattent("0");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A request that fails flips the item back as a refused one does, so it
                        // matches the icon again.
                        attentUser.setIsattent(attentUser.getIsattent().equals("0") ? "1" : "0");
                    }
                });


            }
        });
        // The badge shows the image resource getLevel returns for the user's level.
        holder.userLevelIcon.setImageResource(PsimUserInstance.getInstance().getLevel(attentUser.getUser_level()));


    }

    @Override
    public PSimAttendUserAdatper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_psim, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The options are rebuilt on every holder creation; each copy is the same center-cropped
        // setup with the placeholder.
        requestOptions = new RequestOptions()
                .placeholder(R.mipmap.moren_psim)
                .centerCrop();
        return viewHolder;
    }




    /**
     * Caches the row's views once per inflated layout, so binding does not search for them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView nickname;
        TextView sign;
        CircleImageView avatar;

        ImageView followIcon;
        ImageView userLevelIcon;
        ImageView anchorLevelIcon;

        public ViewHolder(View view) {
            super(view);
            nickname = view.findViewById(R.id.tv_nickname);
            sign = view.findViewById(R.id.tv_sign);
            avatar = view.findViewById(R.id.civ_avatar);
            followIcon = view.findViewById(R.id.iv_follow);
            userLevelIcon = view.findViewById(R.id.iv_user_level);
            anchorLevelIcon = view.findViewById(R.id.iv_anchor_level);
        }
    }
}
