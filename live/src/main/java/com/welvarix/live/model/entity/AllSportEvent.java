/*
 * Splits a sport event response into basketball and football parts, each a SportEvent holding its
 * Matchevent list and a match count. Nothing links the two parts, and nothing checks the count
 * against the list.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The events of each sport the team filter offers, football and basketball apart.
 */
public class AllSportEvent implements Serializable {

    /**
     * Either sport stays null when its key is absent, so check it before reading its events.
     */
    private SportEvent basketball;
    private SportEvent football;

    public SportEvent getBasketball() {
        return basketball;
    }

    public SportEvent getFootball() {
        return football;
    }

    public void setBasketball(SportEvent basketball) {
        this.basketball = basketball;
    }

    public void setFootball(SportEvent football) {
        this.football = football;
    }

    /**
     * One sport's events and how many matches they hold.
     */
    public static class SportEvent implements Serializable {

        private ArrayList<Matchevent> event;
        /**
         * match_total is an int, so a missing key reads as 0; it is stored as sent and is not
         * worked out from event.size().
         */
        private int match_total;

        public ArrayList<Matchevent> getEvent() {
            return event;
        }

        public int getMatch_total() {
            return match_total;
        }

        public void setEvent(ArrayList<Matchevent> event) {
            this.event = event;
        }

        public void setMatch_total(int match_total) {
            this.match_total = match_total;
        }
    }
}
