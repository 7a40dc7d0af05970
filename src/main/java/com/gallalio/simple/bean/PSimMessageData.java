/*
 * Serializable message payload with four optional parts: notify, chat, gift and data; any of them
 * may be null. MessageChat carries a chat line and its Sender. Sender decides whether the sender
 * counts as an admin. It also decides whether the message should be shown, by matching its
 * sp_sources list against a source id read from SPUtils, with a fallback used when nothing is
 * stored.
 */
package com.gallalio.simple.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.model.PsimLiveGiftData;
import com.gallalio.simple.model.entity.PSimNotify;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimMessageData implements Serializable {
    private PSimNotify notify;
    private MessageChat chat;
    private PsimLiveGiftData gift;
    private PSimMsgData data;

    public MessageChat getChat() {
        return chat;
    }

    public PSimMsgData getData() {
        return data;
    }

    public PsimLiveGiftData getGift() {
        return gift;
    }

    public PSimNotify getNotify() {
        return notify;
    }

    public void setChat(MessageChat chat) {
        this.chat = chat;
    }

    public void setData(PSimMsgData data) {
        this.data = data;
    }

    public void setGift(PsimLiveGiftData gift) {
        this.gift = gift;
    }

    public void setNotify(PSimNotify notify) {
        this.notify = notify;
    }

    public static class MessageChat implements Serializable {

        private String ad;

        private String level;
        private String message;
        private String nick_name;
        private Sender sender;

        public String getAd() {
            return ad;
        }

        public String getLevel() {
            return level;
        }

        public String getMessage() {
            return message;
        }

        public String getNick_name() {
            return nick_name;
        }

        public Sender getSender() {
            return sender;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so this is false for both.
         */
        public boolean hasAd() {
            return !TextUtils.isEmpty(ad);
        }

        public void setAd(String ad) {
            this.ad = ad;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setSender(Sender sender) {
            this.sender = sender;
        }

        public static class Sender implements Serializable {

            private String id;
            private String avatar;
            private String nick_name;
            private String is_admin_expert;
            private String is_anchor;
            private String is_anchor_admin;

            /**
             * Primitive, so a payload that omits it reads as 0.
             */
            private int user_level;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }

            public String getIs_admin_expert() {
                return is_admin_expert;
            }

            public String getIs_anchor() {
                return is_anchor;
            }

            public String getIs_anchor_admin() {
                return is_anchor_admin;
            }

            public String getNick_name() {
                return nick_name;
            }

            public ArrayList<String> getSp_sources() {
                return sp_sources;
            }

            /**
             * Null and empty mean different things in isMsgAvailable: null lets the message
             * through, empty blocks it.
             */
            private ArrayList<String> sp_sources;

            public int getUser_level() {
                return user_level;
            }

            /**
             * Only the exact string "1" in either field counts; null, "0" or "true" give false,
             * and the constant-first equals avoids a null dereference.
             */
            public boolean isAdmin() {
                return "1".equals(is_anchor_admin) || "1".equals(is_anchor);
            }
            /**
             * Only anchor admins are filtered. With is_anchor_admin "1" and sp_sources
             * ["25","30"], an empty stored value falls back to "25" and returns true; a stored
             * "12" returns false.
             */
            public boolean isMsgAvailable() {
                if(!TextUtils.equals("1",is_anchor_admin)){
                    return  true;
                }else{
                    if(sp_sources == null){
                        return  true;
                    }else {
                        // Read on every call, so a stored value changed elsewhere takes effect on
                        // the next check.
                        String spId = SPUtils.getInstance().getString("psim_SP_SOURCE_API");
                        if (TextUtils.isEmpty(spId)) {
                            spId = "25";
                        }
                        if(sp_sources.isEmpty()){
                            return  false;
                        }else{
                            return sp_sources.contains(spId);
                        }
                    }

                }
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_admin_expert(String is_admin_expert) {
                this.is_admin_expert = is_admin_expert;
            }

            public void setIs_anchor(String is_anchor) {
                this.is_anchor = is_anchor;
            }

            public void setIs_anchor_admin(String is_anchor_admin) {
                this.is_anchor_admin = is_anchor_admin;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setSp_sources(ArrayList<String> sp_sources) {
                this.sp_sources = sp_sources;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
