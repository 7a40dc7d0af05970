/*
 * Wraps a list of Screen cells in one Serializable object. Unlike ScreenResult it has a setter, so
 * the list can be swapped later; the list is stored as passed, so outside changes to it show here.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectResult implements Serializable {

    private ArrayList<Screen> select_result;

    public SelectResult(ArrayList<Screen> select_result) {
        this.select_result = select_result;
    }

    public ArrayList<Screen> getSelect_result() {
        return select_result;
    }

    public void setSelect_result(ArrayList<Screen> select_result) {
        this.select_result = select_result;
    }
}
