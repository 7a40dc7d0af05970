/*
 * Holds one address entry as the server sends it: name, mobile, province, city, district, the
 * address line, its id and a default flag. Every field is a String with a plain getter and setter,
 * and with no name annotations each field name is also its response key.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Address implements Serializable {

    private String address;
    private String city;
    private String district;
    /**
     * id is a String, so compare ids with equals, not ==.
     */
    private String id;
    /**
     * isdefault is text, not a boolean, so test it by comparing strings; a missing key leaves it
     * null rather than false.
     */
    private String isdefault;
    private String mobile;
    private String name;
    private String province;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
