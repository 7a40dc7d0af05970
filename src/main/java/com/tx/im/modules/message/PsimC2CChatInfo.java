package com.tx.im.modules.message;

/**
 * The chat part of a custom C2C message: the text (or "pqimg(url)") and its sender.
 */
public class PsimC2CChatInfo {
    private String message;
    private PsimMsgUser sender;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PsimMsgUser getSender() {
        return sender;
    }

    public void setSender(PsimMsgUser sender) {
        this.sender = sender;
    }
}
