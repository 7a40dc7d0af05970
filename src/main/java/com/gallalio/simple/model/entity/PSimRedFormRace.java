/*
 * Holds one match row for a race list: both teams, the event, match status and time, and how many
 * plans exist for the match. Apart from the two team short-name getters, every accessor simply
 * reads or writes its field; those two fall back to the full team name when the short name is null
 * or empty. All fields are Strings or ints, so the class serializes with no further requirements.
 * Its use of android.text.TextUtils ties it to the Android framework at runtime.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PSimRedFormRace implements Serializable {
    private String away_logo;
    private String away_name_zh;
    private String away_short_name_zh;
    private String event_name_zh;
    private String event_short_name_zh;
    private String home_logo;
    private String home_name_zh;
    private String home_short_name_zh;
    private String is_attent;
    private int match_id;
    private int match_status;
    private int match_timestamp;
    /**
     * plan_count is a stored int, not computed from any list, and stays 0 until set.
     */
    private int plan_count;
    private int sport_id;

    public String getAway_logo() {
        return away_logo;
    }

    public String getAway_name_zh() {
        return away_name_zh;
    }

    /**
     * If away_short_name_zh is null or "", returns getAway_name_zh() instead. For example, a short
     * name of "" and a full name of "Team B" gives "Team B", and null for both gives null.
     */
    public String getAway_short_name_zh() {
        if (TextUtils.isEmpty(away_short_name_zh)) {
            return getAway_name_zh();
        }
        return away_short_name_zh;
    }

    public String getEvent_name_zh() {
        return event_name_zh;
    }

    /**
     * No fallback here: an empty event short name is returned as stored.
     */
    public String getEvent_short_name_zh() {
        return event_short_name_zh;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public String getHome_name_zh() {
        return home_name_zh;
    }

    /**
     * The home side uses the same fallback, reading home_name_zh when home_short_name_zh is null
     * or empty.
     */
    public String getHome_short_name_zh() {
        if (TextUtils.isEmpty(home_short_name_zh)) {
            return getHome_name_zh();
        }
        return home_short_name_zh;
    }

    public String getIs_attent() {
        return is_attent;
    }

    public int getMatch_id() {
        return match_id;
    }

    public int getMatch_status() {
        return match_status;
    }

    public int getMatch_timestamp() {
        return match_timestamp;
    }

    public int getPlan_count() {
        return plan_count;
    }

    public int getSport_id() {
        return sport_id;
    }

    public void setAway_logo(String away_logo) {
        this.away_logo = away_logo;
    }

    public void setAway_name_zh(String away_name_zh) {
        this.away_name_zh = away_name_zh;
    }

    public void setAway_short_name_zh(String away_short_name_zh) {
        this.away_short_name_zh = away_short_name_zh;
    }

    public void setEvent_name_zh(String event_name_zh) {
        this.event_name_zh = event_name_zh;
    }

    public void setEvent_short_name_zh(String event_short_name_zh) {
        this.event_short_name_zh = event_short_name_zh;
    }

    public void setHome_logo(String home_logo) {
        this.home_logo = home_logo;
    }

    public void setHome_name_zh(String home_name_zh) {
        this.home_name_zh = home_name_zh;
    }

    public void setHome_short_name_zh(String home_short_name_zh) {
        this.home_short_name_zh = home_short_name_zh;
    }

    public void setIs_attent(String is_attent) {
        this.is_attent = is_attent;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setMatch_status(int match_status) {
        this.match_status = match_status;
    }

    public void setMatch_timestamp(int match_timestamp) {
        this.match_timestamp = match_timestamp;
    }

    public void setPlan_count(int plan_count) {
        this.plan_count = plan_count;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }
}
