// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    public static final int V2TIM_FRIEND_TYPE_BOTH = 2;

    static final V2TIMFriendshipManager INSTANCE = new V2TIMFriendshipManager();

    final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    private V2TIMFriendshipManager() {
    }

    public void addFriendListener(V2TIMFriendshipListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFriendListener(V2TIMFriendshipListener listener) {
        listeners.remove(listener);
    }

    /**
     * Every user accepts every request, so the two become friends both ways at once.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        StandInImServer.addFriend(application, callback);
    }

    public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        StandInImServer.checkFriend(userIDList, checkType, callback);
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        StandInImServer.getFriendList(callback);
    }

    /**
     * Stores the remark of an existing friend.
     */
    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        StandInImServer.setFriendInfo(info, callback);
    }
}
