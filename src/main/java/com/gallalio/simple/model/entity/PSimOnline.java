/*
 * Holds one last_online value as a String, null until setLast_online runs, with no parsing of its
 * format.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimOnline implements Serializable {

    private String last_online;

    public String getLast_online() {
        return last_online;
    }

    public void setLast_online(String last_online) {
        this.last_online = last_online;
    }
}
