/*
 * A message with a title, content and create_time, all held as strings and set or read without
 * checks. create_time stays text, so ordering or date math needs parsing by the caller.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class SystemMeaasge implements Serializable {

    private String content;
    private String create_time;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
