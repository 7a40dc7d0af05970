/*
 * Holds one title that is given at construction. Since there is no no-argument constructor, every
 * instance starts with a title, though that title may still be null.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimLiveCategory implements Serializable {

    private String title;

    public PSimLiveCategory(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
