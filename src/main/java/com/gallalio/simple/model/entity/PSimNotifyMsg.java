/*
 * One notice record: its id, read flag, category, two user ids (touid and uid), a target id, a
 * creation time string and a nested User with avatar, id and nick name. It has plain getters and
 * setters, with two setCreate_time overloads. Every int field defaults to 0 and every reference
 * field to null until it is set. Serializable reaches the nested user because User implements it
 * too.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimNotifyMsg implements Serializable {
    private int id;
    private int is_read;
    private int category;
    private int touid;
    private int uid;
    private int target_id;
    /**
     * Kept as a String; nothing in this class parses or checks its format.
     */
    private String create_time;
    private User user;

    public int getCategory() {
        return category;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getTarget_id() {
        return target_id;
    }

    public int getTouid() {
        return touid;
    }

    public int getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    // Passes the current create_time on to the String overload.
    public void setCreate_time() {
        this.setCreate_time(this.create_time);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Assigns whatever string it is given, null included.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * User is Serializable so that a PSimNotifyMsg holding one can be serialized. Its id is kept apart
     * from uid and touid, with no check that they match.
     */
    public static class User implements Serializable {
        private String avatar;
        private int id;
        private String nick_name;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
    }
}
