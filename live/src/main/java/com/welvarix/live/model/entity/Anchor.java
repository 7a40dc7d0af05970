/*
 * Plain holder for an anchor's avatar, id, nickname, follow flag, fan count, level and a nested
 * Profile, with getters and setters only and no logic.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Anchor implements Serializable {

    private String avatar;
    /**
     * fans_count is the only numeric field. isattent and anchor_level stay strings, so callers
     * compare or parse them.
     */
    private int fans_count;
    private String id;
    private String isattent;
    private String nick_name;
    private Profile profile;
    private String anchor_level;

    public String getAvatar() {
        return avatar;
    }

    public int getFans_count() {
        return fans_count;
    }

    public String getId() {
        return id;
    }

    public String getIsattent() {
        return isattent;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsattent(String isattent) {
        this.isattent = isattent;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getAnchor_level() {
        return anchor_level;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }
}
