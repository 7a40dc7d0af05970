/*
 * Gathers check-in counters, a gold int and three nested objects (Award, PSimMyLevel, PSimStages)
 * into one serializable object. Fields are package-private, so classes in the same package can
 * read and write them without the accessors. Each int starts at 0 and each reference at null until
 * set, so getAward, getLevel and getTasks can return null.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

/**
 * Serializing this object also requires Award, PSimMyLevel and PSimStages to be Serializable whenever they
 * are set.
 */
public class PSimTaskInfo implements Serializable {

    int checkin;
    int checkin_continuous;
    /**
     * checkin_continuous_accumulation and its _new variant are separate ints. Nothing here keeps
     * them in step, so setting one leaves the other unchanged.
     */
    int checkin_continuous_accumulation;
    int checkin_continuous_accumulation_new;
    /**
     * A plain count stored as received. checkin_nth_status is a separate string, and nothing here
     * keeps the two consistent.
     */
    int checkin_nth;
    /**
     * "supply" when the day can still be signed afterwards.
     */
    String checkin_nth_status;
    /**
     * The misspelled name is what maps to its key, so correcting the spelling would stop it being
     * filled.
     */
    int checkin_nearest_contious;
    /**
     * An int, so any value above 2147483647 cannot be held, and 0 also means unset.
     */
    int gold;
    Award award;
    PSimMyLevel level;
    /**
     * Each StageItem inside PSimStages is null when its key is absent. A chain such as
     * getTasks().getSendGift().getStage() therefore needs two null checks.
     */
    PSimStages tasks;

    public Award getAward() {
        return award;
    }

    public int getCheckin() {
        return checkin;
    }

    public int getCheckin_continuous() {
        return checkin_continuous;
    }

    public int getCheckin_continuous_accumulation() {
        return checkin_continuous_accumulation;
    }

    public int getCheckin_continuous_accumulation_new() {
        return checkin_continuous_accumulation_new;
    }

    public int getCheckin_nth() {
        return checkin_nth;
    }

    public String getCheckin_nth_status() {
        return checkin_nth_status;
    }

    public int getCheckin_nearest_contious() {
        return checkin_nearest_contious;
    }

    public int getGold() {
        return gold;
    }

    public PSimMyLevel getLevel() {
        return level;
    }

    public PSimStages getTasks() {
        return tasks;
    }

    public void setAward(Award award) {
        this.award = award;
    }

    public void setCheckin(int checkin) {
        this.checkin = checkin;
    }

    public void setCheckin_continuous(int checkin_continuous) {
        this.checkin_continuous = checkin_continuous;
    }

    public void setCheckin_nearest_contious(int checkin_nearest_contious) {
        this.checkin_nearest_contious = checkin_nearest_contious;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setLevel(PSimMyLevel level) {
        this.level = level;
    }

    public void setTasks(PSimStages tasks) {
        this.tasks = tasks;
    }

    public void setCheckin_continuous_accumulation(int checkin_continuous_accumulation) {
        this.checkin_continuous_accumulation = checkin_continuous_accumulation;
    }

    public void setCheckin_continuous_accumulation_new(int checkin_continuous_accumulation_new) {
        this.checkin_continuous_accumulation_new = checkin_continuous_accumulation_new;
    }

    public void setCheckin_nth(int checkin_nth) {
        this.checkin_nth = checkin_nth;
    }

    public void setCheckin_nth_status(String checkin_nth_status) {
        this.checkin_nth_status = checkin_nth_status;
    }
}
