// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * One element of a message.
 */
public class TIMElem {
    final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }
}
