/*
 * Event with one success flag, given at construction and returned by isSuccess.
 */
package com.gallalio.simple.eventbus;

public class onPsimLicenseChangeEvent {

    private boolean success;

    public onPsimLicenseChangeEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
