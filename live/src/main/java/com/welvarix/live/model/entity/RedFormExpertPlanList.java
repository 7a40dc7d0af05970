/*
 * Same shape as RedFormExpertList but for RedFormPlans entries: a count and a list set
 * independently, with no check that count matches the list's size.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RedFormExpertPlanList implements Serializable {
    private int count;
    private ArrayList<RedFormPlans> list;

    public int getCount() {
        return count;
    }

    public ArrayList<RedFormPlans> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<RedFormPlans> list) {
        this.list = list;
    }
}
