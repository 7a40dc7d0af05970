/*
 * Serializable record of one match entry that stores every value, times and status included, as a
 * string, with no parsing or checks in its accessors. It holds away and home names, comp, match
 * id, status, time, sport id and three pushurl slots.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class MatchLive implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read or write them
     * directly without going through the setters.
     */
    String away;
    String comp;
    String home;
    String match_id;
    String match_status;
    /**
     * match_time and match_status stay raw strings here, so any comparison or formatting is left
     * to callers.
     */
    String match_time;
    /**
     * pushurl1 to pushurl3 are three independent slots, and nothing here chooses among them or
     * requires any to be non-null.
     */
    String pushurl1;
    String pushurl2;
    String pushurl3;
    String sport_id;

    public String getAway() {
        return away;
    }

    public String getComp() {
        return comp;
    }

    public String getHome() {
        return home;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getMatch_status() {
        return match_status;
    }

    public String getMatch_time() {
        return match_time;
    }

    public String getPushurl1() {
        return pushurl1;
    }

    public String getPushurl2() {
        return pushurl2;
    }

    public String getPushurl3() {
        return pushurl3;
    }

    public String getSport_id() {
        return sport_id;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public void setPushurl1(String pushurl1) {
        this.pushurl1 = pushurl1;
    }

    public void setPushurl2(String pushurl2) {
        this.pushurl2 = pushurl2;
    }

    public void setPushurl3(String pushurl3) {
        this.pushurl3 = pushurl3;
    }

    public void setSport_id(String sport_id) {
        this.sport_id = sport_id;
    }
}
