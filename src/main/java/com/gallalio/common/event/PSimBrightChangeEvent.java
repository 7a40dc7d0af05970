package com.gallalio.common.event;

public class PSimBrightChangeEvent {

    private int bright;

    public PSimBrightChangeEvent(int bright) {
        this.bright = bright;
    }

    public int getBright() {
        return bright;
    }
}
