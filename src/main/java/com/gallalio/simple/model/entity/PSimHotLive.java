/*
 * Serializable description of one live room, holding anchor data, a match id, a PSimRorace,
 * history messages, a stream URL and display switches. Apart from plain accessors, isRecord and
 * isVideoLive classify the stream from livestream_source and livestream_source_subtype. For source
 * 0 or 3 exactly one of them is true, and for any other source both are false.
 */
package com.gallalio.simple.model.entity;

import android.text.TextUtils;

import com.gallalio.simple.bean.PSimMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PSimHotLive implements Serializable {

    private String agentid;
    private PSimAnchor anchor;
    private String anchorid;
    private String badge_text;
    private int badgeid;
    /**
     * Ids are boxed Long; the getter hands out this list itself, so changes made by a caller are
     * shared.
     */
    private List<Long> black_list;
    private String categoryid;
    private ArrayList<PSimMessage> history_message;
    /**
     * Primitive int, so an unset value reads 0.
     */
    private int hot;
    private String liveid;
    /**
     * Numeric source code read by isRecord and isVideoLive together with the String subtype below.
     */
    private int livestream_source;
    /**
     * Compared as exact text, so a value like 01, or 1 with spaces, matches neither 1 nor 2.
     */
    private String livestream_source_subtype;
    private String matchid;
    private String nick_name;
    private PSimRorace rorace;
    /**
     * These three switches are Strings rather than booleans and are stored without checking.
     */
    private String scroll_left_pic_enable;
    private String scroll_right_pic_enable;
    private String scroll_text_enable;
    /**
     * An int here, while PSimInfo keeps its sportid as a String.
     */
    private int sportid;
    private String start_stamp;
    private String thumb;
    private String title;
    private String pull_url;
    /**
     * Same type as this class, so one live can nest another; serializing follows the chain of
     * nested objects.
     */
    private PSimHotLive live;
    /**
     * Match details carried alongside matchid; nothing here keeps the two in step.
     */
    private PSimMatchInfo matchInfo;

    public String getAgentid() {
        return agentid;
    }

    public PSimAnchor getAnchor() {
        return anchor;
    }

    public String getAnchorid() {
        return anchorid;
    }

    public String getBadge_text() {
        return badge_text;
    }

    public int getBadgeid() {
        return badgeid;
    }

    public List<Long> getBlack_list() {
        return black_list;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public ArrayList<PSimMessage> getHistory_message() {
        return history_message;
    }

    public int getHot() {
        return hot;
    }

    public String getLiveid() {
        return liveid;
    }

    public int getLivestream_source() {
        return livestream_source;
    }

    public String getLivestream_source_subtype() {
        return livestream_source_subtype;
    }

    public PSimMatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPull_url() {
        return pull_url;
    }

    public PSimRorace getRorace() {
        return rorace;
    }

    public String getScroll_left_pic_enable() {
        return scroll_left_pic_enable;
    }

    public String getScroll_right_pic_enable() {
        return scroll_right_pic_enable;
    }

    public String getScroll_text_enable() {
        return scroll_text_enable;
    }

    public int getSportid() {
        return sportid;
    }

    public String getStart_stamp() {
        return start_stamp;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * True when the source is 0 or 3 and the subtype is exactly 1 or 2. Example: source 3 with
     * subtype 2 gives true; source 3 with subtype 5 gives false; source 1 gives false whatever the
     * subtype.
     */
    public boolean isRecord(){
        return (livestream_source == 0 || livestream_source == 3) && (TextUtils.equals("1", livestream_source_subtype) || TextUtils.equals("2", livestream_source_subtype));
    }

    /**
     * Complement of isRecord within sources 0 and 3. A null subtype equals neither 1 nor 2 under
     * TextUtils.equals, so source 0 with no subtype counts as video live; source 1 gives false
     * here too.
     */
    public boolean isVideoLive() {
        return (livestream_source == 0 || livestream_source == 3) && !TextUtils.equals("1", livestream_source_subtype) && !TextUtils.equals("2", livestream_source_subtype);
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setAnchor(PSimAnchor anchor) {
        this.anchor = anchor;
    }

    public void setAnchorid(String anchorid) {
        this.anchorid = anchorid;
    }

    public void setBadge_text(String badge_text) {
        this.badge_text = badge_text;
    }

    public void setBadgeid(int badgeid) {
        this.badgeid = badgeid;
    }

    public void setBlack_list(List<Long> black_list) {
        this.black_list = black_list;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setHistory_message(ArrayList<PSimMessage> history_message) {
        this.history_message = history_message;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setLivestream_source(int livestream_source) {
        this.livestream_source = livestream_source;
    }

    public void setLivestream_source_subtype(String livestream_source_subtype) {
        this.livestream_source_subtype = livestream_source_subtype;
    }

    public void setMatchInfo(PSimMatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public void setRorace(PSimRorace rorace) {
        this.rorace = rorace;
    }

    public void setScroll_left_pic_enable(String scroll_left_pic_enable) {
        this.scroll_left_pic_enable = scroll_left_pic_enable;
    }

    public void setScroll_right_pic_enable(String scroll_right_pic_enable) {
        this.scroll_right_pic_enable = scroll_right_pic_enable;
    }

    public void setScroll_text_enable(String scroll_text_enable) {
        this.scroll_text_enable = scroll_text_enable;
    }

    public void setSportid(int sportid) {
        this.sportid = sportid;
    }

    public void setStart_stamp(String start_stamp) {
        this.start_stamp = start_stamp;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
