/*
 * Groups three string values, sd, hd and qhd, behind plain getters and setters; none is required,
 * and each stays null until its setter runs.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class PullUrlMultiple implements Serializable {

    private String sd;
    private String hd;
    private String qhd;

    public String getHd() {
        return hd;
    }

    public String getQhd() {
        return qhd;
    }

    public String getSd() {
        return sd;
    }

    public void setHd(String hd) {
        this.hd = hd;
    }

    public void setQhd(String qhd) {
        this.qhd = qhd;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    /**
     * Each value is wrapped in single quotes, so an unset one prints as sd='null' rather than
     * being left out.
     */
    @Override
    public String toString() {
        return "PullUrlMultiple{" + "sd='" + sd + '\'' + ", hd='" + hd + '\'' + ", qhd='" + qhd + '\'' + '}';
    }
}
