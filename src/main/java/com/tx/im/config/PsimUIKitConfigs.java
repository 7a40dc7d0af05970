package com.tx.im.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * The chat kit's settings: the general config and the IM SDK config PsimUIKit.init uses.
 */
public class PsimUIKitConfigs {
    private static final PsimUIKitConfigs configs = new PsimUIKitConfigs();

    private final PsimGeneralConfig generalConfig = new PsimGeneralConfig();
    private final V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

    private PsimUIKitConfigs() {
    }

    public static PsimUIKitConfigs getConfigs() {
        return configs;
    }

    public PsimGeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }
}
