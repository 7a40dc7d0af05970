/*
 * Serializable record that links an anchorid and a uid to an intimacy value, with its own id and
 * an attached User; every value is stored as given, with no parsing or checks.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Intimacys implements Serializable {

    private String anchorid;
    private String id;
    /**
     * Kept as text even when numeric, so callers must parse it and handle null or non-numeric
     * values themselves.
     */
    private String intimacy;
    private String uid;
    private User user;

    public String getAnchorid() {
        return anchorid;
    }

    public String getId() {
        return id;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
