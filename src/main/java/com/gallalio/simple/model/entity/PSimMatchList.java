/*
 * Models one match as a flat set of fields: id and status text, a long time, full-time scores as
 * strings, half scores, corners and cards as ints, per-period score lists, and nested Hometeam,
 * Awayteam, Matchevent, Environment, vote, odds, anchor and video objects. Object-valued getters
 * return the stored reference as is, so lists and nested objects are null until set. Only two
 * members compute anything: getItemType hands sport_id to the adapter library's multi-item lists
 * as the row type, and isWorldCup tests is_worldcup. Odd and OddItem are nested value types for
 * the odds block.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a match succeeds only if every non-transient field's object can be
 * serialized too. Every nested type declared in this class implements Serializable for that
 * reason.
 */
public class PSimMatchList implements Serializable, MultiItemEntity {

    /**
     * id is text while sport_id is an int, so comparing a match id with a numeric id elsewhere
     * needs a conversion first.
     */
    private String id;
    private int sport_id;
    private String status;
    private long time;
    private String video_type;
    private String animation_url;
    /**
     * attented, is_attent, is_lineup, is_race_quiz and is_worldcup are strings rather than
     * booleans, so any test on them compares text exactly.
     */
    private String attented;
    private String is_attent;
    private String is_lineup;
    private String is_race_quiz;
    private String is_worldcup;
    private String recommend;
    /**
     * period_remaining_time and the other int counts read 0 when unset.
     */
    private int period_remaining_time;
    /**
     * Full-time scores are strings and may be null, while half scores, corners and cards are ints
     * that read 0 when unset. A match with no data yet therefore shows 0 for those rather than a
     * blank.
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
     * Per-period scores are lists of boxed Integers. A list can be null, and an element can be
     * null too, in which case unboxing it into an int throws NullPointerException.
     */
    private ArrayList<Integer> home_score_arr;
    private ArrayList<Integer> away_score_arr;
    private ArrayList<Integer> home_overtime_score_arr;
    private Hometeam hometeam;
    private Awayteam awayteam;
    private Matchevent matchevent;
    private Environment environment;
    private PSimMatchVot match_vote;
    /**
     * odd groups two OddItem entries, asia and bs, each holding three string values; odd, asia and
     * bs can each be null.
     */
    private Odd odd;
    private PSimUserRegist room_anchor;
    private ArrayList<PSimUserRegist> anchors;
    /**
     * videos is declared as List, unlike the ArrayList fields, so serializing a match works only
     * if the list object assigned here is itself serializable.
     */
    private List<PSimVideoPlayBackBean> videos;

    public ArrayList<PSimUserRegist> getAnchors() {
        return anchors;
    }

    public String getAnimation_url() {
        return animation_url;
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

    public ArrayList<Integer> getAway_score_arr() {
        return away_score_arr;
    }

    public int getAway_yellowcard() {
        return away_yellowcard;
    }

    public Awayteam getAwayteam() {
        return awayteam;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public int getHome_corner() {
        return home_corner;
    }

    public int getHome_halfscore() {
        return home_halfscore;
    }

    public ArrayList<Integer> getHome_overtime_score_arr() {
        return home_overtime_score_arr;
    }

    public int getHome_redcard() {
        return home_redcard;
    }

    public String getHome_score() {
        return home_score;
    }

    public ArrayList<Integer> getHome_score_arr() {
        return home_score_arr;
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

    public String getIs_lineup() {
        return is_lineup;
    }

    public String getIs_race_quiz() {
        return is_race_quiz;
    }

    public PSimMatchVot getMatch_vote() {
        return match_vote;
    }

    public Matchevent getMatchevent() {
        return matchevent;
    }

    public Odd getOdd() {
        return odd;
    }

    public int getPeriod_remaining_time() {
        return period_remaining_time;
    }

    public String getRecommend() {
        return recommend;
    }

    public PSimUserRegist getRoom_anchor() {
        return room_anchor;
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

    public String getVideo_type() {
        return video_type;
    }

    public List<PSimVideoPlayBackBean> getVideos() {
        return videos;
    }

    /**
     * Row type in the score lists: the sport, 1 football and 2 basketball.
     */
    @Override
    public int getItemType() {
        // A match whose sport_id was never set reports type 0, which matches neither of those two
        // values.
        return sport_id;
    }

    /**
     * World Cup matches are flagged by is_worldcup "1"; their teams show the country logo.
     */
    public boolean isWorldCup() {
        // TextUtils.equals handles null and requires an exact match: "1" gives true, while null,
        // "" or "01" give false.
        return TextUtils.equals("1", is_worldcup);
    }

    public void setAttented(String attented) {
        this.attented = attented;
    }

    public void setIs_attent(String is_attent) {
        this.is_attent = is_attent;
    }

    /**
     * As static nested classes, Odd and OddItem can be built without a PSimMatchList. OddItem
     * values stay strings, so a value such as "0.5" is not a number until it is parsed.
     */
    public static class Odd implements Serializable {

        private OddItem asia;
        private OddItem bs;

        public OddItem getAsia() {
            return asia;
        }

        public OddItem getBs() {
            return bs;
        }

        public void setAsia(OddItem asia) {
            this.asia = asia;
        }

        public void setBs(OddItem bs) {
            this.bs = bs;
        }
    }

    public static class OddItem implements Serializable {

        private String value1;
        private String value2;
        private String value3;

        public String getValue1() {
            return value1;
        }

        public String getValue2() {
            return value2;
        }

        public String getValue3() {
            return value3;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public void setValue3(String value3) {
            this.value3 = value3;
        }
    }

    public static class DataBean implements Serializable {

        public static class OddsBean implements Serializable {
        }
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

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setIs_lineup(String is_lineup) {
        this.is_lineup = is_lineup;
    }

    public void setIs_race_quiz(String is_race_quiz) {
        this.is_race_quiz = is_race_quiz;
    }

    public void setIs_worldcup(String is_worldcup) {
        this.is_worldcup = is_worldcup;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setPeriod_remaining_time(int period_remaining_time) {
        this.period_remaining_time = period_remaining_time;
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

    public void setHome_score_arr(ArrayList<Integer> home_score_arr) {
        this.home_score_arr = home_score_arr;
    }

    public void setAway_score_arr(ArrayList<Integer> away_score_arr) {
        this.away_score_arr = away_score_arr;
    }

    public void setHome_overtime_score_arr(ArrayList<Integer> home_overtime_score_arr) {
        this.home_overtime_score_arr = home_overtime_score_arr;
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

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setMatch_vote(PSimMatchVot match_vote) {
        this.match_vote = match_vote;
    }

    public void setOdd(Odd odd) {
        this.odd = odd;
    }

    public void setRoom_anchor(PSimUserRegist room_anchor) {
        this.room_anchor = room_anchor;
    }

    public void setAnchors(ArrayList<PSimUserRegist> anchors) {
        this.anchors = anchors;
    }

    public void setVideos(List<PSimVideoPlayBackBean> videos) {
        this.videos = videos;
    }
}
