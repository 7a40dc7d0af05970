/*
 * Groups a named list of News items with a background image address.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MultipleNews implements Serializable {

    private String app_bg_img;
    private String name;
    /**
     * The list is stored and returned by reference, so a caller that appends to the result of
     * getNews changes this group's contents.
     */
    private ArrayList<News> news;

    public String getApp_bg_img() {
        return app_bg_img;
    }

    public String getName() {
        return name;
    }

    public ArrayList<News> getNews() {
        return news;
    }

    public void setApp_bg_img(String app_bg_img) {
        this.app_bg_img = app_bg_img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNews(ArrayList<News> news) {
        this.news = news;
    }
}
