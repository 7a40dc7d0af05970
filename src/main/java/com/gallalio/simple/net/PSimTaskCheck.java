package com.gallalio.simple.net;

import java.io.Serializable;

/**
 * Result of the check-in and task award calls: the days signed in a row and the award.
 */
public class PSimTaskCheck implements Serializable {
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
