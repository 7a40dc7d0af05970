/*
 * Reacts to a relation check on the chat partner: if the first result's type is 0, it sends a
 * friend request for the first id and subscribes to the ids' status. It passes itself on, so a
 * successful subscription can refresh the layout's online marker.
 */
package com.tx.im.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

class FriendCheckCallback implements V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
    final PsimChatLayoutUI chatLayout;
    final List userIds;

    FriendCheckCallback(PsimChatLayoutUI chatLayout, List userIds) {
        this.chatLayout = chatLayout;
        this.userIds = userIds;
    }

    @Override
    public void onSuccess(List<V2TIMFriendCheckResult> result) {
        // Only the first entry matters, since the layout checks a single id.
        if (result == null || result.isEmpty() || result.get(0) == null) {
            return;
        }
        V2TIMFriendCheckResult checkResult = result.get(0);
        if (checkResult.getResultType() == 0) {
            //添加好友
            V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication((String) userIds.get(0)), null);
            V2TIMManager.getInstance().subscribeUserStatus(userIds, new SubscribeCallback(FriendCheckCallback.this));
        }
    }

    @Override
    public void onError(int code, String desc) {

    }
}
