/*
 * Pairs a notification type string with the UserRegist it concerns; both start null and are stored
 * by reference.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Notify implements Serializable {

    private String type;
    private UserRegist user;

    public String getType() {
        return type;
    }

    public UserRegist getUser() {
        return user;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserRegist user) {
        this.user = user;
    }
}
