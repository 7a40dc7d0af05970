/*
 * Serializable envelope pairing an Action string with a PSimMessageData payload, exposed through
 * plain getters and setters with no checks.
 */
package com.gallalio.simple.bean;

import java.io.Serializable;

public class PSimMessage implements Serializable {

    private PSimMessageData Data;
    private String Action;

    public String getAction() {
        return Action;
    }

    public PSimMessageData getData() {
        return Data;
    }

    public void setAction(String action) {
        Action = action;
    }

    public void setData(PSimMessageData data) {
        Data = data;
    }
}
