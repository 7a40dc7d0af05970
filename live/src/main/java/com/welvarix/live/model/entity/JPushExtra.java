/*
 * Pairs an action string with a JPushExtraData payload; both are stored and returned by reference
 * with no checks, so either may be null.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class JPushExtra implements Serializable {

    private String action;
    private JPushExtraData data;

    public String getAction() {
        return action;
    }

    public JPushExtraData getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(JPushExtraData data) {
        this.data = data;
    }
}
