package com.tencent.liteav.demo.controller;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.liteav.demo.play.controller.TCVodControllerBase;

/**
 * Base of the app's own controllers of the match page's player: the demo's controller base
 * (link to the player, bars shown on a tap and hidden 7 s later, progress, play type, title),
 * with the bars' showing and hiding handed to onShow and onHide.
 */
public abstract class TCVodControllerBaseEx extends TCVodControllerBase {

    public TCVodControllerBaseEx(Context context) {
        super(context);
    }

    public TCVodControllerBaseEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TCVodControllerBaseEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    abstract void onShow();

    abstract void onHide();

    @Override
    protected void onShowController() {
        onShow();
    }

    @Override
    protected void onHideController() {
        onHide();
    }
}
