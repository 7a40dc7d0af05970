// Stand-in for the player demo module (com.tencent.liteav.demo), a source module no registry serves; W only.
package com.tencent.liteav.demo.view;

/**
 * One quality of a video: the title shown in the quality list and the address it plays.
 */
public class TCVideoQulity {
    public String title;
    public String url;

    public TCVideoQulity() {
    }

    public TCVideoQulity(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
