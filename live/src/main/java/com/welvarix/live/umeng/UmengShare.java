package com.welvarix.live.umeng;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sharing through Umeng: the listener a sharing screen implements and the bridge from Umeng's
 * callbacks to it.
 */
public final class UmengShare {

    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    /**
     * Passes one share's Umeng callbacks on to the screen's listener under the app's platform.
     */
    static final class ShareListenerWrapper implements UMShareListener {

        private final Platform platform;
        private final OnShareListener listener;

        ShareListenerWrapper(Platform platform, OnShareListener listener) {
            this.platform = platform;
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onSucceed(platform);
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            if (listener != null) {
                listener.onError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (listener != null) {
                listener.onCancel(platform);
            }
        }
    }

    private UmengShare() {
    }
}
