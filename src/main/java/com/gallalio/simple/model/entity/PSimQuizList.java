package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimQuizList implements Serializable {

    private int count;
    private ArrayList<PSimQuiz> list;

    public int getCount() {
        return count;
    }

    public ArrayList<PSimQuiz> getList() {
        return list;
    }
}
