/*
 * Event with one int type, fixed at construction and read back by getType.
 */
package com.gallalio.simple.eventbus;

public class PSimTaskRecord {

    private int type;

    public PSimTaskRecord(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
