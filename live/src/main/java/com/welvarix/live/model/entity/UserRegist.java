/*
 * The full user record that APIService's login, registration, password and getUserInfo calls
 * parse, also used for entries of several user lists, with a nested Profile, Invite and HotLive.
 * Only getId, getToken, getIs_anchor and getUser_level swap a missing value for a default, so
 * callers of the other getters must handle null. Setters store without checks and the defaults
 * apply when a value is read, so a null written later reads back as the default again. Serializing
 * it writes the nested Profile and Invite, and HotLive must be Serializable too for that to work.
 */
package com.welvarix.live.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * User record as the server sends it. Every field, counts and levels included, is kept as a
 * String, and flags count as set only when they equal "1".
 */
public class UserRegist implements Serializable {

    /**
     * Counts and balances such as attent_count, fans_count and gold are text, and null or
     * non-numeric values reach callers unchanged, so parse them with a fallback.
     */
    private String account;
    private String agentid;
    private String attent_count;
    private String avatar;
    private  String fans_count;
    private String gold;
    private String id;
    private  String is_anchor;
    private String is_anchor_admin;
    private String is_gift_sender;
    private String login_action;
    private String nick_name;
    private String regist_time;
    private String status;
    private Profile profile;
    private String token;
    private String txim_sign;
    private String user_level;//会员等级
    private String vip_date;
    private String vip_level;
    private Invite invite;

    private HotLive live;

    public HotLive getLive() {
        return live;
    }

    public void setLive(HotLive live) {
        this.live = live;
    }

    public Invite getInvite() {
        return invite;
    }

    public void setInvite(Invite invite) {
        this.invite = invite;
    }

    /**
     * Leaves every field null, so the defaulting getters return "", "0" and "1" until values are
     * set. A no-arg constructor also lets reflection-based parsers create instances.
     */
    public UserRegist() {
    }

    /**
     * Fields not passed here (login_action, invite, live, vip_date, vip_level) stay null.
     */
    public UserRegist(String id, String nick_name, String account,
                          String avatar, String token, String gold, String user_level, String is_anchor, String is_anchor_admin,String is_gift_sender,
                          String status,
                          String regist_time, String agentid, String attent_count, String fans_count, String txim_sign,
                          Profile profile) {
        // super() only runs Object's constructor; no assignment below reads another field, so
        // their order does not matter.
        super();
        this.id = id;
        this.nick_name = nick_name;
        this.account = account;
        this.avatar = avatar;
        this.token = token;
        this.gold = gold;
        this.user_level = user_level;
        this.is_anchor = is_anchor;
        this.status = status;
        this.regist_time = regist_time;
        this.agentid = agentid;
        this.attent_count = attent_count;
        this.fans_count = fans_count;
        this.txim_sign = txim_sign;
        this.profile = profile;
        // is_anchor_admin and is_gift_sender come before status in the parameter list even though
        // they are assigned last. All the parameters are Strings, so a swapped argument still
        // compiles; callers must follow the parameter order exactly.
        this.is_gift_sender = is_gift_sender;
        this.is_anchor_admin = is_anchor_admin;
    }

    public String getAccount() {
        return account;
    }

    public String getAgentid() {
        return agentid;
    }

    public String getAttent_count() {
        return attent_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getGold() {
        return gold;
    }

    /**
     * Never returns null: a missing id comes back as "".
     */
    public String getId() {
        // An unset id and an empty one look the same to callers, since both come back as "".
        return id == null ? "" : id;
    }

    /**
     * A missing flag reads as "0". The other flag getters return the raw value, which may be null.
     */
    public String getIs_anchor() {
        return is_anchor == null ? "0" : is_anchor;
    }

    public String getIs_anchor_admin() {
        return is_anchor_admin;
    }

    public String getLogin_action() {
        return login_action;
    }

    public String getNick_name() {
        return nick_name;
    }

    public Profile getProfile() {
        return profile;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        // Never returns null: a missing token comes back as "".
        return token == null ? "" : token;
    }

    public String getTxim_sign() {
        return txim_sign;
    }

    /**
     * Null or empty means level "1"; callers parse the value as a number.
     */
    public String getUser_level() {
        // TextUtils.isEmpty treats null and "" alike, so both give "1"; a blank such as " " is not
        // empty and comes back as it is.
        if (TextUtils.isEmpty(user_level)) {
            return "1";
        }
        return user_level;
    }

    /**
     * The day the VIP membership ends, as text; null or empty when the user is no VIP.
     */
    public String getVip_date() {
        return vip_date;
    }

    /**
     * Returned raw with no default, unlike getUser_level.
     */
    public String getVip_level() {
        return vip_level;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setAttent_count(String attent_count) {
        this.attent_count = attent_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Setting null here still reads back as "0" through getIs_anchor, but setting "" reads back as
     * "", because only null is replaced.
     */
    public void setIs_anchor(String is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setIs_anchor_admin(String is_anchor_admin) {
        this.is_anchor_admin = is_anchor_admin;
    }

    public void setIs_gift_sender(String is_gift_sender) {
        this.is_gift_sender = is_gift_sender;
    }

    public void setLogin_action(String login_action) {
        this.login_action = login_action;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null token reads back as "" from getToken, while an empty token is stored and returned
     * unchanged.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setTxim_sign(String txim_sign) {
        this.txim_sign = txim_sign;
    }

    /**
     * Storing "" or null makes getUser_level report "1", so the level cannot be cleared to empty
     * through this object.
     */
    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setVip_date(String vip_date) {
        this.vip_date = vip_date;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }

    /**
     * The user's own invite code, shared in invite links.
     */
    public static class Invite implements Serializable {

        private String invite_code;

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }
    }
}
