// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), a source module no registry serves; W's (support flavour) copy, over the IM stand-in (stubs/imsdk).
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;

/**
 * Whom a chat is with: a user id (type V2TIMConversation.V2TIM_C2C, the default) or a group id
 * (V2TIM_GROUP), and the name shown at the top.
 */
public class ChatInfo implements Serializable {
    private String chatName;
    private String id;
    private int type = V2TIMConversation.V2TIM_C2C;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
