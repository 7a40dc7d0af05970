/*
 * Holds app-wide settings as plain fields: URLs, domains, service ids, display texts, numeric
 * factors and a set of feature switches, each read and written through its own getter and setter.
 * Most values are Strings, switches and rates included; im_sdkappid, the two room magnification
 * values and switch_helper_check are ints, and search_default is a List of Strings. getSite_domain
 * is the only accessor that changes what it returns, mapping null to an empty string, while every
 * other getter returns its field unchanged. No method depends on another or on call order.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the fields.
 * Changing the field set makes copies stored earlier fail to deserialize with
 * InvalidClassException. Apart from search_default, every field is a String or an int, so a write
 * succeeds whenever that list's implementation is serializable.
 */
public class LoginConfig implements Serializable {

    /**
     * An int while qcloud_appid is a String. An unset value reads as 0, which callers cannot tell
     * apart from a real 0.
     */
    private int im_sdkappid;

    /**
     * agent_ratio, exchange_rate and withdraw_min hold numbers as text. Callers must parse them,
     * and parsing fails on null or on non-numeric text, so guard before converting.
     */
    private String agent_ratio;
    private String beauty_channel;
    private String cos_bucket;
    private String cos_folder_blurimage;
    private String cos_folder_image;
    private String cos_region;
    private String customer_app_url;
    private String customer_title_contact;
    private String customer_title_info;
    private String dl_michat_url;
    private String dl_web_page_url;
    private String dl_web_url;
    private String exchange_rate;
    private String michat_logo;
    private String michat_text;
    private String qcloud_appid;
    private String room_notice;
    /**
     * Primitive int: when never set it reads as 0, not 1, so any value multiplied by it comes out
     * 0; for example, 120 times an unset factor is 0. The same holds for room_people_magnification
     * below.
     */
    private int room_fans_magnification;
    private int room_people_magnification;
    /**
     * Stays null until the setter runs; nothing here substitutes an empty list.
     */
    private List<String> search_default;
    private String service_email;
    private String service_link;
    private String service_qq;
    private String share_friend_url;
    private String share_info_url;
    private String share_live_url;
    private String share_moment_url;
    private String share_shortvideo_url;
    private String site_domain;
    private String site_h5_domain;
    private String site_h5_prep_domain;
    private String socket_server;
    /**
     * The switch fields are Strings, and null when unset. Putting the constant on the left, as in
     * constant.equals(getter()), avoids the NullPointerException that calling equals on a null
     * getter result would throw.
     */
    private String switch_android_hidden_info;
    private String switch_android_hidden_info_community;
    private String switch_ios_hidden_info;
    private String tisdk_key;
    private String txim_admin;
    private String txim_broadcast;
    private String universal_link;
    private String update_info_android;
    private String version_android;
    private String withdraw_min;
    private String wx_appid;

    /**
     * Also a String switch, so the null-safe comparison above applies here too.
     */
    private String switch_michat_check;
    private String room_score_announcement;
    //直播间联系ICON开关
    private String switch_room_player_contact;
    //客服图标文字
    private String room_player_contact_text;

    /**
     * These accessors precede the fields they touch. Java resolves field names across the whole
     * class, so this order compiles and behaves the same.
     */
    public String getSwitch_race_lineup() {
        return switch_race_lineup;
    }

    public void setSwitch_race_lineup(String switch_race_lineup) {
        this.switch_race_lineup = switch_race_lineup;
    }

    public String getSwitch_race_index() {
        return switch_race_index;
    }

    public void setSwitch_race_index(String switch_race_index) {
        this.switch_race_index = switch_race_index;
    }

    public String getSwitch_race_analysis() {
        return switch_race_analysis;
    }

    public void setSwitch_race_analysis(String switch_race_analysis) {
        this.switch_race_analysis = switch_race_analysis;
    }

    public String getSwitch_race_status() {
        return switch_race_status;
    }

    public void setSwitch_race_status(String switch_race_status) {
        this.switch_race_status = switch_race_status;
    }

    //直播间烽火导航开关
    private String switch_race_status;
    //直播间烽火分析开关
    private String switch_race_analysis;
    //直播间烽火指数开关
    private String switch_race_index;
    //直播间烽火榜开关
    private String switch_race_lineup;
    //烽火台总开关
    private String switch_redform_check;
    //专家功能开关
    private int switch_helper_check;


    public String getSwitch_room_player_contact() {
        return switch_room_player_contact;
    }

    public void setSwitch_room_player_contact(String switch_room_player_contact) {
        this.switch_room_player_contact = switch_room_player_contact;
    }

    public String getRoom_player_contact_text() {
        return room_player_contact_text;
    }

    public void setRoom_player_contact_text(String room_player_contact_text) {
        this.room_player_contact_text = room_player_contact_text;
    }

    public String getRoom_score_announcement() {
        return room_score_announcement;
    }

    public void setRoom_score_announcement(String room_score_announcement) {
        this.room_score_announcement = room_score_announcement;
    }

    public String getSwitch_michat_check() {
        return switch_michat_check;
    }

    public void setSwitch_michat_check(String switch_michat_check) {
        this.switch_michat_check = switch_michat_check;
    }

    /**
     * Returns 0, never null, when no value was set.
     */
    public int getIm_sdkappid() {
        return im_sdkappid;
    }

    public void setIm_sdkappid(int im_sdkappid) {
        this.im_sdkappid = im_sdkappid;
    }


    public String getAgent_ratio() {
        return agent_ratio;
    }

    public void setAgent_ratio(String agent_ratio) {
        this.agent_ratio = agent_ratio;
    }

    public String getBeauty_channel() {
        return beauty_channel;
    }

    public void setBeauty_channel(String beauty_channel) {
        this.beauty_channel = beauty_channel;
    }

    public String getCos_bucket() {
        return cos_bucket;
    }

    public void setCos_bucket(String cos_bucket) {
        this.cos_bucket = cos_bucket;
    }

    public String getCos_folder_blurimage() {
        return cos_folder_blurimage;
    }

    public void setCos_folder_blurimage(String cos_folder_blurimage) {
        this.cos_folder_blurimage = cos_folder_blurimage;
    }

    public String getCos_folder_image() {
        return cos_folder_image;
    }

    public void setCos_folder_image(String cos_folder_image) {
        this.cos_folder_image = cos_folder_image;
    }

    public String getCos_region() {
        return cos_region;
    }

    public void setCos_region(String cos_region) {
        this.cos_region = cos_region;
    }

    public String getCustomer_app_url() {
        return customer_app_url;
    }

    public void setCustomer_app_url(String customer_app_url) {
        this.customer_app_url = customer_app_url;
    }

    public String getCustomer_title_contact() {
        return customer_title_contact;
    }

    public void setCustomer_title_contact(String customer_title_contact) {
        this.customer_title_contact = customer_title_contact;
    }

    public String getCustomer_title_info() {
        return customer_title_info;
    }

    public void setCustomer_title_info(String customer_title_info) {
        this.customer_title_info = customer_title_info;
    }

    public String getDl_michat_url() {
        return dl_michat_url;
    }

    public void setDl_michat_url(String dl_michat_url) {
        this.dl_michat_url = dl_michat_url;
    }

    public String getDl_web_page_url() {
        return dl_web_page_url;
    }

    public void setDl_web_page_url(String dl_web_page_url) {
        this.dl_web_page_url = dl_web_page_url;
    }

    public String getDl_web_url() {
        return dl_web_url;
    }

    public void setDl_web_url(String dl_web_url) {
        this.dl_web_url = dl_web_url;
    }

    public String getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(String exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public String getMichat_logo() {
        return michat_logo;
    }

    public void setMichat_logo(String michat_logo) {
        this.michat_logo = michat_logo;
    }

    public String getMichat_text() {
        return michat_text;
    }

    public void setMichat_text(String michat_text) {
        this.michat_text = michat_text;
    }

    public String getQcloud_appid() {
        return qcloud_appid;
    }

    public void setQcloud_appid(String qcloud_appid) {
        this.qcloud_appid = qcloud_appid;
    }

    /**
     * Returns the raw int with no floor, so 0 or a negative value passes straight to callers.
     */
    public int getRoom_fans_magnification() {
        return room_fans_magnification;
    }

    public void setRoom_fans_magnification(int room_fans_magnification) {
        this.room_fans_magnification = room_fans_magnification;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public int getRoom_people_magnification() {
        return room_people_magnification;
    }

    public void setRoom_people_magnification(int room_people_magnification) {
        this.room_people_magnification = room_people_magnification;
    }

    /**
     * Returns the stored list itself, so edits made through it change this config, and it returns
     * null when unset.
     */
    public List<String> getSearch_default() {
        return search_default;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later edits to that list show up here.
     */
    public void setSearch_default(List<String> search_default) {
        this.search_default = search_default;
    }

    public String getService_email() {
        return service_email;
    }

    public void setService_email(String service_email) {
        this.service_email = service_email;
    }

    public String getService_link() {
        return service_link;
    }

    public void setService_link(String service_link) {
        this.service_link = service_link;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }

    public String getShare_friend_url() {
        return share_friend_url;
    }

    public void setShare_friend_url(String share_friend_url) {
        this.share_friend_url = share_friend_url;
    }

    public String getShare_info_url() {
        return share_info_url;
    }

    public void setShare_info_url(String share_info_url) {
        this.share_info_url = share_info_url;
    }

    public String getShare_live_url() {
        return share_live_url;
    }

    public void setShare_live_url(String share_live_url) {
        this.share_live_url = share_live_url;
    }

    public String getShare_moment_url() {
        return share_moment_url;
    }

    public void setShare_moment_url(String share_moment_url) {
        this.share_moment_url = share_moment_url;
    }

    public String getShare_shortvideo_url() {
        return share_shortvideo_url;
    }

    public void setShare_shortvideo_url(String share_shortvideo_url) {
        this.share_shortvideo_url = share_shortvideo_url;
    }

    /**
     * Maps null to an empty string, so concatenation never yields the literal text null: with no
     * domain set, getSite_domain() + "/a" gives "/a" rather than "null/a". The setter still stores
     * null as given, so code in this class that reads the field directly sees null.
     */
    public String getSite_domain() {
        return site_domain == null ? "" : site_domain;
    }

    public void setSite_domain(String site_domain) {
        this.site_domain = site_domain;
    }

    /**
     * Unlike getSite_domain, this returns null when unset, so the same concatenation would give
     * "null/a".
     */
    public String getSite_h5_domain() {
        return site_h5_domain;
    }

    public void setSite_h5_domain(String site_h5_domain) {
        this.site_h5_domain = site_h5_domain;
    }

    /**
     * Also returns null when unset, with no fallback.
     */
    public String getSite_h5_prep_domain() {
        return site_h5_prep_domain;
    }

    public void setSite_h5_prep_domain(String site_h5_prep_domain) {
        this.site_h5_prep_domain = site_h5_prep_domain;
    }

    public String getSocket_server() {
        return socket_server;
    }

    public void setSocket_server(String socket_server) {
        this.socket_server = socket_server;
    }

    public String getSwitch_android_hidden_info() {
        return switch_android_hidden_info;
    }

    public void setSwitch_android_hidden_info(String switch_android_hidden_info) {
        this.switch_android_hidden_info = switch_android_hidden_info;
    }

    public String getSwitch_android_hidden_info_community() {
        return switch_android_hidden_info_community;
    }

    public void setSwitch_android_hidden_info_community(String switch_android_hidden_info_community) {
        this.switch_android_hidden_info_community = switch_android_hidden_info_community;
    }

    public String getSwitch_ios_hidden_info() {
        return switch_ios_hidden_info;
    }

    public void setSwitch_ios_hidden_info(String switch_ios_hidden_info) {
        this.switch_ios_hidden_info = switch_ios_hidden_info;
    }

    public String getTisdk_key() {
        return tisdk_key;
    }

    public void setTisdk_key(String tisdk_key) {
        this.tisdk_key = tisdk_key;
    }

    public String getTxim_admin() {
        return txim_admin;
    }

    public void setTxim_admin(String txim_admin) {
        this.txim_admin = txim_admin;
    }

    public String getTxim_broadcast() {
        return txim_broadcast;
    }

    public void setTxim_broadcast(String txim_broadcast) {
        this.txim_broadcast = txim_broadcast;
    }

    public String getUniversal_link() {
        return universal_link;
    }

    public void setUniversal_link(String universal_link) {
        this.universal_link = universal_link;
    }

    public String getUpdate_info_android() {
        return update_info_android;
    }

    public void setUpdate_info_android(String update_info_android) {
        this.update_info_android = update_info_android;
    }

    public String getVersion_android() {
        return version_android;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }

    public String getWithdraw_min() {
        return withdraw_min;
    }

    public void setWithdraw_min(String withdraw_min) {
        this.withdraw_min = withdraw_min;
    }

    public String getWx_appid() {
        return wx_appid;
    }

    public void setWx_appid(String wx_appid) {
        this.wx_appid = wx_appid;
    }

    /**
     * A String switch like the others, so compare with the constant on the left to stay null-safe.
     */
    public String getSwitch_redform_check() {
        return switch_redform_check;
    }

    public void setSwitch_redform_check(String switch_redform_check) {
        this.switch_redform_check = switch_redform_check;
    }

    /**
     * The only switch stored as an int. It reads 0 when unset, while the String switches read
     * null, so the two kinds need different checks.
     */
    public int getSwitch_helper_check() {
        return switch_helper_check;
    }

    public void setSwitch_helper_check(int switch_helper_check) {
        this.switch_helper_check = switch_helper_check;
    }
}
