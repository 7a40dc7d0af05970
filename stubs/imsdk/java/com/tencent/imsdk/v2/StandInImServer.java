// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM service of the stand-in: one static in-memory server per process. It keeps accounts,
 * friend lists, groups, message history and each user's conversations, and it is the one client
 * session of this process (the user logged in through V2TIMManager). Every answer and every
 * listener call of the SDK facades is posted to the main thread.
 * <p>
 * The public static methods are the server's own admin side (what a backend does through the IM
 * server's REST API): import a profile, send messages as any user, kick a user, expire a
 * signature, and reset the whole state.
 */
public final class StandInImServer {
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_USER_SIG_EXPIRED = 6206;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;

    private static final Object LOCK = new Object();
    private static Handler mainHandler;

    private static class Account {
        final String userID;
        String nickName = "";
        String faceUrl = "";
        boolean everLoggedIn;
        final Set<String> expiredSigs = new HashSet<>();

        Account(String userID) {
            this.userID = userID;
        }
    }

    private static class Conv {
        String id;
        int type;
        String peer;
        long order;
        int unread;
        V2TIMMessage last;
        boolean pinned;
        long readSeq;
    }

    private static class Group {
        final String id;
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> history = new ArrayList<>();
        long seq;

        Group(String id) {
            this.id = id;
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private static final Map<String, List<V2TIMMessage>> c2cHistory = new HashMap<>();
    private static final Map<String, Group> groups = new HashMap<>();
    private static final Map<String, Map<String, String>> friends = new HashMap<>();
    private static final Map<String, Set<String>> subscriptions = new HashMap<>();
    private static boolean initialized;
    private static String loginUser;
    private static long msgCounter;
    private static long orderCounter;

    private StandInImServer() {
    }

    // ---------------------------------------------------------------- admin side

    /**
     * Creates the account if needed and sets its nickname and avatar (null leaves a value as it is).
     */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        synchronized (LOCK) {
            Account account = account(userID);
            if (nickName != null) {
                account.nickName = nickName;
            }
            if (faceUrl != null) {
                account.faceUrl = faceUrl;
            }
        }
    }

    /**
     * Sends a C2C text message from one user to another. Returns the message id, or null when an id
     * is empty.
     */
    public static String sendC2CTextMessage(String fromUserID, String toUserID, String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem(text);
        return adminSend(msg, fromUserID, toUserID, null);
    }

    /**
     * Sends a C2C custom message from one user to another. Returns the message id, or null when an
     * id is empty.
     */
    public static String sendC2CCustomMessage(String fromUserID, String toUserID, byte[] data) {
        return adminSend(newCustomMessage(data), fromUserID, toUserID, null);
    }

    /**
     * Sends a custom message to every member of a group, as the given user. Returns the message id,
     * or null when the group does not exist.
     */
    public static String sendGroupCustomMessage(String fromUserID, String groupID, byte[] data) {
        return adminSend(newCustomMessage(data), fromUserID, null, groupID);
    }

    /**
     * The messages of a group, oldest first, as the IM server lists them to a backend; empty when
     * the group does not exist.
     */
    public static List<V2TIMMessage> groupMessages(String groupID) {
        synchronized (LOCK) {
            Group group = groupID == null ? null : groups.get(groupID);
            return group == null ? new ArrayList<>() : new ArrayList<>(group.history);
        }
    }

    /**
     * Ends the session of the user if it is the one logged in here; the SDK listeners get
     * onKickedOffline.
     */
    public static void kickOffline(String userID) {
        endSession(userID, false);
    }

    /**
     * Marks the user's current signature as expired. A logged-in session of that user ends with
     * onUserSigExpired, and logging in again with the same signature fails with 6206.
     */
    public static void expireUserSig(String userID) {
        endSession(userID, true);
    }

    /**
     * Back to the state of a fresh process: every account, message, group and conversation is
     * forgotten, the session ends and the SDK is uninitialised, and every listener registered with
     * the SDK (either API) is dropped (none is told).
     */
    public static void reset() {
        com.tencent.imsdk.TIMManager.getInstance().dropListeners();
        V2TIMManager.getInstance().sdkListeners.clear();
        V2TIMManager.getInstance().simpleMsgListeners.clear();
        V2TIMMessageManager.INSTANCE.listeners.clear();
        V2TIMConversationManager.INSTANCE.listeners.clear();
        V2TIMFriendshipManager.INSTANCE.listeners.clear();
        synchronized (LOCK) {
            initialized = false;
            accounts.clear();
            conversations.clear();
            c2cHistory.clear();
            groups.clear();
            friends.clear();
            subscriptions.clear();
            loginUser = null;
            lastSigs.clear();
        }
    }

    // ---------------------------------------------------------------- session

    private static final Map<String, String> lastSigs = new HashMap<>();

    /**
     * The first init connects and tells the listeners added so far; a later init of the running
     * SDK changes nothing and tells nobody (the connection is already up).
     */
    static void initSDK() {
        synchronized (LOCK) {
            if (initialized) {
                return;
            }
            initialized = true;
        }
        post(() -> {
            for (V2TIMSDKListener l : V2TIMManager.getInstance().sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : V2TIMManager.getInstance().sdkListeners) {
                l.onConnectSuccess();
            }
        });
    }

    static String getLoginUser() {
        synchronized (LOCK) {
            return loginUser;
        }
    }

    static void login(String userID, String userSig, V2TIMCallback callback) {
        String previous;
        synchronized (LOCK) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            // Any non-empty signature is accepted here unless expireUserSig has marked it. The
            // real IM service checks the UserSig against the app's secret key and rejects a
            // signature that was not made for this user and app.
            Account account = account(userID);
            if (account.expiredSigs.contains(userSig)) {
                fail(callback, ERR_USER_SIG_EXPIRED, "userSig expired");
                return;
            }
            previous = loginUser;
            loginUser = userID;
            account.everLoggedIn = true;
            lastSigs.put(userID, userSig);
        }
        if (previous != null && !previous.equals(userID)) {
            notifyStatus(previous);
        }
        notifyStatus(userID);
        succeed(callback);
    }

    static void logout(V2TIMCallback callback) {
        String previous;
        synchronized (LOCK) {
            previous = loginUser;
            loginUser = null;
        }
        if (previous != null) {
            notifyStatus(previous);
        }
        succeed(callback);
    }

    private static void endSession(String userID, boolean sigExpired) {
        boolean wasLoggedIn;
        synchronized (LOCK) {
            if (TextUtils.isEmpty(userID)) {
                return;
            }
            if (sigExpired && lastSigs.get(userID) != null) {
                account(userID).expiredSigs.add(lastSigs.get(userID));
            }
            wasLoggedIn = userID.equals(loginUser);
            if (wasLoggedIn) {
                loginUser = null;
            }
        }
        if (!wasLoggedIn) {
            return;
        }
        notifyStatus(userID);
        post(() -> {
            for (V2TIMSDKListener l : V2TIMManager.getInstance().sdkListeners) {
                if (sigExpired) {
                    l.onUserSigExpired();
                } else {
                    l.onKickedOffline();
                }
            }
        });
    }

    // ---------------------------------------------------------------- profiles and status

    static void getUsersInfo(List<String> userIDs, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            for (String id : userIDs) {
                Account account = accounts.get(id);
                if (account != null) {
                    result.add(profile(account));
                }
            }
        }
        succeed(callback, result);
    }

    static void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            Account account = account(loginUser);
            if (info.getNickName() != null) {
                account.nickName = info.getNickName();
            }
            if (info.getFaceUrl() != null) {
                account.faceUrl = info.getFaceUrl();
            }
        }
        succeed(callback);
    }

    static void getUserStatus(List<String> userIDs, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        List<V2TIMUserStatus> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            for (String id : userIDs) {
                result.add(status(id));
            }
        }
        succeed(callback, result);
    }

    static void subscribeUserStatus(List<String> userIDs, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            subscriptionsOf(loginUser).addAll(userIDs);
        }
        succeed(callback);
    }

    static void unsubscribeUserStatus(List<String> userIDs, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // An empty or null list drops every subscription.
            if (userIDs == null || userIDs.isEmpty()) {
                subscriptionsOf(loginUser).clear();
            } else {
                subscriptionsOf(loginUser).removeAll(userIDs);
            }
        }
        succeed(callback);
    }

    /**
     * Tells the session's SDK listeners about the new status of userID, if the logged-in user
     * subscribed to it.
     */
    private static void notifyStatus(String userID) {
        final V2TIMUserStatus status;
        synchronized (LOCK) {
            if (loginUser == null || !subscriptionsOf(loginUser).contains(userID)) {
                return;
            }
            status = status(userID);
        }
        post(() -> {
            List<V2TIMUserStatus> list = Collections.singletonList(status);
            for (V2TIMSDKListener l : V2TIMManager.getInstance().sdkListeners) {
                l.onUserStatusChanged(list);
            }
        });
    }

    private static V2TIMUserStatus status(String userID) {
        if (userID != null && userID.equals(loginUser)) {
            return new V2TIMUserStatus(userID, V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE);
        }
        Account account = accounts.get(userID);
        if (account != null && account.everLoggedIn) {
            return new V2TIMUserStatus(userID, V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE);
        }
        return new V2TIMUserStatus(userID, V2TIMUserStatus.V2TIM_USER_STATUS_UNLOGINED);
    }

    // ---------------------------------------------------------------- friends

    static void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        final V2TIMFriendInfo added;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (application == null || TextUtils.isEmpty(application.getUserID()) || application.getUserID().equals(loginUser)) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid userID");
                return;
            }
            String peer = application.getUserID();
            account(peer);
            Map<String, String> mine = friendsOf(loginUser);
            boolean isNew = !mine.containsKey(peer);
            if (isNew) {
                mine.put(peer, "");
            }
            // Both sides accept anyone, so the relation is made both ways at once.
            if (!friendsOf(peer).containsKey(loginUser)) {
                friendsOf(peer).put(loginUser, "");
            }
            added = isNew ? friendInfo(loginUser, peer) : null;
        }
        succeed(callback, new V2TIMFriendOperationResult());
        if (added != null) {
            post(() -> {
                List<V2TIMFriendInfo> list = Collections.singletonList(added);
                for (V2TIMFriendshipListener l : V2TIMFriendshipManager.INSTANCE.listeners) {
                    l.onFriendListAdded(list);
                }
            });
        }
    }

    static void checkFriend(List<String> userIDs, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> callback) {
        List<V2TIMFriendCheckResult> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDs == null || userIDs.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
                return;
            }
            for (String id : userIDs) {
                boolean inMine = friendsOf(loginUser).containsKey(id);
                boolean inTheirs = friendsOf(id).containsKey(loginUser);
                int type;
                if (inMine && inTheirs) {
                    type = V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
                } else if (inMine) {
                    type = V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST;
                } else if (inTheirs && checkType == V2TIMFriendshipManager.V2TIM_FRIEND_TYPE_BOTH) {
                    type = V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_IN_OTHER_FRIEND_LIST;
                } else {
                    type = V2TIMFriendCheckResult.V2TIM_FRIEND_RELATION_TYPE_NONE;
                }
                result.add(new V2TIMFriendCheckResult(type));
            }
        }
        succeed(callback, result);
    }

    static void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : friendsOf(loginUser).keySet()) {
                result.add(friendInfo(loginUser, id));
            }
        }
        succeed(callback, result);
    }

    static void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        final V2TIMFriendInfo changed;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null || !friendsOf(loginUser).containsKey(info.getUserID())) {
                fail(callback, ERR_INVALID_PARAMETERS, "not a friend");
                return;
            }
            friendsOf(loginUser).put(info.getUserID(), info.getFriendRemark() == null ? "" : info.getFriendRemark());
            changed = friendInfo(loginUser, info.getUserID());
        }
        succeed(callback);
        post(() -> {
            List<V2TIMFriendInfo> list = Collections.singletonList(changed);
            for (V2TIMFriendshipListener l : V2TIMFriendshipManager.INSTANCE.listeners) {
                l.onFriendInfoChanged(list);
            }
        });
    }

    private static V2TIMFriendInfo friendInfo(String owner, String friendID) {
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        info.userID = friendID;
        info.friendRemark = friendsOf(owner).get(friendID);
        info.userProfile = profile(account(friendID));
        return info;
    }

    // ---------------------------------------------------------------- groups

    static void joinGroup(String groupID, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            // Room groups are open: the first member to join brings the group into being.
            Group group = groups.get(groupID);
            // Here a join of an unknown group creates the group. The real IM service does not
            // create a group on join: it answers with an error.
            if (group == null) {
                group = new Group(groupID);
                groups.put(groupID, group);
            }
            if (!group.members.add(loginUser)) {
                fail(callback, ERR_SVR_GROUP_ALLREADY_MEMBER, "already group member");
                return;
            }
        }
        succeed(callback);
    }

    static void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupID);
            if (group == null) {
                fail(callback, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.members.remove(loginUser)) {
                fail(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
                return;
            }
        }
        succeed(callback);
    }

    static void getGroupsInfo(List<String> groupIDs, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (groupIDs == null || groupIDs.isEmpty()) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupIDList is empty");
                return;
            }
            for (String id : groupIDs) {
                Group group = groups.get(id);
                V2TIMGroupInfo info = new V2TIMGroupInfo();
                info.memberCount = group == null ? 0 : group.members.size();
                result.add(new V2TIMGroupInfoResult(info));
            }
        }
        succeed(callback, result);
    }

    static void getGroupMemberList(String groupID, V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        List<V2TIMGroupMemberFullInfo> members = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groups.get(groupID);
            if (group == null) {
                fail(callback, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            if (!group.members.contains(loginUser)) {
                fail(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
                return;
            }
            for (String id : group.members) {
                V2TIMGroupMemberFullInfo info = new V2TIMGroupMemberFullInfo();
                info.userID = id;
                members.add(info);
            }
        }
        succeed(callback, new V2TIMGroupMemberInfoResult(members));
    }

    // ---------------------------------------------------------------- messages

    static V2TIMMessage newCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    private static String adminSend(V2TIMMessage msg, String from, String to, String groupID) {
        synchronized (LOCK) {
            if (TextUtils.isEmpty(from) || (TextUtils.isEmpty(to) && TextUtils.isEmpty(groupID))) {
                return null;
            }
            if (groupID != null && !groups.containsKey(groupID)) {
                return null;
            }
            msg.sender = from;
            msg.receiver = groupID == null ? to : null;
            msg.groupID = groupID;
        }
        deliver(msg);
        return msg.msgID;
    }

    /**
     * A message sent by the logged-in user.
     */
    static String send(V2TIMMessage msg, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> callback) {
        synchronized (LOCK) {
            if (msg == null || msg.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                    || (TextUtils.isEmpty(receiver) && TextUtils.isEmpty(groupID))) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid message or receiver");
                return msg == null ? null : msg.msgID;
            }
            if (msg.msgID == null) {
                msg.msgID = newMsgID();
            }
            if (loginUser == null) {
                msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return msg.msgID;
            }
            if (!TextUtils.isEmpty(groupID)) {
                Group group = groups.get(groupID);
                if (group == null) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(callback, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                    return msg.msgID;
                }
                if (!group.members.contains(loginUser)) {
                    msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    fail(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
                    return msg.msgID;
                }
                msg.groupID = groupID;
                msg.receiver = null;
            } else {
                msg.groupID = null;
                msg.receiver = receiver;
            }
            msg.sender = loginUser;
        }
        deliver(msg);
        succeed(callback, msg);
        return msg.msgID;
    }

    /**
     * Stores the message and updates the conversations of everyone it reaches. The session's
     * listeners hear about it if its user is a receiver (not the sender).
     */
    private static void deliver(V2TIMMessage msg) {
        final List<V2TIMConversation> created = new ArrayList<>();
        final List<V2TIMConversation> changed = new ArrayList<>();
        final boolean received;
        final long totalUnread;
        synchronized (LOCK) {
            Account sender = account(msg.sender);
            if (msg.msgID == null) {
                msg.msgID = newMsgID();
            }
            msg.nickName = sender.nickName;
            msg.faceUrl = sender.faceUrl;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            Set<String> reached = new LinkedHashSet<>();
            if (msg.groupID != null) {
                Group group = groups.get(msg.groupID);
                msg.seq = ++group.seq;
                group.history.add(msg);
                reached.addAll(group.members);
            } else {
                account(msg.receiver);
                history(msg.sender, msg.receiver).add(msg);
                reached.add(msg.sender);
                reached.add(msg.receiver);
            }
            for (String user : reached) {
                String peer = msg.groupID != null ? msg.groupID : (user.equals(msg.sender) ? msg.receiver : msg.sender);
                String convID = (msg.groupID != null ? "group_" : "c2c_") + peer;
                Map<String, Conv> convs = conversationsOf(user);
                Conv conv = convs.get(convID);
                boolean isNew = conv == null;
                if (isNew) {
                    conv = new Conv();
                    conv.id = convID;
                    conv.type = msg.groupID != null ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C;
                    conv.peer = peer;
                    convs.put(convID, conv);
                }
                conv.last = msg;
                conv.order = ++orderCounter;
                if (user.equals(msg.sender)) {
                    conv.readSeq = msg.seq;
                } else {
                    conv.unread++;
                }
                if (user.equals(loginUser)) {
                    (isNew ? created : changed).add(snapshot(user, conv));
                }
            }
            received = loginUser != null && !loginUser.equals(msg.sender) && reached.contains(loginUser);
            totalUnread = loginUser == null ? 0 : totalUnread(loginUser);
        }
        if (received) {
            post(() -> {
                V2TIMManager manager = V2TIMManager.getInstance();
                for (V2TIMSimpleMsgListener l : manager.simpleMsgListeners) {
                    if (msg.groupID == null) {
                        V2TIMUserInfo info = new V2TIMUserInfo();
                        info.userID = msg.sender;
                        info.nickName = msg.nickName;
                        info.faceUrl = msg.faceUrl;
                        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            l.onRecvC2CTextMessage(msg.msgID, info, msg.textElem.getText());
                        } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            l.onRecvC2CCustomMessage(msg.msgID, info, msg.customElem.getData());
                        }
                    } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
                        info.userID = msg.sender;
                        l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, info, msg.customElem.getData());
                    }
                }
                for (V2TIMAdvancedMsgListener l : V2TIMMessageManager.INSTANCE.listeners) {
                    l.onRecvNewMessage(msg);
                }
            });
        }
        notifyConversations(created, changed, received, totalUnread);
    }

    /**
     * Messages of the chat between the logged-in user and peer, older than lastMsg, newest first.
     */
    static void getHistory(String peer, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (TextUtils.isEmpty(peer)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            result = pageBefore(history(loginUser, peer), lastMsg, count);
        }
        succeed(callback, result);
    }

    /**
     * Messages of a group older than lastMsg (null: the newest), newest first, at most count.
     * Fails with 6014 when nobody is logged in and 10010 for a group that does not exist.
     */
    public static void getGroupHistory(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group group = groupID == null ? null : groups.get(groupID);
            if (group == null) {
                fail(callback, ERR_SVR_GROUP_NOT_FOUND, "group not found");
                return;
            }
            result = pageBefore(group.history, lastMsg, count);
        }
        succeed(callback, result);
    }

    // ---------------------------------------------------------------- conversations

    static void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        final V2TIMConversationResult result;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (nextSeq < 0 || count <= 0) {
                fail(callback, ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
                return;
            }
            List<Conv> sorted = sortedConversations(loginUser);
            List<V2TIMConversation> page = new ArrayList<>();
            long end = Math.min((long) sorted.size(), nextSeq + count);
            for (long i = nextSeq; i < end; i++) {
                page.add(snapshot(loginUser, sorted.get((int) i)));
            }
            long next = Math.max(end, nextSeq);
            result = new V2TIMConversationResult(next, next >= sorted.size(), page);
        }
        succeed(callback, result);
    }

    static void cleanUnread(String conversationID, V2TIMCallback callback) {
        final V2TIMConversation snap;
        final boolean changed;
        final long totalUnread;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conv conv = conversationID == null ? null : conversationsOf(loginUser).get(conversationID);
            if (conv == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "no such conversation");
                return;
            }
            changed = conv.unread != 0;
            conv.unread = 0;
            if (conv.type == V2TIMConversation.V2TIM_GROUP && groups.get(conv.peer) != null) {
                conv.readSeq = groups.get(conv.peer).seq;
            }
            snap = snapshot(loginUser, conv);
            totalUnread = totalUnread(loginUser);
        }
        succeed(callback);
        if (changed) {
            notifyConversations(Collections.emptyList(), Collections.singletonList(snap), true, totalUnread);
        }
    }

    static void pinConversation(String conversationID, boolean pin, V2TIMCallback callback) {
        final V2TIMConversation snap;
        final boolean changed;
        synchronized (LOCK) {
            if (loginUser == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Conv conv = conversationID == null ? null : conversationsOf(loginUser).get(conversationID);
            if (conv == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "no such conversation");
                return;
            }
            changed = conv.pinned != pin;
            conv.pinned = pin;
            snap = snapshot(loginUser, conv);
        }
        succeed(callback);
        if (changed) {
            notifyConversations(Collections.emptyList(), Collections.singletonList(snap), false, 0);
        }
    }

    /**
     * The logged-in user's conversations as they are now, in the order of getConversationList;
     * empty when nobody is logged in. The old API (com.tencent.imsdk) reads its conversations
     * synchronously through this.
     */
    public static List<V2TIMConversation> sessionConversations() {
        List<V2TIMConversation> result = new ArrayList<>();
        synchronized (LOCK) {
            if (loginUser == null) {
                return result;
            }
            for (Conv conv : sortedConversations(loginUser)) {
                result.add(snapshot(loginUser, conv));
            }
        }
        return result;
    }

    /**
     * One conversation of the logged-in user as it is now ("c2c_" + user id or "group_" + group
     * id), or null when there is none yet or nobody is logged in.
     */
    public static V2TIMConversation sessionConversation(String conversationID) {
        synchronized (LOCK) {
            if (loginUser == null || conversationID == null) {
                return null;
            }
            Conv conv = conversationsOf(loginUser).get(conversationID);
            return conv == null ? null : snapshot(loginUser, conv);
        }
    }

    private static void notifyConversations(List<V2TIMConversation> created, List<V2TIMConversation> changed, boolean unreadChanged, long totalUnread) {
        if (created.isEmpty() && changed.isEmpty()) {
            return;
        }
        post(() -> {
            for (V2TIMConversationListener l : V2TIMConversationManager.INSTANCE.listeners) {
                if (!created.isEmpty()) {
                    l.onNewConversation(new ArrayList<>(created));
                }
                if (!changed.isEmpty()) {
                    l.onConversationChanged(new ArrayList<>(changed));
                }
                if (unreadChanged) {
                    l.onTotalUnreadMessageCountChanged(totalUnread);
                }
            }
        });
    }

    private static V2TIMConversation snapshot(String viewer, Conv conv) {
        V2TIMConversation c = new V2TIMConversation();
        c.conversationID = conv.id;
        c.type = conv.type;
        c.unreadCount = conv.unread;
        c.lastMessage = conv.last;
        c.pinned = conv.pinned;
        c.groupReadSequence = conv.readSeq;
        if (conv.type == V2TIMConversation.V2TIM_C2C) {
            Account peer = account(conv.peer);
            String remark = friendsOf(viewer).get(conv.peer);
            c.userID = conv.peer;
            if (!TextUtils.isEmpty(remark)) {
                c.showName = remark;
            } else if (!TextUtils.isEmpty(peer.nickName)) {
                c.showName = peer.nickName;
            } else {
                c.showName = conv.peer;
            }
            c.faceUrl = peer.faceUrl;
        } else {
            c.showName = conv.peer;
            c.faceUrl = "";
        }
        return c;
    }

    /**
     * Pinned ones first, then the most recent activity first.
     */
    private static List<Conv> sortedConversations(String user) {
        List<Conv> sorted = new ArrayList<>(conversationsOf(user).values());
        Collections.sort(sorted, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(b.order, a.order);
        });
        return sorted;
    }

    private static long totalUnread(String user) {
        long total = 0;
        for (Conv conv : conversationsOf(user).values()) {
            total += conv.unread;
        }
        return total;
    }

    // ---------------------------------------------------------------- helpers

    private static Account account(String userID) {
        Account account = accounts.get(userID);
        if (account == null) {
            account = new Account(userID);
            accounts.put(userID, account);
        }
        return account;
    }

    private static V2TIMUserFullInfo profile(Account account) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.userID = account.userID;
        info.nickName = account.nickName;
        info.faceUrl = account.faceUrl;
        return info;
    }

    private static Map<String, Conv> conversationsOf(String user) {
        Map<String, Conv> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private static Map<String, String> friendsOf(String user) {
        Map<String, String> map = friends.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            friends.put(user, map);
        }
        return map;
    }

    private static Set<String> subscriptionsOf(String user) {
        Set<String> set = subscriptions.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            subscriptions.put(user, set);
        }
        return set;
    }

    private static List<V2TIMMessage> history(String a, String b) {
        String key = a.compareTo(b) <= 0 ? a + "\n" + b : b + "\n" + a;
        List<V2TIMMessage> list = c2cHistory.get(key);
        if (list == null) {
            list = new ArrayList<>();
            c2cHistory.put(key, list);
        }
        return list;
    }

    /**
     * The messages of a history older than lastMsg (null: the newest), newest first, at most count.
     */
    private static List<V2TIMMessage> pageBefore(List<V2TIMMessage> all, V2TIMMessage lastMsg, int count) {
        List<V2TIMMessage> result = new ArrayList<>();
            int end = all.size();
            if (lastMsg != null && lastMsg.msgID != null) {
                for (int i = 0; i < all.size(); i++) {
                    if (lastMsg.msgID.equals(all.get(i).msgID)) {
                        end = i;
                        break;
                    }
                }
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(all.get(i));
            }
        return result;
    }

    private static String newMsgID() {
        synchronized (LOCK) {
            return "msg-" + (++msgCounter);
        }
    }

    static void post(Runnable runnable) {
        synchronized (LOCK) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }
}
