/*
 * Pairs one RedFormPlans object with one RedFormRace object; both start null and are stored and
 * returned by reference, not copied.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class RacePlanHome implements Serializable {
    private RedFormPlans plans;
    private RedFormRace race;

    public RedFormPlans getPlans() {
        return plans;
    }

    public RedFormRace getRace() {
        return race;
    }

    public void setPlans(RedFormPlans plans) {
        this.plans = plans;
    }

    public void setRace(RedFormRace race) {
        this.race = race;
    }
}
