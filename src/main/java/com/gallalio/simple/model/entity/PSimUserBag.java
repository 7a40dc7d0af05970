/*
 * Pairs a PSimChatGiftBean with an int amount. gift is null and amount is 0 until set, so 0 alone
 * does not show whether a bag was ever filled.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimUserBag implements Serializable {

    private PSimChatGiftBean gift;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public PSimChatGiftBean getGift() {
        return gift;
    }

    public void setGift(PSimChatGiftBean gift) {
        this.gift = gift;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
