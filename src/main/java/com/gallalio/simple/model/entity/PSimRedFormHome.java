/*
 * Groups the lists that make up home-screen data: banner, expert, plan and race rows, plus a
 * separate race count. Nothing is computed, and each getter hands back the stored reference, so a
 * caller that edits a returned list edits the one held here.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds banners, experts, plans and races; each list stays null until its setter runs or the field
 * is deserialized.
 */
public class PSimRedFormHome implements Serializable {

    private ArrayList<PSimRedFormBanner> banners;
    private ArrayList<PSimRedFormExpert> experts;
    /**
     * Holds the full plan type with its nested expert and predictions, not the flatter
     * PSimRedFormPlan.
     */
    private ArrayList<PSimRedFormPlans> plans;
    private ArrayList<PSimRedFormRace> races;
    /**
     * Set on its own and not kept equal to races.size(). It is a primitive, so an absent value
     * reads as 0.
     */
    private int races_count;

    public ArrayList<PSimRedFormBanner> getBanners() {
        return banners;
    }

    public ArrayList<PSimRedFormExpert> getExperts() {
        return experts;
    }

    public ArrayList<PSimRedFormPlans> getPlans() {
        return plans;
    }

    public ArrayList<PSimRedFormRace> getRaces() {
        return races;
    }

    public int getRaces_count() {
        return races_count;
    }

    public void setBanners(ArrayList<PSimRedFormBanner> banners) {
        this.banners = banners;
    }

    public void setExperts(ArrayList<PSimRedFormExpert> experts) {
        this.experts = experts;
    }

    public void setPlans(ArrayList<PSimRedFormPlans> plans) {
        this.plans = plans;
    }

    public void setRaces(ArrayList<PSimRedFormRace> races) {
        this.races = races;
    }

    public void setRaces_count(int races_count) {
        this.races_count = races_count;
    }
}
