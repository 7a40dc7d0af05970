/*
 * Serializable pair of a message text and an anchor id, with plain getters and setters.
 */
package com.gallalio.simple.bean;

import java.io.Serializable;

public class PSimMsgData implements Serializable {
    private String msg;
    private String anchorid;

    public String getAnchorid() {
        return anchorid;
    }

    public String getMsg() {
        return msg;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
