/*
 * Holds a page of matches as a list of PSimMatchList, a total_count and an event_rank list of
 * ListBean entries, with getters and setters and no logic. total_count is its own field and is not
 * computed from matchs.size(). Serializing with Java object streams also writes both lists, so
 * PSimMatchList must be Serializable.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimSportMatchList implements Serializable{

    /**
     * The field name matchs is the key read, not matches. Renaming it
     * changes what is parsed.
     */
    private ArrayList<PSimMatchList> matchs;
    private int total_count;
    private ArrayList<ListBean> event_rank;
    
    
    /**
     * Returns the stored list itself, not a copy; it is null until setEvent_rank runs.
     */
    public ArrayList<ListBean> getEvent_rank() {
        return event_rank;
    }

    public ArrayList<PSimMatchList> getMatchs() {
        return matchs;
    }
    public int getTotal_count() {
        return total_count;
    }
    public void setMatchs(ArrayList<PSimMatchList> matchs) {
        this.matchs = matchs;
    }
    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * One entry of the ranking shown above the score list.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    public void setEvent_rank(ArrayList<ListBean> event_rank) {
        this.event_rank = event_rank;
    }
}
