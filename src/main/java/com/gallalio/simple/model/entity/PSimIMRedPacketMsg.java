/*
 * Message envelope with an Action string and a Data body that pairs a PSimRedPacketMsg with its
 * sender; the body reports whether the message is available by deferring to the sender.
 */
package com.gallalio.simple.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.gallalio.simple.bean.PSimMessageData;

import java.io.Serializable;

public class PSimIMRedPacketMsg implements Serializable {

    /**
     * Gson reads the capitalized JSON keys Action and Data into these lowercase fields.
     */
    @SerializedName("Action")
    private String action;

    @SerializedName("Data")
    private DataDTO data;

    public String getAction() {
        return action;
    }

    public DataDTO getData() {
        return data;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * package is a Java keyword, so the field is named packagex and both fastjson and Gson map
         * it to the package key.
         */
        @JSONField(name = "package")
        @SerializedName("package")
        private PSimRedPacketMsg packagex;
        private PSimMessageData.MessageChat.Sender sender;

        @JSONField(name = "package")
        public PSimRedPacketMsg getPackagex() {
            return packagex;
        }

        public PSimMessageData.MessageChat.Sender getSender() {
            return sender;
        }

        public boolean isMsgAvailable() {

            // No sender counts as available; otherwise the answer is whatever the sender reports.
            if (sender == null) {
                return true;
            }
            return sender.isMsgAvailable();
        }



        @JSONField(name = "package")
        public void setPackagex(PSimRedPacketMsg packagex) {
            this.packagex = packagex;
        }

        public void setSender(PSimMessageData.MessageChat.Sender sender) {
            this.sender = sender;
        }
    }
}
