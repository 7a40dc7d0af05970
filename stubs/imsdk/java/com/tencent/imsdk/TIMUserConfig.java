// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * The session's listeners, given to TIMManager.setUserConfig. Storage, read receipts and
 * automatic reports are switches the in-process server has no use for (it keeps everything in
 * memory and sends no receipts); they are kept as set.
 */
public class TIMUserConfig {
    TIMUserStatusListener userStatusListener;
    TIMGroupEventListener groupEventListener;
    TIMRefreshListener refreshListener;
    boolean storage = true;
    boolean readReceipt;
    boolean autoReport = true;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setGroupEventListener(TIMGroupEventListener listener) {
        this.groupEventListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public TIMUserConfig disableStorage() {
        this.storage = false;
        return this;
    }

    public TIMUserConfig enableReadReceipt(boolean enable) {
        this.readReceipt = enable;
        return this;
    }

    public TIMUserConfig disableAutoReport(boolean disable) {
        this.autoReport = !disable;
        return this;
    }
}
