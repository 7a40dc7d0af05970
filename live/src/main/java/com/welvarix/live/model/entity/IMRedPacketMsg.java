/*
 * Models a JSON message made of an action string and a data object whose "package" key holds a
 * RedPacketMsg; the nested class maps that key for both Gson and fastjson, so either parser can
 * fill it.
 */
package com.welvarix.live.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IMRedPacketMsg implements Serializable {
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
        // "package" is a Java keyword, so the field is renamed and mapped explicitly
        @JSONField(name = "package")
        @SerializedName("package")
        private RedPacketMsg packagex;

        /**
         * fastjson can bind through accessors, so they repeat the name mapping; without it the key
         * could be read or written as "packagex".
         */
        @JSONField(name = "package")
        public RedPacketMsg getPackagex() {
            return packagex;
        }

        @JSONField(name = "package")
        public void setPackagex(RedPacketMsg packagex) {
            this.packagex = packagex;
        }
    }
}
