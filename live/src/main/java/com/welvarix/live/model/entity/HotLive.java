/*
 * Describes one live room as shown in lists: room and anchor ids, the anchor and a race object,
 * match and sport links, stream addresses, badge and heat values, and access settings. Every field
 * is written and read through its own accessor pair, with no validation and no derived values. Ids
 * are strings while badge, heat, sport and stream source are ints, so an unset int reads 0 and an
 * unset string reads null.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Field names follow the snake_case response keys. room_type "0" is a public room, "1" one behind
 * a password and "2" a paid one whose price is a whole number of coins.
 */
public class HotLive implements Serializable {

    private String agentid;
    private Anchor anchor;
    private String anchorid;
    private String badge_text;
    private int badgeid;
    /**
     * Ids are Long, so check membership with a Long, not an int or a String.
     */
    private List<Long> black_list;
    private String categoryid;
    /**
     * An int, so values above 2,147,483,647 cannot be held; sorting rooms by heat compares these
     * values directly.
     */
    private int hot;
    private String liveid;
    private int livestream_source;
    private String matchid;
    private String nick_name;
    /**
     * Serializing a room also writes anchor, rorace, pull_url_multiple and matchInfo, so each
     * non-null one of these must be Serializable or writing the room fails.
     */
    private Rorace rorace;
    private int sportid;
    /**
     * Start time is kept as text, so parse it before doing any time arithmetic.
     */
    private String start_stamp;
    private String thumb;
    private String title;
    /**
     * Two stream sources are kept, a single address here and a PullUrlMultiple object below. They
     * are set independently, so either may be null while the other is present.
     */
    private String pull_url;
    private PullUrlMultiple pull_url_multiple;
    private String password;
    /**
     * Held as text, so it must be parsed before comparing it with a coin balance; Integer.parseInt
     * throws NumberFormatException on null or a decimal.
     */
    private String price;
    /**
     * A string, so compare it with equals; == compares references and can fail for values built
     * from parsed data.
     */
    private String room_type;
    /**
     * The only camelCase field, so a mapper binding by field name looks for the key matchInfo
     * rather than a snake_case one.
     */
    private MatchInfo matchInfo;

    public String getAgentid() {
        return agentid;
    }

    public Anchor getAnchor() {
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

    public int getHot() {
        return hot;
    }

    public String getLiveid() {
        return liveid;
    }

    public int getLivestream_source() {
        return livestream_source;
    }

    public MatchInfo getMatchInfo() {
        return matchInfo;
    }

    public String getMatchid() {
        return matchid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPull_url() {
        return pull_url;
    }

    public PullUrlMultiple getPull_url_multiple() {
        return pull_url_multiple;
    }

    public String getPrice() {
        return price;
    }

    public String getRoom_type() {
        return room_type;
    }

    public Rorace getRorace() {
        return rorace;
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

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    public void setAnchor(Anchor anchor) {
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

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public void setLivestream_source(int livestream_source) {
        this.livestream_source = livestream_source;
    }

    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPull_url(String pull_url) {
        this.pull_url = pull_url;
    }

    public void setPull_url_multiple(PullUrlMultiple pull_url_multiple) {
        this.pull_url_multiple = pull_url_multiple;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public void setRorace(Rorace rorace) {
        this.rorace = rorace;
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
