/*
 * Holds a user's extra profile data, all as plain strings, with one getter and setter per field
 * and no checks or defaults, so a field stays null until it is set. User and UserRegist each hold
 * one as their profile. Since all three are Serializable, a Profile is written along with either
 * of them when they are serialized.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Profile implements Serializable {

    /**
     * uid is set on its own; nothing in this class links it to the id of the User or UserRegist
     * that holds this Profile.
     */
    private String uid;
    private String age;
    private String gender;
    private String signature;
    private String chat_id;
    private String live_announcement;
    private String career;
    private String city;
    private String constellation;
    /**
     * Height and weight are text like every field here; no unit is fixed and nothing parses them,
     * so callers must handle null, empty or non-numeric values.
     */
    private String height;
    private String weight;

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

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
