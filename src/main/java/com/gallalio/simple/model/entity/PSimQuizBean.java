package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimQuizBean implements Serializable {

    private PSimQuiz quiz;
    private String sum_amount;
    private ArrayList<String> user_votes;

    public PSimQuiz getQuiz() {
        return quiz;
    }

    public String getSum_amount() {
        return sum_amount;
    }

    public ArrayList<String> getUser_votes() {
        return user_votes;
    }
}
