/*
 * Serializable record of one order, holding an id, order_number, status, create_time, exc_number
 * and total_price, plus a linked Good object and its good_id. Each value passes through plain
 * accessors with no checks or conversion.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Order implements Serializable {
    /**
     * The fields have no access modifier, so classes in this package can change them without using
     * the setters.
     */
    String create_time;
    int exc_number;
    /**
     * good and good_id are stored separately, so nothing keeps good_id equal to any id inside
     * good, and good may be null while good_id is set.
     */
    Good good;
    int good_id;
    int id;
    String order_number;
    int status;
    /**
     * total_price is kept as a string, so any arithmetic on it needs parsing by the caller.
     */
    String total_price;

    public String getCreate_time() {
        return create_time;
    }

    public int getExc_number() {
        return exc_number;
    }

    public Good getGood() {
        return good;
    }

    public int getGood_id() {
        return good_id;
    }

    public int getId() {
        return id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExc_number(int exc_number) {
        this.exc_number = exc_number;
    }

    public void setGood(Good good) {
        this.good = good;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
