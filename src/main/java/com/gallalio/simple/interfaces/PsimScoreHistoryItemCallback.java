package com.gallalio.simple.interfaces;

/**
 * Opens a search for a picked league or team: key is the name, tab the sport id, id the event or
 * team id, attendType the follow state.
 */
public interface PsimScoreHistoryItemCallback {

    void selectSearch(String key, int tab, String id, String attendType);
}
