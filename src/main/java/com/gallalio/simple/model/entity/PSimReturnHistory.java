/*
 * Maps one history entry to and from JSON through Gson's @SerializedName, so each Java field name
 * can differ from its snake_case key. The annotation strings, not the field names, decide the
 * keys: renaming anchorName keeps the key anchor_name, while editing an annotation string changes
 * what is read. Fields are plain storage. The getters return them as stored and the setters
 * overwrite them with no check or conversion.
 */
package com.gallalio.simple.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PSimReturnHistory implements Serializable {

    /**
     * An int field whose key is absent or null keeps 0, so 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("amount")
    private int amount;
    /**
     * anchorName and nickName are separate keys, and either can be null on its own.
     */
    @SerializedName("anchor_name")
    private String anchorName;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("category")
    private String category;
    /**
     * Times stay as the raw strings received and are never parsed here. Compare them only after
     * parsing.
     */
    @SerializedName("create_time")
    private String createTime;
    /**
     * An int here, while PSimRedPacketRecord keeps gold_amount as a String. Copying across needs
     * Integer.parseInt, which throws NumberFormatException on blank text. A fractional JSON number
     * such as 1.5 fails to parse into this int.
     */
    @SerializedName("gold_amount")
    private int goldAmount;
    @SerializedName("icon")
    private String icon;
    @SerializedName("id")
    private int id;
    /**
     * The keys lmo_id and lmoi_id differ by one letter. Mixing up these two annotations would swap
     * the ids silently.
     */
    @SerializedName("lmo_id")
    private int lmoId;
    @SerializedName("lmoi_id")
    private int lmoiId;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * A second raw time string next to createTime. Nothing here relates or orders the two.
     */
    @SerializedName("order_time")
    private String orderTime;
    /**
     * Display text stored exactly as received, with the same key as in PSimSendHistory.
     */
    @SerializedName("sender_from_text")
    private String senderFromText;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    /**
     * Like every int field here, uid is 0 when its key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("uid")
    private int uid;

    public int getAmount() {
        return amount;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAvatar() {
        return avatar;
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

    public int getId() {
        return id;
    }

    public int getLmoId() {
        return lmoId;
    }

    public int getLmoiId() {
        return lmoiId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getSenderFromText() {
        return senderFromText;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoldAmount(int goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLmoId(int lmoId) {
        this.lmoId = lmoId;
    }

    public void setLmoiId(int lmoiId) {
        this.lmoiId = lmoiId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setSenderFromText(String senderFromText) {
        this.senderFromText = senderFromText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
