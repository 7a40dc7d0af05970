/*
 * Holds one quiz: an id, a title, an end_time, a match_result and two team names. Every field
 * except end_time is a String and starts null.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimQuiz implements Serializable {

    private String id;
    private String title;
    /**
     * end_time is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long end_time;
    /**
     * match_result is free text, and no set of allowed values is enforced here.
     */
    private String match_result;
    private String home_name_zh;
    private String away_name_zh;

    public String getAway_name_zh() {
        return away_name_zh;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getHome_name_zh() {
        return home_name_zh;
    }

    public String getId() {
        return id;
    }

    public String getMatch_result() {
        return match_result;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setMatch_result(String match_result) {
        this.match_result = match_result;
    }

    public void setHome_name_zh(String home_name_zh) {
        this.home_name_zh = home_name_zh;
    }

    public void setAway_name_zh(String away_name_zh) {
        this.away_name_zh = away_name_zh;
    }
}
