/*
 * Wraps a single mobile string in a serializable object, set once through the constructor.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class PhoneCodeBody implements Serializable {


    public String mobile;

    public PhoneCodeBody(String mobile) {
        this.mobile = mobile;
    }
}
