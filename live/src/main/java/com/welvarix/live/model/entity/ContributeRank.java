/*
 * Wraps one ranking entry around a User, which stays null when it is absent.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class ContributeRank implements Serializable {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
