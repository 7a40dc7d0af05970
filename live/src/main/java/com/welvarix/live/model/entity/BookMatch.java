/*
 * Wraps a single MatchList under a data key of its own, which sits inside the envelope's data.
 */
package com.welvarix.live.model.entity;

import java.io.Serializable;

public class BookMatch implements Serializable {

    private MatchList data;

    public MatchList getData() {
        return data;
    }

    public void setData(MatchList data) {
        this.data = data;
    }
}
