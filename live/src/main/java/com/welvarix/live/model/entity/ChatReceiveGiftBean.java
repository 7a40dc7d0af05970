/*
 * Describes one received gift event: the sender's uid, avatar, name and level, and the gift's id,
 * name, icon, count, gif value, gifUrl and gitType.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class ChatReceiveGiftBean implements Serializable {

    private String uid;
    /**
     * Only the String fields can be null; level, giftCount, gif and gitType default to 0.
     */
    private String avatar;
    private String userNiceName;
    private int level;
    private String giftId;
    /**
     * giftCount is an int, so an absent count reads as 0, not 1.
     */
    private int giftCount;
    private String giftName;
    private String giftIcon;
    /**
     * gif and gitType are ints kept as they are set; nothing in this class gives them a meaning or
     * checks them against gifUrl.
     */
    private int gif;
    private String gifUrl;
    private int gitType;

    public String getAvatar() {
        return avatar;
    }

    public int getGif() {
        return gif;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGitType() {
        return gitType;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGitType(int gitType) {
        this.gitType = gitType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }
}
