/*
 * Describes one plan on an expert's home page: its id, status, title, publish time, sport_id,
 * predictions and unlock price.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExpertHomePlan implements Serializable {

    private int id;
    /**
     * plan_status is a String while sport_id and unlock_price are ints, so the status is compared
     * as text and the numbers read 0 when absent.
     */
    private String plan_status;
    /**
     * predictions stays null, not empty, when the key is absent.
     */
    private ArrayList<RedFormPrediction> predictions;
    /**
     * publish_time stays the server's String, so parse it before sorting or comparing times.
     */
    private String publish_time;
    private int sport_id;
    private String title;
    /**
     * unlock_price is an int, so a price of 0 and a missing price look the same.
     */
    private int unlock_price;

    public int getId() {
        return id;
    }

    public String getPlan_status() {
        return plan_status;
    }

    public ArrayList<RedFormPrediction> getPredictions() {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public void setPredictions(ArrayList<RedFormPrediction> predictions) {
        this.predictions = predictions;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock_price(int unlock_price) {
        this.unlock_price = unlock_price;
    }
}
