package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.common.tools.PsimFormatCurrentData;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.ThirdPrivateAgent;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tx.im.component.PsimCircleImageView;
import com.tx.im.modules.message.PsimCustomC2CMessage;

import java.util.Iterator;
import java.util.List;

public class PSimConversationItemAdapter extends RecyclerView.Adapter<PSimConversationItemAdapter.ViewHolder> {
    Context context;
    private List<V2TIMConversation> v2TIMConversations;
    private List<ThirdPrivateAgent> thirdPrivateAgentList;
    private List<V2TIMUserStatus> userStatusList;
    private List<V2TIMFriendInfo> v2TIMFriendInfoList;

    public OnItemClickListener onItemClickListener;
    private String keyword;

    public PSimConversationItemAdapter(List<V2TIMConversation> v2TIMConversations, Context context) {
        this.context = context;
        this.v2TIMConversations = v2TIMConversations;
    }

    public PSimConversationItemAdapter(List<V2TIMConversation> v2TIMConversations, Context context,String keyword){
        this.context = context;
        this.v2TIMConversations = v2TIMConversations;
        this.keyword = keyword;
    }

    public List<V2TIMConversation> getData(){
        return v2TIMConversations;
    }

    @Override
    public int getItemCount() {
        return v2TIMConversations.size();
    }

    /**
     * Removes entries from the list passed in, in place, so the caller's list shrinks too. Lists
     * given to the constructors are not filtered this way.
     */
    public void setData(List<V2TIMConversation> v2TIMConversations){
        this.v2TIMConversations = v2TIMConversations;
        if(v2TIMConversations!=null && !v2TIMConversations.isEmpty()){
            for(Iterator<V2TIMConversation> it = this.v2TIMConversations.iterator(); it.hasNext();){
                V2TIMConversation value = it.next();
                //删除没有最后一条消息或发送者昵称的会话
                if(value.getLastMessage()==null || TextUtils.isEmpty(value.getLastMessage().getNickName())){
                    // Later code calls getLastMessage() with no null check, so this filter is what
                    // keeps binding from failing for lists set here.
                    it.remove();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public PSimConversationItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation_list_psim, viewGroup, false);
        return new PSimConversationItemAdapter.ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThirdPrivateAgent(List<ThirdPrivateAgent> thirdPrivateAgentList){
        this.thirdPrivateAgentList = thirdPrivateAgentList;
        notifyDataSetChanged();
    }

    public void setUserStatus(List<V2TIMUserStatus> userStatusList){
        this.userStatusList = userStatusList;
        notifyDataSetChanged();
    }

    public void setV2TIMFriendInfoList(List<V2TIMFriendInfo> v2TIMFriendInfoList){
        this.v2TIMFriendInfoList = v2TIMFriendInfoList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final V2TIMConversation v2TIMConversation = v2TIMConversations.get(position);
        if (v2TIMConversation == null) {
            return;
        }
        // Rows are recycled, so every optional indicator, the background and the text color are
        // reset before being shown again below. Without this, a reused row keeps another
        // conversation's agent tags or online dot.
        holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.privateAgentIcon.setVisibility(View.GONE);
        holder.lwTag.setVisibility(View.GONE);
        holder.thwjTag.setVisibility(View.GONE);
        holder.qmhTag.setVisibility(View.GONE);
        holder.qyhTag.setVisibility(View.GONE);
        holder.onlineIcon.setVisibility(View.GONE);
        holder.contentText.setTextColor(context.getResources().getColor(R.color.color_text_one));
        String nickName = v2TIMConversation.getShowName();
        // A non-empty friend remark replaces the SDK show name. The first friend with a matching
        // user ID decides, even when its remark is empty.
        if(v2TIMFriendInfoList!=null && !v2TIMFriendInfoList.isEmpty()){
            for(V2TIMFriendInfo value:v2TIMFriendInfoList){
                if(value!=null && TextUtils.equals(v2TIMConversation.getUserID(),value.getUserID())){
                    if(!TextUtils.isEmpty(value.getFriendRemark())){
                        nickName = value.getFriendRemark();
                    }
                    break;
                }
            }
        }
        // With a null or empty keyword the name is shown as-is. Otherwise the keyword and theme_bg
        // color go to matchSearchText.
        if(TextUtils.isEmpty(keyword)){
            holder.nicknameText.setText(nickName);
        }else{
            int color = context.getResources().getColor(R.color.theme_bg);
            holder.nicknameText.setText(PSimUtils.matchSearchText(keyword,color,nickName));
        }
        Glide.with(context).applyDefaultRequestOptions(new RequestOptions().error(R.mipmap.ic_avatar_psim)).load(v2TIMConversation.getFaceUrl()).into(holder.avatarImage);
        if (v2TIMConversation.getUnreadCount() > 0) {
            // The badge is capped at two digits, e.g. 5 shows "5" and 100 shows "99+". A zero or
            // negative count hides it.
            holder.unreadCountText.setText(v2TIMConversation.getUnreadCount() > 99 ? "99+" : v2TIMConversation.getUnreadCount() + "");
            holder.unreadCountText.setVisibility(View.VISIBLE);
        } else {
            holder.unreadCountText.setVisibility(View.GONE);
        }
        holder.dateTimeText.setText(PsimFormatCurrentData.getTimeRange3(v2TIMConversation.getLastMessage().getTimestamp()));
        if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){
            String message_str = v2TIMConversation.getLastMessage().getTextElem().getText();
            // Order matters: the literal two-character "\\n" is turned into a newline first, so
            // "a<br\\n>b" becomes "a<br\n>b" and the third replace then gives "a\nb".
            String strFinal = message_str.replace("\\n","\n")
                    .replace("<br>","\n")
                    .replace("<br\n>","\n");
            holder.contentText.setText(strFinal);
            // The text is read back from the view and turned into a clickable span only when it
            // contains the "pqlink(" marker.
            if(holder.contentText.getText().toString().indexOf("pqlink(")!=-1){
                holder.contentText.setText(PSimUtils.getClickaSpan(holder.contentText.getText().toString(),R.color.color_text_one,false,holder.contentText.getContext()));
            }
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
            Gson gson = new Gson();
            // The custom payload bytes are decoded with the platform default charset before JSON
            // parsing. Gson returns null for empty input, which the next check covers.
            PsimCustomC2CMessage customMessage = gson.fromJson(new String(v2TIMConversation.getLastMessage().getCustomElem().getData()),PsimCustomC2CMessage.class);
            if(customMessage!=null){
                if(TextUtils.equals(customMessage.getAction(),"C2CRoomMessage") && customMessage.getData()!=null && customMessage.getData().getChat()!=null){
                    // Chat messages holding an image marker show a placeholder label instead of
                    // the raw marker text.
                    if(customMessage.getData().getChat().getMessage().contains("pqimg(")){
                        holder.contentText.setText("[图片]");
                    }else {
                        String strFinal = customMessage.getData().getChat().getMessage().replace("\\n","\n")
                                .replace("<br>","\n")
                                .replace("<br\n>","\n");
                        holder.contentText.setText(strFinal);
                        if(holder.contentText.getText().toString().indexOf("pqlink(")!=-1){
                            holder.contentText.setText(PSimUtils.getClickaSpan(holder.contentText.getText().toString(),R.color.color_text_one,false,holder.contentText.getContext()));
                        }
                    }
                }
            }
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE){
            holder.contentText.setText("[图片]");
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO){
            holder.contentText.setText("[视频]");
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_SOUND){
            holder.contentText.setText("[语音]");
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_FILE){
            holder.contentText.setText("[文件]");
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS){
            holder.contentText.setText("[群提示]");
        }else if(v2TIMConversation.getLastMessage().getElemType()==V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION){
            holder.contentText.setText("[位置]");
        }else{
            holder.contentText.setText("");
        }
        // The badge is cleared only on this row's views and only when a listener is set. The
        // conversation's unread count is not changed here.
        holder.itemLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                holder.unreadCountText.setText("");
                holder.unreadCountText.setVisibility(View.GONE);
                onItemClickListener.onClick(v2TIMConversation);
            }
        });

        if(userStatusList!=null && !userStatusList.isEmpty()){
            for(V2TIMUserStatus value:userStatusList){
                if(value!=null && TextUtils.equals(value.getUserID(),v2TIMConversation.getUserID())){
                    // Status type 1 shows the online dot. There is no break, so if several entries
                    // match, the last one decides.
                    if(1 == value.getStatusType()){
                        holder.onlineIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.onlineIcon.setVisibility(View.GONE);
                    }
                }
            }
        }

        //取消已置顶会话的置顶，私人经纪人的会话在下面重新置顶
        if(v2TIMConversation.isPinned()){
            // This runs on every bind of a pinned row, so scrolling repeats the unpin request.
            // Success and failure are only logged.
            V2TIMManager.getConversationManager().pinConversation(v2TIMConversation.getConversationID(), false, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Logger.e("pin err code:"+code+"  desc :"+desc);
                }

                @Override
                public void onSuccess() {
                    Logger.e("pin success");
                }
            });
        }

        //如果是私人经纪人
        if(thirdPrivateAgentList!=null && !thirdPrivateAgentList.isEmpty()){
            for(ThirdPrivateAgent bean:thirdPrivateAgentList){
                if(bean!=null && TextUtils.equals(bean.getId(),v2TIMConversation.getUserID())){
                    // A pin is requested only when this conversation object reports it is not
                    // pinned.
                    if(!v2TIMConversation.isPinned()){
                        V2TIMManager.getConversationManager().pinConversation(v2TIMConversation.getConversationID(), true, new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Logger.e("pin err code:"+code+"  desc :"+desc);
                            }

                            @Override
                            public void onSuccess() {
                                Logger.e("pin success");
                            }
                        });
                    }
                    // Agent rows get a tinted background and icon. Each known model code shows its
                    // own tag, several can show at once, and unknown codes are ignored.
                    holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.color_D7EDFF));
                    holder.privateAgentIcon.setVisibility(View.VISIBLE);
                    List<String> models = bean.getModels();
                    if(models!=null && !models.isEmpty()){
                        for(String tag:models){
                            if(TextUtils.equals(tag,"qy")){
                                holder.qyhTag.setVisibility(View.VISIBLE);
                            }else if(TextUtils.equals(tag,"qm")){
                                holder.qmhTag.setVisibility(View.VISIBLE);
                            }else if(TextUtils.equals(tag,"th")){
                                holder.thwjTag.setVisibility(View.VISIBLE);
                            }else if(TextUtils.equals(tag,"lw")){
                                holder.lwTag.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }

    }

    public interface OnItemClickListener {
        void onClick(V2TIMConversation v2TIMConversation);
    }

    /**
     * The view IDs must exist in item_conversation_list_psim.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View itemLayout;
        PsimCircleImageView avatarImage;
        TextView nicknameText;
        EmojiTextView contentText;
        TextView dateTimeText;
        TextView unreadCountText;
        ImageView onlineIcon;
        ImageView privateAgentIcon;
        ImageView qyhTag,qmhTag,thwjTag,lwTag;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.v_item);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            contentText = itemView.findViewById(R.id.tv_content);
            dateTimeText = itemView.findViewById(R.id.tv_date_time);
            unreadCountText = itemView.findViewById(R.id.tv_unread_count);
            onlineIcon = itemView.findViewById(R.id.iv_online);
            privateAgentIcon = itemView.findViewById(R.id.iv_private_ag);
            qyhTag = itemView.findViewById(R.id.iv_qyh);
            qmhTag = itemView.findViewById(R.id.iv_qmh);
            thwjTag = itemView.findViewById(R.id.iv_thwj);
            lwTag = itemView.findViewById(R.id.iv_lw);
        }
    }
}
