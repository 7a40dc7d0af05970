/*
 * Serializable chat payload carrying anchor and live identifiers, the message text, and a sender
 * whose type is nested inside MessageData.
 */
package com.welvarix.live.bean;

import java.io.Serializable;

public class MsgData implements Serializable {
    private String anchorid;
    private String liveid;
    private String msg;
    /**
     * Java serialization of a MsgData fails with NotSerializableException if this field is
     * non-null and Sender is not itself serializable.
     */
    private MessageData.MessageChat.Sender sender;

    public String getAnchorid() {
        return anchorid;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getMsg() {
        return msg;
    }

    public MessageData.MessageChat.Sender getSender() {
        return sender;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSender(MessageData.MessageChat.Sender sender) {
        this.sender = sender;
    }
}
