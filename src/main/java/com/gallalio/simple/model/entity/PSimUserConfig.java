/*
 * Bundles a login config, an emoji string list, a launch ad and a list of live badges into one
 * serializable object. LaunchAd is nested as a static class that holds an image URL, a jump type,
 * a jump URL and a title. Every field is null until its setter runs. The getters return the stored
 * objects themselves, so changes made through them show here.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PSimUserConfig implements Serializable {

    private PSimLoginConfig config;
    private ArrayList<String> emoji;
    /**
     * Null when no launch ad was set, so callers must test it before reading image_url or
     * jump_url.
     */
    private LaunchAd launch_ad;
    /**
     * Declared as List, unlike emoji as ArrayList, so Java serialization succeeds only if the list
     * actually stored is Serializable.
     */
    private List<PSimLiveBadge> live_badge;

    public PSimLoginConfig getConfig() {
        return config;
    }

    public ArrayList<String> getEmoji() {
        return emoji;
    }

    public LaunchAd getLaunch_ad() {
        return launch_ad;
    }

    public List<PSimLiveBadge> getLive_badge() {
        return live_badge;
    }

    public static class LaunchAd implements Serializable {

        private String image_url;
        /**
         * A plain string. Nothing here restricts its values or ties it to whether jump_url is set.
         */
        private String jump_type;
        private String jump_url;
        private String title;

        public String getImage_url() {
            return image_url;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public void setConfig(PSimLoginConfig config) {
        this.config = config;
    }

    public void setEmoji(ArrayList<String> emoji) {
        this.emoji = emoji;
    }

    public void setLaunch_ad(LaunchAd launch_ad) {
        this.launch_ad = launch_ad;
    }

    public void setLive_badge(List<PSimLiveBadge> live_badge) {
        this.live_badge = live_badge;
    }
}
