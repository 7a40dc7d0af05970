/*
 * A compact user record with an id, a name, an avatar, an age, a level and a nested Profile; Trend
 * holds one as the poster. Unlike UserRegist, every getter returns the raw field, so getId can
 * return null and getUser_level has no "1" fallback.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class User implements Serializable {

    private String age;
    private String avatar;
    private String id;
    private String nick_name;
    /**
     * profile may be null; the Profile's own age is stored apart from this class's age.
     */
    private Profile profile;
    private String user_level;

    public String getAge() {
        return age;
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

    public String getUser_level() {
        return user_level;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }
}
