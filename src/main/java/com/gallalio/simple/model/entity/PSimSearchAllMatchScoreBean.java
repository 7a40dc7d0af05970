package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimSearchAllMatchScoreBean implements Serializable {

    private ArrayList<PSimMatchList> matches;
    private ArrayList<PSimMatchList> matches_playback;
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
}
