/*
 * Wraps a list of DataBean entries. Each entry has nameZh and shortNameZh strings, a logo string,
 * and int sportId and eventId values.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.List;

public class PSimLeagueMatchBean implements Serializable {

    /**
     * list is null, not empty, until setList runs, so callers check it before iterating.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * DataBean uses camelCase names such as nameZh, unlike the snake_case name_zh in Hometeam and
     * Matchevent. Anything that fills fields by name needs the matching spelling.
     */
    public static class DataBean implements Serializable {

        private String nameZh;
        private String shortNameZh;
        private String logo;
        /**
         * sportId and eventId read 0 when unset, which cannot be told apart from a real id of 0.
         */
        private int sportId;
        private int eventId;

        public int getEventId() {
            return eventId;
        }

        public String getLogo() {
            return logo;
        }

        public String getNameZh() {
            return nameZh;
        }

        public String getShortNameZh() {
            return shortNameZh;
        }

        public int getSportId() {
            return sportId;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public void setShortNameZh(String shortNameZh) {
            this.shortNameZh = shortNameZh;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }
}
