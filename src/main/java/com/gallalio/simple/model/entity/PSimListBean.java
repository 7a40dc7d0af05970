/*
 * Wraps an ArrayList of PSimShortVideo under list. The list stays null rather than empty until
 * setList runs.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimListBean implements Serializable {

    private ArrayList<PSimShortVideo> list;

    public ArrayList<PSimShortVideo> getList() {
        return list;
    }

    public void setList(ArrayList<PSimShortVideo> list) {
        this.list = list;
    }
}
