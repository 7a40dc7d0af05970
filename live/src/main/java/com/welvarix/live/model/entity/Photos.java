/*
 * Holds five string values for one photo record, each reached through a plain getter and setter
 * with no checks or conversion, so a null passes through unchanged.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Photos implements Serializable {

    private String create_time;
    private String id;
    private String img_url;
    /**
     * is_cover is kept as a String rather than a boolean, so callers must compare its text
     * themselves to decide anything from it.
     */
    private String is_cover;
    private String uid;

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getIs_cover() {
        return is_cover;
    }

    public String getUid() {
        return uid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIs_cover(String is_cover) {
        this.is_cover = is_cover;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
