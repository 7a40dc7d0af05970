// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The session of this process with StandInImServer. Answers and listener calls come on the main
 * thread.
 */
public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return V2TIMFriendshipManager.INSTANCE;
    }

    public static V2TIMGroupManager getGroupManager() {
        return V2TIMGroupManager.INSTANCE;
    }

    /**
     * Connects to the in-process server; the first call tells the SDK listeners onConnecting and
     * then onConnectSuccess, later calls find the SDK running and tell nobody.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        StandInImServer.initSDK();
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    /**
     * Fails with 6013 before initSDK, 6017 for an empty id or signature, 6206 for an expired
     * signature. Logging in as another user ends the current session first.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        StandInImServer.login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        StandInImServer.logout(callback);
    }

    public String getLoginUser() {
        return StandInImServer.getLoginUser();
    }

    public int getLoginStatus() {
        return StandInImServer.getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /**
     * Seconds.
     */
    public long getServerTime() {
        return System.currentTimeMillis() / 1000;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        StandInImServer.joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        StandInImServer.quitGroup(groupID, callback);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        StandInImServer.getUsersInfo(userIDList, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        StandInImServer.setSelfInfo(info, callback);
    }

    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        StandInImServer.getUserStatus(userIDList, callback);
    }

    public void subscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        StandInImServer.subscribeUserStatus(userIDList, callback);
    }

    public void unsubscribeUserStatus(List<String> userIDList, V2TIMCallback callback) {
        StandInImServer.unsubscribeUserStatus(userIDList, callback);
    }
}
