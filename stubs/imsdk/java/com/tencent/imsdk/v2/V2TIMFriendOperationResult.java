// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

/**
 * Answer of addFriend; the app reads nothing of it (every request is accepted).
 */
public class V2TIMFriendOperationResult {
}
