/* Stand-in for the LiteAV SDK: com.tencent.rtmp.TXLiveBaseListener. */
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {

    /**
     * result 0 means the licence was accepted; any other value is a failure described by reason.
     */
    public void onLicenceLoaded(int result, String reason) {
    }
}
