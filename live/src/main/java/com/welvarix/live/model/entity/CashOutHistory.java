package com.welvarix.live.model.entity;

import java.io.Serializable;

/**
 * One withdrawal of the user: the amount, when it was asked for and its state ("0" pending,
 * "1" paid, other refused).
 */
public class CashOutHistory implements Serializable {

    private String cash;
    private String create_time;
    private String status;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
