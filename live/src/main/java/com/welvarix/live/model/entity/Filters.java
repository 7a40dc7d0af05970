/*
 * Holds three int values, filterSrc, unFilterSrc and tag, each 0 until set; the class has no
 * annotations and no behaviour beyond its accessors.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Filters implements Serializable {

    private int filterSrc;
    private int tag;
    private int unFilterSrc;

    public int getFilterSrc() {
        return filterSrc;
    }

    public int getTag() {
        return tag;
    }

    public int getUnFilterSrc() {
        return unFilterSrc;
    }

    public void setFilterSrc(int filterSrc) {
        this.filterSrc = filterSrc;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setUnFilterSrc(int unFilterSrc) {
        this.unFilterSrc = unFilterSrc;
    }
}
