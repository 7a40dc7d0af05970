package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimGetExpertHomePlan implements Serializable {

    private int id;
    private String plan_status;
    private ArrayList<PSimRedFormPrediction> predictions;
    private String publish_time;
    private int sport_id;
    private String title;
    private int unlock_price;

    public int getId() {
        return id;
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
