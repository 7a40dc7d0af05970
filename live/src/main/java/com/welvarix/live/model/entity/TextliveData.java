/*
 * One line of text commentary, which getTliveData returns in a list: an id, a time and the text,
 * each a string. Nothing here sorts or checks, so order and empty values come as the reply gives
 * them.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class TextliveData implements Serializable {

    private String id;
    /**
     * The match time of the line, as the commentary shows it (e.g. "45'").
     */
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
