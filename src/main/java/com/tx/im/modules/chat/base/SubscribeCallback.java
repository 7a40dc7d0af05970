/*
 * After a successful status subscription, re-fetches the same ids' status through the chat layout
 * held by the given FriendCheckCallback.
 */
package com.tx.im.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMCallback;

class SubscribeCallback implements V2TIMCallback{
    final FriendCheckCallback outer;

    SubscribeCallback(FriendCheckCallback friendCheckCallback) {
        this.outer = friendCheckCallback;
    }

    @Override
    public void onSuccess() {
        PsimChatLayoutUI.fetchUserStatus(outer.chatLayout, outer.userIds);
    }

    @Override
    public void onError(int code, String desc) {

    }
}
