/*
 * Carries the extra fields of a push payload that point at a target by id: a sport, match, anchor,
 * live room, news item, moment or activity. There are no setters, so the fields can only be filled
 * by reflection or deserialization, and toString prints every field.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class JPushExtraData implements Serializable {
    /**
     * 全局跳转
     */
    private int sport_id;
    private String match_id;//赛事ID
    private String anchor_id;//用户ID
    private String live_id;// 直播间ID
    private String news_id;// 新闻ID
    private String fr;
    private String moment_id;// 动态ID
    private String activity_id;// 活动ID


    public String getActivity_id() {
        return activity_id;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getFr() {
        return fr;
    }

    public String getLive_id() {
        return live_id;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getMoment_id() {
        return moment_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public int getSport_id() {
        return sport_id;
    }

    /**
     * sport_id is quoted like the string fields even though it is an int.
     */
    @Override
    public String toString() {
        return "JPushExtraData{" +
                "sport_id='" + sport_id + '\'' +
                ", match_id='" + match_id + '\'' +
                ", anchor_id='" + anchor_id + '\'' +
                ", live_id='" + live_id + '\'' +
                ", news_id='" + news_id + '\'' +
                ", fr='" + fr + '\'' +
                ", moment_id='" + moment_id + '\'' +
                ", activity_id='" + activity_id + '\'' +
                '}';
    }
}
