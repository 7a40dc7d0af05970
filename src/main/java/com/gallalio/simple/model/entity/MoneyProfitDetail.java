/*
 * Holds the fields of MoneyProfit except resid, plus amount, fee, rate, recharge_description and
 * update_time. The class does not extend MoneyProfit, so moving data between the two means copying
 * each field by hand.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class MoneyProfitDetail implements Serializable {

    /**
     * amount is the only numeric field. As a double it reads 0.0 when unset rather than null, and
     * decimal sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    /**
     * converted_amount stays text beside the numeric amount, so comparing the two needs a parse,
     * and a null or empty string must be handled first.
     */
    private String converted_amount;
    private String create_time;
    /**
     * fee and rate are strings. Any calculation that combines them with amount must parse them and
     * decide what a null or empty value means.
     */
    private String fee;
    private String rate;
    private String recharge_description;
    private String remark;
    private String status;
    private String trano;
    /**
     * create_time and update_time are kept as raw strings; no date parsing happens here.
     */
    private String update_time;

    public double getAmount() {
        return amount;
    }

    public String getConverted_amount() {
        return converted_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFee() {
        return fee;
    }

    public String getRate() {
        return rate;
    }

    public String getRecharge_description() {
        return recharge_description;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTrano() {
        return trano;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setConverted_amount(String converted_amount) {
        this.converted_amount = converted_amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRecharge_description(String recharge_description) {
        this.recharge_description = recharge_description;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTrano(String trano) {
        this.trano = trano;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
