/*
 * Collects a search result as four independent lists: matches and matches_playback of
 * PSimMatchList, and events and teams of PSimLeagueMatchBean.DataBean. Each list is null until its
 * setter runs, so a caller must test each one. An absent list and an empty one are different
 * states.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimSearchAllMatchScoreBean implements Serializable {

    private ArrayList<PSimMatchList> matches;
    private ArrayList<PSimMatchList> matches_playback;
    /**
     * events and teams share one element type, so the type cannot keep a team entry out of events.
     * Only the field chosen tells them apart.
     */
    private ArrayList<PSimLeagueMatchBean.DataBean> events;
    private ArrayList<PSimLeagueMatchBean.DataBean> teams;

    public ArrayList<PSimLeagueMatchBean.DataBean> getEvents() {
        return events;
    }

    public ArrayList<PSimMatchList> getMatches() {
        return matches;
    }

    public ArrayList<PSimMatchList> getMatches_playback() {
        return matches_playback;
    }

    public ArrayList<PSimLeagueMatchBean.DataBean> getTeams() {
        return teams;
    }

    public void setMatches(ArrayList<PSimMatchList> matches) {
        this.matches = matches;
    }

    public void setMatches_playback(ArrayList<PSimMatchList> matches_playback) {
        this.matches_playback = matches_playback;
    }

    public void setEvents(ArrayList<PSimLeagueMatchBean.DataBean> events) {
        this.events = events;
    }

    public void setTeams(ArrayList<PSimLeagueMatchBean.DataBean> teams) {
        this.teams = teams;
    }
}
