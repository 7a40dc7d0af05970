/*
 * Wraps an anchor, a hot live entry and a playback video as one list item for a MultiItemEntity
 * adapter, and derives the item's view type from which of them is set.
 */
package com.gallalio.simple.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PsimMatchSource implements Serializable, MultiItemEntity {

    private PSimUserRegist anchor;
    private PSimHotLive hotLive;
    private boolean isPlayback;
    private PSimVideoPlayBackBean video;

    public PSimUserRegist getAnchor() {
        return anchor;
    }

    public PSimHotLive getHotLive() {
        return hotLive;
    }

    /**
     * The playback flag wins, so isPlayback true gives 3 even when anchor is set. Otherwise a
     * non-null anchor gives 2 and anything else gives 1. video never affects the type.
     */
    @Override
    public int getItemType() {
        if(isPlayback){
            return 3;
        }else {
            if (anchor != null) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    public PSimVideoPlayBackBean getVideo() {
        return video;
    }

    public boolean isPlayback() {
        return isPlayback;
    }

    public void setAnchor(PSimUserRegist anchor) {
        this.anchor = anchor;
    }

    public void setHotLive(PSimHotLive hotLive) {
        this.hotLive = hotLive;
    }

    public void setPlayback(boolean playback) {
        isPlayback = playback;
    }

    public void setVideo(PSimVideoPlayBackBean video) {
        this.video = video;
    }
}
