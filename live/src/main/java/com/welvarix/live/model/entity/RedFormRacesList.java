/*
 * Holds a count and a list of RedFormRace entries with getters only; unlike its siblings it is not
 * Serializable and has no setters.
 */
package com.welvarix.live.model.entity;

import java.util.ArrayList;

public class RedFormRacesList {
    private int count;
    private ArrayList<RedFormRace> list;

    public int getCount() {
        return count;
    }

    public ArrayList<RedFormRace> getList() {
        return list;
    }
}
