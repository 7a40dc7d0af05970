/*
 * Carries a match identifier and a sport identifier as strings, set through setters after the
 * no-argument constructor; both stay null until set.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimMatchInfo  implements Serializable {
    private String match_id;
    private String sport_id;

    public PSimMatchInfo() {
    }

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
