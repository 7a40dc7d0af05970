/*
 * Holds a typed message: type is a string, and data nests a DataBean whose oper holds a uid, an
 * operate_announcement and a PSimUserRegist user.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimChatResponse implements Serializable {

    private String type;
    private DataBean data;

    /**
     * Reaching the user takes getData().getOper().getUser(). Each link is null until set, so every
     * step needs its own null check.
     */
    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * DataBean and Oper are static nested classes, so they can be created on their own, without an
     * enclosing PSimChatResponse.
     */
    public static class DataBean implements Serializable {

        private Oper oper;

        public Oper getOper() {
            return oper;
        }

        public void setOper(Oper oper) {
            this.oper = oper;
        }
    }

    public static class Oper implements Serializable {

        private String uid;
        private String operate_announcement;
        private PSimUserRegist user;

        public String getOperate_announcement() {
            return operate_announcement;
        }

        public String getUid() {
            return uid;
        }

        public PSimUserRegist getUser() {
            return user;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setOperate_announcement(String operate_announcement) {
            this.operate_announcement = operate_announcement;
        }

        public void setUser(PSimUserRegist user) {
            this.user = user;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
