package com.tx.im.base;

/**
 * Result of an IM operation of the chat kit: data on success, the IM error code and text on
 * failure.
 */
public interface PsimIUIKitCallBack {
    void onSuccess(Object data);

    void onError(int errCode, String module, String errMsg);
}
