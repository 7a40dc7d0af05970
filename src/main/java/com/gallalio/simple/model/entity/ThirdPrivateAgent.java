/*
 * Serializable holder for an id string and a list of strings, with plain getters and setters that
 * store and return the very list reference they are given.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.List;

public class ThirdPrivateAgent implements Serializable {

    private String id;
    private List<String> models;

    public String getId() {
        return id;
    }

    public List<String> getModels() {
        return models;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }
}
