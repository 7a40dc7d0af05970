/*
 * Holds an anchor, a hot live entry and a video as one list item for a MultiItemEntity adapter,
 * with no playback flag.
 */
package com.gallalio.simple.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PsimVideoSource implements Serializable, MultiItemEntity {
    private PSimUserRegist anchor;
    private PSimHotLive hotLive;
    private PSimVideoPlayBackBean video;

    public PSimUserRegist getAnchor() {
        return anchor;
    }

    public PSimHotLive getHotLive() {
        return hotLive;
    }

    /**
     * A non-null anchor gives type 2 and otherwise the type is 1. An item holding only a video is
     * therefore still type 1.
     */
    @Override
    public int getItemType() {
        if (anchor != null) {
            return 2;
        } else {
            return 1;
        }
    }

    public PSimVideoPlayBackBean getVideo() {
        return video;
    }

    public void setAnchor(PSimUserRegist anchor) {
        this.anchor = anchor;
    }

    public void setHotLive(PSimHotLive hotLive) {
        this.hotLive = hotLive;
    }

    public void setVideo(PSimVideoPlayBackBean video) {
        this.video = video;
    }
}
