/*
 * Groups a PSimQuiz with a sum_amount String and a list of user_votes Strings.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimQuizBean implements Serializable {

    private PSimQuiz quiz;
    /**
     * sum_amount is text, so it must be parsed before any arithmetic.
     */
    private String sum_amount;
    /**
     * The list is stored and returned as the same object, so callers share it.
     */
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

    public void setQuiz(PSimQuiz quiz) {
        this.quiz = quiz;
    }

    public void setSum_amount(String sum_amount) {
        this.sum_amount = sum_amount;
    }

    public void setUser_votes(ArrayList<String> user_votes) {
        this.user_votes = user_votes;
    }
}
