/*
 * One page of notice items of any type T. notifies holds this page's items, and total_count is a
 * separate figure that nothing here ties to the list size. Neither field is Serializable-bound,
 * and notifies stays null until it is set.
 */
package com.gallalio.simple.model.entity;

import java.util.ArrayList;

public class PSimNotifyPageInfo<T> {
    private int total_count;
    private ArrayList<T> notifies;

    public ArrayList<T> getNotifies() {
        return notifies;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setNotifies(ArrayList<T> notifies) {
        this.notifies = notifies;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
