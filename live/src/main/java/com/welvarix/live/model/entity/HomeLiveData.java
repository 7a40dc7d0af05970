/*
 * Groups two HotLive lists for the home live screen, followed anchors and recommended ones,
 * together with a follow count.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeLiveData implements Serializable {

    private ArrayList<HotLive> attent_anchors;
    /**
     * Set on its own: nothing here keeps it equal to the size of attent_anchors, and it reads 0
     * when never set.
     */
    private int attent_count;
    private ArrayList<HotLive> rec_anchors;

    public ArrayList<HotLive> getAttent_anchors() {
        return attent_anchors;
    }

    public int getAttent_count() {
        return attent_count;
    }

    public ArrayList<HotLive> getRec_anchors() {
        return rec_anchors;
    }

    public void setAttent_anchors(ArrayList<HotLive> attent_anchors) {
        this.attent_anchors = attent_anchors;
    }

    public void setAttent_count(int attent_count) {
        this.attent_count = attent_count;
    }

    public void setRec_anchors(ArrayList<HotLive> rec_anchors) {
        this.rec_anchors = rec_anchors;
    }
}
