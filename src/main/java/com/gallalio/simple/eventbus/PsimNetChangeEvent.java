/*
 * Event with one boolean that the constructor sets and isAvailable returns; no setter changes it.
 */
package com.gallalio.simple.eventbus;

public class PsimNetChangeEvent {

    private boolean available;

    public PsimNetChangeEvent(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
