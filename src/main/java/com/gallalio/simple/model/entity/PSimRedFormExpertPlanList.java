/*
 * Pairs a count with a list of PSimRedFormPlans. count is a separate field, not list.size(), and
 * the getter returns the stored list itself, which is null until set.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimRedFormExpertPlanList implements Serializable {
    private int count;
    private ArrayList<PSimRedFormPlans> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimRedFormPlans> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<PSimRedFormPlans> list) {
        this.list = list;
    }
}
