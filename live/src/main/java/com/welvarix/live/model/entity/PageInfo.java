/*
 * Wraps one page of results in a typed list.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PageInfo<T> implements Serializable {

    /**
     * T is erased at run time, so anything building a PageInfo from data must be given the element
     * type separately.
     */
    private ArrayList<T> list;

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }
}
