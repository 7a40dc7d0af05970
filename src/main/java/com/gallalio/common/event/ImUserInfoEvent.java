package com.gallalio.common.event;

public class ImUserInfoEvent {

    private String userId;

    public ImUserInfoEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
