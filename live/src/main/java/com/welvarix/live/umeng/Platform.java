package com.welvarix.live.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The third-party sign-in platforms the login screens offer, each with the Umeng platform it runs
 * through.
 */
public enum Platform {

    QQ(SHARE_MEDIA.QQ),

    WECHAT(SHARE_MEDIA.WEIXIN);

    private final SHARE_MEDIA thirdParty;

    Platform(SHARE_MEDIA thirdParty) {
        this.thirdParty = thirdParty;
    }

    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }
}
