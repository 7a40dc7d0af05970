// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * A group tip handed to TIMGroupEventListener. The in-process server keeps no group tips, so
 * none is made here.
 */
public class TIMGroupTipsElem extends TIMElem {
    private final int tipsType;

    TIMGroupTipsElem(int tipsType) {
        super(TIMElemType.GroupTips);
        this.tipsType = tipsType;
    }

    public int getTipsType() {
        return tipsType;
    }
}
