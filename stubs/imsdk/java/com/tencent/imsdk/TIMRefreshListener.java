// Stand-in for the Tencent IM SDK's old API (com.tencent.imsdk TIM*), not served by any registry: a second face over the in-process IM of StandInImServer.
package com.tencent.imsdk;

import java.util.List;

/**
 * onRefresh after a login succeeded; onRefreshConversation with the conversations a message or a
 * read mark just changed. Main thread.
 */
public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
