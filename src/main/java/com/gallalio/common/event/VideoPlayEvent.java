package com.gallalio.common.event;

public class VideoPlayEvent {

    private int code;

    public VideoPlayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
