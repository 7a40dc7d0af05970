package com.tx.im.modules.message;

/**
 * Data of a custom C2C message: the live room it was sent from and the chat.
 */
public class PsimC2CData {
    private String liveid;
    private PsimC2CChatInfo chat;

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public PsimC2CChatInfo getChat() {
        return chat;
    }

    public void setChat(PsimC2CChatInfo chat) {
        this.chat = chat;
    }
}
