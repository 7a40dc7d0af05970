/*
 * Describes one banner: its image_url, its title, and a jump_type and jump_url pair.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class Banners implements Serializable {

    private String image_url;
    /**
     * jump_type is text, so branch on it by comparing strings; nothing here checks jump_url
     * against it.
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
