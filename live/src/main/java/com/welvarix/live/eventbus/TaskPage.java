/*
 * Event holding one int type, fixed at construction and read-only afterwards.
 */
package com.welvarix.live.eventbus;

public class TaskPage {

    private int type;

    public TaskPage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
