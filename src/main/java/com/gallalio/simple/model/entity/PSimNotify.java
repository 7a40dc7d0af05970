package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimNotify implements Serializable {

    private String type;
    private PSimUserRegist user;

    public String getType() {
        return type;
    }

    public PSimUserRegist getUser() {
        return user;
    }
}
