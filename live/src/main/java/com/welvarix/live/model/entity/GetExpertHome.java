/*
 * Groups an expert's home data: the RedFormExpert plus two lists of GetExpertHomePlan,
 * forsale_plans and plans, which share one item type but come from separate keys.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExpertHome implements Serializable {

    private RedFormExpert expert;
    /**
     * Either list is null, not empty, when its key is missing.
     */
    private ArrayList<GetExpertHomePlan> forsale_plans;
    private ArrayList<GetExpertHomePlan> plans;

    public RedFormExpert getExpert() {
        return expert;
    }

    public ArrayList<GetExpertHomePlan> getForsale_plans() {
        return forsale_plans;
    }

    public ArrayList<GetExpertHomePlan> getPlans() {
        return plans;
    }

    public void setExpert(RedFormExpert expert) {
        this.expert = expert;
    }

    public void setForsale_plans(ArrayList<GetExpertHomePlan> forsale_plans) {
        this.forsale_plans = forsale_plans;
    }

    public void setPlans(ArrayList<GetExpertHomePlan> plans) {
        this.plans = plans;
    }
}
