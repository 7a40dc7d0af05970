/* Stand-in for the LiteAV SDK: com.tencent.rtmp.TXImageSprite (thumbnail sprites; nothing is loaded). */
package com.tencent.rtmp;

import android.content.Context;

public class TXImageSprite {

    public TXImageSprite(Context context) {
    }

    public void release() {
    }
}
