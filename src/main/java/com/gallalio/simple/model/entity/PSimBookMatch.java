/*
 * Wraps a single PSimMatchList as data, which stays null until setData is called.
 */
package com.gallalio.simple.model.entity;

import java.io.Serializable;

public class PSimBookMatch implements Serializable {

    private PSimMatchList data;

    public PSimMatchList getData() {
        return data;
    }

    public void setData(PSimMatchList data) {
        this.data = data;
    }
}
