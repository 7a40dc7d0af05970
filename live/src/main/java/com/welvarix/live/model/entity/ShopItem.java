/*
 * One shop listing with an id, a price, a thumbnail and a title, each a string stored as set.
 * price is text, so any arithmetic needs parsing first, and thumb_urls holds a single String.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class ShopItem implements Serializable {

    private String id;
    private String price;
    private String thumb_urls;
    private String title;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb_urls() {
        return thumb_urls;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setThumb_urls(String thumb_urls) {
        this.thumb_urls = thumb_urls;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
