/*
 * Holds three lists of RaceBean, event, mixed and team, each stored and handed back as the same
 * ArrayList instance it was set with.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RaceTagBean  implements Serializable {

    /**
     * Each list stays null until its setter runs, so callers must handle null as well as an empty
     * list.
     */
    private ArrayList<RaceBean> event;
    private ArrayList<RaceBean> mixed;
    private ArrayList<RaceBean> team;

    public ArrayList<RaceBean> getEvent() {
        return event;
    }

    public ArrayList<RaceBean> getMixed() {
        return mixed;
    }

    public ArrayList<RaceBean> getTeam() {
        return team;
    }

    public void setEvent(ArrayList<RaceBean> event) {
        this.event = event;
    }

    public void setMixed(ArrayList<RaceBean> mixed) {
        this.mixed = mixed;
    }

    public void setTeam(ArrayList<RaceBean> team) {
        this.team = team;
    }
}
