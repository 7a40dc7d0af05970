package com.gallalio.simple.model.entity;

import java.io.Serializable;

/**
 * Carries category, title, icon and gold_amount. As in PSimRedPacketRecord, gold_amount is a String
 * and is not parsed here.
 */
public class PSimRedPacketResult implements Serializable {

    private String category;
    private String gold_amount;
    private String icon;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getGold_amount() {
        return gold_amount;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGold_amount(String gold_amount) {
        this.gold_amount = gold_amount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
