/*
 * A short video summary with an id, a thumbnail and a like count, all strings. Several short video
 * calls return lists of these; like_count stays text, so parse it with a fallback.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class ShortVideo implements Serializable {

    private String id;
    private String thumb_url;
    private String like_count;

    public String getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }
}
