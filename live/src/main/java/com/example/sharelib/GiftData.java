/*
 * Holds one gift as a serializable record: id, title, icon, price, count, bag, animation and its
 * type are all text, with a nested Sender for who sent it and an int TAG. The class has only
 * getters and setters, checks nothing and keeps whatever it is given. Because it is Serializable,
 * a whole gift, sender included, can be passed between screens in one piece.
 */
package com.example.sharelib;

import java.io.Serializable;

/**
 * A gift of the live room's gift panel or of a received gift message; TAG marks the gift picked
 * in the panel (1) or not (0).
 */
public class GiftData implements Serializable {

    private String id;
    private String title;
    private String icon;
    /**
     * Price and count are stored as strings, so a caller that adds or compares them must parse
     * them; nothing here checks their format.
     */
    private String price;
    private String count;
    private String bag;
    private String animation;
    private String animat_type;
    /**
     * Null until setSender is called, so readers must allow a gift with no sender.
     */
    private Sender sender;
    /**
     * An int field, so it reads 0 when never set.
     */
    private int TAG;

    public String getAnimat_type() {
        return animat_type;
    }

    public String getAnimation() {
        return animation;
    }

    public String getBag() {
        return bag;
    }

    public String getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public Sender getSender() {
        return sender;
    }

    public int getTAG() {
        return TAG;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Must be Serializable too, because serializing a GiftData with a non-null sender would
     * otherwise fail.
     */
    public static class Sender implements Serializable {

        private String id;
        private String nick_name;
        private String avatar;
        private String user_level;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_level() {
            return user_level;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setBag(String bag) {
        this.bag = bag;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setAnimat_type(String animat_type) {
        this.animat_type = animat_type;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void setTAG(int TAG) {
        this.TAG = TAG;
    }
}
