package com.gallalio.simple.model.entity;

import java.util.ArrayList;

/**
 * Not Serializable and has no setters. Its fields keep null and 0 unless they are deserialized
 * directly.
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
}
