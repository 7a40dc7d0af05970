/*
 * Event wrapping one PSimHomeEvents reference passed at construction. getHomeEvents returns that
 * same reference, which may be null since the constructor does not check it.
 */
package com.gallalio.simple.eventbus;

import com.gallalio.simple.model.entity.PSimHomeEvents;

public class PsimSwitchScoreEvent {

    private PSimHomeEvents homeEvents;

    public PsimSwitchScoreEvent(PSimHomeEvents homeEvents) {
        this.homeEvents = homeEvents;
    }

    public PSimHomeEvents getHomeEvents() {
        return homeEvents;
    }
}
