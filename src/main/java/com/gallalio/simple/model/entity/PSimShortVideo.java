/*
 * Holds one short video entry as four strings: id, play_url, thumb_url and like_count. like_count
 * is text, so sorting on it compares characters, and "9" sorts after "10" unless the value goes
 * through Integer.parseInt first.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimShortVideo implements Serializable {

    private String id;
    private String play_url;
    private String thumb_url;
    private String like_count;

    public String getId() {
        return id;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }
}
