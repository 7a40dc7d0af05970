/*
 * Holds one banner row as plain fields with getters and setters and no logic between them. Nothing
 * is checked, so each getter returns exactly what the matching setter or a deserializer last
 * stored, or null and 0 if nothing did. All fields are Strings or ints, so Java object streams can
 * write the whole object with no further requirements.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimRedFormBanner implements Serializable {

    private String create_time;
    private int id;
    private String picture;
    /**
     * sort, status and target are plain ints with no range check, so any value, including a
     * negative one, is kept as given.
     */
    private int sort;
    private int status;
    private int target;
    private int target_id;
    private String title;

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getTarget() {
        return target;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
