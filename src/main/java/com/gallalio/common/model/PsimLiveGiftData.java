package com.gallalio.common.model;

import java.io.Serializable;

public class PsimLiveGiftData implements Serializable {

    private String id;
    private String title;
    private String icon;
    private String count;
    private String animation;
    private String animat_type;
    private Sender sender;

    public String getAnimat_type() {
        return animat_type;
    }

    public String getAnimation() {
        return animation;
    }

    public String getCount() {
        return count;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public Sender getSender() {
        return sender;
    }

    public String getTitle() {
        return title;
    }

    public static class Sender implements Serializable {

        private String id;
        private String nick_name;
        private String avatar;
        private String user_level;

        public String getAvatar() {
            return avatar;
        }

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_level() {
            return user_level;
        }
    }
}
