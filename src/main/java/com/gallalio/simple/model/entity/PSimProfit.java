package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimProfit implements Serializable {

    private String content;
    private String consume_type;
    private String amount;
    private String create_time;

    public String getAmount() {
        return amount;
    }

    public String getConsume_type() {
        return consume_type;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
