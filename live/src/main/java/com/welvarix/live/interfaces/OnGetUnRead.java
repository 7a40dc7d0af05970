package com.welvarix.live.interfaces;

/**
 * Receives the unread system notice count from the home screen.
 */
public interface OnGetUnRead {

    void getUnRead(String unReadCount);
}
