package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimScreen implements Serializable {

    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content implements Serializable {

        private String id;

        public String getId() {
            return id;
        }
    }
}
