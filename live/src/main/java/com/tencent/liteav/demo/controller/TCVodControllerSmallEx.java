package com.tencent.liteav.demo.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.play.controller.TCVodControllerSmall;

/**
 * The window-mode controller of the match page's player: the demo's small controller (back and
 * title on top; play/pause, progress and full screen at the bottom).
 */
public class TCVodControllerSmallEx extends TCVodControllerSmall {

    public TCVodControllerSmallEx(Context context) {
        super(context);
    }

    public TCVodControllerSmallEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
