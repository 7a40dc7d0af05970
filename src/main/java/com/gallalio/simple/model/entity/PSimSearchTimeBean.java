/*
 * Holds a text label, an upTime string, an int count and a selected flag. The only constructor
 * takes all four, so every instance starts with each value given.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimSearchTimeBean implements Serializable {

    private String text;
    private String upTime;
    private int count;
    private boolean selected;

    public PSimSearchTimeBean(String text, String upTime, int count, boolean selected) {
        this.text = text;
        this.upTime = upTime;
        this.count = count;
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public String getUpTime() {
        return upTime;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Each instance keeps its own flag, and nothing here clears the others. A single-choice list
     * must unset the previous item itself.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
