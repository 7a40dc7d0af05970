/*
 * Records one gift income entry: a coin amount, a text note, a creation time and the gift as a
 * ChatGiftBean.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class GiftIncome implements Serializable {

    /**
     * Held as text, so summing incomes needs Integer.parseInt or similar first, which throws
     * NumberFormatException on a null or non-numeric value.
     */
    private String coin_count;
    private String content;
    private String create_time;
    private ChatGiftBean gift;

    public String getCoin_count() {
        return coin_count;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ChatGiftBean getGift() {
        return gift;
    }

    public void setCoin_count(String coin_count) {
        this.coin_count = coin_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGift(ChatGiftBean gift) {
        this.gift = gift;
    }
}
