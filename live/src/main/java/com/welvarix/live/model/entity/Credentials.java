/*
 * Holds a temporary secret id, a secret key and a session token, all Strings. Their field names
 * are camelCase with no annotation, so the response keys must match them exactly.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Credentials implements Serializable {

    private String tmpSecretId;
    private String tmpSecretKey;
    /**
     * The three values are set one at a time; nothing here checks that all of them are present.
     */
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

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
