package com.tx.player;

/**
 * What PsimPlayerView plays: the stream or video url plus the flags that choose the controllers'
 * menus (playback shows the time bar, a live video hides it, hideChatMenu keeps the full-screen
 * chat input and gift entry away).
 */
public class PsimPlayerModel {
    public String url;
    public String title;
    public String thumb;
    public boolean isPlayBack;
    public boolean isVideoLive;
    public boolean hideChatMenu;
}
