/*
 * Binds live-room chat messages to RecyclerView rows and turns each Message into styled text based
 * on its action. Row 0 always shows the room notice from the user config instead of a message.
 * Chat rows get a colored sender name, the message text, and badge images for anchor, anchor admin
 * and user level. Gift, manager and package notices get one line in a single color. Chat rows also
 * get a click handler that passes the sender's id to OnItemClickListener. Message rows clear their
 * text and click handler before styling because holders are recycled.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvarix.live.R;
import com.welvarix.live.bean.Message;
import com.welvarix.live.util.DpUtil;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.widget.MyImageSpan;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {
    /**
     * Owned by the caller. Index 0 is shown as the room notice rather than as a message, so its
     * entry is never read.
     */
    private List<Message> infos;
    private Context context;
    OnItemClickListener itemClickListener;
    /**
     * A single LayoutParams instance with 5dp side margins, applied to every styled chat TextView.
     */
    LinearLayout.LayoutParams layoutParams;



    public ChatListAdapter(List<Message> infos, Context context) {
        this.infos=infos;
        this.context = context;

        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DpUtil.dp2px(5), 0, DpUtil.dp2px(5), 0);
    }

    @Override
    public int getItemCount() {
        // Includes the notice row, because position 0 takes a slot in infos.
        return infos.size();
    }

    @Override
    public ChatListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the item layout's own params take effect.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener=itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Row 0 hides the message layout and shows the notice view. If the notice is null or
        // empty, binding returns before setText is called.
        if(position==0){
            holder.promptTv.setVisibility(View.VISIBLE);
            holder.messageLayout.setVisibility(View.GONE);
            if(MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice()==null){
                return;
            }
            if(MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice().equals("")){
                return;
            }
            holder.promptTv.setText(MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice());
        }else {
            holder.promptTv.setVisibility(View.GONE);
            holder.messageLayout.setVisibility(View.VISIBLE);
            // Cleared first because holders are recycled. AttentAnchor, or an action that matches
            // none of the branches below, ends up as an empty message row with no click handler.
            holder.messageTv.setText("");
            holder.itemView.setOnClickListener(null);
            if(infos.get(position).getAction().equals("AttentAnchor")){
                return;
            }
            // Picks the branch by the viewing user's role. Both branches style chat messages in
            // the same way.
            if ("1".equals(MyUserInstance.getInstance().getUserinfo().getIs_anchor())||"1".equals(MyUserInstance.getInstance().getUserinfo().getIs_anchor_admin())) {
                // Only room messages and enter-room messages get the name styling and the click
                // handler.
                if (infos.get(position).getAction().equals("RoomMessage") || infos.get(position).getAction().equals("EnterRoomMessage")) {
                    // The sender's nick_name takes priority over the chat's own nick_name. If both
                    // are null, the name is empty and the text begins with the colon.
                    String nickname="";
                    if(infos.get(position).getData().getChat().getNick_name()!=null){
                        nickname=infos.get(position).getData().getChat().getNick_name();
                    }
                    if(infos.get(position).getData().getChat().getSender()!=null){
                        if(infos.get(position).getData().getChat().getSender().getNick_name()!=null){
                            nickname=infos.get(position).getData().getChat().getSender().getNick_name();
                        }
                    }
                    String messages = infos.get(position).getData().getChat().getMessage();
                    StringBuffer sb = new StringBuffer();
                    sb.append(nickname);
                    sb.append("：");
                    sb.append(messages);
                    // Worked example: nickname "Ann" and message "hi" give "Ann：hi", length 6. The
                    // name span covers 0..4, which includes the full-width colon, and the message
                    // span covers 4..6.
                    SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
                    // A sender flagged as anchor or anchor admin gets color_EC5C69 on both the
                    // name and the message.
                    if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor())||"1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor_admin())){
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_EC5C69));
                        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.color_EC5C69));
                        builder.setSpan(redSpan, 0, nickname.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(whiteSpan, nickname.length()+1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor())){
                            // Each badge inserts a placeholder space at index 0 and puts an image
                            // span over that first character, so badges added later sit further
                            // left. The exclusive name and message spans move right by one with
                            // each insertion.
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_anchor);
                            drawable.setBounds(0, 0, DpUtil.dp2px(19), DpUtil.dp2px(18));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor_admin())){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_anchor_admin);
                            drawable.setBounds(0, 0, DpUtil.dp2px(19), DpUtil.dp2px(18));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // Level 0 means no level badge. Any other level is passed to
                        // MyUserInstance.getLevel as a string to get a drawable id.
                        if(infos.get(position).getData().getChat().getSender().getUser_level()!=0){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(MyUserInstance.getInstance().getLevel(infos.get(position).getData().getChat().getSender().getUser_level()+""));
                            drawable.setBounds(0, 0, DpUtil.dp2px(20), DpUtil.dp2px(12));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }


                    }else {
                        // Other senders get color_a2e0fe on the name and black on the message, and
                        // can only get the level badge.
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_a2e0fe));
                        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.BLACK);
                        builder.setSpan(blueSpan, 0, nickname.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(whiteSpan, nickname.length()+1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if(infos.get(position).getData().getChat().getSender().getUser_level()!=0){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(MyUserInstance.getInstance().getLevel(infos.get(position).getData().getChat().getSender().getUser_level()+""));
                            drawable.setBounds(0, 0, DpUtil.dp2px(20), DpUtil.dp2px(12));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // Applies the shared 5dp margins before setting the styled text.
                    holder.messageTv.setLayoutParams(layoutParams);
                    holder.messageTv.setText(builder);
                    // The listener reads infos through the captured position at click time. It
                    // fires only when chat, sender and sender id are all non-null and a listener
                    // has been set.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(infos.get(position).getData().getChat()!=null){
                                if(infos.get(position).getData().getChat().getSender()!=null){
                                    if(infos.get(position).getData().getChat().getSender().getId()!=null){
                                        if(itemClickListener!=null){
                                            itemClickListener.Onclick(infos.get(position).getData().getChat().getSender().getId());
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            }else {
                //普通人的判断
                if (infos.get(position).getAction().equals("RoomMessage") || infos.get(position).getAction().equals("EnterRoomMessage")) {
                    // Uses the same name fallback and the same styling rules as the anchor-role
                    // branch above.
                    String nickname="";
                    if(infos.get(position).getData().getChat().getNick_name()!=null){
                        nickname=infos.get(position).getData().getChat().getNick_name();
                    }
                    if(infos.get(position).getData().getChat().getSender()!=null){
                        if(infos.get(position).getData().getChat().getSender().getNick_name()!=null){
                            nickname=infos.get(position).getData().getChat().getSender().getNick_name();
                        }
                    }
                    String messages = infos.get(position).getData().getChat().getMessage();
                    StringBuffer sb = new StringBuffer();
                    sb.append(nickname);
                    sb.append("：");
                    sb.append(messages);
                    SpannableStringBuilder builder = new SpannableStringBuilder(sb.toString());
                    // Anchor and anchor-admin senders are colored and badged here exactly as in
                    // the role branch above.
                    if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor())||"1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor_admin())){
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_EC5C69));
                        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(holder.itemView.getContext().getResources().getColor(R.color.color_EC5C69));
                        builder.setSpan(redSpan, 0, nickname.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(whiteSpan, nickname.length()+1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor())){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_anchor);
                            drawable.setBounds(0, 0, DpUtil.dp2px(19), DpUtil.dp2px(18));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        if("1".equals(infos.get(position).getData().getChat().getSender().getIs_anchor_admin())){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.iv_anchor_admin);
                            drawable.setBounds(0, 0, DpUtil.dp2px(19), DpUtil.dp2px(18));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        if(infos.get(position).getData().getChat().getSender().getUser_level()!=0){
                            builder.insert(0, " ");
                            Drawable drawable = context.getResources().getDrawable(MyUserInstance.getInstance().getLevel(infos.get(position).getData().getChat().getSender().getUser_level()+""));
                            drawable.setBounds(0, 0, DpUtil.dp2px(20), DpUtil.dp2px(12));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }


                    }else {
                        // Ordinary senders again get only the blue name, the black message and an
                        // optional level badge.
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_a2e0fe));
                        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.BLACK);
                        builder.setSpan(blueSpan, 0, nickname.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(whiteSpan, nickname.length()+1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if(infos.get(position).getData().getChat().getSender().getUser_level()!=0){
                            builder.insert(0, " ");
                            //根据用户等级显示不同的等级图标
                            Drawable drawable = context.getResources().getDrawable(MyUserInstance.getInstance().getLevel(infos.get(position).getData().getChat().getSender().getUser_level()+""));
                            drawable.setBounds(0, 0, DpUtil.dp2px(20), DpUtil.dp2px(12));
                            builder.setSpan(new MyImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }

                    holder.messageTv.setLayoutParams(layoutParams);
                    holder.messageTv.setText(builder);
                    // Same click rule as above: the sender id goes to the listener only when every
                    // link in the chain is non-null.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(infos.get(position).getData().getChat()!=null){
                                if(infos.get(position).getData().getChat().getSender()!=null){
                                    if(infos.get(position).getData().getChat().getSender().getId()!=null){
                                        if(itemClickListener!=null){
                                            itemClickListener.Onclick(infos.get(position).getData().getChat().getSender().getId());
                                        }
                                    }
                                }
                            }

                        }
                    });
                }
            }
            // These action checks run after the chat branch and each one replaces the whole text.
            // A gift line is the sender's name, the gift text, the gift title, then "x" and the
            // count, all in one color_319CFC span.
            if(infos.get(position).getAction().equals("GiftAnimation")){
                StringBuffer sb = new StringBuffer();
                sb.append(infos.get(position).getData().getGift().getSender().getNick_name());
                sb.append(" 送给了主播 ");
                sb.append(infos.get(position).getData().getGift().getTitle());
                sb.append("x"+infos.get(position).getData().getGift().getCount());
                SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
                spannableString.setSpan(new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_319CFC)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.messageTv.setText(spannableString);
            }
            if(infos.get(position).getAction().equals("RoomNotification")){
                // Only the set-manager and cancel-manager notify types are rendered. Any other
                // type leaves the cleared, empty text.
                if(infos.get(position).getData().getNotify().getType().equals("RoomNotifyTypeSetManager")){
                    StringBuffer sb = new StringBuffer();
                    // The affected user's name comes first, followed by the fixed manager-granted
                    // text, all in color_319CFC.
                    sb.append(infos.get(position).getData().getNotify().getUser().getNick_name());
                    sb.append(" 被主播设置为房管");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
                    spannableString.setSpan(new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_319CFC)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageTv.setText(spannableString);
                }else if(infos.get(position).getData().getNotify().getType().equals("RoomNotifyTypeCancelManager")){
                    StringBuffer sb = new StringBuffer();
                    // Same layout for a manager revocation: the user's name followed by the fixed
                    // revoked text.
                    sb.append(infos.get(position).getData().getNotify().getUser().getNick_name());
                    sb.append(" 房管权限已被取消");
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
                    spannableString.setSpan(new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_319CFC)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageTv.setText(spannableString);
                }
            }
            // Package notices show only the nested data's msg, in color_EF1712.
            if(infos.get(position).getAction().equals("OtherRoomPackageNotify")){
                StringBuffer sb = new StringBuffer();
                // The text comes from a second data level inside the message data, not from chat
                // or gift.
                sb.append(infos.get(position).getData().getData().getMsg());
                SpannableStringBuilder spannableString = new SpannableStringBuilder(sb);
                spannableString.setSpan(new ForegroundColorSpan(holder.messageTv.getContext().getResources().getColor(R.color.color_EF1712)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.messageTv.setText(spannableString);
            }
        }

    }

    /**
     * Callback for row taps on chat messages.
     */
    public interface OnItemClickListener {
        /**
         * Receives the sender id of the clicked chat row. It is only called with a non-null id.
         */
        void Onclick(String user_id);
    }


     /**
      * Holds the notice view, the message TextView and its container, each looked up by id once
      * per inflated row.
      */
     class MyViewHolder  extends RecyclerView.ViewHolder {
        TextView promptTv;
        TextView messageTv;
        LinearLayout messageLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            promptTv = (TextView) itemView.findViewById(R.id.prompt_tv);
            messageTv = (TextView) itemView.findViewById(R.id.message_tv);
            messageLayout = (LinearLayout) itemView.findViewById(R.id.message_ll);
        }
    }
}
