/*
 * Plain data holder for one chat row. Each field has its own getter and setter, with no checks or
 * derived values. A field that is never set keeps the Java default: null, false or 0.
 */
package com.tx.im.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One row of the chat: the IM message and what the holders show of it. msgType: 0 text, 32 image,
 * 112 face, 128 custom.
 */
public class PsimMessageInfo {
    /**
     * The holders compare getMsgType against these constants to choose what they show.
     */
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_IMAGE = 32;
    public static final int MSG_TYPE_CUSTOM_FACE = 112;
    public static final int MSG_TYPE_CUSTOM = 128;

    private String id;
    private boolean self;
    private int msgType;
    /**
     * Seconds.
     */
    private long msgTime;
    /**
     * Can hold any object; a reader must cast it back to whatever type the setter stored.
     */
    private Object extra;
    private String dataPath;
    /**
     * Both image sizes stay 0 until they are set, so a reader must handle a 0 size.
     */
    private int imgWidth;
    private int imgHeight;
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /**
     * Seconds, not milliseconds, so a Date built from this needs msgTime * 1000.
     */
    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
