/*
 * Holds an int id, an icon string and a bgcolor string. bgcolor is kept as text, so turning it
 * into a color, and dealing with null or malformed values, happens in whatever code reads it.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimLiveBadge implements Serializable {

    private int id;
    private String icon;
    private String bgcolor;

    public String getBgcolor() {
        return bgcolor;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }
}
