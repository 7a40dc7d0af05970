/*
 * Serializable holder for two int values, continuous and award, each read and written only through
 * its plain getter and setter.
 */
package com.welvarix.live.net;

import java.io.Serializable;

public class TaskCheck implements Serializable {
    int continuous;
    int award;

    public int getAward() {
        return award;
    }

    public int getContinuous() {
        return continuous;
    }

    public void setAward(int award) {
        this.award = award;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }
}
