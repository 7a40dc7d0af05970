// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), a source module no registry serves; W's (support flavour) copy, over the IM stand-in (stubs/imsdk).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.StandInImServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat screen: the chat's name on top, its messages (oldest first, new ones added as they come)
 * and an input with a send button. The messages come from the IM SDK (stubs/imsdk); what is typed
 * is sent as a text message to the chat's user or group.
 */
public class ChatLayout extends LinearLayout {
    /**
     * The history call asks for one page of this size and nothing here asks for more, so opening a
     * chat shows at most its newest 20 messages, whereas the real TUIKit chat view loads older
     * pages as the user scrolls up.
     */
    static final int PAGE = 20;

    private TextView titleView;
    private ListView messageList;
    private EditText input;
    private Button sendButton;
    private ArrayAdapter<String> adapter;
    private final List<String> lines = new ArrayList<>();
    private ChatInfo chatInfo;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && belongs(msg)) {
                add(msg);
                markRead();
            }
        }
    };

    public ChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the title, the message list and the input row (once).
     */
    public void initDefault() {
        if (titleView != null) {
            return;
        }
        Context context = getContext();
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setPadding(8, 8, 8, 8);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageList = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lines);
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("chat message input");
        inputRow.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sendButton = new Button(context);
        sendButton.setText("send");
        sendButton.setOnClickListener(v -> send());
        inputRow.addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the chat: its name, then its newest messages, and marks them read. Null shows no chat
     * (nothing can be sent).
     */
    public void setChatInfo(ChatInfo chatInfo) {
        initDefault();
        this.chatInfo = chatInfo;
        lines.clear();
        adapter.notifyDataSetChanged();
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId())) {
            this.chatInfo = null;
            titleView.setText("");
            sendButton.setEnabled(false);
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
            return;
        }
        titleView.setText(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        sendButton.setEnabled(true);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        final ChatInfo shown = chatInfo;
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (shown != ChatLayout.this.chatInfo) {
                    return;
                }
                // the server gives the newest first; the list shows the oldest on top
                for (int i = messages.size() - 1; i >= 0; i--) {
                    lines.add(line(messages.get(i)));
                }
                adapter.notifyDataSetChanged();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (isGroup()) {
            StandInImServer.getGroupHistory(chatInfo.getId(), PAGE, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, history);
        }
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean belongs(V2TIMMessage msg) {
        if (isGroup()) {
            return chatInfo.getId().equals(msg.getGroupID());
        }
        return msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private void send() {
        if (chatInfo == null) {
            return;
        }
        final String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        boolean group = isGroup();
        V2TIMManager.getMessageManager().sendMessage(msg, group ? null : chatInfo.getId(), group ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        input.setText("");
                        add(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Toast.makeText(getContext(), "send failed: " + code + " " + desc, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void add(V2TIMMessage msg) {
        lines.add(line(msg));
        adapter.notifyDataSetChanged();
        messageList.setSelection(lines.size() - 1);
    }

    private void markRead() {
        if (chatInfo == null) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("group_" + chatInfo.getId(), 0, 0, null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
        }
    }

    /**
     * "sender: text"; a custom message shows its data as text.
     */
    private static String line(V2TIMMessage msg) {
        String who = TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName();
        String body;
        // Only text and custom elements get a body, so image, sound, video, file and other
        // messages show as the sender with an empty text, unlike the real TUIKit, which draws each
        // of those kinds in its own bubble.
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getTextElem() != null) {
            body = msg.getTextElem().getText();
        } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.getCustomElem() != null
                && msg.getCustomElem().getData() != null) {
            body = new String(msg.getCustomElem().getData());
        } else {
            body = "";
        }
        return who + ": " + body;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }
}
