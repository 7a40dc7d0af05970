package com.example.sharelib;

import java.io.Serializable;

/**
 * One definition of a live stream: its label (SD, HD, QHD) and pull URL.
 */
public class MultipleCopy implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
