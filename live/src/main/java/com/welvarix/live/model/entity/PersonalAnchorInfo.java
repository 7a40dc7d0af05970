/*
 * Holds an anchor's personal page data: identity and avatar, follow, fan and moment counts, a
 * follow flag, level, profile, age and last online time. It also keeps intimacy entries and a list
 * of gifts shown. Scalar values are all strings, so counts and flags arrive as text and need
 * parsing before arithmetic or comparison. Each field has its own accessor pair with no checks or
 * copying.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalAnchorInfo implements Serializable {

    private String id;
    private String avatar;
    private String nick_name;
    private String attent_count;
    private String fans_count;
    private String moment_count;
    /**
     * Text, so a follow check compares strings; calling equals with the int 1 is always false,
     * because a String never equals an Integer.
     */
    private String isattent;
    private String user_level;
    private Profile profile;
    private String age;
    private String last_online;
    private ArrayList<Intimacys> intimacys;
    /**
     * Serializing this object writes the Profile and every Intimacys and ChatGiftBean entry, so
     * each non-null one must be Serializable or writing fails with NotSerializableException.
     */
    private ArrayList<ChatGiftBean> gift_show;

    public String getAge() {
        return age;
    }

    public String getAttent_count() {
        return attent_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFans_count() {
        return fans_count;
    }

    public ArrayList<ChatGiftBean> getGift_show() {
        return gift_show;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Intimacys> getIntimacys() {
        return intimacys;
    }

    public String getIsattent() {
        return isattent;
    }

    public String getLast_online() {
        return last_online;
    }

    public String getMoment_count() {
        return moment_count;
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

    public void setIsattent(String isattent) {
        this.isattent = isattent;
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

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGift_show(ArrayList<ChatGiftBean> gift_show) {
        this.gift_show = gift_show;
    }

    public void setIntimacys(ArrayList<Intimacys> intimacys) {
        this.intimacys = intimacys;
    }

    public void setLast_online(String last_online) {
        this.last_online = last_online;
    }
}
