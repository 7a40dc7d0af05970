/*
 * Serializable entry with a display name, a sport string, a target category and an int target id.
 * Plain getters and setters, with no validation of any field.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimRaceBean implements Serializable {
    private String name;
    private String sport;
    private String target_category;
    private int target_id;

    public String getName() {
        return name;
    }

    public String getSport() {
        return sport;
    }

    public String getTarget_category() {
        return target_category;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setTarget_category(String target_category) {
        this.target_category = target_category;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }
}
