/*
 * Event holding one string type, fixed at construction and read through getType.
 */
package com.gallalio.simple.eventbus;

public class PSimQuizSubmitEvent {

    private String type;

    public PSimQuizSubmitEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
