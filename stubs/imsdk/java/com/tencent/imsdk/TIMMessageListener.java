// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import java.util.List;

/**
 * Hears the messages that reach the logged-in user, on the main thread. The listeners are asked
 * in the order they were added; one that returns true ends the round, the later ones don't hear
 * that batch.
 */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
