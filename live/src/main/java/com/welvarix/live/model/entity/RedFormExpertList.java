/*
 * Bundles an int count with an ArrayList of RedFormExpert entries in a Serializable bean; the two
 * are set separately and nothing here keeps count equal to the list size.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RedFormExpertList implements Serializable {
    private int count;
    private ArrayList<RedFormExpert> list;

    public int getCount() {
        return count;
    }

    public ArrayList<RedFormExpert> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<RedFormExpert> list) {
        this.list = list;
    }
}
