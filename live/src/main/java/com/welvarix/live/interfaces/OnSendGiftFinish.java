package com.welvarix.live.interfaces;

import com.welvarix.live.model.entity.ChatGiftBean;
import com.example.sharelib.GiftData;

/**
 * Gets the gift and the count chosen in the gift panel when the user presses send.
 */
public interface OnSendGiftFinish {

    void onSendClick(ChatGiftBean bean, String count);

    void hideCahtGIftList();

    void showGift(GiftData data);
}
