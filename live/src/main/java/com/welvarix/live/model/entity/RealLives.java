/*
 * Pairs an int count with a list of HotLive items.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RealLives implements Serializable {

    /**
     * count is set on its own and nothing here keeps it equal to list.size(); it reads 0 until
     * set.
     */
    private int count;
    private ArrayList<HotLive> list;

    public int getCount() {
        return count;
    }

    public ArrayList<HotLive> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<HotLive> list) {
        this.list = list;
    }
}
