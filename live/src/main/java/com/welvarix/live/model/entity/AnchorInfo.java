/*
 * Holds an anchor's id, nickname, avatar, level and nested Profile as the server sends them,
 * through plain getter and setter pairs whose field names are the response keys.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class AnchorInfo implements Serializable {

    /**
     * anchor_level is a String, so levels must be parsed before they are ordered: as text "10"
     * sorts before "9".
     */
    private String anchor_level;
    private String avatar;
    private String id;
    private String nick_name;
    /**
     * profile stays null when the response has no such object.
     */
    private Profile profile;

    public String getAnchor_level() {
        return anchor_level;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }
}
