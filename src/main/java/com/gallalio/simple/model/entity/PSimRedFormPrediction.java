/*
 * Holds one prediction tied to a match: both teams' names, logos and scores, the event name, the
 * play fields and an optional live object. Almost every accessor just reads or writes its field.
 * The exceptions are the two team short-name getters, which fall back to the full team name when
 * no short name is set. Because those getters use android.text.TextUtils, the class needs the
 * Android framework at runtime.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PSimRedFormPrediction implements Serializable {
    private String away_logo;
    private String away_name_zh;
    /**
     * Scores are kept as Strings, so a missing score can be null and callers must parse them
     * before doing arithmetic.
     */
    private String away_score;
    private String away_short_name_zh;
    private String create_time;
    private String event_name_zh;
    private String event_short_name_zh;
    private String home_logo;
    private String home_name_zh;
    private String home_score;
    private String home_short_name_zh;
    /**
     * id, plan_id and match_id are separate ints. Each stays 0 until set, so 0 cannot be told
     * apart from an unset value.
     */
    private int id;
    private String is_attent_match;
    private int match_id;
    private int match_status;
    private int match_timestamp;
    private int plan_id;
    private String play_data;
    private String play_prediction;
    private String play_result;
    private int play_type;
    private int sport_id;
    private int status;
    /**
     * When non-null, Java serialization of this object also serializes live, so PSimHotLive must be
     * Serializable.
     */
    private PSimHotLive live;

    public String getAway_logo() {
        return away_logo;
    }

    public String getAway_name_zh() {
        return away_name_zh;
    }

    public String getAway_score() {
        return away_score;
    }

    /**
     * Returns the short away name unless it is null or empty, in which case it returns
     * getAway_name_zh(). For example, a short name of "" and a full name of "Team A" yields "Team
     * A", and if both are null the result is null. Because of this fallback, the getter does not
     * always return what setAway_short_name_zh stored.
     */
    public String getAway_short_name_zh() {
        if (TextUtils.isEmpty(away_short_name_zh)) {
            return getAway_name_zh();
        }
        return away_short_name_zh;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEvent_name_zh() {
        return event_name_zh;
    }

    /**
     * Unlike the team short names, the event short name has no fallback to event_name_zh, so it
     * returns null or "" as stored.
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

    public String getHome_score() {
        return home_score;
    }

    /**
     * The home side follows the same rule as getAway_short_name_zh: a null or empty
     * home_short_name_zh yields getHome_name_zh().
     */
    public String getHome_short_name_zh() {
        if (TextUtils.isEmpty(home_short_name_zh)) {
            return getHome_name_zh();
        }
        return home_short_name_zh;
    }

    public int getId() {
        return id;
    }

    public String getIs_attent_match() {
        return is_attent_match;
    }

    public PSimHotLive getLive() {
        return live;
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

    public int getPlan_id() {
        return plan_id;
    }

    public String getPlay_data() {
        return play_data;
    }

    public String getPlay_prediction() {
        return play_prediction;
    }

    public String getPlay_result() {
        return play_result;
    }

    public int getPlay_type() {
        return play_type;
    }

    public int getSport_id() {
        return sport_id;
    }

    public int getStatus() {
        return status;
    }

    public void setAway_logo(String away_logo) {
        this.away_logo = away_logo;
    }

    public void setAway_name_zh(String away_name_zh) {
        this.away_name_zh = away_name_zh;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    /**
     * Stores the raw value, including null or "", which the getter later replaces with the full
     * name.
     */
    public void setAway_short_name_zh(String away_short_name_zh) {
        this.away_short_name_zh = away_short_name_zh;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public void setHome_short_name_zh(String home_short_name_zh) {
        this.home_short_name_zh = home_short_name_zh;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_attent_match(String is_attent_match) {
        this.is_attent_match = is_attent_match;
    }

    public void setLive(PSimHotLive live) {
        this.live = live;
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

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPlay_data(String play_data) {
        this.play_data = play_data;
    }

    public void setPlay_prediction(String play_prediction) {
        this.play_prediction = play_prediction;
    }

    public void setPlay_result(String play_result) {
        this.play_result = play_result;
    }

    public void setPlay_type(int play_type) {
        this.play_type = play_type;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
