/*
 * A serializable holder for one chat's name, id, type, admin flag and the IM SDK's user status.
 * The type starts at 1 unless setType changes it. The other fields stay null or false until they
 * are set.
 */
package com.tx.im.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMUserStatus;

import java.io.Serializable;

public class PsimChatInfo implements Serializable {

    private String chatName;

    private String id;

    private int type = 1;

    private boolean isAdmin;

    private V2TIMUserStatus userStatus;


    public PsimChatInfo() {
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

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

    public V2TIMUserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(V2TIMUserStatus userStatus) {
        this.userStatus = userStatus;
    }

}
