/*
 * Shows friends as rows with an avatar, a display name and an online dot, and reports taps with
 * the row's V2TIMFriendInfo. Names prefer the friend remark over the profile nickname. When a
 * keyword was passed to the three-argument constructor, the matching part of the name is
 * highlighted in theme_bg. setData filters the list and refreshes it, while setUserStatus stores
 * presence data that every bind consults.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.widget.IndexBar.IndexFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.component.PsimCircleImageView;

import java.util.Iterator;
import java.util.List;

public class PSimContactItemAdapter extends RecyclerView.Adapter<PSimContactItemAdapter.ViewHolder> {
    private List<V2TIMUserStatus> userStatusList;
    /**
     * Rows to display; setData prunes this list in place, so the caller's own list loses the
     * removed entries.
     */
    private List<IndexFriendInfo> v2TIMFriendInfos;
    public OnItemClickListener onItemClickListener;

    Context context;
    /**
     * Set only by the three-argument constructor; when it is null or empty, names are shown
     * without highlighting.
     */
    private String keyword;

    public PSimContactItemAdapter(List<IndexFriendInfo> v2TIMFriendInfos, Context context) {
        this.context = context;
        this.v2TIMFriendInfos = v2TIMFriendInfos;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as it is dereferenced directly.
        return v2TIMFriendInfos.size();
    }

    public void setData(List<IndexFriendInfo> v2TIMFriendInfos) {
        this.v2TIMFriendInfos = v2TIMFriendInfos;

        // Drop entries without a profile or nickname.
        if (null != this.v2TIMFriendInfos && !this.v2TIMFriendInfos.isEmpty()) {
            // Removal goes through the iterator so the loop can delete while walking, and the list
            // must support remove; every entry and its getV2TIMFriendInfos() must be non-null
            // here.
            Iterator<IndexFriendInfo> iterator = this.v2TIMFriendInfos.iterator();
            while (iterator.hasNext()) {
                IndexFriendInfo indexFriendInfo = iterator.next();
                if (null == indexFriendInfo.getV2TIMFriendInfos().getUserProfile() ||
                        TextUtils.isEmpty(indexFriendInfo.getV2TIMFriendInfos().getUserProfile().getNickName())) {
                    iterator.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    public PSimContactItemAdapter(List<IndexFriendInfo> v2TIMFriendInfos, Context context, String keyword) {
        this.context = context;
        this.v2TIMFriendInfos = v2TIMFriendInfos;
        this.keyword = keyword;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The list is read on every bind; when it is null or empty, every online dot stays hidden.
     */
    public void setUserStatus(List<V2TIMUserStatus> userStatusList) {
        this.userStatusList = userStatusList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexFriendInfo indexFriendInfo = v2TIMFriendInfos.get(position);
        if (indexFriendInfo == null) {
            return;
        }
        V2TIMFriendInfo friendInfo = indexFriendInfo.getV2TIMFriendInfos();
        if (friendInfo == null)
            return;
        // Glide shows the error drawable when the face URL cannot be loaded; getUserProfile() must
        // be non-null at this point.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.mipmap.ic_avatar_psim);
        Glide.with(context)
                .applyDefaultRequestOptions(requestOptions)
                .load(friendInfo.getUserProfile().getFaceUrl())

                .into(holder.avatarView);

        String userName = friendInfo.getUserProfile().getNickName();
        // A non-empty remark wins over the nickname, so nickname "Ann" with remark "Annie" shows
        // "Annie".
        if (!TextUtils.isEmpty(friendInfo.getFriendRemark())) {
            userName = friendInfo.getFriendRemark();
        }
        if (!TextUtils.isEmpty(keyword)) {
            holder.nicknameView.setText(PSimUtils.matchSearchText(keyword, context.getResources().getColor(R.color.theme_bg),
                    userName));
        } else {
            holder.nicknameView.setText(userName);
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps.
        holder.itemLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(friendInfo);
            }
        });
        // The dot is shown only when a status with this user's id is online. Rows without one have
        // the dot hidden. If several statuses match, the last one wins.
        holder.onlineView.setVisibility(View.GONE);
        if (userStatusList != null && !userStatusList.isEmpty()) {
            for (V2TIMUserStatus status : userStatusList) {
                if (status == null) {
                    continue;
                }
                if (TextUtils.equals(status.getUserID(),
                        friendInfo.getUserID())) {
                    int type = status.getStatusType();
                    if (V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE == type) {
                        holder.onlineView.setVisibility(View.VISIBLE);
                    } else {
                        holder.onlineView.setVisibility(View.GONE);
                    }
                }

            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_psim, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the views of one item_contact_list_psim row, looked up once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemLayout;
        PsimCircleImageView avatarView;
        TextView nicknameView;
        ImageView onlineView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.v_item);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            onlineView = itemView.findViewById(R.id.iv_online);
        }
    }

    public interface OnItemClickListener {
        void onClick(V2TIMFriendInfo friendInfo);
    }
}
