// Stand-in for DKPlayer (com.dueeeke.videoplayer): the list of the app's player views.
package com.dueeeke.videoplayer.player;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the player views added to it; pause and release reach each of them, release also empties
 * the list.
 */
public class VideoViewManager {

    private static final VideoViewManager INSTANCE = new VideoViewManager();

    private final List<VideoView> videoViews = new ArrayList<>();

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void addVideoView(VideoView videoView) {
        if (videoView != null && !videoViews.contains(videoView)) {
            videoViews.add(videoView);
        }
    }

    public List<VideoView> getVideoViews() {
        return videoViews;
    }

    public void pause() {
        for (VideoView videoView : videoViews) {
            videoView.pause();
        }
    }

    public void release() {
        for (VideoView videoView : videoViews) {
            videoView.release();
        }
        videoViews.clear();
    }
}
