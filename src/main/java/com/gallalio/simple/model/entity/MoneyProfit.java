/*
 * Holds six string fields, resid, trano, remark, converted_amount, status and create_time, kept
 * exactly as given with no parsing. Because the amount and the time are text, any sorting or
 * arithmetic must parse them first and deal with null or malformed values there. MoneyProfitDetail
 * repeats all of these except resid.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class MoneyProfit implements Serializable {

    private String resid;
    private String trano;
    private String remark;
    private String converted_amount;
    private String status;
    private String create_time;

    public String getConverted_amount() {
        return converted_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getResid() {
        return resid;
    }

    public String getStatus() {
        return status;
    }

    public String getTrano() {
        return trano;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public void setTrano(String trano) {
        this.trano = trano;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setConverted_amount(String converted_amount) {
        this.converted_amount = converted_amount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
