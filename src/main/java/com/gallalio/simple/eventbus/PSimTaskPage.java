/*
 * Event holding an int type, set in the constructor and returned by getType.
 */
package com.gallalio.simple.eventbus;

public class PSimTaskPage {

    private int type;

    public PSimTaskPage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
