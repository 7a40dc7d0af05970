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
}
