/*
 * Serializable holder for a piece of text that carries one link: the link target, the text around
 * it, a title, and the start and end indexes that mark where the link sits. It has plain accessors
 * only. Nothing here checks that the indexes are in order or within the text, so whoever fills it
 * must keep them consistent.
 */
package com.gallalio.common.model;

import java.io.Serializable;

public class PSimFormatLinkData implements Serializable {

    private String title;
    private String link;
    private String otherText;
    private int startLinkIndex;
    private int endLinkIndex;

    public int getEndLinkIndex() {
        return endLinkIndex;
    }

    public String getLink() {
        return link;
    }

    public String getOtherText() {
        return otherText;
    }

    public int getStartLinkIndex() {
        return startLinkIndex;
    }

    public void setEndLinkIndex(int endLinkIndex) {
        this.endLinkIndex = endLinkIndex;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public void setStartLinkIndex(int startLinkIndex) {
        this.startLinkIndex = startLinkIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
