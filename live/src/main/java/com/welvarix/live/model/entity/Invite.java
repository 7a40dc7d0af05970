/*
 * Holds invite counts for today and in total, both as strings, plus a list of InviteAgent entries;
 * it only stores what it is given.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Invite implements Serializable {
    String count_today;
    String count_total;
    ArrayList<InviteAgent> list;


    public String getCount_today() {
        return count_today;
    }

    public String getCount_total() {
        return count_total;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up here; it is null until set.
     */
    public ArrayList<InviteAgent> getList() {
        return list;
    }

    public void setCount_today(String count_today) {
        this.count_today = count_today;
    }

    public void setCount_total(String count_total) {
        this.count_total = count_total;
    }

    public void setList(ArrayList<InviteAgent> list) {
        this.list = list;
    }
}
