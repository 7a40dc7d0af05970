package com.tx.im.modules.message;

/**
 * Sender of a room chat message, as carried in the custom message JSON.
 */
public class PsimMsgUser {
    private String id;
    private String nick_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
