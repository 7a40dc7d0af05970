/*
 * Serializable holder of a credentials response: a Credentials object, an expiration string,
 * expiredTime and startTime as longs, and a requestId. Plain getters and setters; nothing here
 * computes or checks validity.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimQCloudData implements Serializable {

    private Credentials credentials;
    /**
     * expiration and expiredTime are stored independently, with no check that they describe the
     * same moment.
     */
    private String expiration;
    private long expiredTime;
    private String requestId;
    private long startTime;

    public Credentials getCredentials() {
        return credentials;
    }

    public String getExpiration() {
        return expiration;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
