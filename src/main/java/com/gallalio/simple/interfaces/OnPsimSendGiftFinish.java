package com.gallalio.simple.interfaces;

import com.gallalio.simple.model.entity.PSimChatGiftBean;

/**
 * Gets the gift and the count chosen in the gift panel when the user presses send.
 */
public interface OnPsimSendGiftFinish {

    void onSendClick(PSimChatGiftBean bean, String count);
}
