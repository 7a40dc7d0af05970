// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    private V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The logged-in user's conversations, pinned ones first and then by latest activity, from
     * position nextSeq on, at most count.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        StandInImServer.getConversationList(nextSeq, count, callback);
    }

    /**
     * Clears the whole unread count of the conversation ("c2c_" + user id or "group_" + group id).
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        StandInImServer.cleanUnread(conversationID, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        StandInImServer.pinConversation(conversationID, isPinned, callback);
    }
}
