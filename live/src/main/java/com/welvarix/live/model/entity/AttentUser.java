/*
 * Holds one user record: avatar, fan count, id, the isattent and isattentnotify flags, a nested
 * live room and profile, nickname and level. Getters and setters pass values through unchecked, so
 * callers handle nulls and raw text themselves.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

/**
 * Field names mirror the snake_case response keys, and renaming one changes which key it reads.
 * Nested objects are not initialised here, so each stays null until set.
 */
public class AttentUser implements Serializable {

    private String avatar;
    /**
     * An int, so it reads 0 until set and cannot tell an absent count from a real zero.
     */
    private int fans_count;
    private String id;
    /**
     * Kept as text, unlike isattentnotify, so any check on it compares strings.
     */
    private String isattent;
    private int isattentnotify;
    /**
     * The setter keeps the reference it is given, so later changes to that room object show here
     * too.
     */
    private HotLive live;
    private String nick_name;
    private Profile profile;
    private String user_level;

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

    public int getIsattentnotify() {
        return isattentnotify;
    }

    public HotLive getLive() {
        return live;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getUser_level() {
        return user_level;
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

    public void setIsattentnotify(int isattentnotify) {
        this.isattentnotify = isattentnotify;
    }

    public void setLive(HotLive live) {
        this.live = live;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }
}
