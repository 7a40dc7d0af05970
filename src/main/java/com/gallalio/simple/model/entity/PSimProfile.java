package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimProfile implements Serializable {

    private String uid;
    private String age;
    private String gender;
    private String signature;
    private String chat_id;
    private String live_announcement;
    private String scroll_left_pic;
    private String scroll_left_pic_link;
    private String scroll_right_pic;
    private String scroll_right_pic_link;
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
}
