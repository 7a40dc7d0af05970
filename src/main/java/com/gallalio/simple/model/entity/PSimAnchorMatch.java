/*
 * Wraps one list of PSimMatchList under matchs. The list is null, not empty, until setMatchs is
 * called.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PSimAnchorMatch implements Serializable {

    private ArrayList<PSimMatchList> matchs;

    public ArrayList<PSimMatchList> getMatchs() {
        return matchs;
    }

    public void setMatchs(ArrayList<PSimMatchList> matchs) {
        this.matchs = matchs;
    }
}
