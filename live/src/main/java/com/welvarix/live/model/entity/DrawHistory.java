/*
 * Describes one entry of the user's red packet draw history, as a paged list delivers it. Every
 * field has a SerializedName, so the Java names can change freely while the annotation strings fix
 * the response keys.
 */
package com.welvarix.live.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One red packet the user drew: a gift (category "gift", with title and icon) or coins (gold
 * amount).
 */
public class DrawHistory implements Serializable {

    /**
     * lmoId is an int, so a missing lmo_id reads as 0 and cannot be told apart from an id of 0.
     */
    @SerializedName("lmo_id")
    private int lmoId;
    /**
     * category is text; an entry whose category is null or unrecognised fits neither of the two
     * readings the class describes.
     */
    @SerializedName("category")
    private String category;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;
    /**
     * amount and goldAmount come from distinct keys, and each reads 0 when its key is missing.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("gold_amount")
    private int goldAmount;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("sender_from_text")
    private String senderFromText;
    /**
     * createTime stays the server's String; no date parsing happens here.
     */
    @SerializedName("create_time")
    private String createTime;

    public int getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGoldAmount() {
        return goldAmount;
    }

    public String getIcon() {
        return icon;
    }

    public int getLmoId() {
        return lmoId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSenderFromText() {
        return senderFromText;
    }

    public String getTitle() {
        return title;
    }

    public void setLmoId(int lmoId) {
        this.lmoId = lmoId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSenderFromText(String senderFromText) {
        this.senderFromText = senderFromText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
