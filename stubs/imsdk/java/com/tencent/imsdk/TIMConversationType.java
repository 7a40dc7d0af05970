// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C,
    Group
}
