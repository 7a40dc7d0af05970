/* Stand-in for the LiteAV SDK: com.tencent.rtmp.TXImageSprite (thumbnail sprites; nothing is loaded, so there is no thumbnail). */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public class TXImageSprite {

    private String mVttUrl;
    private List<String> mImageUrls;

    public TXImageSprite(Context context) {
    }

    /**
     * The sprite's WebVTT index and images; kept, not downloaded.
     */
    public void setVTTUrlAndImageUrls(String vttUrl, List<String> imageUrls) {
        mVttUrl = vttUrl;
        mImageUrls = imageUrls;
    }

    /**
     * The thumbnail at the time in seconds: none, as no sprite is loaded.
     */
    public Bitmap getThumbnail(float time) {
        return null;
    }

    public void release() {
        mVttUrl = null;
        mImageUrls = null;
    }
}
