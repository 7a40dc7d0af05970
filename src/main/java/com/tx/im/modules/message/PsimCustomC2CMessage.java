package com.tx.im.modules.message;

/**
 * JSON payload of the custom messages of a private chat, e.g.
 * {"action":"C2CRoomMessage","data":{"liveid":"1","chat":{"message":"hi","sender":{"id":"7","nick_name":"a"}}}}.
 */
public class PsimCustomC2CMessage {
    private String action;
    private PsimC2CData data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public PsimC2CData getData() {
        return data;
    }

    public void setData(PsimC2CData data) {
        this.data = data;
    }
}
