/*
 * Renders a live room's chat feed in a RecyclerView. Row 0 always shows the room notice from the
 * user config, and every later row turns one Message into styled text according to its action
 * string. Chat messages get a colored sender prefix, an optional level badge image and a click
 * handler that reports the sender id through OnItemClickListener. Gift and manager-change notices
 * get one blue color. Message rows clear their text and click handler before filling them in,
 * because holders are recycled between rows.
 */
package com.welvarix.live.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class ChatListVerticalViewerAdapter extends RecyclerView.Adapter<ChatListVerticalViewerAdapter.MyViewHolder> {

    /**
     * Its size is the item count, and row 0 is always the notice row, so element 0 of this list is
     * never drawn as a message.
     */
    private List<Message> infos;
    private Context context;
    OnItemClickListener onItemClickListener;
    /**
     * A single LayoutParams instance, built once in the constructor, is shared by every message
     * TextView: wrap-content in both directions with 5dp left and right margins.
     */
    LinearLayout.LayoutParams layoutParams;

    /**
     * Receives the sender id of a tapped chat-message row.
     */
    public interface OnItemClickListener {
        public void Onclick(String id);
    }

    public ChatListVerticalViewerAdapter(List<Message> infos, Context context) {
        this.infos = infos;
        this.context = context;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DpUtil.dp2px(5), 0, DpUtil.dp2px(5), 0);
    }

    @Override
    public ChatListVerticalViewerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.chat_list_item_2, parent,
                false);
        return new ChatListVerticalViewerAdapter.MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(final ChatListVerticalViewerAdapter.MyViewHolder holder, final int position) {
        // Row 0 becomes the notice row regardless of what infos holds at index 0.
        if (position == 0) {
            holder.promptText.setVisibility(View.VISIBLE);
            holder.messageLayout.setVisibility(View.GONE);
            // With a null or empty notice the method returns before setText, leaving the prompt
            // visible with the text it already had.
            if (MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice() == null) {
                return;
            }
            if (MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice().equals("")) {
                return;
            }
            holder.promptText.setText(MyUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice());
        } else {
            holder.promptText.setVisibility(View.GONE);
            holder.messageLayout.setVisibility(View.VISIBLE);
            // Text and click handler are cleared first because the holder may come from another
            // row. Actions that match no branch below, including AttentAnchor, end as an empty row
            // that cannot be clicked.
            holder.messageText.setText("");
            holder.itemView.setOnClickListener(null);
            if (infos.get(position).getAction().equals("AttentAnchor")) {
                return;
            }
            if (infos.get(position).getAction().equals("RoomMessage")) {
                // The sender's nick name, when present, overrides the chat-level one. If both are
                // null the name stays empty and only the separator takes the prefix color.
                String name = "";
                if (infos.get(position).getData().getChat().getNick_name() != null) {
                    name = infos.get(position).getData().getChat().getNick_name();
                }
                if (infos.get(position).getData().getChat().getSender() != null) {
                    if (infos.get(position).getData().getChat().getSender().getNick_name() != null) {
                        name = infos.get(position).getData().getChat().getSender().getNick_name();
                    }
                }
                String message = infos.get(position).getData().getChat().getMessage();
                StringBuffer buffer = new StringBuffer();
                buffer.append(name);
                buffer.append("：");
                buffer.append(message);
                SpannableStringBuilder builder = new SpannableStringBuilder(buffer.toString());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageText.getContext().getResources().getColor(R.color.color_a2e0fe));
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
                // Example: name "Tom" and message "hi" give "Tom：hi". Here name.length()+1 = 4, so
                // indices 0–4 ("Tom：") take color_a2e0fe and 4–7 ("hi") take white. Measuring the
                // end from buffer works because builder holds the same text at this point.
                builder.setSpan(redSpan, 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(whiteSpan, name.length() + 1, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (infos.get(position).getData().getChat().getSender() != null
                        && infos.get(position).getData().getChat().getSender().getUser_level() != 0) {
                    // Inserting a space at index 0 moves both color spans right by one, since an
                    // exclusive start does not grow over text inserted at its boundary. The image
                    // span then draws the level badge in place of that space, sized 18×10dp. A
                    // missing sender or level 0 gets no badge.
                    builder.insert(0, " ");
                    Drawable levelDrawable = context.getResources().getDrawable((MyUserInstance.getInstance().getLevel(infos.get(position).getData().getChat().getSender().getUser_level() + "")));
                    levelDrawable.setBounds(0, 0, DpUtil.dp2px(18), DpUtil.dp2px(10));
                    MyImageSpan imageSpan = new MyImageSpan(levelDrawable);
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                holder.messageText.setLayoutParams(layoutParams);
                holder.messageText.setPadding(DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5));
                holder.messageText.setText(builder);
                // The listener reads infos.get(position) at click time, using the position
                // captured at bind. It reports the sender id only when chat, sender, id and the
                // listener are all non-null.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (infos.get(position).getData().getChat() != null) {
                            if (infos.get(position).getData().getChat().getSender() != null) {
                                if (infos.get(position).getData().getChat().getSender().getId() != null) {
                                    if (onItemClickListener != null) {
                                        onItemClickListener.Onclick(infos.get(position).getData().getChat().getSender().getId());
                                    }
                                }
                            }
                        }
                    }
                });
            }

            // Gift text is the sender's nick name, a fixed phrase, the gift title, and "x" plus
            // the count, all in color_319CFC. No click handler is set here, so the row stays
            // unclickable after the reset above.
            if (infos.get(position).getAction().equals("GiftAnimation")) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(infos.get(position).getData().getGift().getSender().getNick_name());
                buffer.append(" 送给了主播 ");
                buffer.append(infos.get(position).getData().getGift().getTitle());
                buffer.append("x" + infos.get(position).getData().getGift().getCount());
                SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageText.getContext().getResources().getColor(R.color.color_319CFC));
                builder.setSpan(redSpan, 0, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.messageText.setLayoutParams(layoutParams);
                holder.messageText.setPadding(DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5));
                holder.messageText.setText(builder);
            }
            // Only the set-manager and cancel-manager notify types produce text. Other types leave
            // the row's text empty.
            if (infos.get(position).getAction().equals("RoomNotification")) {
                if (infos.get(position).getData().getNotify().getType().equals("RoomNotifyTypeSetManager")) {
                    StringBuffer buffer = new StringBuffer();
                    // Both manager branches build the user's nick name followed by a fixed phrase.
                    // The whole text is colored color_319CFC, with the same shared margins and 5dp
                    // padding as the other message rows.
                    buffer.append(infos.get(position).getData().getNotify().getUser().getNick_name());
                    buffer.append(" 被主播设置为房管");
                    SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageText.getContext().getResources().getColor(R.color.color_319CFC));
                    builder.setSpan(redSpan, 0, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageText.setLayoutParams(layoutParams);
                    holder.messageText.setPadding(DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5));
                    holder.messageText.setText(builder);
                } else if(infos.get(position).getData().getNotify().getType().equals("RoomNotifyTypeCancelManager")){
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(infos.get(position).getData().getNotify().getUser().getNick_name());
                    buffer.append(" 房管权限已被取消");
                    SpannableStringBuilder builder = new SpannableStringBuilder(buffer);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(holder.messageText.getContext().getResources().getColor(R.color.color_319CFC));
                    builder.setSpan(redSpan, 0, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageText.setLayoutParams(layoutParams);
                    holder.messageText.setPadding(DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5), DpUtil.dp2px(5));
                    holder.messageText.setText(builder);
                }
            }
        }
    }

    /**
     * Holds the notice TextView, the message TextView and the container whose visibility switches
     * between the two row kinds in chat_list_item_2.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView promptText;
        TextView messageText;
        LinearLayout messageLayout;

        public MyViewHolder(View view) {
            super(view);
            promptText = (TextView) view.findViewById(R.id.prompt_tv);
            messageText = (TextView) view.findViewById(R.id.message_tv);
            messageLayout = (LinearLayout) view.findViewById(R.id.message_ll);
        }
    }

}
