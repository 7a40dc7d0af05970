// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * One member of a group.
 */
public class TIMGroupMemberInfo {
    final String user;

    TIMGroupMemberInfo(String user) {
        this.user = user;
    }
}
