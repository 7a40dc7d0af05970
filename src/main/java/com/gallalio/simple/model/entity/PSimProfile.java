/*
 * Holds profile details for one user id as eleven String fields, each with a plain getter and
 * setter and no checks, so each may be null. Two pic and link pairs sit beside a scroll_text
 * field.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimProfile implements Serializable {

    /**
     * uid is a String here, while PSimNotifyMsg keeps uid as an int, so comparing the two needs a
     * conversion.
     */
    private String uid;
    /**
     * age is a String, so a value like "25" must be parsed before any numeric comparison.
     */
    private String age;
    private String gender;
    private String signature;
    private String chat_id;
    private String live_announcement;
    /**
     * Each pic is set apart from its link, and nothing here requires a link when a pic is set, so
     * either may be null on its own.
     */
    private String scroll_left_pic;
    private String scroll_left_pic_link;
    private String scroll_right_pic;
    private String scroll_right_pic_link;
    /**
     * scroll_text is set independently of the four pic and link fields.
     */
    private String scroll_text;

    public String getAge() {
        return age;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getGender() {
        return gender;
    }

    public String getLive_announcement() {
        return live_announcement;
    }

    public String getScroll_left_pic() {
        return scroll_left_pic;
    }

    public String getScroll_left_pic_link() {
        return scroll_left_pic_link;
    }

    public String getScroll_right_pic() {
        return scroll_right_pic;
    }

    public String getScroll_right_pic_link() {
        return scroll_right_pic_link;
    }

    public String getScroll_text() {
        return scroll_text;
    }

    public String getSignature() {
        return signature;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setLive_announcement(String live_announcement) {
        this.live_announcement = live_announcement;
    }

    public void setScroll_left_pic(String scroll_left_pic) {
        this.scroll_left_pic = scroll_left_pic;
    }

    public void setScroll_left_pic_link(String scroll_left_pic_link) {
        this.scroll_left_pic_link = scroll_left_pic_link;
    }

    public void setScroll_right_pic(String scroll_right_pic) {
        this.scroll_right_pic = scroll_right_pic;
    }

    public void setScroll_right_pic_link(String scroll_right_pic_link) {
        this.scroll_right_pic_link = scroll_right_pic_link;
    }

    public void setScroll_text(String scroll_text) {
        this.scroll_text = scroll_text;
    }
}
