package com.welvarix.live.umeng;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Third-party sign-in through Umeng: the listener the login screens implement, the user data a
 * sign-in returns, and the bridge from Umeng's callbacks to that listener.
 */
public final class UmengLogin {

    public interface OnLoginListener {

        void onSucceed(Platform platform, LoginData data);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }

    /**
     * The profile Umeng reports on a sign-in, read from its result map ("openid", "uid",
     * "accessToken", "name", "gender", "iconurl").
     */
    public static final class LoginData {

        private final String openId;
        private final String id;
        private final String token;
        private final String name;
        private final String sex;
        private final String avatar;

        LoginData(Map<String, String> data) {
            this.openId = data.get("openid");
            this.id = data.get("uid");
            this.token = data.get("accessToken");
            this.name = data.get("name");
            this.sex = data.get("gender");
            this.avatar = data.get("iconurl");
        }

        public String getOpenId() {
            return openId;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAvatar() {
            return avatar;
        }

        @Override
        public String toString() {
            return "LoginData{openId='" + openId + "', id='" + id + "', name='" + name + "', sex='" + sex + "', avatar='" + avatar + "'}";
        }
    }

    /**
     * Passes one sign-in's Umeng callbacks on to the screen's listener under the app's platform.
     * A completed sign-in without data counts as an error.
     */
    static final class LoginListenerWrapper implements UMAuthListener {

        private final Platform platform;
        private final OnLoginListener listener;

        LoginListenerWrapper(Platform platform, OnLoginListener listener) {
            this.platform = platform;
            this.listener = listener;
        }

        @Override
        public void onStart(SHARE_MEDIA media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
            if (listener == null) {
                return;
            }
            if (data == null) {
                listener.onError(platform, new Throwable("No login data"));
                return;
            }
            listener.onSucceed(platform, new LoginData(data));
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
            if (listener != null) {
                listener.onError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
            if (listener != null) {
                listener.onCancel(platform);
            }
        }
    }

    private UmengLogin() {
    }
}
