package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimNews implements Serializable {

    private String id;
    private String fr;
    private String title;
    private String body;
    private String pubdate;
    private String description;
    private String litpic;
    private String writer;
    private ArrayList<PSimNews> related;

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

    public ArrayList<PSimNews> getRelated() {
        return related;
    }

    public String getTitle() {
        return title;
    }

    public String getWriter() {
        return writer;
    }
}
