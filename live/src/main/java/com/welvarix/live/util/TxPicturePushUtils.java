package com.welvarix.live.util;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.welvarix.live.model.entity.LoginConfig;
import com.welvarix.live.model.entity.QCloudData;

/**
 * The COS upload service of the publish screen: MyApp gives it the application context at start;
 * initQCloud builds a service from the config's app id and region and the temporary keys the
 * backend handed out (getTempKeysForCos).
 */
public class TxPicturePushUtils {

    private static volatile TxPicturePushUtils instance;

    private Context mContext;

    private TxPicturePushUtils() {
    }

    public static TxPicturePushUtils getInstance() {
        if (instance == null) {
            synchronized (TxPicturePushUtils.class) {
                if (instance == null) {
                    instance = new TxPicturePushUtils();
                }
            }
        }
        return instance;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * A service for the given temporary keys; null while the config or the keys are missing.
     */
    public CosXmlService initQCloud(QCloudData qCloudData) {
        if (mContext == null || qCloudData == null || qCloudData.getCredentials() == null) {
            return null;
        }
        if (MyUserInstance.getInstance().getUserConfig() == null || MyUserInstance.getInstance().getUserConfig().getConfig() == null) {
            return null;
        }
        LoginConfig config = MyUserInstance.getInstance().getUserConfig().getConfig();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(config.getQcloud_appid(), config.getCos_region())
                .isHttps(true)
                .builder();
        return new CosXmlService(mContext, serviceConfig, new TempKeyProvider(
                qCloudData.getCredentials().getTmpSecretId(),
                qCloudData.getCredentials().getTmpSecretKey(),
                qCloudData.getCredentials().getSessionToken(),
                qCloudData.getStartTime(),
                qCloudData.getExpiredTime()));
    }

    /**
     * COS credentials from the temporary keys, valid from startTime to expiredTime (seconds).
     */
    private static class TempKeyProvider extends BasicLifecycleCredentialProvider {

        private final String tmpSecretId;
        private final String tmpSecretKey;
        private final String sessionToken;
        private final long startTime;
        private final long expiredTime;

        TempKeyProvider(String tmpSecretId, String tmpSecretKey, String sessionToken, long startTime, long expiredTime) {
            this.tmpSecretId = tmpSecretId;
            this.tmpSecretKey = tmpSecretKey;
            this.sessionToken = sessionToken;
            this.startTime = startTime;
            this.expiredTime = expiredTime;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() {
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
        }
    }
}
