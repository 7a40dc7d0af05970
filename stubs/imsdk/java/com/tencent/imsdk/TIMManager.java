// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import android.content.Context;

import com.tencent.imsdk.v2.StandInImServer;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The old API's session: the same one the V2TIM face (V2TIMManager) holds with StandInImServer,
 * so a user of either API sees the same groups, chats and messages. Its listeners hear the
 * server through the V2TIM listeners it registers (again after StandInImServer.reset, at the next
 * init, login or listener added), so they are called on the main thread.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMUserConfig userConfig;

    private final V2TIMAdvancedMsgListener messageBridge = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            List<TIMMessage> batch = Collections.singletonList(new TIMMessage(msg));
            for (TIMMessageListener l : messageListeners) {
                if (l.onNewMessages(batch)) {
                    break;
                }
            }
        }
    };

    private final V2TIMSDKListener statusBridge = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            if (userConfig != null && userConfig.userStatusListener != null) {
                userConfig.userStatusListener.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            if (userConfig != null && userConfig.userStatusListener != null) {
                userConfig.userStatusListener.onUserSigExpired();
            }
        }
    };

    private final V2TIMConversationListener refreshBridge = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            refresh(conversationList);
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            refresh(conversationList);
        }
    };

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private void refresh(List<V2TIMConversation> changed) {
        if (userConfig == null || userConfig.refreshListener == null) {
            return;
        }
        List<TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : changed) {
            list.add(conversation(c));
        }
        userConfig.refreshListener.onRefreshConversation(list);
    }

    static TIMConversation conversation(V2TIMConversation c) {
        if (c.getType() == V2TIMConversation.V2TIM_GROUP) {
            return new TIMConversation(TIMConversationType.Group, c.getConversationID().substring("group_".length()));
        }
        return new TIMConversation(TIMConversationType.C2C, c.getUserID());
    }

    private void listen() {
        V2TIMManager.getInstance().addIMSDKListener(statusBridge);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageBridge);
        V2TIMManager.getConversationManager().addConversationListener(refreshBridge);
    }

    /**
     * Connects to the in-process server (as V2TIMManager.initSDK does).
     */
    public void init(Context context, TIMSdkConfig config) {
        listen();
        V2TIMManager.getInstance().initSDK(context, config == null ? 0 : config.sdkAppId, null);
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
        listen();
    }

    /**
     * Fails with 6013 before init, 6017 for an empty id or signature, 6206 for an expired
     * signature. After a login the refresh listener hears onRefresh.
     */
    public void login(String identifier, String userSig, TIMCallBack callback) {
        listen();
        V2TIMManager.getInstance().login(identifier, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
                if (userConfig != null && userConfig.refreshListener != null) {
                    userConfig.refreshListener.onRefresh();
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

    public void logout(TIMCallBack callback) {
        V2TIMManager.getInstance().logout(answer(callback));
    }

    /**
     * The logged-in user's id, null when nobody is logged in.
     */
    public String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /**
     * The logged-in user's chats that hold messages, the latest activity first; empty when
     * nobody is logged in.
     */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (V2TIMConversation c : StandInImServer.sessionConversations()) {
            list.add(conversation(c));
        }
        return list;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listen();
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Forgets the message listeners and the user config's listeners (StandInImServer.reset: a
     * fresh process).
     */
    public void dropListeners() {
        messageListeners.clear();
        userConfig = null;
    }

    static V2TIMCallback answer(TIMCallBack callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        };
    }
}
