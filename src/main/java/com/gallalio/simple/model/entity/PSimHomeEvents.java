/*
 * Holds event_id and sport_id as ints, both 0 until set, and a playBackAction flag that starts
 * false. The flag is read through isPlayBackAction, not a get-prefixed method.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimHomeEvents implements Serializable {

    private int event_id;
    private int sport_id;
    private boolean playBackAction;

    public int getEvent_id() {
        return event_id;
    }

    public int getSport_id() {
        return sport_id;
    }

    public boolean isPlayBackAction() {
        return playBackAction;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setSport_id(int sport_id) {
        this.sport_id = sport_id;
    }

    public void setPlayBackAction(boolean playBackAction) {
        this.playBackAction = playBackAction;
    }
}
