package com.welvarix.live.interfaces;

import com.welvarix.live.model.entity.ChatGiftBean;

/**
 * Gets the gift and the count chosen in the gift panel when the user presses send.
 */
public interface OnSendGiftFinish {

    void onSendClick(ChatGiftBean bean, String count);
}
