/*
 * Holds two vote values for a match, one for each side, as plain Strings with no parsing or
 * checks.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimMatchVot implements Serializable {

    /**
     * Both fields stay null until their setters run.
     */
    private String hometeam_vote;
    private String awayteam_vote;

    public String getAwayteam_vote() {
        return awayteam_vote;
    }

    public String getHometeam_vote() {
        return hometeam_vote;
    }

    public void setHometeam_vote(String hometeam_vote) {
        this.hometeam_vote = hometeam_vote;
    }

    public void setAwayteam_vote(String awayteam_vote) {
        this.awayteam_vote = awayteam_vote;
    }
}
