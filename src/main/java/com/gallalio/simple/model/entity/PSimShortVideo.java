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
}
