/*
 * Carries bind_phone from the phone binding check as a String, so test its value by comparing
 * text.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class CheckThirdBindPhoneRes implements Serializable {

    private String bind_phone;

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }
}
