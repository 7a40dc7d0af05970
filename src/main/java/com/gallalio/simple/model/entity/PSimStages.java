/*
 * Holds ten StageItem slots, one per named task, each made of received, stage and stage_max ints.
 * Every slot is null until its setter runs or deserialization fills it, so a caller must check for
 * null before reading a StageItem's values. The fields have package access, so other code in this
 * package can read or write them without the accessors.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimStages implements Serializable {

    StageItem appFirstLogin;
    StageItem inviteFriend;
    StageItem readInfo;
    StageItem sendComment;
    StageItem sendFirstGift;
    StageItem sendGift;
    StageItem shareInfo;
    StageItem shareLive;
    StageItem shareMessage;
    StageItem watchLive;

    /**
     * Under JavaBeans naming, this getter forms a read-only appFirstLoginAward property, while
     * setAppFirstLogin forms a separate write-only appFirstLogin property over the same field.
     */
    public StageItem getAppFirstLoginAward() {
        return appFirstLogin;
    }

    public StageItem getInviteFriend() {
        return inviteFriend;
    }

    public StageItem getReadInfo() {
        return readInfo;
    }

    public StageItem getSendComment() {
        return sendComment;
    }

    public StageItem getSendFirstGift() {
        return sendFirstGift;
    }

    public StageItem getSendGift() {
        return sendGift;
    }

    public StageItem getShareInfo() {
        return shareInfo;
    }

    public StageItem getShareLive() {
        return shareLive;
    }

    public StageItem getShareMessage() {
        return shareMessage;
    }

    public StageItem getWatchLive() {
        return watchLive;
    }

    public void setAppFirstLogin(StageItem appFirstLogin) {
        this.appFirstLogin = appFirstLogin;
    }

    public void setInviteFriend(StageItem inviteFriend) {
        this.inviteFriend = inviteFriend;
    }

    public void setReadInfo(StageItem readInfo) {
        this.readInfo = readInfo;
    }

    public void setSendComment(StageItem sendComment) {
        this.sendComment = sendComment;
    }

    public void setSendGift(StageItem sendGift) {
        this.sendGift = sendGift;
    }

    public void setShareInfo(StageItem shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareLive(StageItem shareLive) {
        this.shareLive = shareLive;
    }

    public void setWatchLive(StageItem watchLive) {
        this.watchLive = watchLive;
    }

    /**
     * Being static, an item holds no hidden reference to an enclosing PSimStages and can be built on
     * its own. It must stay Serializable because PSimStages serializes its items.
     */
    public static class StageItem implements Serializable {

        /**
         * Three ints that each stay 0 until set. Nothing here keeps stage within stage_max or
         * checks received, so values are stored as given.
         */
        int received;
        int stage;
        int stage_max;

        public int getReceived() {
            return received;
        }

        public int getStage() {
            return stage;
        }

        public int getStage_max() {
            return stage_max;
        }

        public void setReceived(int received) {
            this.received = received;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStage_max(int stage_max) {
            this.stage_max = stage_max;
        }
    }

    /**
     * setSendFirstGift and setShareMessage sit after the nested class but work like the other
     * setters, each replacing one slot.
     */
    public void setSendFirstGift(StageItem sendFirstGift) {
        this.sendFirstGift = sendFirstGift;
    }

    public void setShareMessage(StageItem shareMessage) {
        this.shareMessage = shareMessage;
    }
}
