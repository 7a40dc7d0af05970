/*
 * Bundles a PSimRedFormExpert with two lists, forsale_plans and plans, both of
 * PSimGetExpertHomePlan, so the same element type serves both.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimGetExpertHome implements Serializable {

    private PSimRedFormExpert expert;
    /**
     * Each list is null rather than empty until its setter runs, so code that loops over them
     * needs a null check first.
     */
    private ArrayList<PSimGetExpertHomePlan> forsale_plans;
    private ArrayList<PSimGetExpertHomePlan> plans;

    public PSimRedFormExpert getExpert() {
        return expert;
    }

    public ArrayList<PSimGetExpertHomePlan> getForsale_plans() {
        return forsale_plans;
    }

    public ArrayList<PSimGetExpertHomePlan> getPlans() {
        return plans;
    }

    public void setExpert(PSimRedFormExpert expert) {
        this.expert = expert;
    }

    public void setForsale_plans(ArrayList<PSimGetExpertHomePlan> forsale_plans) {
        this.forsale_plans = forsale_plans;
    }

    public void setPlans(ArrayList<PSimGetExpertHomePlan> plans) {
        this.plans = plans;
    }
}
