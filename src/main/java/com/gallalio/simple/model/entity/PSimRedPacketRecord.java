/*
 * Holds one red packet record as plain fields: four int ids (id, lmo_id, lmoi_id, uid), a create
 * time string, display strings (type, title, icon, category, nick_name, avatar) and the two
 * amounts. Every getter returns its field as stored and every setter overwrites it with no check.
 * A record whose setters never ran has 0 in each int field and null in each String field.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

/**
 * One red packet record. amount is an int and gold_amount a String, the reverse of PSimRedPacketMsg,
 * so copying between the two needs a conversion.
 */
public class PSimRedPacketRecord implements Serializable {

    private int id;
    /**
     * lmo_id and lmoi_id differ by one letter and share the type int, so calling one's setter in
     * place of the other's compiles and swaps the ids silently.
     */
    private int lmo_id;
    /**
     * Kept as a raw string with no parsing here; sorting on it compares text, which matches time
     * order only if every value uses one fixed-width format.
     */
    private String create_time;
    private int lmoi_id;
    private int uid;
    /**
     * Kept as received. Parse it before any arithmetic, and expect NumberFormatException on a
     * blank or non-numeric value.
     */
    private String gold_amount;
    private String type;
    private String title;
    private String icon;
    private String category;
    /**
     * An int, so no fraction can be held, and 0 is also what an unset record reports.
     */
    private int amount;
    private String nick_name;
    private String avatar;

    public int getId() {
        return id;
    }

    public int getLmo_id() {
        return lmo_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getLmoi_id() {
        return lmoi_id;
    }

    public int getUid() {
        return uid;
    }

    public String getGold_amount() {
        return gold_amount;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getCategory() {
        return category;
    }

    public int getAmount() {
        return amount;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLmo_id(int lmo_id) {
        this.lmo_id = lmo_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setLmoi_id(int lmoi_id) {
        this.lmoi_id = lmoi_id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setGold_amount(String gold_amount) {
        this.gold_amount = gold_amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
