/*
 * Holds a live category's id and title.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class LiveCategory implements Serializable {

    private String id;
    private String title;

    public LiveCategory() {
    }

    /**
     * Leaves id null, so code that looks a category up by id must skip categories built this way.
     */
    public LiveCategory(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
