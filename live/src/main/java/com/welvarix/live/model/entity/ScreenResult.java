package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The events chosen in the filter, handed back to the score list.
 */
public class ScreenResult implements Serializable {

    private ArrayList<Screen> select_math;

    public ScreenResult(ArrayList<Screen> select_math) {
        this.select_math = select_math;
    }

    public ArrayList<Screen> getSelect_math() {
        return select_math;
    }
}
