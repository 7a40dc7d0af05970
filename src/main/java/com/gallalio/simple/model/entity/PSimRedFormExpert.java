/*
 * Holds one expert's profile together with that expert's recent plans, as plain fields with
 * getters and setters and no logic. Several counts are Strings while plan_count, hot and
 * continue_red are ints, so callers must parse the String ones themselves. Writing an expert with
 * Java object streams also writes avatar and every element of recent_plans.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimRedFormExpert implements Serializable {

    private String age;
    private String anchor_level;
    private String attent_count;
    /**
     * avatar is typed Object, so any value can be stored, and Java serialization of the expert
     * fails with NotSerializableException if the stored object is not Serializable.
     */
    private Object avatar;
    private int continue_red;
    private String create_time;
    private String fans_count;
    private String gender;
    private int hot;
    /**
     * is_attent is a String, not a boolean, so a caller compares its text rather than testing it
     * directly.
     */
    private String is_attent;
    private String moment_count;
    private String nick_name;
    private int plan_count;
    /**
     * The getter returns this same list, not a copy, so changes a caller makes to it show up in
     * the expert. It stays null until set, and PSimRedFormPlan must be Serializable for the expert
     * to serialize.
     */
    private ArrayList<PSimRedFormPlan> recent_plans;
    private int status;
    private String title;
    private String uid;
    /**
     * Kept as a float exactly as set, with no clamping or rounding.
     */
    private float win_rate;

    public String getAge() {
        return age;
    }

    public String getAnchor_level() {
        return anchor_level;
    }

    public String getAttent_count() {
        return attent_count;
    }

    public Object getAvatar() {
        return avatar;
    }

    public int getContinue_red() {
        return continue_red;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getGender() {
        return gender;
    }

    public int getHot() {
        return hot;
    }

    public String getIs_attent() {
        return is_attent;
    }

    public String getMoment_count() {
        return moment_count;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getPlan_count() {
        return plan_count;
    }

    public ArrayList<PSimRedFormPlan> getRecent_plans() {
        return recent_plans;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public float getWin_rate() {
        return win_rate;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAnchor_level(String anchor_level) {
        this.anchor_level = anchor_level;
    }

    public void setAttent_count(String attent_count) {
        this.attent_count = attent_count;
    }

    public void setAvatar(Object avatar) {
        this.avatar = avatar;
    }

    public void setContinue_red(int continue_red) {
        this.continue_red = continue_red;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIs_attent(String is_attent) {
        this.is_attent = is_attent;
    }

    public void setMoment_count(String moment_count) {
        this.moment_count = moment_count;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPlan_count(int plan_count) {
        this.plan_count = plan_count;
    }

    public void setRecent_plans(ArrayList<PSimRedFormPlan> recent_plans) {
        this.recent_plans = recent_plans;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWin_rate(float win_rate) {
        this.win_rate = win_rate;
    }
}
