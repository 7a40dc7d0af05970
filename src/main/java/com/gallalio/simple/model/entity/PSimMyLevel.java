/*
 * Holds a user's current level, the next level and a point total. Each level is a DataBean pairing
 * a level number with its points. Serializable covers the nested beans as well, because DataBean
 * also implements Serializable.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimMyLevel implements Serializable {
    private DataBean level;
    private DataBean next;
    int point;

    public DataBean getLevel() {
        return level;
    }

    public DataBean getNext() {
        return next;
    }

    public int getPoint() {
        return point;
    }

    public void setLevel(DataBean level) {
        this.level = level;
    }

    public void setNext(DataBean next) {
        this.next = next;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Level number and its point value. The same type describes both the current and the next
     * level.
     */
    public static class DataBean implements Serializable {
        int level;
        int point;

        public int getLevel() {
            return level;
        }

        public int getPoint() {
            return point;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPoint(int point) {
            this.point = point;
        }
    }
}
