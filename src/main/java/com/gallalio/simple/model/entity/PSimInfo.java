/*
 * Serializable holder grouping match-related values: flag strings, a plan count, the match and
 * sport ids, a PSimHotLive, an anchor list, an Environment, history messages and playback videos.
 * Every member only stores or returns a value, so no field is checked or derived from another.
 */
package com.gallalio.simple.model.entity;

import com.gallalio.simple.bean.PSimMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PSimInfo implements Serializable {

    private String animation_url;
    /**
     * The is_ flags are Strings, so their meaning depends on how callers compare the text; nothing
     * here converts them.
     */
    private String is_lineup;
    private String is_odd;
    private String is_race_quiz;
    private String is_redform;
    /**
     * A count kept as a String, so arithmetic needs parsing first.
     */
    private String redform_plan_count;
    private PSimHotLive live;
    private String matchid;
    /**
     * A String here but an int in PSimHotLive, so copying between them needs a conversion.
     */
    private String sportid;
    /**
     * Concrete ArrayList fields here, while videos is typed as List, so the setters accept
     * different types.
     */
    private ArrayList<PSimUserRegist> anchors;
    /**
     * Environment has no import, so it comes from this same package.
     */
    private Environment environment;
    /**
     * Same element type as the history_message of PSimHotLive, but the two lists are separate
     * fields and are not kept in sync.
     */
    private ArrayList<PSimMessage> history_message;
    private List<PSimVideoPlayBackBean> videos;

    public ArrayList<PSimUserRegist> getAnchors() {
        return anchors;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public ArrayList<PSimMessage> getHistory_message() {
        return history_message;
    }

    public String getIs_lineup() {
        return is_lineup;
    }

    public String getIs_odd() {
        return is_odd;
    }

    public String getIs_race_quiz() {
        return is_race_quiz;
    }

    public String getIs_redform() {
        return is_redform;
    }

    public PSimHotLive getLive() {
        return live;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getRedform_plan_count() {
        return redform_plan_count;
    }

    public String getSportid() {
        return sportid;
    }

    public List<PSimVideoPlayBackBean> getVideos() {
        return videos;
    }

    public void setAnchors(ArrayList<PSimUserRegist> anchors) {
        this.anchors = anchors;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setHistory_message(ArrayList<PSimMessage> history_message) {
        this.history_message = history_message;
    }

    public void setIs_lineup(String is_lineup) {
        this.is_lineup = is_lineup;
    }

    public void setIs_odd(String is_odd) {
        this.is_odd = is_odd;
    }

    public void setIs_race_quiz(String is_race_quiz) {
        this.is_race_quiz = is_race_quiz;
    }

    public void setIs_redform(String is_redform) {
        this.is_redform = is_redform;
    }

    public void setLive(PSimHotLive live) {
        this.live = live;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public void setRedform_plan_count(String redform_plan_count) {
        this.redform_plan_count = redform_plan_count;
    }

    public void setSportid(String sportid) {
        this.sportid = sportid;
    }

    public void setVideos(List<PSimVideoPlayBackBean> videos) {
        this.videos = videos;
    }
}
