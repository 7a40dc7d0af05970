/*
 * Bundles the lists behind a home recommendation page: several HotLive lists, announcements,
 * recommended anchors as UserRegist and recommended matches as MatchList. Each list is stored and
 * returned by reference through its accessor pair, with no copying or merging between lists.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * None of the lists is initialised here, so each stays null until set; callers check before
 * iterating.
 */
public class HomeRecommendData implements Serializable {

    /**
     * lives:直播列表
     * rec_matchs 比赛列表
     * rec_anchors 推荐主播
     * hot, srec_lives, anchorm_lives: the hot, recommended and anchor-run lives
     */
    private ArrayList<HotLive> anchorm_lives;
    private ArrayList<Announcement> announcement;
    private ArrayList<HotLive> hot;
    private ArrayList<HotLive> lives;
    /**
     * The element type here is UserRegist, whereas HomeLiveData's list of the same name holds
     * HotLive. Anchor entries from the two classes therefore cannot share one list or one adapter
     * typed for a single class.
     */
    private ArrayList<UserRegist> rec_anchors;
    /**
     * Java serialization of this object also writes every MatchList inside it, with its teams,
     * event, anchors and live object, so one page can serialize to a large graph.
     */
    private ArrayList<MatchList> rec_matchs;
    private ArrayList<HotLive> srec_lives;

    public ArrayList<HotLive> getAnchorm_lives() {
        return anchorm_lives;
    }

    public ArrayList<Announcement> getAnnouncement() {
        return announcement;
    }

    public ArrayList<HotLive> getHot() {
        return hot;
    }

    public ArrayList<HotLive> getLives() {
        return lives;
    }

    public ArrayList<UserRegist> getRec_anchors() {
        return rec_anchors;
    }

    public ArrayList<MatchList> getRec_matchs() {
        return rec_matchs;
    }

    public ArrayList<HotLive> getSrec_lives() {
        return srec_lives;
    }

    public void setAnchorm_lives(ArrayList<HotLive> anchorm_lives) {
        this.anchorm_lives = anchorm_lives;
    }

    public void setAnnouncement(ArrayList<Announcement> announcement) {
        this.announcement = announcement;
    }

    public void setHot(ArrayList<HotLive> hot) {
        this.hot = hot;
    }

    public void setLives(ArrayList<HotLive> lives) {
        this.lives = lives;
    }

    public void setRec_anchors(ArrayList<UserRegist> rec_anchors) {
        this.rec_anchors = rec_anchors;
    }

    public void setRec_matchs(ArrayList<MatchList> rec_matchs) {
        this.rec_matchs = rec_matchs;
    }

    public void setSrec_lives(ArrayList<HotLive> srec_lives) {
        this.srec_lives = srec_lives;
    }
}
