/*
 * Wraps a single DataBean that carries one quizId, and getData returns null until setData runs.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimQuizBalanceFinished implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * quizId is a String, the same type as the id in PSimQuiz.
         */
        private String quizId;

        public String getQuizId() {
            return quizId;
        }

        public void setQuizId(String quizId) {
            this.quizId = quizId;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
