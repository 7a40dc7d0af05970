package com.welvarix.live.model.entity;

import java.io.Serializable;

public class TextliveData implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
