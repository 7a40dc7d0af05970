/*
 * Holds one message as up to four parts, a Notify, a chat line, a GiftData and an MsgData, in a
 * bean with one getter and one setter per field and no other logic. Nothing here checks, converts
 * or links the parts. MessageChat nests the chat text with its level, nick name, vip flag and a
 * Sender, and Sender holds the sender's id, avatar, anchor flags, levels and vip date. Both nested
 * classes are static and Serializable, so Java serialization can write a chat together with its
 * sender.
 */
package com.welvarix.live.bean;

import com.example.sharelib.GiftData;
import com.welvarix.live.model.entity.Notify;

import java.io.Serializable;

/**
 * Serializable payload holder. The four parts are independent, and any of them is null when
 * absent.
 */
public class MessageData implements Serializable {
    /**
     * The setters store the given reference and the getters return that same reference with no
     * copy, so changing an object read from here changes this message's part too. Java
     * serialization writes each non-null part and throws NotSerializableException if a part's
     * runtime class is not Serializable.
     */
    private Notify notify;
    private MessageChat chat;
    private GiftData gift;
    private MsgData data;

    public MessageChat getChat() {
        return chat;
    }

    public MsgData getData() {
        return data;
    }

    public GiftData getGift() {
        return gift;
    }

    public Notify getNotify() {
        return notify;
    }

    public void setChat(MessageChat chat) {
        this.chat = chat;
    }

    public void setData(MsgData data) {
        this.data = data;
    }

    public void setGift(GiftData gift) {
        this.gift = gift;
    }

    public void setNotify(Notify notify) {
        this.notify = notify;
    }

    /**
     * A chat line and its sender; isVip marks a sender whose membership has not ended.
     */
    public static class MessageChat implements Serializable {

        /**
         * This is a primitive, so it reads false until setIsVip is called and can never be null,
         * unlike the String fields beside it.
         */
        private boolean isVip;
        private String level;
        private String message;
        /**
         * This is stored apart from Sender.nick_name, and nothing here keeps the two names equal,
         * so changing one leaves the other as it was.
         */
        private String nick_name;
        private Sender sender;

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

        public boolean isVip() {
            return isVip;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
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

        /**
         * vip_level runs from 1 to 4, 4 being the highest tier.
         */
        public static class Sender implements Serializable {

            private String id;
            private String avatar;
            private String nick_name;
            /**
             * The anchor flags are kept as strings exactly as they were set; nothing here parses
             * them into booleans.
             */
            private String is_anchor;
            private String is_anchor_admin;
            /**
             * An unset user_level or vip_level reads 0, so 0 cannot be told apart from a value
             * that was never given.
             */
            private int user_level;
            /**
             * This is kept as text; nothing in this class parses it or compares it to the current
             * date.
             */
            private String vip_date;
            private int vip_level;

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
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

            public int getUser_level() {
                return user_level;
            }

            public String getVip_date() {
                return vip_date;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public void setVip_date(String vip_date) {
                this.vip_date = vip_date;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }
        }
    }
}
