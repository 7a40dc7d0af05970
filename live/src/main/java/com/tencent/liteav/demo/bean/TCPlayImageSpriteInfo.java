package com.tencent.liteav.demo.bean;

import java.util.List;

/**
 * The thumbnails shown while seeking: the WebVTT file that maps times to them and their images.
 */
public class TCPlayImageSpriteInfo {

    public List<String> imageUrls;
    public String webVttUrl;
}
