// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk.ext.group;

/**
 * What TIMGroupManager.getGroupInfo tells of one group: its member count (0 for a group that does
 * not exist).
 */
public class TIMGroupDetailInfoResult {
    private final long memberNum;

    public TIMGroupDetailInfoResult(long memberNum) {
        this.memberNum = memberNum;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
