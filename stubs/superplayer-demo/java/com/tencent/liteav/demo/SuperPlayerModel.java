// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo;

/**
 * What the player view plays: the stream or video address and the title its controllers show.
 */
public class SuperPlayerModel {
    public String url;
    public String title = "";
}
