package com.example.sharelib;

import java.io.Serializable;
import java.util.List;

/**
 * The definitions a live stream is pulled in, for the player's definition picker.
 */
public class PullUrlMultipleCopy implements Serializable {

    private List<MultipleCopy> multipleCopies;

    public List<MultipleCopy> getMultipleCopies() {
        return multipleCopies;
    }

    public void setMultipleCopies(List<MultipleCopy> multipleCopies) {
        this.multipleCopies = multipleCopies;
    }
}
