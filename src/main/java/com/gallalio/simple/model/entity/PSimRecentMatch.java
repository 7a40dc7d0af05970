/*
 * One match record: id, sport_id and time strings, plus nested Awayteam, Hometeam and Matchevent
 * objects. Java serialization of this class throws NotSerializableException if any of those nested
 * objects is non-null and its type is not Serializable.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimRecentMatch implements Serializable {

    private Awayteam awayteam;
    private Hometeam hometeam;
    private String id;
    private Matchevent matchevent;
    private String sport_id;
    /**
     * Stored as a String; nothing in this class parses it.
     */
    private String time;

    public Awayteam getAwayteam() {
        return awayteam;
    }

    public Hometeam getHometeam() {
        return hometeam;
    }

    public String getId() {
        return id;
    }

    public Matchevent getMatchevent() {
        return matchevent;
    }

    public String getSport_id() {
        return sport_id;
    }

    public String getTime() {
        return time;
    }

    public void setAwayteam(Awayteam awayteam) {
        this.awayteam = awayteam;
    }

    public void setHometeam(Hometeam hometeam) {
        this.hometeam = hometeam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchevent(Matchevent matchevent) {
        this.matchevent = matchevent;
    }

    public void setSport_id(String sport_id) {
        this.sport_id = sport_id;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
