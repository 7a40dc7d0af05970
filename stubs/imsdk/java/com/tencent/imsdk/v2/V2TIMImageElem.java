// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served by any registry: an in-process IM kept by StandInImServer.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * No call of the app creates image messages (images travel as URLs inside custom messages), so
 * the stand-in never makes one and its images have nothing to download.
 */
public class V2TIMImageElem extends V2TIMElem {
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private String uuid;
        private int type;

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            StandInImServer.post(() -> {
                if (callback != null) {
                    callback.onError(StandInImServer.ERR_INVALID_PARAMETERS, "image has no data");
                }
            });
        }
    }
}
