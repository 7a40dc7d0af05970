/*
 * Wraps a single list of PSimMatchList entries. The list is null until setList runs, so callers
 * must test it before iterating.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimSportMatchScoreList implements Serializable {

    private ArrayList<PSimMatchList> list;

    public ArrayList<PSimMatchList> getList() {
        return list;
    }

    public void setList(ArrayList<PSimMatchList> list) {
        this.list = list;
    }
}
