// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.StandInImServer;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A C2C chat with a user or a group chat of the logged-in user. Unread count and last message are
 * read from the server at each call.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * The other user of a C2C chat, the group id of a group chat.
     */
    public String getPeer() {
        return peer;
    }

    String conversationID() {
        return (type == TIMConversationType.Group ? "group_" : "c2c_") + peer;
    }

    public long getUnreadMessageNum() {
        V2TIMConversation conv = StandInImServer.sessionConversation(conversationID());
        return conv == null ? 0 : conv.getUnreadCount();
    }

    /**
     * The newest message, or null when the chat has none yet.
     */
    public TIMMessage getLastMsg() {
        V2TIMConversation conv = StandInImServer.sessionConversation(conversationID());
        return conv == null || conv.getLastMessage() == null ? null : new TIMMessage(conv.getLastMessage());
    }

    /**
     * Up to count messages older than lastMsg (null: from the newest), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        V2TIMValueCallback<List<V2TIMMessage>> answer = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TIMMessage> result = new ArrayList<>();
                for (V2TIMMessage m : messages) {
                    result.add(new TIMMessage(m));
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
        V2TIMMessage before = lastMsg == null ? null : lastMsg.message;
        if (type == TIMConversationType.Group) {
            StandInImServer.getGroupHistory(peer, count, before, answer);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, count, before, answer);
        }
    }

    /**
     * Sends the message's custom element to the peer. Errors: 6014 not logged in, 6017 a message
     * without a custom element or one already sent, 10010 no such group, 10007 not a member.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        TIMElem elem = msg == null ? null : msg.getElement(0);
        if (msg == null || msg.message != null || !(elem instanceof TIMCustomElem)) {
            // the server refuses a message without content or one already sent
            V2TIMManager.getMessageManager().sendMessage(null, null, null, 0, false, null, sendAnswer(msg, callback));
            return;
        }
        msg.conversation = this;
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(((TIMCustomElem) elem).getData());
        msg.message = message;
        boolean group = type == TIMConversationType.Group;
        V2TIMManager.getMessageManager().sendMessage(message, group ? null : peer, group ? peer : null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, sendAnswer(msg, callback));
    }

    private static V2TIMSendCallback<V2TIMMessage> sendAnswer(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        return new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }

    /**
     * Marks the chat read up to its newest message (the messages the app marks are always its
     * newest): the unread count goes to 0. 6017 when the chat has no message yet.
     */
    public void setReadMessage(TIMMessage msg, TIMCallBack callback) {
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID(), 0, 0, TIMManager.answer(callback));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TIMConversation && ((TIMConversation) o).type == type
                && (peer == null ? ((TIMConversation) o).peer == null : peer.equals(((TIMConversation) o).peer));
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + (peer == null ? 0 : peer.hashCode());
    }
}
