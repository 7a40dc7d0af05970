/*
 * Holds the content text of one announcement, null until set.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Announcement implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
