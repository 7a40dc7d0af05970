package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimQuiz implements Serializable {

    private String id;
    private String title;
    private long end_time;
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
}
