// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * Kept by TIMUserConfig; the in-process server sends no group tips, so it is never called.
 */
public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
