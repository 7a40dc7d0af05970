/*
 * Holds eight string fields, each with a getter and a setter, and toString prints every one of
 * them in declaration order.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

/**
 * Every id is kept as text, and a missing one stays null.
 */
public class PSimJPushExtraData implements Serializable {
    /**
     * 全局跳转
     */
    private String sport_id;
    /**
     * Ids compare as text: "7" and "07" are different values, so any equality check must use the
     * exact form that was stored.
     */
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

    public String getSport_id() {
        return sport_id;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null prints as the word null. With only
        // match_id "12" set, the output begins PSimJPushExtraData{sport_id='null', match_id='12',
        // anchor_id='null' and continues the same way through activity_id='null'}. A quoted 'null'
        // therefore looks the same whether the field was unset or held the text "null".
        return "PSimJPushExtraData{" +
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

    public void setSport_id(String sport_id) {
        this.sport_id = sport_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setAnchor_id(String anchor_id) {
        this.anchor_id = anchor_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setMoment_id(String moment_id) {
        this.moment_id = moment_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
