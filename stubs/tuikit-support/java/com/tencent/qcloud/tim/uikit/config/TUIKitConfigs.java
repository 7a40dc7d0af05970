// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), a source module no registry serves; W's (support flavour) copy, over the IM stand-in (stubs/imsdk).
package com.tencent.qcloud.tim.uikit.config;

/**
 * The kit's settings; the app keeps the defaults.
 */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    private TUIKitConfigs() {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
