package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimGetExpertPlan implements Serializable {

    private String publish_time;
    private int sport_id;
    private int buy_count;
    private String create_time;
    private String due_time;
    private PSimRedFormExpert expert;
    private int id;
    private int is_unlock;
    private String plan_status;
    private ArrayList<PSimRedFormPrediction> predictions;
    private String recommend_reason;
    private String title;
    private int unlock_price;

    public int getBuy_count() {
        return buy_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDue_time() {
        return due_time;
    }

    public PSimRedFormExpert getExpert() {
        return expert;
    }

    public int getId() {
        return id;
    }

    public int getIs_unlock() {
        return is_unlock;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public ArrayList<PSimRedFormPrediction> getPredictions() {
        return predictions;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getRecommend_reason() {
        return recommend_reason;
    }

    public int getSport_id() {
        return sport_id;
    }

    public String getTitle() {
        return title;
    }

    public int getUnlock_price() {
        return unlock_price;
    }
}
