/*
 * Pairs a type String with a PSimUserRegist, and both stay null until set.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimNotify implements Serializable {

    private String type;
    /**
     * Serializing a PSimNotify with a user set needs PSimUserRegist to be serializable too.
     */
    private PSimUserRegist user;

    public String getType() {
        return type;
    }

    public PSimUserRegist getUser() {
        return user;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(PSimUserRegist user) {
        this.user = user;
    }
}
