package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimJPushExtra implements Serializable {

    private String action;
    private PSimJPushExtraData data;

    public String getAction() {
        return action;
    }

    public PSimJPushExtraData getData() {
        return data;
    }
}
