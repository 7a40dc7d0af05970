// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

/**
 * Told when the server ends the session: the user was kicked (onForceOffline) or the signature
 * expired. Main thread.
 */
public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
