/*
 * Holds a person's public figures and a nested PSimProfile in one object, as plain fields with no
 * checks. Counts and level are Strings, so callers must parse them before doing arithmetic.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimPersonalAnchorInfo implements Serializable {

    private String id;
    private String avatar;
    private String nick_name;
    /**
     * attent_count, fans_count and moment_count are Strings, so a value such as "12" must be
     * parsed to an int, and Integer.parseInt throws on a null or non-numeric value.
     */
    private String attent_count;
    private String fans_count;
    private String moment_count;
    /**
     * isattent is a String rather than a boolean, so it holds whatever the setter is given.
     */
    private String isattent;
    private String user_level;
    /**
     * The profile is stored by reference, so changes made through getProfile show here too.
     */
    private PSimProfile profile;

    public String getAttent_count() {
        return attent_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getId() {
        return id;
    }

    public String getIsattent() {
        return isattent;
    }

    public String getMoment_count() {
        return moment_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public PSimProfile getProfile() {
        return profile;
    }

    public String getUser_level() {
        return user_level;
    }

    public void setIsattent(String isattent) {
        this.isattent = isattent;
    }

    public static class ExpertListBean implements Serializable {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAttent_count(String attent_count) {
        this.attent_count = attent_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setMoment_count(String moment_count) {
        this.moment_count = moment_count;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setProfile(PSimProfile profile) {
        this.profile = profile;
    }
}
