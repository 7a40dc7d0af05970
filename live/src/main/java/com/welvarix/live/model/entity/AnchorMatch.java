/*
 * Wraps a list of MatchList entries under the matchs key; the list is null when the key is absent.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AnchorMatch implements Serializable {

    private ArrayList<MatchList> matchs;

    public ArrayList<MatchList> getMatchs() {
        return matchs;
    }

    public void setMatchs(ArrayList<MatchList> matchs) {
        this.matchs = matchs;
    }
}
