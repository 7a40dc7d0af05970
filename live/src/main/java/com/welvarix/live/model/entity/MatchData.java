/*
 * Serializable holder for one match record, with two int values (away, home) and three strings
 * (id, match_id, type), each set and read through plain accessors with no checks.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

/**
 * 比赛
 */

public class MatchData implements Serializable {
    private int away;
    private int home;
    /**
     * id and match_id are separate strings, and nothing here links one to the other or requires
     * either to be set.
     */
    private String id;
    private String match_id;
    private String type;

    public int getAway() {
        return away;
    }

    public int getHome() {
        return home;
    }

    public String getId() {
        return id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getType() {
        return type;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
