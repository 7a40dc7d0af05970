/*
 * Holds one red packet message: the packet's own fields, the sending user as a SenderBean and the
 * packet's items as a list of ItemsBean, all as plain fields with getters and setters. The nested
 * classes are static, so each can be built and serialized on its own without a PSimRedPacketMsg.
 * Writing a message with Java object streams writes sender and every item too. Nothing here
 * validates values or keeps stored counts in step with the data.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One red packet with its sender and item list. amount is a String while gold_amount is an int;
 * PSimRedPacketRecord uses the opposite types.
 */
public class PSimRedPacketMsg implements Serializable {

    private int id;
    private String amount;
    private String create_time;
    /**
     * duration_seconds and create_time_stamp are longs, so values beyond the int range are kept.
     * create_time is a separate String and is not derived from create_time_stamp.
     */
    private long duration_seconds;
    private String liveid;
    /**
     * only_attent and only_room are Strings rather than booleans, so callers compare their text.
     */
    private String only_attent;
    private String orderid;
    private int status;
    /**
     * anchorid is written by two setters, setAnchoid and setAnchorid, and read by getAnchoid;
     * whichever setter runs last decides the stored value.
     */
    private String anchorid;
    private String only_room;
    private int gold_amount;
    private int sort;
    /**
     * SenderBean is Serializable, so it is written along with this message.
     */
    private SenderBean sender;
    /**
     * The message has its own nick_name, separate from sender's nick_name, and setting one does
     * not change the other.
     */
    private String nick_name;
    private long create_time_stamp;
    /**
     * item_count is stored on its own and is not computed from items.size(), so the two can
     * differ, and items stays null until set.
     */
    private int item_count;
    private String category;
    /**
     * ItemsBean is Serializable as well, so item rows are written along with this message.
     * The List implementation itself must also be serializable.
     */
    private List<ItemsBean> items;

    public int getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public long getDuration_seconds() {
        return duration_seconds;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getOnly_attent() {
        return only_attent;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getStatus() {
        return status;
    }

    public String getAnchoid() {
        return anchorid;
    }

    public String getOnly_room() {
        return only_room;
    }

    public int getGold_amount() {
        return gold_amount;
    }

    public int getSort() {
        return sort;
    }

    public SenderBean getSender() {
        return sender;
    }

    public String getNick_name() {
        return nick_name;
    }

    public long getCreate_time_stamp() {
        return create_time_stamp;
    }

    public int getItem_count() {
        return item_count;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by this message.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDuration_seconds(long duration_seconds) {
        this.duration_seconds = duration_seconds;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setOnly_attent(String only_attent) {
        this.only_attent = only_attent;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAnchoid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setOnly_room(String only_room) {
        this.only_room = only_room;
    }

    public void setGold_amount(int gold_amount) {
        this.gold_amount = gold_amount;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSender(SenderBean sender) {
        this.sender = sender;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setCreate_time_stamp(long create_time_stamp) {
        this.create_time_stamp = create_time_stamp;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One sender, with a name, id, level and avatar, each stored as given with no checks.
     */
    public static class SenderBean implements Serializable {

        private String nick_name;
        private int id;
        private int user_level;
        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public int getId() {
            return id;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One item of the packet. Its price, item_count and sort are ints that stay 0 until set.
     */
    public static class ItemsBean implements Serializable {

        private int price;
        private String create_time;
        private int item_count;
        private String icon;
        private String title;
        private int sort;
        /**
         * gold_amount is typed Object here, unlike the int on the message, so any value can be
         * stored. Serializing the item fails with NotSerializableException if that value is not
         * Serializable.
         */
        private Object gold_amount;
        private int status;
        private int id;
        /**
         * lm_id, giftid and id are separate ints, and nothing here ties them to one another.
         */
        private int lm_id;
        private int giftid;

        public int getPrice() {
            return price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getItem_count() {
            return item_count;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getSort() {
            return sort;
        }

        public Object getGold_amount() {
            return gold_amount;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public int getLm_id() {
            return lm_id;
        }

        public int getGiftid() {
            return giftid;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setItem_count(int item_count) {
            this.item_count = item_count;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setGold_amount(Object gold_amount) {
            this.gold_amount = gold_amount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLm_id(int lm_id) {
            this.lm_id = lm_id;
        }

        public void setGiftid(int giftid) {
            this.giftid = giftid;
        }
    }

    /**
     * Writes the same anchorid field as setAnchoid above.
     */
    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }
}
