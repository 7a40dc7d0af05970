/*
 * Describes the away side of a match: name_zh, short_name_zh, a logo and a country_logo, all
 * Strings stored under their response keys.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Awayteam implements Serializable {

    /**
     * name_zh and short_name_zh are separate keys, so a missing short name does not fall back to
     * the full one.
     */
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

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setShort_name_zh(String short_name_zh) {
        this.short_name_zh = short_name_zh;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }
}
