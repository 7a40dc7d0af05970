/*
 * Holds a list of PSimQuiz objects with a separate count.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimQuizList implements Serializable {

    /**
     * count is set apart from list, so a count of 20 can sit beside 10 items.
     */
    private int count;
    private ArrayList<PSimQuiz> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimQuiz> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(ArrayList<PSimQuiz> list) {
        this.list = list;
    }
}
