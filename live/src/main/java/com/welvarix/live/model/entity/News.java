/*
 * Holds one news article with id, source, title, body, date, summary, picture and writer as
 * strings, plus a list of related articles of the same type.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class News implements Serializable {

    private String id;
    private String fr;
    private String title;
    private String body;
    private String pubdate;
    private String description;
    private String litpic;
    private String writer;
    /**
     * Related items are News objects themselves, so each may carry its own related list. Code that
     * walks them recursively must stop by itself, since nothing here limits depth or keeps an item
     * out of its own list. Java serialization writes the whole nested graph.
     */
    private ArrayList<News> related;

    public String getBody() {
        return body;
    }

    public String getDescription() {
        return description;
    }

    public String getFr() {
        return fr;
    }

    public String getId() {
        return id;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getPubdate() {
        return pubdate;
    }

    public ArrayList<News> getRelated() {
        return related;
    }

    public String getTitle() {
        return title;
    }

    public String getWriter() {
        return writer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public void setWriter(String writer) {
        this.writer = writer;
    }

    public void setRelated(ArrayList<News> related) {
        this.related = related;
    }
}
