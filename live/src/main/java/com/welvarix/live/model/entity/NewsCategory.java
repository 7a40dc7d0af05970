/*
 * Holds a news category's key, display name and background image address.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class NewsCategory implements Serializable {

    private String app_bg_img;
    /**
     * No constructor sets any of the three fields, so all start null and code reading category
     * must handle null.
     */
    private String category;
    private String name;

    public String getApp_bg_img() {
        return app_bg_img;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setApp_bg_img(String app_bg_img) {
        this.app_bg_img = app_bg_img;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }
}
