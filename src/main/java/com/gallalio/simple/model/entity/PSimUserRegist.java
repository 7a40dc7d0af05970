/*
 * Holds a user's account record as raw strings, plus a profile, a live entry and two nested
 * holders for invite and third-party level data. Most getters return fields as stored. getId,
 * getToken and getIs_anchor replace null with a default, and getUser_level and the ThirdMember
 * level getters parse numbers. isExpired and isSpecialUser derive status from the string fields.
 * The class and both nested classes implement Serializable.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import com.gallalio.common.tools.PSimUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class PSimUserRegist implements Serializable {

    /**
     * Every value keeps the raw string it was set with. Numeric or flag meaning is applied only in
     * the getters and the two status checks below.
     */
    private String account;
    private String agentid;
    private String attent_count;
    private String avatar;
    private String create_from_backend;//是否是后台新建
    /**
     * isExpired parses this with the pattern yyyy-MM-dd HH:mm:ss. Null or empty means the user is
     * never reported as expired.
     */
    private String expire_time;//过期时间
    private  String fans_count;
    private String gold;
    private String id;
    /**
     * isSpecialUser reads this field directly and only "1" marks the role, while getIs_anchor
     * substitutes "0" for null.
     */
    private  String is_anchor;
    private String is_anchor_admin;
    private String is_gift_sender;
    private String is_admin_expert;//是否是版主
    private String is_no_popad;//是否是 不展示 广告
    private String is_no_qrad;
    private String is_operate;
    private String login_action;
    private String money;//金额
    private String nick_name;
    private String regist_time;
    private String status;
    private PSimProfile profile;
    private String token;
    private String txim_sign;
    private String user_level;//会员等级
    private Invite invite;
    private ThirdMember third_member;

    private PSimHotLive live;

    public PSimHotLive getLive() {
        return live;
    }

    public void setLive(PSimHotLive live) {
        this.live = live;
    }

    public Invite getInvite() {
        return invite;
    }

    public void setInvite(Invite invite) {
        this.invite = invite;
    }

    public PSimUserRegist() {
    }

    /**
     * Copies the 17 arguments into the same-named fields, in an order that differs from the field
     * declarations, so arguments must follow the parameter list. Fields it does not take stay
     * null, among them expire_time, money, is_admin_expert, is_operate, create_from_backend,
     * invite, third_member and live. A new instance therefore reports isExpired false, and only
     * is_anchor or is_anchor_admin can make isSpecialUser true.
     */
    public PSimUserRegist(String id, String nick_name, String account,
                          String avatar, String token, String gold, String user_level, String is_anchor, String is_anchor_admin,String is_gift_sender,
                          String status,
                          String regist_time, String agentid, String attent_count, String fans_count, String txim_sign,
                          PSimProfile profile) {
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

    public String getCreate_from_backend() {
        return create_from_backend;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getGold() {
        return gold;
    }

    /**
     * Null becomes "", so the result is never null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public String getIs_admin_expert() {
        return is_admin_expert;
    }

    /**
     * Null reads as "0". isSpecialUser, which reads the field itself, also treats null as not an
     * anchor.
     */
    public String getIs_anchor() {
        return is_anchor == null ? "0" : is_anchor;
    }

    public String getIs_anchor_admin() {
        return is_anchor_admin;
    }

    public String getIs_gift_sender() {
        return is_gift_sender;
    }

    public String getIs_no_popad() {
        return is_no_popad;
    }

    public String getIs_no_qrad() {
        return is_no_qrad;
    }

    public String getIs_operate() {
        return is_operate;
    }

    public String getLogin_action() {
        return login_action;
    }

    public String getMoney() {
        return money;
    }

    public String getNick_name() {
        return nick_name;
    }

    public PSimProfile getProfile() {
        return profile;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public String getStatus() {
        return status;
    }

    public ThirdMember getThird_member() {
        return third_member;
    }

    /**
     * Null becomes "", as in getId.
     */
    public String getToken() {
        return token == null ? "" : token;
    }

    public String getTxim_sign() {
        return txim_sign;
    }

    /**
     * Null and "" both default to level 1, and "3" yields 3. A non-numeric string such as "vip"
     * makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public int getUser_level() {
        if (user_level == null) return 1;
        if (TextUtils.equals(user_level, ""))
            return 1;
        return Integer.parseInt(user_level);
    }

    /**
     * TODO(判断用户过期时间)
     * 过期时间无法解析时视为已过期
     */
    public boolean isExpired() {
        // A null or empty expire_time skips the comparison, and the method reports not expired.
        if (!TextUtils.isEmpty(expire_time)) {
            // A new formatter is built on each call, and both strings are parsed with it in the
            // same default time zone, so the two instants are read alike.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long curDate = 0;
            long endDate = 0;
            try {
                // The current time arrives as a string from PSimUtils.getTimeStrGMT8 and goes
                // through the same pattern as expire_time, instead of being read as a clock value.
                curDate = sdf.parse(PSimUtils.getTimeStrGMT8()).getTime();
                // Both instants are cut to whole seconds, which is the finest unit the pattern
                // carries.
                curDate = curDate / 1000;
                endDate = sdf.parse(expire_time).getTime();
                endDate = endDate / 1000;
                // Equality counts as still valid. An expiry at the current second gives curDate ==
                // endDate and returns false.
                if (curDate <= endDate) { //未过期
                    return false;
                }
            } catch (ParseException e) {
            }
            // Reached when the current second is past endDate, or when either parse threw.
            return true;
        }
        return false;
    }

    /**
     * TODO(该用户为 主播|主播管理员|版主|操作员|后台新建用户)
     */
    public boolean isSpecialUser() {
        // Each flag must be exactly "1", so "0", "true" or null do not count. TextUtils.equals
        // accepts null, so unset flags simply fall through. The first matching flag returns true.
        if (TextUtils.equals("1", is_anchor))
            return true;
        if (TextUtils.equals("1", is_anchor_admin))
            return true;
        if (TextUtils.equals("1", is_admin_expert))
            return true;
        if (TextUtils.equals("1", is_operate))
            return true;
        if (TextUtils.equals("1", create_from_backend))
            return true;
        return false;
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

    public void setCreate_from_backend(String create_from_backend) {
        this.create_from_backend = create_from_backend;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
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

    public void setIs_admin_expert(String is_admin_expert) {
        this.is_admin_expert = is_admin_expert;
    }

    public void setIs_anchor(String is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setIs_anchor_admin(String is_anchor_admin) {
        this.is_anchor_admin = is_anchor_admin;
    }

    public void setIs_gift_sender(String is_gift_sender) {
        this.is_gift_sender = is_gift_sender;
    }

    public void setIs_no_popad(String is_no_popad) {
        this.is_no_popad = is_no_popad;
    }

    public void setIs_no_qrad(String is_no_qrad) {
        this.is_no_qrad = is_no_qrad;
    }

    public void setIs_operate(String is_operate) {
        this.is_operate = is_operate;
    }

    public void setLogin_action(String login_action) {
        this.login_action = login_action;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setProfile(PSimProfile profile) {
        this.profile = profile;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThird_member(ThirdMember third_member) {
        this.third_member = third_member;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTxim_sign(String txim_sign) {
        this.txim_sign = txim_sign;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    /**
     * Holds three level strings and a uid. Each level getter turns null or "" into 0, unlike the 1
     * that getUser_level uses. Any other value goes to Integer.parseInt, which throws
     * NumberFormatException on non-numeric text.
     */
    public static class ThirdMember implements Serializable {
        private String ql_level;
        private String qm_level;
        private String th_level;
        private String uid;

        public int getQl_level() {
            if (TextUtils.isEmpty(ql_level))
                return 0;
            return Integer.parseInt(ql_level);
        }

        public int getQm_level() {
            if (TextUtils.isEmpty(qm_level))
                return 0;
            return Integer.parseInt(qm_level);
        }

        public int getTh_level() {
            if (TextUtils.isEmpty(th_level))
                return 0;
            return Integer.parseInt(th_level);
        }

        public String getUid() {
            return uid;
        }

        public void setQl_level(String ql_level) {
            this.ql_level = ql_level;
        }

        public void setQm_level(String qm_level) {
            this.qm_level = qm_level;
        }

        public void setTh_level(String th_level) {
            this.th_level = th_level;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * A plain holder for an invite code and a uid, with no conversion in its accessors.
     */
    public static class Invite implements Serializable{
        private String invite_code;
        private String uid;

        public String getInvite_code() {
            return invite_code;
        }

        public String getUid() {
            return uid;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

}
