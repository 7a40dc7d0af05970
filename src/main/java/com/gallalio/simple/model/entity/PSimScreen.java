/*
 * Wraps a single nested Content that carries only a string id. getContent returns null until
 * setContent runs, so reading the id needs a null check first.
 */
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

        public void setId(String id) {
            this.id = id;
        }
    }

    public void setContent(Content content) {
        this.content = content;
    }
}
