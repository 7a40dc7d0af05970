/*
 * Event with one boolean set at construction, which isShow returns unchanged.
 */
package com.gallalio.simple.eventbus;

public class PsimIMEChangeEvent {

    private boolean show;

    public PsimIMEChangeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
