package com.gallalio.simple.interfaces;

/**
 * Lets the all-results search page switch the search screen's tab and hand over its keyword.
 */
public interface MPsimScoreTabCallback {

    void selectedTab(int tab);

    void updateKeyword(String key);
}
