/*
 * Serializable container for three lists of MatchOddData named asia, bs and eu, exposed through
 * plain getters and setters.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchOdd implements Serializable {
    /**
     * Each list stays null until its setter runs, and the setter stores the reference it is given,
     * so later changes to that list by the caller show through the getter.
     */
    private ArrayList<MatchOddData> asia;
    private ArrayList<MatchOddData> bs;
    private ArrayList<MatchOddData> eu;

    public ArrayList<MatchOddData> getAsia() {
        return asia;
    }

    public ArrayList<MatchOddData> getBs() {
        return bs;
    }

    public ArrayList<MatchOddData> getEu() {
        return eu;
    }

    public void setAsia(ArrayList<MatchOddData> asia) {
        this.asia = asia;
    }

    public void setBs(ArrayList<MatchOddData> bs) {
        this.bs = bs;
    }

    public void setEu(ArrayList<MatchOddData> eu) {
        this.eu = eu;
    }

}
