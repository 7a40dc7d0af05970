/*
 * Holds the select_math list of PSimScreen entries. The list is null until set, which is not the
 * same as an empty list.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimScreenResult implements Serializable {

    private ArrayList<PSimScreen> select_math;

    public ArrayList<PSimScreen> getSelect_math() {
        return select_math;
    }

    public void setSelect_math(ArrayList<PSimScreen> select_math) {
        this.select_math = select_math;
    }
}
