/*
 * Wraps a count and a list of experts. count is stored apart from the list and is not derived from
 * list.size(), so the two can differ, and list is null until set.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimRedFormExpertList implements Serializable {
    private int count;
    private ArrayList<PSimRedFormExpert> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimRedFormExpert> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<PSimRedFormExpert> list) {
        this.list = list;
    }
}
