/*
 * Serializable holder that pairs an action string with a MessageData payload, read and written
 * through plain getters and setters.
 */
package com.welvarix.live.bean;

import java.io.Serializable;

public class Message implements Serializable {

    private String Action;
    private MessageData Data;


    public String getAction() {
        return Action;
    }

    public MessageData getData() {
        return Data;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setData(MessageData data) {
        Data = data;
    }
}
