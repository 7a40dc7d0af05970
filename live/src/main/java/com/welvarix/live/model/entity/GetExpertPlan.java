/*
 * Holds one expert plan record in mutable fields that are read and written through paired getters
 * and setters, with no logic or validation between them. The plan carries its author as a nested
 * RedFormExpert and its picks as a list of RedFormPrediction. Times stay as strings, while
 * counters and the price are ints. The class is Serializable but declares no serialVersionUID, so
 * Java serialization derives the version from the class shape. Adding or renaming a field
 * therefore makes earlier serialized copies unreadable.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class GetExpertPlan implements Serializable {

    private String publish_time;
    private int sport_id;
    private int buy_count;
    private String create_time;
    private String due_time;
    /**
     * Serializing a plan walks into this object, so a non-null expert must itself be Serializable
     * or writing the plan fails with NotSerializableException.
     */
    private RedFormExpert expert;
    private int id;
    /**
     * An unset int reads 0, so a plan that was never given this value looks the same as one set to
     * 0.
     */
    private int is_unlock;
    private String plan_status;
    /**
     * The setter stores the caller's list itself and the getter hands back that same list, so
     * adding or removing through either reference changes the plan. The list stays null until it
     * is set.
     */
    private ArrayList<RedFormPrediction> predictions;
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

    public RedFormExpert getExpert() {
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

    public ArrayList<RedFormPrediction> getPredictions() {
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

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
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

    public void setExpert(RedFormExpert expert) {
        this.expert = expert;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    public void setPlan_status(String plan_status) {
        this.plan_status = plan_status;
    }

    public void setPredictions(ArrayList<RedFormPrediction> predictions) {
        this.predictions = predictions;
    }

    public void setRecommend_reason(String recommend_reason) {
        this.recommend_reason = recommend_reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnlock_price(int unlock_price) {
        this.unlock_price = unlock_price;
    }
}
