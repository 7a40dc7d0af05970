/*
 * Groups banner, expert, plan and race lists plus a race count into one Serializable object. Each
 * list is read and replaced whole through its accessor pair, and any list left unset reads back as
 * null.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RedFormHome implements Serializable {

    private ArrayList<RedFormBanner> banners;
    private ArrayList<RedFormExpert> experts;
    private ArrayList<RedFormPlans> plans;
    private ArrayList<RedFormRace> races;
    /**
     * Has a getter but no setter, so it stays at its default 0 unless the field is written
     * directly.
     */
    private int races_count;

    public ArrayList<RedFormBanner> getBanners() {
        return banners;
    }

    public ArrayList<RedFormExpert> getExperts() {
        return experts;
    }

    public ArrayList<RedFormPlans> getPlans() {
        return plans;
    }

    public ArrayList<RedFormRace> getRaces() {
        return races;
    }

    public int getRaces_count() {
        return races_count;
    }

    public void setBanners(ArrayList<RedFormBanner> banners) {
        this.banners = banners;
    }

    public void setExperts(ArrayList<RedFormExpert> experts) {
        this.experts = experts;
    }

    public void setPlans(ArrayList<RedFormPlans> plans) {
        this.plans = plans;
    }

    public void setRaces(ArrayList<RedFormRace> races) {
        this.races = races;
    }
}
