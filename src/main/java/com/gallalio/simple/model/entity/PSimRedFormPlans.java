/*
 * Full plan record that carries its expert and a list of predictions alongside the same flat
 * fields as PSimRedFormPlan. Java serialization walks the whole graph: the plan, then a non-null
 * expert with that expert's recent_plans of PSimRedFormPlan rows, then each prediction and its
 * live object. Getters return the stored references and setters replace them without copying or
 * checks, so one expert or list can be shared between several plans.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Plan with its expert object and prediction list attached. expert_id is kept alongside expert and
 * is not checked against it here.
 */
public class PSimRedFormPlans implements Serializable {
    /**
     * Primitive fields default to 0 when never set, so a zero count or id may mean the value was
     * absent.
     */
    private int buy_count;
    private String create_time;
    private String due_time;
    /**
     * Java serialization of a plan with a non-null expert also serializes that object, so
     * PSimRedFormExpert must be Serializable.
     */
    private PSimRedFormExpert expert;
    private int expert_id;
    private int id;
    private int plan_status;
    /**
     * Held as text, not the float used by PSimRedFormExpert.win_rate, so convert it before
     * comparing the two.
     */
    private String plan_win_rate;
    /**
     * Null until set. Serializing a plan also serializes every prediction, and each prediction's
     * non-null live reference with it.
     */
    private ArrayList<PSimRedFormPrediction> predictions;
    private String publish_time;
    private String recommend_reason;
    private int sport_id;
    private int status;
    private String title;
    private int top;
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

    /**
     * Returns the held object itself, so changes made through it are seen by every plan that
     * shares that expert.
     */
    public PSimRedFormExpert getExpert() {
        return expert;
    }

    public int getExpert_id() {
        return expert_id;
    }

    public int getId() {
        return id;
    }

    public int getPlan_status() {
        return plan_status;
    }

    public String getPlan_win_rate() {
        return plan_win_rate;
    }

    /**
     * May return null, so check before iterating. Edits to the returned list change this plan's
     * predictions.
     */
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

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public int getUnlock_price() {
        return unlock_price;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    /**
     * Replacing the expert does not update expert_id, so set both when the expert changes.
     */
    public void setExpert(PSimRedFormExpert expert) {
        this.expert = expert;
    }

    public void setExpert_id(int expert_id) {
        this.expert_id = expert_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlan_status(int plan_status) {
        this.plan_status = plan_status;
    }

    public void setPlan_win_rate(String plan_win_rate) {
        this.plan_win_rate = plan_win_rate;
    }

    /**
     * Stores the caller's list directly, so later changes to that list show up in this plan.
     */
    public void setPredictions(ArrayList<PSimRedFormPrediction> predictions) {
        this.predictions = predictions;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUnlock_price(int unlock_price) {
        this.unlock_price = unlock_price;
    }
}
