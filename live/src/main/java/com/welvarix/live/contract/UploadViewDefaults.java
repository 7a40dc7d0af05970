package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;

/**
 * Its single publish method has an empty body, so a call has no effect with any response, even
 * null.
 */
public final class UploadViewDefaults {

    /**
     * Publish.
     *
     * @param self the self view
     * @param data the data
     */
    public static void publish(UploadContract.View self, BaseResponse data) {
    }
}
