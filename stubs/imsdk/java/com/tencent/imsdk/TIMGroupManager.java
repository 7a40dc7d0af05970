// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups of the in-process server, the same ones V2TIMManager joins: room groups are open, the
 * first member to join brings one into being.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        V2TIMManager.getInstance().joinGroup(groupId, reason, TIMManager.answer(callback));
    }

    /**
     * 10010 for a group that does not exist, 10007 when the user is not a member.
     */
    public void quitGroup(String groupId, TIMCallBack callback) {
        V2TIMManager.getInstance().quitGroup(groupId, TIMManager.answer(callback));
    }

    /**
     * One result per id, in order; a group that does not exist shows 0 members.
     */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> results) {
                List<TIMGroupDetailInfoResult> list = new ArrayList<>();
                for (V2TIMGroupInfoResult r : results) {
                    list.add(new TIMGroupDetailInfoResult(r.getGroupInfo().getMemberCount()));
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Every member of a group the user is in (10010 no such group, 10007 not a member).
     */
    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult result) {
                List<TIMGroupMemberInfo> list = new ArrayList<>();
                for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                    list.add(new TIMGroupMemberInfo(m.getUserID()));
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
