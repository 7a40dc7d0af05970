/*
 * Carries two unread counts, unReadCount and unsysReadCount, each 0 until set. Unlike the
 * surrounding entity classes, it does not implement Serializable.
 */
package com.gallalio.simple.model.entity;

public class PSimUpdateUnReadMsgEvent {

    private int unReadCount;
    private int unsysReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public int getUnsysReadCount() {
        return unsysReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setUnsysReadCount(int unsysReadCount) {
        this.unsysReadCount = unsysReadCount;
    }
}
