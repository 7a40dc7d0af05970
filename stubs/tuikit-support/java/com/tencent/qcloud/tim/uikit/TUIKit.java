// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit), a source module no registry serves; W's (support flavour) copy, over the IM stand-in (stubs/imsdk).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;
    private static TUIKitConfigs configs;

    private TUIKit() {
    }

    /**
     * Starts the IM SDK (the in-process server of stubs/imsdk) for the app id, as the kit's chat
     * views need it.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIKit.configs = configs == null ? TUIKitConfigs.getConfigs() : configs;
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, null);
    }
}
