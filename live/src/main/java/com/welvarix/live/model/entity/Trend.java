/*
 * One post in a feed, which the Moment calls of APIService return in lists: text, images,
 * counters, flags and the posting User. Every scalar is a string, flags included. photos is stored
 * and returned by reference, so changes to the list from getPhotos show in the Trend. The nested
 * User and its Profile are Serializable, so a Trend can be serialized whole.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class Trend implements Serializable {

    private String blur_image_url;
    /**
     * collected and liked are string flags with no default, so a missing value reads as null, not
     * "0" as UserRegist's getIs_anchor gives.
     */
    private String collected;
    private String comment_count;
    private String content;
    private String create_time;
    private String id;
    private String image_url;
    private String liked;
    /**
     * photos may be null until set, so check it before iterating.
     */
    private ArrayList<String> photos;
    private String type;
    /**
     * unlock_price and unlocked are text like the rest; nothing here links them, so a caller
     * reading the price must parse it and handle null or empty values.
     */
    private String unlock_price;
    private String unlocked;
    private User user;

    public String getBlur_image_url() {
        return blur_image_url;
    }

    public String getCollected() {
        return collected;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getLiked() {
        return liked;
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public String getType() {
        return type;
    }

    public String getUnlock_price() {
        return unlock_price;
    }

    public String getUnlocked() {
        return unlocked;
    }

    public User getUser() {
        return user;
    }

    public void setBlur_image_url(String blur_image_url) {
        this.blur_image_url = blur_image_url;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnlock_price(String unlock_price) {
        this.unlock_price = unlock_price;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
