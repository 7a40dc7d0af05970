/*
 * Holds a match id and a sport id as a pair of strings. Both are null until set, and nothing here
 * checks that either is numeric or non-empty.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimRorace implements Serializable {

    /**
     * Both ids are strings, so compare them with equals, not ==.
     */
    private String match_id;
    private String sport_id;

    public String getMatch_id() {
        return match_id;
    }

    public String getSport_id() {
        return sport_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setSport_id(String sport_id) {
        this.sport_id = sport_id;
    }
}
