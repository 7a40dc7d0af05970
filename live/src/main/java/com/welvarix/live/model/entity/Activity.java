/*
 * Carries one thumb_url string from a response, null until set.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Activity implements Serializable {

    private String thumb_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }
}
