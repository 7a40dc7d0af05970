/*
 * Maps one send history record to and from JSON through Gson's @SerializedName keys. It combines
 * ids (id, uid, lm_id, liveid, anchorid), user and anchor display strings, a string amount, int
 * status and flag fields, a duration and a raw create time. Every field is plain storage: getters
 * return it as stored and setters overwrite it without checks. Because the keys come from the
 * annotations, renaming a field keeps its key while editing an annotation string changes what is
 * read.
 */
package com.gallalio.simple.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PSimSendHistory implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("uid")
    private int uid;
    /**
     * The key here is lm_id, not the lmo_id or lmoi_id of PSimReturnHistory. The names look alike
     * but they are different keys.
     */
    @SerializedName("lm_id")
    private int lmId;
    @SerializedName("category")
    private String category;
    /**
     * liveid and anchorid have no underscore in their keys, unlike most keys here, so the
     * annotation strings must stay exactly as written.
     */
    @SerializedName("liveid")
    private int liveid;
    @SerializedName("anchorid")
    private int anchorid;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * The is_* and only_* values are ints rather than booleans. Test them against a number, where
     * 0 is also what a missing key gives.
     */
    @SerializedName("is_anchor_admin")
    private int isAnchorAdmin;
    @SerializedName("is_anchor")
    private int isAnchor;
    /**
     * A separate name from nickName. Either can be null while the other is set.
     */
    @SerializedName("anchor_name")
    private String anchorName;
    /**
     * amount is a String here, while PSimReturnHistory holds it as an int. Parse it before doing
     * arithmetic, and expect a possible null or a non-numeric value.
     */
    @SerializedName("amount")
    private String amount;
    /**
     * An int code whose values are not named here. An absent key gives 0, the same as an explicit
     * 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("is_return")
    private int isReturn;
    /**
     * The unit, seconds, comes only from the key name. Nothing here converts it.
     */
    @SerializedName("duration_seconds")
    private int durationSeconds;
    @SerializedName("only_attent")
    private int onlyAttent;
    @SerializedName("only_liveroom")
    private int onlyLiveroom;
    @SerializedName("sender_from_text")
    private String senderFromText;
    /**
     * Raw string with no parsing here. It uses the same key as in PSimReturnHistory but is a
     * separate field in a separate type.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("avatar")
    private String avatar;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getLmId() {
        return lmId;
    }

    public String getCategory() {
        return category;
    }

    public int getLiveid() {
        return liveid;
    }

    public int getAnchorid() {
        return anchorid;
    }

    public String getNickName() {
        return nickName;
    }

    public int getIsAnchorAdmin() {
        return isAnchorAdmin;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public String getAnchorName() {
        return anchorName;
    }

    /**
     * Returns the raw string. For example "10" must go through Integer.parseInt before adding,
     * while "10.5" makes parseInt throw, so a decimal amount needs Double.parseDouble or new
     * BigDecimal instead.
     */
    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public int getIsReturn() {
        return isReturn;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getOnlyAttent() {
        return onlyAttent;
    }

    public int getOnlyLiveroom() {
        return onlyLiveroom;
    }

    public String getSenderFromText() {
        return senderFromText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setLmId(int lmId) {
        this.lmId = lmId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLiveid(int liveid) {
        this.liveid = liveid;
    }

    public void setAnchorid(int anchorid) {
        this.anchorid = anchorid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIsAnchorAdmin(int isAnchorAdmin) {
        this.isAnchorAdmin = isAnchorAdmin;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsReturn(int isReturn) {
        this.isReturn = isReturn;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setOnlyAttent(int onlyAttent) {
        this.onlyAttent = onlyAttent;
    }

    public void setOnlyLiveroom(int onlyLiveroom) {
        this.onlyLiveroom = onlyLiveroom;
    }

    public void setSenderFromText(String senderFromText) {
        this.senderFromText = senderFromText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
