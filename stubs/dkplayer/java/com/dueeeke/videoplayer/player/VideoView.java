// Stand-in for DKPlayer (com.dueeeke.videoplayer): a player view that plays nothing.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps the URL, scale and surface choice it is given and shows the controller view over itself;
 * no media is decoded, so it is never playing. pause and release stop nothing; release drops the
 * URL.
 */
public class VideoView extends FrameLayout {

    private String url;
    private int screenScale;
    private boolean usingSurfaceView = true;
    private View controller;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    public void setUsingSurfaceView(boolean usingSurfaceView) {
        this.usingSurfaceView = usingSurfaceView;
    }

    /**
     * The controller (thumb, buttons) is laid over the player, replacing the previous one.
     */
    public void setVideoController(View controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isPlaying() {
        return false;
    }

    public void pause() {
    }

    public void release() {
        url = null;
    }
}
