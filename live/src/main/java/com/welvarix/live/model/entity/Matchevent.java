/*
 * Holds a competition's id with its full and short names, all as strings.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Matchevent implements Serializable {

    /**
     * The id is a String, so comparing two events needs equals rather than ==.
     */
    private String id;
    private String name_zh;
    private String short_name_zh;

    public String getId() {
        return id;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getShort_name_zh() {
        return short_name_zh;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setShort_name_zh(String short_name_zh) {
        this.short_name_zh = short_name_zh;
    }
}
