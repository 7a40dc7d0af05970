package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class MoneyProfit implements Serializable {

    private String resid;

    public String getResid() {
        return resid;
    }
}
