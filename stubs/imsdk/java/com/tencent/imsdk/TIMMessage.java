// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A message of the old API. One made here carries the one element the app adds and is handed to
 * the server by TIMConversation.sendMessage; one that came from the server (received, history,
 * last message of a conversation) wraps the server's message.
 */
public class TIMMessage {
    V2TIMMessage message;
    TIMConversation conversation;
    final List<TIMElem> elements = new ArrayList<>();

    public TIMMessage() {
    }

    TIMMessage(V2TIMMessage message) {
        this.message = message;
        if (message.getGroupID() != null) {
            conversation = new TIMConversation(TIMConversationType.Group, message.getGroupID());
        } else {
            conversation = new TIMConversation(TIMConversationType.C2C, message.getUserID());
        }
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            elements.add(new TIMCustomElem(message.getCustomElem().getData()));
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            elements.add(new TIMElem(TIMElemType.Text));
        } else {
            elements.add(new TIMElem(TIMElemType.Invalid));
        }
    }

    /**
     * 0 when the element was added. The server carries one element per message, so a second one
     * (or none) is refused with 1.
     */
    public int addElement(TIMElem elem) {
        if (elem == null || message != null || !elements.isEmpty()) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    /**
     * The conversation the message belongs to; null for a message made here and not yet sent.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return message == null || message.isSelf();
    }

    /**
     * The sender's user id; for a message made here and not yet sent, the logged-in user.
     */
    public String getSender() {
        return message == null ? TIMManager.getInstance().getLoginUser() : message.getSender();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TIMMessage{id=");
        sb.append(message == null ? null : message.getMsgID());
        sb.append(", sender=").append(getSender());
        if (conversation != null) {
            sb.append(", conversation=").append(conversation.getType()).append('/').append(conversation.getPeer());
        }
        sb.append(", elements=[");
        for (int i = 0; i < elements.size(); i++) {
            TIMElem elem = elements.get(i);
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(elem.getType());
            if (elem instanceof TIMCustomElem && ((TIMCustomElem) elem).getData() != null) {
                sb.append(':').append(new String(((TIMCustomElem) elem).getData()));
            }
        }
        return sb.append("]}").toString();
    }
}
