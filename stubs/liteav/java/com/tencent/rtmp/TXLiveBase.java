/*
 * Stand-in for the LiteAV SDK: com.tencent.rtmp.TXLiveBase, the licence entry point. This
 * stand-in holds no licence and verifies none: every setLicence is refused, the listener is told
 * so on the main thread (result -1), and getLicenceInfo has no licence to describe.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {

    private static final int LICENCE_REFUSED = -1;

    private static final TXLiveBase sInstance = new TXLiveBase();
    private static TXLiveBaseListener sListener;

    private TXLiveBase() {
    }

    public static TXLiveBase getInstance() {
        return sInstance;
    }

    public static void setListener(TXLiveBaseListener listener) {
        sListener = listener;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TXLiveBaseListener listener = sListener;
                if (listener != null) {
                    listener.onLicenceLoaded(LICENCE_REFUSED, "licence refused: this player stand-in verifies no licence");
                }
            }
        });
    }

    public String getLicenceInfo(Context context) {
        return "";
    }
}
