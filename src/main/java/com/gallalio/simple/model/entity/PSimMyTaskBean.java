/*
 * Serializable record of four int task fields (watchlive, sendcomment, sharelive, readinfo),
 * identified by an id and a date string.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimMyTaskBean implements Serializable {
    String id;
    String date;
    int watchlive;
    int sendcomment;
    int sharelive;
    int readinfo;

    /**
     * Leaves id and date null and every int field at 0.
     */
    public PSimMyTaskBean() {
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public int getReadinfo() {
        return readinfo;
    }

    public int getSendcomment() {
        return sendcomment;
    }

    public int getSharelive() {
        return sharelive;
    }

    public int getWatchlive() {
        return watchlive;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReadinfo(int readinfo) {
        this.readinfo = readinfo;
    }

    public void setSendcomment(int sendcomment) {
        this.sendcomment = sendcomment;
    }

    public void setSharelive(int sharelive) {
        this.sharelive = sharelive;
    }

    public void setWatchlive(int watchlive) {
        this.watchlive = watchlive;
    }

    /**
     * The parameter order is id, sendcomment, sharelive, readinfo, watchlive, date, which differs
     * from the field declaration order. Callers must follow this order, because all four ints have
     * the same type and a swap would compile silently.
     */
    public PSimMyTaskBean(String id, int sendcomment, int sharelive, int readinfo, int watchlive, String date) {
        this.id = id;
        this.sendcomment = sendcomment;
        this.sharelive = sharelive;
        this.readinfo = readinfo;
        this.watchlive = watchlive;
        this.date = date;
    }
}
