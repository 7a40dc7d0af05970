/*
 * Holds one record of content, a consume_type, an amount and a create_time, all Strings with no
 * checks.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimProfit implements Serializable {

    private String content;
    /**
     * consume_type is a String, and nothing here ties it to a PSimProfitConsumeType id.
     */
    private String consume_type;
    /**
     * amount is text, so any sum needs parsing first.
     */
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setConsume_type(String consume_type) {
        this.consume_type = consume_type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
