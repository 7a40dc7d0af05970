/*
 * Pairs an id with a name, both Strings that stay null until their setters run.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimProfitConsumeType implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
