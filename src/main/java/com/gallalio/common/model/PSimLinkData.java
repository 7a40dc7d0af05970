/*
 * Serializable pair of a text and a colour, both kept as strings, with a getter and setter for
 * each.
 */
package com.gallalio.common.model;

import java.io.Serializable;

public class PSimLinkData implements Serializable {

    private String text;
    private String color;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setText(String text) {
        this.text = text;
    }
}
