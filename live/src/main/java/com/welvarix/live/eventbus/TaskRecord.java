/*
 * Same shape as TaskPage: one int type, set by the constructor and never changed.
 */
package com.welvarix.live.eventbus;

public class TaskRecord {

    private int type;

    public TaskRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
