package com.gallalio.simple.model.entity;

import java.util.ArrayList;

/**
 * Not Serializable. Its fields keep null and 0 until they are set or deserialized.
 */
public class PSimRedFormRacesList {
    private int count;
    private ArrayList<PSimRedFormRace> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimRedFormRace> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<PSimRedFormRace> list) {
        this.list = list;
    }
}
