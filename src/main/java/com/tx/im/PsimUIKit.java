package com.tx.im;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tx.im.config.PsimUIKitConfigs;
import com.tx.im.utils.PsimUIKitConstants;

import java.io.File;

/**
 * Entry of the chat kit: keeps the application context and starts the IM SDK.
 */
public class PsimUIKit {
    private static Context appContext;

    /**
     * Sets the cache folders and starts the IM SDK with the given app id. The SDK listeners added
     * before this call hear onConnectSuccess once it is connected.
     */
    public static void init(int sdkAppID, PsimUIKitConfigs configs, Context context) {
        appContext = context.getApplicationContext();
        if (configs.getGeneralConfig().getAppCacheDir() == null) {
            configs.getGeneralConfig().setAppCacheDir(appContext.getCacheDir().getAbsolutePath());
        }
        PsimUIKitConstants.IMAGE_DOWNLOAD_DIR = configs.getGeneralConfig().getAppCacheDir() + "/image/download/";
        new File(PsimUIKitConstants.IMAGE_DOWNLOAD_DIR).mkdirs();
        configs.getSdkConfig().setLogLevel(configs.getGeneralConfig().getLogLevel());
        V2TIMManager.getInstance().initSDK(appContext, sdkAppID, configs.getSdkConfig());
    }

    public static Context getAppContext() {
        return appContext;
    }
}
