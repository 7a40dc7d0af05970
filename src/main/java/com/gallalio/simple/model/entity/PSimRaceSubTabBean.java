/*
 * Describes a tab by name, an int type and a DataBean holding a sport id and an event id. Each
 * class has a no-argument constructor that leaves fields at their defaults and a full one that
 * sets every field.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimRaceSubTabBean implements Serializable {

    private String name;
    private int type;
    private DataBean data;

    /**
     * Declaring the three-argument constructor removes Java's implicit no-argument one, so it is
     * written out; it leaves name and data null and type 0.
     */
    public PSimRaceSubTabBean() {
    }

    public PSimRaceSubTabBean(String name, int type, DataBean data) {
        this.name = name;
        this.type = type;
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean implements Serializable {

        private int sportId;
        private int eventId;

        public DataBean() {
        }

        /**
         * Both parameters are ints, so swapping them still compiles; new DataBean(1, 2) gives
         * sportId 1 and eventId 2.
         */
        public DataBean(int sportId, int eventId) {
            this.sportId = sportId;
            this.eventId = eventId;
        }

        public int getEventId() {
            return eventId;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
