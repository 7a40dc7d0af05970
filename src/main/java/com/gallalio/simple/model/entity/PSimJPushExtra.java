/*
 * Pairs an action string with a PSimJPushExtraData payload. The data is null until set, so read it
 * only after a null check.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimJPushExtra implements Serializable {

    private String action;
    private PSimJPushExtraData data;

    public String getAction() {
        return action;
    }

    public PSimJPushExtraData getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(PSimJPushExtraData data) {
        this.data = data;
    }
}
