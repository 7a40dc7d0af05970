/*
 * The config that getUserConfig and getCommonConfig parse: a LoginConfig, the live categories and
 * a launch ad. APIService's H5 links read getConfig() through MyUserInstance's getUserConfig().
 * While that config is null, H5_prep falls back to the cached domain and Friend stays null.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserConfig implements Serializable {

    private LoginConfig config;
    private ArrayList<LiveCategory> live_category;
    // the launch ad the splash shows
    private HomeAd launch_ad;

    public LoginConfig getConfig() {
        return config;
    }

    public ArrayList<LiveCategory> getLive_category() {
        return live_category;
    }

    public void setConfig(LoginConfig config) {
        this.config = config;
    }

    public void setLive_category(ArrayList<LiveCategory> live_category) {
        this.live_category = live_category;
    }

    public HomeAd getLaunch_ad() {
        return launch_ad;
    }

    public void setLaunch_ad(HomeAd launch_ad) {
        this.launch_ad = launch_ad;
    }
}
