/*
 * One entry of a profit history, as getProfitLog returns it in a list: text, a time and an amount,
 * all strings stored as set. profit stays text, so summing entries needs parsing first.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class ProfitLog implements Serializable {

    private String content;
    private String create_time;
    private String profit;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getProfit() {
        return profit;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }
}
