/*
 * Holds one row of odds: a company id and three values, all as strings.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class MatchOddData implements Serializable {

    private String company_id;
    /**
     * The three values are unlabelled text, so their meaning and order come from the data, and any
     * numeric comparison needs parsing first.
     */
    private String value1;
    private String value2;
    private String value3;

    public String getCompany_id() {
        return company_id;
    }

    public String getValue1() {
        return value1;
    }

    public String getValue2() {
        return value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
