package com.gallalio.simple.util;

import android.util.Log;

import com.gallalio.simple.base.PsimApp;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/**
 * IM look-ups whose results go to the app-wide LiveData in PsimApp (friendsList,
 * userStatusList) rather than back to the caller.
 */
public class PsimImUtils {

    /**
     * Fetches the friend list; a result, even an empty one, is posted to PsimApp.friendsList.
     */
    public static void getFriends() {
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                PsimApp.friendsList.postValue(list);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "getFriendList onError code=" + code + " desc=" + desc);
            }
        });
    }

    /**
     * Fetches the status of the users and subscribes to their changes, which the home screen's
     * IM listener posts as they come. The fetched statuses are posted to PsimApp.userStatusList.
     * The caller unsubscribes the same ids when done.
     */
    public static void getUserStatus(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        V2TIMManager.getInstance().getUserStatus(ids, new V2TIMValueCallback<List<V2TIMUserStatus>>() {
            @Override
            public void onSuccess(List<V2TIMUserStatus> statusList) {
                PsimApp.userStatusList.postValue(statusList);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "getUserStatus onError code=" + code + " desc=" + desc);
            }
        });
        V2TIMManager.getInstance().subscribeUserStatus(ids, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "subscribeUserStatus onError code=" + code + " desc=" + desc);
            }
        });
    }
}
