/*
 * Serializable holder for one date entry, keeping three date strings, a week string and a boolean
 * flag, each set and read through plain accessors.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

/**
 * 比赛日期
 */

public class MatchDate implements Serializable {
    private String date;
    /**
     * date, date2 and uiDate are independent, because no method derives one from another, so a
     * caller must fill each one that it needs.
     */
    private String date2;
    private String uiDate;
    private String week;

    /**
     * false is also Java's default for a boolean field, and only setTag changes it.
     */
    private boolean tag = false;

    public String getDate() {
        return date;
    }

    public String getDate2() {
        return date2;
    }

    public String getUiDate() {
        return uiDate;
    }

    public String getWeek() {
        return week;
    }

    public boolean isTag() {
        return tag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setUiDate(String uiDate) {
        this.uiDate = uiDate;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
