/*
 * Groups PSimRaceBean entries into three lists: event, mixed and team. Each list stays null until
 * its setter is called, so readers must handle null as well as empty lists.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimRaceTagBean  implements Serializable {

    private ArrayList<PSimRaceBean> event;
    private ArrayList<PSimRaceBean> mixed;
    private ArrayList<PSimRaceBean> team;

    public ArrayList<PSimRaceBean> getEvent() {
        return event;
    }

    public ArrayList<PSimRaceBean> getMixed() {
        return mixed;
    }

    public ArrayList<PSimRaceBean> getTeam() {
        return team;
    }

    public void setEvent(ArrayList<PSimRaceBean> event) {
        this.event = event;
    }

    public void setMixed(ArrayList<PSimRaceBean> mixed) {
        this.mixed = mixed;
    }

    public void setTeam(ArrayList<PSimRaceBean> team) {
        this.team = team;
    }

    /**
     * Both nested classes declare no members; they only implement Serializable.
     */
    public static class RaTypeSubBean implements Serializable {
    }

    public static class RaceTagItem implements Serializable {
    }
}
