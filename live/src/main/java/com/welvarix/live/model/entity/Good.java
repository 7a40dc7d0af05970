/*
 * Describes one shop good with its category, text, image, price, validity dates and status, held
 * in mutable fields with plain accessors. The category is a small nested type holding only a
 * title, and the good keeps a reference to that object rather than the title string.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Good implements Serializable {

    private Category category;
    private String describe;
    /**
     * Both dates stay as strings, and String.compareTo orders them correctly only if every value
     * shares one fixed-width format.
     */
    private String expire_date;
    private int id;
    private String img_url;
    /**
     * Text, not a number, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String start_date;
    /**
     * 1 while the good can be exchanged.
     */
    private int status;
    private String title;

    public Category getCategory() {
        return category;
    }

    public String getDescribe() {
        return describe;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The shop category a good belongs to.
     */
    public static class Category implements Serializable {

        /**
         * Category is static, so it can be created and serialized without an enclosing Good; a
         * non-static inner class would drag its outer instance along.
         */
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
