package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class Credentials implements Serializable {

    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;

    public String getSessionToken() {
        return sessionToken;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }
}
