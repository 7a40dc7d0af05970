/*
 * Holds a flat set of client configuration values, most stored as strings and some as ints, each
 * exposed through a plain getter and setter with no validation. No constructor is declared, so
 * every string starts null and every int starts 0 until a setter stores a value. Switch-like
 * string fields count as on only when they equal "1": the three boolean helpers read
 * update_force_android, update_notify_android, switch_anchorroom and switch_robotroom that way, so
 * null or any other text counts as off. getSite_domain is the one getter that substitutes a value,
 * returning "" in place of null; every other getter returns the stored field unchanged.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

/**
 * All fields are non-transient instance fields, so Java serialization of an instance writes every
 * configuration value, including null strings and zero ints.
 */
public class PSimLoginConfig implements Serializable {

    /**
     * The ad_noqr_* group is plain text and links; ad_noqr_enable is a string switch that no
     * helper in this class interprets, so each caller decides what counts as enabled.
     */
    private String ad_noqr_avatar;
    private String ad_noqr_button_link;
    private String ad_noqr_button_text;
    private String ad_noqr_enable;
    private String ad_noqr_nick_name;
    private String ad_noqr_text;
    /**
     * The int fields in this block default to 0 when never set, so a stored 0 cannot be told apart
     * from a value that was never supplied.
     */
    private int al_room_polling_ad_show_enable;
    /**
     * This field has no accessor under its own name: getAl_switch_room_operate and
     * setAl_switch_room_operate are the only methods that read and write it, so code looking up
     * accessors by the field name will not find them.
     */
    private int al_room_user_read_limit;
    private int al_switch_userchat_to_expert;
    /**
     * cos_bucket, cos_region and cos_folder_image are stored and returned exactly as set; the
     * class neither joins them into a path nor checks them for null or empty text.
     */
    private String cos_bucket;
    private String cos_region;
    private String cos_folder_image;
    private String dl_android_url;
    private String dl_michat_url;
    private String dl_web_page_url;
    /**
     * im_sdkappid is an int, unlike qcloud_appid which is a String, so a missing value reads as 0
     * here but as null for qcloud_appid.
     */
    private int im_sdkappid;
    /**
     * Kept as text and never parsed by this class; a caller that needs a number must parse it and
     * handle null or non-numeric text itself.
     */
    private String pop_interval_min;
    private String pop_service_account;
    private String pop_service_download_url;
    private String pop_service_title;
    private String pop_subtitle;
    private String pop_title;
    private String qcloud_appid;
    private String raceroom_scroll_left_pic;
    /**
     * The raceroom_*_enable fields are string switches that sit beside picture, link and text
     * fields; no helper here reads them, so each caller applies its own test, unlike the exact "1"
     * comparison used by the boolean helpers below.
     */
    private String raceroom_scroll_left_pic_enable;
    private String raceroom_scroll_left_pic_link;
    private String raceroom_scroll_right_pic;
    private String raceroom_scroll_right_pic_enable;
    private String raceroom_scroll_right_pic_link;
    private String raceroom_scroll_text;
    private String raceroom_scroll_text_enable;
    private String room_bottom_ad_text;
    private String room_bottom_ad_title;
    private String room_input_placeholder;
    private String room_left_button_enable;
    private String room_left_button_icon;
    private String room_left_button_link;
    private String room_left_button_text;
    private String room_notice;
    /**
     * room_people_magnification is an int stored without range checks; 0 is both the default and a
     * possible stored value.
     */
    private int room_people_magnification;
    private String room_player_contact_text;
    /**
     * This string field shares its suffix with the int fields al_room_polling_ad_show_enable and
     * ul_room_polling_ad_show_enable, so the same kind of setting is held as text here and as
     * numbers there; any conversion between them is left to callers.
     */
    private String room_polling_ad_show_enable;
    private String room_right_button_enable;
    private String room_right_button_icon;
    private String room_right_button_link;
    private String room_right_button_text;
    private String room_score_announcement;
    /**
     * room_user_read_limit is reached through getRoom_user_read_limit and setRoom_user_read_limit,
     * whose names match the field, unlike its al_ and ul_ counterparts.
     */
    private int room_user_read_limit;
    private String service_link;
    /**
     * site_domain may be stored as null, but getSite_domain converts that to "", so a caller
     * concatenating it with a path gets the path alone rather than the text "null" in front of it.
     */
    private String site_domain;
    private String site_h5_prep_domain;
    /**
     * switch_anchorroom is one of the two inputs to isShowLiveTab; setting it to "1" turns that
     * helper on regardless of switch_robotroom.
     */
    private String switch_anchorroom;
    private String switch_android_hidden_info;
    private String switch_balance;
    /**
     * switch_helper_check is an int while most switch_ fields are strings, so when never set it
     * reads as 0 rather than null.
     */
    private int switch_helper_check;
    private String switch_playback_check;
    private String switch_pop;
    private String switch_race_analysis;
    private String switch_race_index;
    private String switch_race_list_index;
    private String switch_race_lineup;
    private String switch_race_quiz_check;
    private String switch_race_status;
    private String switch_redform_check;
    /**
     * switch_robotroom is the second input to isShowLiveTab; either it or switch_anchorroom being
     * exactly "1" is enough.
     */
    private String switch_robotroom;
    private String switch_room_bottom_ad;
    private String switch_room_operate;
    private String switch_room_player_contact;
    private String switch_room_rank;
    private String switch_shortvideo_check;
    private String switch_topup;
    private String switch_usage;
    private String switch_userchat;
    /**
     * switch_userchat_to_expert exists in three int variants, this one and the al_ and ul_
     * prefixed ones, each with its own getter and setter under a matching name.
     */
    private int switch_userchat_to_expert;

    private String topup_account;
    private String topup_account_text;
    private String topup_download_title;
    private String txim_admin;
    private String txim_broadcast;
    private int ul_room_polling_ad_show_enable;
    /**
     * Like al_room_user_read_limit, this field is read and written only through
     * getUl_switch_room_operate and setUl_switch_room_operate, whose names do not contain the
     * field name.
     */
    private int ul_room_user_read_limit;
    private int ul_switch_userchat_to_expert;
    /**
     * update_force_android is interpreted by isForceUpdate and update_notify_android by
     * isShowUpdate; update_info_android has no helper and is returned as stored.
     */
    private String update_force_android;
    private String update_info_android;
    private String update_notify_android;
    /**
     * version_android is kept as text and never compared here, so any ordering of versions is up
     * to the caller.
     */
    private String version_android;
    /**
     * The three vod_licence_* strings are stored and returned unchanged; vod_licence_url2 is a
     * separate field, not derived from vod_licence_url.
     */
    private String vod_licence_key;
    private String vod_licence_url;
    private String vod_licence_url2;

    public String getAd_noqr_avatar() {
        return ad_noqr_avatar;
    }

    public String getAd_noqr_button_link() {
        return ad_noqr_button_link;
    }

    public String getAd_noqr_button_text() {
        return ad_noqr_button_text;
    }

    public String getAd_noqr_enable() {
        return ad_noqr_enable;
    }

    public String getAd_noqr_nick_name() {
        return ad_noqr_nick_name;
    }

    public String getAd_noqr_text() {
        return ad_noqr_text;
    }

    public int getAl_room_polling_ad_show_enable() {
        return al_room_polling_ad_show_enable;
    }

    /**
     * Returns al_room_user_read_limit, not a field named after this method; reading it before
     * setAl_switch_room_operate yields 0.
     */
    public int getAl_switch_room_operate() {
        return al_room_user_read_limit;
    }

    public int getAl_switch_userchat_to_expert() {
        return al_switch_userchat_to_expert;
    }

    public String getCos_bucket() {
        return cos_bucket;
    }

    public String getCos_folder_image() {
        return cos_folder_image;
    }

    public String getCos_region() {
        return cos_region;
    }

    public String getDl_android_url() {
        return dl_android_url;
    }

    public String getDl_michat_url() {
        return dl_michat_url;
    }

    public String getDl_web_page_url() {
        return dl_web_page_url;
    }

    public int getIm_sdkappid() {
        return im_sdkappid;
    }

    public String getPop_interval_min() {
        return pop_interval_min;
    }

    public String getPop_service_account() {
        return pop_service_account;
    }

    public String getPop_service_download_url() {
        return pop_service_download_url;
    }

    public String getPop_service_title() {
        return pop_service_title;
    }

    public String getPop_subtitle() {
        return pop_subtitle;
    }

    public String getPop_title() {
        return pop_title;
    }

    public String getQcloud_appid() {
        return qcloud_appid;
    }

    public String getRaceroom_scroll_left_pic() {
        return raceroom_scroll_left_pic;
    }

    public String getRaceroom_scroll_left_pic_enable() {
        return raceroom_scroll_left_pic_enable;
    }

    public String getRaceroom_scroll_left_pic_link() {
        return raceroom_scroll_left_pic_link;
    }

    public String getRaceroom_scroll_right_pic() {
        return raceroom_scroll_right_pic;
    }

    public String getRaceroom_scroll_right_pic_enable() {
        return raceroom_scroll_right_pic_enable;
    }

    public String getRaceroom_scroll_right_pic_link() {
        return raceroom_scroll_right_pic_link;
    }

    public String getRaceroom_scroll_text() {
        return raceroom_scroll_text;
    }

    public String getRaceroom_scroll_text_enable() {
        return raceroom_scroll_text_enable;
    }

    public String getRoom_bottom_ad_text() {
        return room_bottom_ad_text;
    }

    public String getRoom_bottom_ad_title() {
        return room_bottom_ad_title;
    }

    public String getRoom_input_placeholder() {
        return room_input_placeholder;
    }

    public String getRoom_left_button_enable() {
        return room_left_button_enable;
    }

    public String getRoom_left_button_icon() {
        return room_left_button_icon;
    }

    public String getRoom_left_button_link() {
        return room_left_button_link;
    }

    public String getRoom_left_button_text() {
        return room_left_button_text;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public int getRoom_people_magnification() {
        return room_people_magnification;
    }

    public String getRoom_player_contact_text() {
        return room_player_contact_text;
    }

    public String getRoom_polling_ad_show_enable() {
        return room_polling_ad_show_enable;
    }

    public String getRoom_right_button_enable() {
        return room_right_button_enable;
    }

    public String getRoom_right_button_icon() {
        return room_right_button_icon;
    }

    public String getRoom_right_button_link() {
        return room_right_button_link;
    }

    public String getRoom_right_button_text() {
        return room_right_button_text;
    }

    public String getRoom_score_announcement() {
        return room_score_announcement;
    }

    public int getRoom_user_read_limit() {
        return room_user_read_limit;
    }

    public String getService_link() {
        return service_link;
    }

    public String getSite_domain() {
        // The result is never null: with site_domain unset it returns "", with "abc" stored it
        // returns "abc", and an empty stored string is also returned as "".
        return site_domain == null ? "" : site_domain;
    }

    public String getSite_h5_prep_domain() {
        return site_h5_prep_domain;
    }

    public String getSwitch_anchorroom() {
        return switch_anchorroom;
    }

    public String getSwitch_android_hidden_info() {
        return switch_android_hidden_info;
    }

    public String getSwitch_balance() {
        return switch_balance;
    }

    public int getSwitch_helper_check() {
        return switch_helper_check;
    }

    public String getSwitch_playback_check() {
        return switch_playback_check;
    }

    public String getSwitch_pop() {
        return switch_pop;
    }

    public String getSwitch_race_analysis() {
        return switch_race_analysis;
    }

    public String getSwitch_race_index() {
        return switch_race_index;
    }

    public String getSwitch_race_lineup() {
        return switch_race_lineup;
    }

    public String getSwitch_race_list_index() {
        return switch_race_list_index;
    }

    public String getSwitch_race_quiz_check() {
        return switch_race_quiz_check;
    }

    public String getSwitch_race_status() {
        return switch_race_status;
    }

    public String getSwitch_redform_check() {
        return switch_redform_check;
    }

    public String getSwitch_robotroom() {
        return switch_robotroom;
    }

    public String getSwitch_room_bottom_ad() {
        return switch_room_bottom_ad;
    }

    public String getSwitch_room_operate() {
        return switch_room_operate;
    }

    public String getSwitch_room_player_contact() {
        return switch_room_player_contact;
    }

    public String getSwitch_room_rank() {
        return switch_room_rank;
    }

    public String getSwitch_shortvideo_check() {
        return switch_shortvideo_check;
    }

    public String getSwitch_topup() {
        return switch_topup;
    }

    public String getSwitch_usage() {
        return switch_usage;
    }

    public String getSwitch_userchat() {
        return switch_userchat;
    }

    public int getSwitch_userchat_to_expert() {
        return switch_userchat_to_expert;
    }

    public String getTopup_account() {
        return topup_account;
    }

    public String getTopup_account_text() {
        return topup_account_text;
    }

    public String getTopup_download_title() {
        return topup_download_title;
    }

    public String getTxim_admin() {
        return txim_admin;
    }

    public String getTxim_broadcast() {
        return txim_broadcast;
    }

    public int getUl_room_polling_ad_show_enable() {
        return ul_room_polling_ad_show_enable;
    }

    /**
     * Returns ul_room_user_read_limit, which is 0 until setUl_switch_room_operate stores
     * something.
     */
    public int getUl_switch_room_operate() {
        return ul_room_user_read_limit;
    }

    public int getUl_switch_userchat_to_expert() {
        return ul_switch_userchat_to_expert;
    }

    public String getUpdate_force_android() {
        return update_force_android;
    }

    public String getUpdate_info_android() {
        return update_info_android;
    }

    public String getUpdate_notify_android() {
        return update_notify_android;
    }

    public String getVersion_android() {
        return version_android;
    }

    public String getVod_licence_key() {
        return vod_licence_key;
    }

    public String getVod_licence_url() {
        return vod_licence_url;
    }

    public String getVod_licence_url2() {
        return vod_licence_url2;
    }

    /**
     * Putting the literal first makes a null field yield false instead of throwing; only the exact
     * text "1" returns true, so "0", "true", " 1" or null all return false.
     */
    public boolean isForceUpdate() {
        return "1".equals(update_force_android);
    }

    /**
     * True when either switch is exactly "1": with switch_anchorroom "0" and switch_robotroom "1"
     * it returns true, with both null it returns false; if switch_anchorroom is "1" the second
     * test is not evaluated.
     */
    public boolean isShowLiveTab() {
        return "1".equals(switch_anchorroom) || "1".equals(switch_robotroom);
    }

    /**
     * Uses the same exact "1" test as isForceUpdate but on update_notify_android, so the two can
     * differ: update_notify_android "1" with update_force_android null gives isShowUpdate true and
     * isForceUpdate false.
     */
    public boolean isShowUpdate() {
        return "1".equals(update_notify_android);
    }

    public void setAd_noqr_avatar(String ad_noqr_avatar) {
        this.ad_noqr_avatar = ad_noqr_avatar;
    }

    public void setAd_noqr_button_link(String ad_noqr_button_link) {
        this.ad_noqr_button_link = ad_noqr_button_link;
    }

    public void setAd_noqr_button_text(String ad_noqr_button_text) {
        this.ad_noqr_button_text = ad_noqr_button_text;
    }

    public void setAd_noqr_enable(String ad_noqr_enable) {
        this.ad_noqr_enable = ad_noqr_enable;
    }

    public void setAd_noqr_nick_name(String ad_noqr_nick_name) {
        this.ad_noqr_nick_name = ad_noqr_nick_name;
    }

    public void setAd_noqr_text(String ad_noqr_text) {
        this.ad_noqr_text = ad_noqr_text;
    }

    public void setAl_room_polling_ad_show_enable(int al_room_polling_ad_show_enable) {
        this.al_room_polling_ad_show_enable = al_room_polling_ad_show_enable;
    }

    /**
     * Stores into al_room_user_read_limit; the parameter name, not the method name, matches the
     * field written.
     */
    public void setAl_switch_room_operate(int al_room_user_read_limit) {
        this.al_room_user_read_limit = al_room_user_read_limit;
    }

    public void setAl_switch_userchat_to_expert(int al_switch_userchat_to_expert) {
        this.al_switch_userchat_to_expert = al_switch_userchat_to_expert;
    }

    public void setCos_bucket(String cos_bucket) {
        this.cos_bucket = cos_bucket;
    }

    public void setCos_folder_image(String cos_folder_image) {
        this.cos_folder_image = cos_folder_image;
    }

    public void setCos_region(String cos_region) {
        this.cos_region = cos_region;
    }

    public void setDl_android_url(String dl_android_url) {
        this.dl_android_url = dl_android_url;
    }

    public void setDl_michat_url(String dl_michat_url) {
        this.dl_michat_url = dl_michat_url;
    }

    public void setDl_web_page_url(String dl_web_page_url) {
        this.dl_web_page_url = dl_web_page_url;
    }

    public void setIm_sdkappid(int im_sdkappid) {
        this.im_sdkappid = im_sdkappid;
    }

    public void setPop_interval_min(String pop_interval_min) {
        this.pop_interval_min = pop_interval_min;
    }

    public void setPop_service_account(String pop_service_account) {
        this.pop_service_account = pop_service_account;
    }

    public void setPop_service_download_url(String pop_service_download_url) {
        this.pop_service_download_url = pop_service_download_url;
    }

    public void setPop_service_title(String pop_service_title) {
        this.pop_service_title = pop_service_title;
    }

    public void setPop_subtitle(String pop_subtitle) {
        this.pop_subtitle = pop_subtitle;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }

    public void setQcloud_appid(String qcloud_appid) {
        this.qcloud_appid = qcloud_appid;
    }

    public void setRaceroom_scroll_left_pic(String raceroom_scroll_left_pic) {
        this.raceroom_scroll_left_pic = raceroom_scroll_left_pic;
    }

    public void setRaceroom_scroll_left_pic_enable(String raceroom_scroll_left_pic_enable) {
        this.raceroom_scroll_left_pic_enable = raceroom_scroll_left_pic_enable;
    }

    public void setRaceroom_scroll_left_pic_link(String raceroom_scroll_left_pic_link) {
        this.raceroom_scroll_left_pic_link = raceroom_scroll_left_pic_link;
    }

    public void setRaceroom_scroll_right_pic(String raceroom_scroll_right_pic) {
        this.raceroom_scroll_right_pic = raceroom_scroll_right_pic;
    }

    public void setRaceroom_scroll_right_pic_enable(String raceroom_scroll_right_pic_enable) {
        this.raceroom_scroll_right_pic_enable = raceroom_scroll_right_pic_enable;
    }

    public void setRaceroom_scroll_right_pic_link(String raceroom_scroll_right_pic_link) {
        this.raceroom_scroll_right_pic_link = raceroom_scroll_right_pic_link;
    }

    public void setRaceroom_scroll_text(String raceroom_scroll_text) {
        this.raceroom_scroll_text = raceroom_scroll_text;
    }

    public void setRaceroom_scroll_text_enable(String raceroom_scroll_text_enable) {
        this.raceroom_scroll_text_enable = raceroom_scroll_text_enable;
    }

    public void setRoom_bottom_ad_text(String room_bottom_ad_text) {
        this.room_bottom_ad_text = room_bottom_ad_text;
    }

    public void setRoom_bottom_ad_title(String room_bottom_ad_title) {
        this.room_bottom_ad_title = room_bottom_ad_title;
    }

    public void setRoom_input_placeholder(String room_input_placeholder) {
        this.room_input_placeholder = room_input_placeholder;
    }

    public void setRoom_left_button_enable(String room_left_button_enable) {
        this.room_left_button_enable = room_left_button_enable;
    }

    public void setRoom_left_button_icon(String room_left_button_icon) {
        this.room_left_button_icon = room_left_button_icon;
    }

    public void setRoom_left_button_link(String room_left_button_link) {
        this.room_left_button_link = room_left_button_link;
    }

    public void setRoom_left_button_text(String room_left_button_text) {
        this.room_left_button_text = room_left_button_text;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public void setRoom_people_magnification(int room_people_magnification) {
        this.room_people_magnification = room_people_magnification;
    }

    public void setRoom_player_contact_text(String room_player_contact_text) {
        this.room_player_contact_text = room_player_contact_text;
    }

    public void setRoom_polling_ad_show_enable(String room_polling_ad_show_enable) {
        this.room_polling_ad_show_enable = room_polling_ad_show_enable;
    }

    public void setRoom_right_button_enable(String room_right_button_enable) {
        this.room_right_button_enable = room_right_button_enable;
    }

    public void setRoom_right_button_icon(String room_right_button_icon) {
        this.room_right_button_icon = room_right_button_icon;
    }

    public void setRoom_right_button_link(String room_right_button_link) {
        this.room_right_button_link = room_right_button_link;
    }

    public void setRoom_right_button_text(String room_right_button_text) {
        this.room_right_button_text = room_right_button_text;
    }

    public void setRoom_score_announcement(String room_score_announcement) {
        this.room_score_announcement = room_score_announcement;
    }

    public void setRoom_user_read_limit(int room_user_read_limit) {
        this.room_user_read_limit = room_user_read_limit;
    }

    public void setService_link(String service_link) {
        this.service_link = service_link;
    }

    /**
     * Null is stored as given; the substitution to "" happens only on read in getSite_domain, so
     * the field itself can still be null, including in serialized form.
     */
    public void setSite_domain(String site_domain) {
        this.site_domain = site_domain;
    }

    public void setSite_h5_prep_domain(String site_h5_prep_domain) {
        this.site_h5_prep_domain = site_h5_prep_domain;
    }

    /**
     * Changes the result of isShowLiveTab on its next call, since that helper reads the field each
     * time rather than caching a result.
     */
    public void setSwitch_anchorroom(String switch_anchorroom) {
        this.switch_anchorroom = switch_anchorroom;
    }

    public void setSwitch_android_hidden_info(String switch_android_hidden_info) {
        this.switch_android_hidden_info = switch_android_hidden_info;
    }

    public void setSwitch_balance(String switch_balance) {
        this.switch_balance = switch_balance;
    }

    public void setSwitch_helper_check(int switch_helper_check) {
        this.switch_helper_check = switch_helper_check;
    }

    public void setSwitch_playback_check(String switch_playback_check) {
        this.switch_playback_check = switch_playback_check;
    }

    public void setSwitch_pop(String switch_pop) {
        this.switch_pop = switch_pop;
    }

    public void setSwitch_race_analysis(String switch_race_analysis) {
        this.switch_race_analysis = switch_race_analysis;
    }

    public void setSwitch_race_index(String switch_race_index) {
        this.switch_race_index = switch_race_index;
    }

    public void setSwitch_race_lineup(String switch_race_lineup) {
        this.switch_race_lineup = switch_race_lineup;
    }

    public void setSwitch_race_list_index(String switch_race_list_index) {
        this.switch_race_list_index = switch_race_list_index;
    }

    public void setSwitch_race_quiz_check(String switch_race_quiz_check) {
        this.switch_race_quiz_check = switch_race_quiz_check;
    }

    public void setSwitch_race_status(String switch_race_status) {
        this.switch_race_status = switch_race_status;
    }

    public void setSwitch_redform_check(String switch_redform_check) {
        this.switch_redform_check = switch_redform_check;
    }

    public void setSwitch_robotroom(String switch_robotroom) {
        this.switch_robotroom = switch_robotroom;
    }

    public void setSwitch_room_bottom_ad(String switch_room_bottom_ad) {
        this.switch_room_bottom_ad = switch_room_bottom_ad;
    }

    public void setSwitch_room_operate(String switch_room_operate) {
        this.switch_room_operate = switch_room_operate;
    }

    public void setSwitch_room_player_contact(String switch_room_player_contact) {
        this.switch_room_player_contact = switch_room_player_contact;
    }

    public void setSwitch_room_rank(String switch_room_rank) {
        this.switch_room_rank = switch_room_rank;
    }

    public void setSwitch_shortvideo_check(String switch_shortvideo_check) {
        this.switch_shortvideo_check = switch_shortvideo_check;
    }

    public void setSwitch_topup(String switch_topup) {
        this.switch_topup = switch_topup;
    }

    public void setSwitch_usage(String switch_usage) {
        this.switch_usage = switch_usage;
    }

    public void setSwitch_userchat(String switch_userchat) {
        this.switch_userchat = switch_userchat;
    }

    public void setSwitch_userchat_to_expert(int switch_userchat_to_expert) {
        this.switch_userchat_to_expert = switch_userchat_to_expert;
    }

    public void setTopup_account(String topup_account) {
        this.topup_account = topup_account;
    }

    public void setTopup_account_text(String topup_account_text) {
        this.topup_account_text = topup_account_text;
    }

    public void setTopup_download_title(String topup_download_title) {
        this.topup_download_title = topup_download_title;
    }

    public void setTxim_admin(String txim_admin) {
        this.txim_admin = txim_admin;
    }

    public void setTxim_broadcast(String txim_broadcast) {
        this.txim_broadcast = txim_broadcast;
    }

    public void setUl_room_polling_ad_show_enable(int ul_room_polling_ad_show_enable) {
        this.ul_room_polling_ad_show_enable = ul_room_polling_ad_show_enable;
    }

    /**
     * Writes ul_room_user_read_limit, the same field that getUl_switch_room_operate returns.
     */
    public void setUl_switch_room_operate(int ul_room_user_read_limit) {
        this.ul_room_user_read_limit = ul_room_user_read_limit;
    }

    public void setUl_switch_userchat_to_expert(int ul_switch_userchat_to_expert) {
        this.ul_switch_userchat_to_expert = ul_switch_userchat_to_expert;
    }

    /**
     * Any value other than exactly "1", including "01" or "1 ", makes isForceUpdate return false.
     */
    public void setUpdate_force_android(String update_force_android) {
        this.update_force_android = update_force_android;
    }

    public void setUpdate_info_android(String update_info_android) {
        this.update_info_android = update_info_android;
    }

    /**
     * Controls isShowUpdate the same way: only exactly "1" makes it return true.
     */
    public void setUpdate_notify_android(String update_notify_android) {
        this.update_notify_android = update_notify_android;
    }

    public void setVersion_android(String version_android) {
        this.version_android = version_android;
    }

    public void setVod_licence_key(String vod_licence_key) {
        this.vod_licence_key = vod_licence_key;
    }

    public void setVod_licence_url(String vod_licence_url) {
        this.vod_licence_url = vod_licence_url;
    }

    public void setVod_licence_url2(String vod_licence_url2) {
        this.vod_licence_url2 = vod_licence_url2;
    }
}
