// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * The kind of a message element. The in-process server carries text and custom messages (a
 * text one shows as a plain TIMElem of type Text) and sends no group system messages.
 */
public enum TIMElemType {
    Invalid,
    Text,
    Custom,
    GroupTips,
    GroupSystem
}
