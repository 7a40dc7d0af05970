/*
 * Serializable pair of a count and a list of PSimHotLive items. The count is stored apart from the
 * list and is not derived from its size.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimRealLives implements Serializable {

    private int count;
    private ArrayList<PSimHotLive> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimHotLive> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<PSimHotLive> list) {
        this.list = list;
    }
}
