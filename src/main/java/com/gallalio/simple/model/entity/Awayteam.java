package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class Awayteam implements Serializable {

    private String name_zh;
    private String short_name_zh;
    private String logo;
    private String country_logo;

    public String getCountry_logo() {
        return country_logo;
    }

    public String getLogo() {
        return logo;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getShort_name_zh() {
        return short_name_zh;
    }
}
