/*
 * Binds chat room messages from a list of PSimMessage to rows, choosing what each row shows from
 * the message action. The last row is reserved for the room notice from the user config. Other
 * rows show a gift line, a manager notification, a package notice, a chat line with a level or
 * anchor badge, or an advertisement block. Names are replaced by a friend remark when
 * setV2TIMFriendInfoList has supplied a matching friend. Because rows are recycled, each branch
 * sets the visibility of the prompt, message and ad views itself, and tapping a chat line may
 * forward the sender id to the registered OnIteClickListener.
 */
package com.gallalio.simple.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalio.common.model.PsimLiveGiftData;
import com.gallalio.common.tools.DpUtils;
import com.gallalio.common.tools.PSimUtils;
import com.gallalio.simple.R;
import com.gallalio.simple.bean.PSimMessage;
import com.gallalio.simple.bean.PSimMessageData;
import com.gallalio.simple.model.entity.PSimNotify;
import com.gallalio.simple.util.PsimUserInstance;
import com.tencent.imsdk.v2.V2TIMFriendInfo;

import java.util.Iterator;
import java.util.List;

public class PSimChatListAdapter extends RecyclerView.Adapter<PSimChatListAdapter.MyViewHolder> {
    private final Context context;
    LinearLayout.LayoutParams itemLayoutParams;
    /**
     * Backing list of messages; its last entry is never drawn as a message, because that position
     * displays the room notice.
     */
    private List<PSimMessage> infos;
    String chatRoomId, chatRoomName;
    OnIteClickListener clickListener;
    /**
     * Friend records read only by getRemark; until setV2TIMFriendInfoList is called this is null
     * and no remarks are applied.
     */
    List<V2TIMFriendInfo> friendInfoList;

    public PSimChatListAdapter(List<PSimMessage> infos, String chatRoomId, String chatRoomName, Context context) {
        this.infos = infos;
        this.chatRoomId = chatRoomId;
        this.chatRoomName = chatRoomName;
        this.context = context;
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(DpUtils.dp2px(5.0F, context), 0, DpUtils.dp2px(5.0F, context), 0);
    }


    /**
     * Returns the trimmed remark of the friend whose id equals userId, or an empty string when the
     * list is null or empty, no friend matches, or the match has no remark. The loop stops at the
     * first friend with that id, so a later duplicate is never consulted. Callers treat the empty
     * result as a signal to fall back to the nickname.
     */
    private String getRemark(String userId) {
        String result = "";
        if (friendInfoList == null || friendInfoList.isEmpty()) {
            return result;
        }
        for (V2TIMFriendInfo info : friendInfoList) {
            if (info == null) {
                continue;
            }
            if (TextUtils.equals(userId, info.getUserID())) {
                if (!TextUtils.isEmpty(info.getFriendRemark()))
                    result = info.getFriendRemark().trim();
                break;
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Counts every message, including the last one that is rendered as the room notice; the
        // list must be non-null here.
        return infos.size();
    }

    /**
     * Swaps the list without notifying, so the caller has to trigger a refresh after calling this.
     */
    public void setData(List<PSimMessage> infos) {
        this.infos = infos;
    }

    public void setOnIClickListener(OnIteClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Notifying rebinds every visible row, so names pick up the new remarks straight away.
     */
    public void setV2TIMFriendInfoList(List<V2TIMFriendInfo> friendInfoList) {
        this.friendInfoList = friendInfoList;
        this.notifyDataSetChanged();
    }

    /**
     * Receives the sender id of a chat line the user tapped.
     */
    public interface OnIteClickListener {
        public void Onclick(String userId);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without being attached, since RecyclerView attaches rows itself.
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.chat_list_item_psim,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload updates get no special handling; the base implementation falls back to the
        // two-argument bind below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (infos != null && infos.size() >= position) {
            PSimMessage psimMessage = infos.get(position);
            if (psimMessage == null)
                return;
            String action = psimMessage.getAction();
            PSimMessageData data = psimMessage.getData();
            // The last item shows the room notice instead of a message.
            if (position == (infos.size() - 1)) {
                holder.promptView.setVisibility(View.VISIBLE);
                holder.messageLayout.setVisibility(View.GONE);
                holder.adContentView.setVisibility(View.GONE);
                holder.messageItemView.setOnClickListener(null);
                // The notice comes from the singleton user config; when any level of it is missing
                // or the notice is empty, the method returns without setting the prompt text.
                if (PsimUserInstance.getInstance().getUserConfig() != null && PsimUserInstance.getInstance().getUserConfig().getConfig() != null
                        && PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice() != null) {
                    if (!TextUtils.isEmpty(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice()))
                        holder.promptView.setText(PsimUserInstance.getInstance().getUserConfig().getConfig().getRoom_notice());
                    else
                        return;
                } else
                    return;
            } else if (data == null) {
                // Hides every view of the row before returning.
                holder.promptView.setVisibility(View.GONE);
                holder.messageLayout.setVisibility(View.GONE);
                holder.adContentView.setVisibility(View.GONE);
                return;
            } else {
                // Start from the plain message layout; the branches below hide it again or switch
                // to the ad block as needed.
                holder.promptView.setVisibility(View.GONE);
                holder.adContentView.setVisibility(View.GONE);
                holder.messageLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(action, "AttentAnchor")) {
                    // This action writes nothing into the row, so the message line is hidden.
                    holder.messageLayout.setVisibility(View.GONE);
                    return;
                } else if (TextUtils.equals(action, "GiftAnimation")) {
                    PsimLiveGiftData giftData = data.getGift();
                    if (null == giftData) {
                        return;
                    }
                    // The badge and click listener are reset because this holder may previously
                    // have shown a chat line with a badge and a tap handler.
                    holder.levelView.setText("");
                    holder.levelView.setBackgroundResource(0);
                    holder.messageView.setOnClickListener(null);
                    // Text is the sender's remark or nickname, a fixed gift phrase, the gift
                    // title, then "x" and the count; sender "Bo", title "Rose" and count 3 give
                    // "Bo", the phrase, "Rose" and "x3". The whole text is coloured
                    // color_race_tab_select.
                    StringBuffer sb = new StringBuffer();
                    if (giftData.getSender() != null && !TextUtils.isEmpty(giftData.getSender().getNick_name())) {
                        String remark = getRemark(giftData.getSender().getId());
                        if (!TextUtils.isEmpty(remark)) {
                            sb.append(remark);
                        } else {
                            sb.append(giftData.getSender().getNick_name());
                        }
                    }
                    sb.append(" 送给了主播 ");
                    if (!TextUtils.isEmpty(giftData.getTitle())) {
                        sb.append(giftData.getTitle());
                    }
                    sb.append("x").append(giftData.getCount());
                    SpannableStringBuilder builder = new SpannableStringBuilder(sb);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_race_tab_select));
                    // SpannableStringBuilder rejects a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span,
                    // which is why each span is guarded by a length check.
                    if (sb.length() > 0)
                        builder.setSpan(redSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageView.setText(builder);
                } else if (TextUtils.equals(action, "RoomNotification")) {
                    PSimNotify notify = data.getNotify();
                    if (null == notify) {
                        return;
                    }
                    // Only the set-manager and cancel-manager types produce text; both use the
                    // remark or nickname of notify.getUser() followed by a fixed phrase, coloured
                    // like gift lines.
                    if (TextUtils.equals(notify.getType(), "RoomNotifyTypeSetManager")) {
                        StringBuffer sb = new StringBuffer();
                        if (notify.getUser() != null && !TextUtils.isEmpty(notify.getUser().getNick_name())) {
                            // Appending "" turns the id into a String so it can be compared with
                            // friend user ids.
                            String remark = getRemark(notify.getUser().getId() + "");
                            if (!TextUtils.isEmpty(remark)) {
                                sb.append(remark);
                            } else {
                                sb.append(notify.getUser().getNick_name());
                            }
                        }
                        sb.append(" 被主播设置为房管");
                        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_race_tab_select));
                        if (sb.length() > 0)
                            builder.setSpan(redSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.messageView.setText(builder);
                    } else if (TextUtils.equals(notify.getType(), "RoomNotifyTypeCancelManager")) {
                        StringBuffer sb = new StringBuffer();
                        if (notify.getUser() != null && !TextUtils.isEmpty(notify.getUser().getNick_name())) {
                            String remark = getRemark(notify.getUser().getId() + "");
                            if (!TextUtils.isEmpty(remark)) {
                                sb.append(remark);
                            } else {
                                sb.append(notify.getUser().getNick_name());
                            }
                        }
                        sb.append(" 房管权限已被取消");
                        SpannableStringBuilder builder = new SpannableStringBuilder(sb);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_race_tab_select));
                        if (sb.length() > 0)
                            builder.setSpan(redSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.messageView.setText(builder);
                    }
                    return;
                } else if (TextUtils.equals(action, "OtherRoomPackageNotify")) {
                    StringBuffer sb = new StringBuffer();
                    // The text is only the nested message, coloured color_EF1712, with no name or
                    // badge; when the nested data or its msg is missing the text is empty and no
                    // span is set.
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().getMsg())) {
                        sb.append(data.getData().getMsg());
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(sb);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_EF1712));
                    if (sb.length() > 0)
                        builder.setSpan(redSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.messageView.setText(builder);
                } else {
                    // Default branch for every remaining action: any action reaching here gets the
                    // tap handler, but only RoomMessage and EnterRoomMessage build text.
                    PSimMessageData.MessageChat chat = data.getChat();
                    if (chat == null) {
                        return;
                    }
                    // hasAdd decides further down whether the row shows the message line or the ad
                    // block.
                    boolean hasAdd = chat.hasAd();
                    PSimMessageData.MessageChat.Sender sender =
                            chat.getSender();
                    String message = PSimUtils.dealMessage(chat.getMessage());

                    // The lambda captures this bind's sender. A tap forwards the sender id only
                    // when the current user is known, the sender is someone else, and either of
                    // them has is_anchor_admin or is_admin_expert equal to "1"; otherwise it does
                    // nothing.
                    holder.messageView.setOnClickListener(v -> {
                        if (sender == null || PsimUserInstance.getInstance().getUserinfo() == null) {
                            return;
                        }
                        if (TextUtils.equals(PsimUserInstance.getInstance().getUserinfo().getId(), sender.getId())) {
                            return;
                        }
                        if (!(TextUtils.equals("1", sender.getIs_anchor_admin()) || TextUtils.equals("1",
                                PsimUserInstance.getInstance().getUserinfo().getIs_anchor_admin()) || TextUtils.equals("1",
                                PsimUserInstance.getInstance().getUserinfo().getIs_admin_expert()) || TextUtils.equals("1",
                                sender.getIs_admin_expert()))) {
                            return;
                        }
                        if (sender.getId() != null && clickListener != null) {
                            clickListener.Onclick(sender.getId());
                        }
                    });
                    // Name precedence is friend remark, then sender nickname, then the chat's own
                    // nickname, then an empty string; a sender with nickname "Bo" and remark "Bob"
                    // shows "Bob".
                    String name = "";
                    if (null != chat.getNick_name()) {
                        name = chat.getNick_name();
                    }
                    if (null != sender) {
                        String remark = getRemark(sender.getId());
                        if (!TextUtils.isEmpty(remark)) {
                            name = remark;
                        } else if (null != sender.getNick_name()) {
                            name = sender.getNick_name();
                        }
                    }
                    // Three full-width spaces lead the name and a full-width colon ends it, so
                    // name "Bob" gives 3 + 3 + 1 = 7 characters, matching the name.length() + 4
                    // span end below.
                    String dealName = "　　　" + name + "：";
                    if (TextUtils.equals(action, "RoomMessage") || TextUtils.equals(action, "EnterRoomMessage")) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(dealName);
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                                .color_chatroom_nick_text));
                        // Colour the leading spaces, the name and the colon.
                        if (null != name && !name.isEmpty()) {
                            builder.setSpan(redSpan, 0, name.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        // Ad rows skip the message here because their text goes into adTextView
                        // instead.
                        if (!hasAdd) {
                            // Any exception from building the span is swallowed, and the row then
                            // shows only the name.
                            try {
                                builder.append(PSimUtils.getClickaSpan(message, R.color.color_chatroom_msg_text, sender != null && sender.isAdmin(), context));
                            } catch (Exception e) {
                            }
                        }

                        // Badge precedence is anchor, then anchor admin, then user level. A level
                        // of 0 or a missing sender clears the badge.
                        if (null != sender && ("1".equals(sender.getIs_anchor()) || "1".equals(sender.getIs_anchor_admin()))) {
                            if ("1".equals(sender.getIs_anchor())) {
                                holder.levelView.setText("");
                                holder.levelView.setBackgroundResource(R.mipmap.iv_anchor_psim);
                            } else if ("1".equals(sender.getIs_anchor_admin())) {
                                holder.levelView.setText("");
                                holder.levelView.setBackgroundResource(R.mipmap.iv_anchor_admin_psim);
                            }
                        } else if (null != sender && sender.getUser_level() != 0) {
                            // Buckets are 1 to 9 for bg_lv1, 10 to 19 for bg_lv2, 20 to 29 for
                            // bg_lv3 and 30 and above for bg_lv4; level 15 shows "Lv15" on bg_lv2,
                            // and negative levels also land in the first bucket.
                            int level = sender.getUser_level();
                            holder.levelView.setText("Lv" + level);
                            if (level < 10) {
                                holder.levelView.setBackgroundResource(R.drawable.bg_lv1);
                            } else if (level < 20) {
                                holder.levelView.setBackgroundResource(R.drawable.bg_lv2);
                            } else if (level < 30) {
                                holder.levelView.setBackgroundResource(R.drawable.bg_lv3);
                            } else {
                                holder.levelView.setBackgroundResource(R.drawable.bg_lv4);
                            }
                        } else {
                            holder.levelView.setText("");
                            holder.levelView.setBackgroundResource(0);
                        }
                        holder.messageView.setText(builder);
                        // LinkMovementMethod lets the clickable spans inside the message receive
                        // taps.
                        holder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        // For ads, the name-only builder set above stays in the hidden message
                        // view, while the ad block shows the sender nickname as its title and the
                        // message in color_chatroom_ad_text without admin styling.
                        if (hasAdd) {
                            holder.messageLayout.setVisibility(View.GONE);
                            holder.adContentView.setVisibility(View.VISIBLE);
                            if (null != sender) {
                                holder.adTitleView.setText(sender.getNick_name());
                            }
                            holder.adTextView.setText(PSimUtils.getClickaSpan(message, R.color.color_chatroom_ad_text, false,
                                    context));
                            holder.adTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            holder.messageLayout.setVisibility(View.VISIBLE);
                            holder.adContentView.setVisibility(View.GONE);
                        }
                    }

                }

            }
        }

    }

    /**
     * Holds the views of one chat_list_item_psim row, looked up once when the holder is created.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView promptView;
        TextView messageView;
        TextView levelView;
        TextView adTextView;
        TextView adTitleView;
        View messageLayout, adContentView, messageItemView;

        public MyViewHolder(View itemView) {
            super(itemView);
            promptView = (TextView) itemView.findViewById(R.id.prompt_tv);
            levelView = (TextView) itemView.findViewById(R.id.tv_level);
            messageView = (TextView) itemView.findViewById(R.id.message_tv);
            messageLayout = itemView.findViewById(R.id.message_ll);
            adTextView = (TextView) itemView.findViewById(R.id.tv_ad);
            adTitleView = (TextView) itemView.findViewById(R.id.tv_ad_title);
            adContentView = itemView.findViewById(R.id.v_ad_content);
            messageItemView = itemView.findViewById(R.id.v_message);
        }
    }
}
