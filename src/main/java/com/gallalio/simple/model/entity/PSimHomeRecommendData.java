/*
 * Serializable container for the home recommendation lists, each stored and returned as the same
 * ArrayList reference with no copying or filtering.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimHomeRecommendData implements Serializable {

    /**
     * lives:直播列表
     * rec_matchs 比赛列表
     * short_videos 视频列表
     * rec_anchors_all 推荐用户
     */

    private ArrayList<PSimHotLive> lives;
    private ArrayList<PSimMatchList> rec_matchs;
    private ArrayList<PSimShortVideo> short_videos;
    /**
     * new_ads is not in the field notes above; NewAds resolves from this package because nothing
     * imports it.
     */
    private ArrayList<NewAds> new_ads;
    /**
     * Any list never set stays null, so check before iterating.
     */
    private ArrayList<PSimUserRegist> rec_anchors_all;

    /**
     * Returns the stored list itself, so adding or removing items changes this object.
     */
    public ArrayList<PSimHotLive> getLives() {
        return lives;
    }

    public ArrayList<NewAds> getNew_ads() {
        return new_ads;
    }

    public ArrayList<PSimUserRegist> getRec_anchors_all() {
        return rec_anchors_all;
    }

    public ArrayList<PSimMatchList> getRec_matchs() {
        return rec_matchs;
    }

    public ArrayList<PSimShortVideo> getShort_videos() {
        return short_videos;
    }

    public void setLives(ArrayList<PSimHotLive> lives) {
        this.lives = lives;
    }

    public void setNew_ads(ArrayList<NewAds> new_ads) {
        this.new_ads = new_ads;
    }

    public void setRec_anchors_all(ArrayList<PSimUserRegist> rec_anchors_all) {
        this.rec_anchors_all = rec_anchors_all;
    }

    public void setRec_matchs(ArrayList<PSimMatchList> rec_matchs) {
        this.rec_matchs = rec_matchs;
    }

    public void setShort_videos(ArrayList<PSimShortVideo> short_videos) {
        this.short_videos = short_videos;
    }
}
