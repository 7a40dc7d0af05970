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
}
