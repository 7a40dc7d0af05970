package com.gallalio.common.model;

import java.io.Serializable;

public class ErrData implements Serializable {

    private String dl_android_url;
    private String update_info_android;
    private String update_notify_android;

    public String getDl_android_url() {
        return dl_android_url;
    }

    public String getUpdate_info_android() {
        return update_info_android;
    }

    public String getUpdate_notify_android() {
        return update_notify_android;
    }

    public void setDl_android_url(String dl_android_url) {
        this.dl_android_url = dl_android_url;
    }

    public void setUpdate_info_android(String update_info_android) {
        this.update_info_android = update_info_android;
    }

    public void setUpdate_notify_android(String update_notify_android) {
        this.update_notify_android = update_notify_android;
    }
}
