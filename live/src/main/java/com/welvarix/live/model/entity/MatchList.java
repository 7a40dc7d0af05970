/*
 * Holds one match as shown in score and schedule lists: status and times, full and half-time
 * scores, corners and cards for each side, the two teams, the competition, attached anchors and a
 * live object. It also serves as a list row by implementing MultiItemEntity from
 * BaseRecyclerViewAdapterHelper. That library's multi-type adapters call getItemType to choose a
 * row layout, and here the row type is the sport id. Every field has a plain accessor pair, and
 * getItemType reads sport_id rather than a field of its own.
 */
package com.welvarix.live.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchList implements Serializable, MultiItemEntity {

    private String id;
    private int sport_id;
    private String status;
    /**
     * Both times are longs with no unit recorded here. Code comparing them with
     * System.currentTimeMillis must know whether they are seconds or milliseconds, since mixing
     * the two is off by a factor of 1000.
     */
    private long time;
    private long kickoff_time;
    /**
     * attented and is_attent are separate strings set independently, and nothing here keeps them
     * in step.
     */
    private String attented;
    private String is_attent;
    private String recommend;
    /**
     * Full-time scores are strings while half-time scores and the counts below are ints. A missing
     * full score reads null but a missing half score reads 0, and adding goals needs parsing
     * first.
     */
    private String home_score;
    private String away_score;
    private int home_halfscore;
    private int away_halfscore;
    private int home_corner;
    private int away_corner;
    private int home_redcard;
    private int away_redcard;
    private int home_yellowcard;
    private int away_yellowcard;
    /**
     * The two sides use different classes, Hometeam and Awayteam, so a helper written for one
     * cannot take the other as it stands.
     */
    private Hometeam hometeam;
    private Awayteam awayteam;
    private Matchevent matchevent;
    private ArrayList<UserRegist> anchors;
    private MatchLive live;

    public ArrayList<UserRegist> getAnchors() {
        return anchors;
    }

    public String getAttented() {
        return attented;
    }

    public int getAway_corner() {
        return away_corner;
    }

    public int getAway_halfscore() {
        return away_halfscore;
    }

    public int getAway_redcard() {
        return away_redcard;
    }

    public String getAway_score() {
        return away_score;
    }

    public int getAway_yellowcard() {
        return away_yellowcard;
    }

    public Awayteam getAwayteam() {
        return awayteam;
    }

    public int getHome_corner() {
        return home_corner;
    }

    public int getHome_halfscore() {
        return home_halfscore;
    }

    public int getHome_redcard() {
        return home_redcard;
    }

    public String getHome_score() {
        return home_score;
    }

    public int getHome_yellowcard() {
        return home_yellowcard;
    }

    public Hometeam getHometeam() {
        return hometeam;
    }

    public String getId() {
        return id;
    }

    public String getIs_attent() {
        return is_attent;
    }

    /**
     * Row type in the score lists: the sport, 1 football and 2 basketball.
     */
    @Override
    public int getItemType() {
        // Returns the raw sport id, so any value, including the default 0 when sport_id was never
        // set, reaches the adapter unchanged.
        return sport_id;
    }

    public long getKickoff_time() {
        return kickoff_time;
    }

    public MatchLive getLive() {
        return live;
    }

    public Matchevent getMatchevent() {
        return matchevent;
    }

    public String getRecommend() {
        return recommend;
    }

    public int getSport_id() {
        return sport_id;
    }

    public String getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setAttented(String attented) {
        this.attented = attented;
    }

    public void setIs_attent(String is_attent) {
        this.is_attent = is_attent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setKickoff_time(long kickoff_time) {
        this.kickoff_time = kickoff_time;
    }

    public void setLive(MatchLive live) {
        this.live = live;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    public void setHome_halfscore(int home_halfscore) {
        this.home_halfscore = home_halfscore;
    }

    public void setAway_halfscore(int away_halfscore) {
        this.away_halfscore = away_halfscore;
    }

    public void setHome_corner(int home_corner) {
        this.home_corner = home_corner;
    }

    public void setAway_corner(int away_corner) {
        this.away_corner = away_corner;
    }

    public void setHome_redcard(int home_redcard) {
        this.home_redcard = home_redcard;
    }

    public void setAway_redcard(int away_redcard) {
        this.away_redcard = away_redcard;
    }

    public void setHome_yellowcard(int home_yellowcard) {
        this.home_yellowcard = home_yellowcard;
    }

    public void setAway_yellowcard(int away_yellowcard) {
        this.away_yellowcard = away_yellowcard;
    }

    public void setHometeam(Hometeam hometeam) {
        this.hometeam = hometeam;
    }

    public void setAwayteam(Awayteam awayteam) {
        this.awayteam = awayteam;
    }

    public void setMatchevent(Matchevent matchevent) {
        this.matchevent = matchevent;
    }

    public void setAnchors(ArrayList<UserRegist> anchors) {
        this.anchors = anchors;
    }
}
