/*
 * Links an Anchor object with an anchorid string and an income string.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class RankAnchorItem implements Serializable {

    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly and bypass the accessors.
     */
    Anchor anchor;
    String anchorid;
    /**
     * income is text, so any sum or ranking needs it parsed first.
     */
    String income;

    public Anchor getAnchor() {
        return anchor;
    }

    public String getAnchorid() {
        return anchorid;
    }

    public String getIncome() {
        return income;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
