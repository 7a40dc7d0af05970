/*
 * One bag entry: a ChatGiftBean and how many of it the user holds. amount is an int, so an unset
 * value reads 0.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class UserBag implements Serializable {

    private ChatGiftBean gift;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public ChatGiftBean getGift() {
        return gift;
    }

    public void setGift(ChatGiftBean gift) {
        this.gift = gift;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
