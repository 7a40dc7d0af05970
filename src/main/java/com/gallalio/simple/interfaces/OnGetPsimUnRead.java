package com.gallalio.simple.interfaces;

/**
 * Receives the unread system notice count from the home screen.
 */
public interface OnGetPsimUnRead {

    void getUnRead(String unReadCount);
}
