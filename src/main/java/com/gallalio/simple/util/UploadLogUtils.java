/*
 * Uploads the video player's log files to COS for support. uploadTxLogFile lists the regular files
 * in the player's log folder and reads the login config from the PsimUserInstance singleton. It
 * then asks the server for temporary COS keys and, in that callback, hands the file list to
 * upload. upload builds a COS client from the config and the keys and puts each file
 * asynchronously under a per-day, per-user path. Each result is only logged, and any failed step
 * before the upload ends the chain without a retry.
 */
package com.gallalio.simple.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimQCloudData;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Sends the video player's log files to COS for support, with temporary keys from
 * getTempKeysForCosLog, under log/yyyyMMdd/ in the configured bucket. Without log files or
 * config it does nothing.
 */
public class UploadLogUtils {

    private static final String TAG = "UploadLogUtils";

    /**
     * Where the player SDK keeps its logs, below the app's external files directory.
     */
    private static File getLogDir(Context context) {
        // getExternalFilesDir returns null when shared storage is not available; the null then
        // ends uploadTxLogFile before any network call.
        File base = context.getExternalFilesDir(null);
        return base == null ? null : new File(base, "log/liteav");
    }

    public static void uploadTxLogFile(Context context) {
        File dir = getLogDir(context);
        // listFiles returns null when the folder is missing or is not a directory, so both null
        // and an empty array mean nothing to send; the filter leaves out subfolders.
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null || files.length == 0) {
            Log.i(TAG, "no player log to upload");
            return;
        }
        if (PsimUserInstance.getInstance().getUserConfig() == null
                || PsimUserInstance.getInstance().getUserConfig().getConfig() == null) {
            return;
        }
        PSimLoginConfig config = PsimUserInstance.getInstance().getUserConfig().getConfig();
        // The callback runs later, so it keeps only the application context rather than the one
        // passed in.
        Context appContext = context.getApplicationContext();
        // Current Unix time in whole seconds, e.g. 1234567890123 ms gives "1234567890".
        String t = String.valueOf(System.currentTimeMillis() / 1000);
        PsimHttpUtils.getInstance().getTempKeysForCosLog(t, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response is turned into JSON, and the chain goes on only when swtichStatus
                // accepts it; no key data or no credentials also ends it silently.
                JSONObject jsonObject = PsimHttpUtils.getInstance().check(response);
                if (!PsimHttpUtils.getInstance().swtichStatus(jsonObject)) {
                    return;
                }
                JSONObject jsonData = jsonObject.getJSONObject("data");
                if (jsonData == null) {
                    return;
                }
                PSimQCloudData qCloudData = JSON.toJavaObject(jsonData, PSimQCloudData.class);
                if (qCloudData == null || qCloudData.getCredentials() == null) {
                    return;
                }
                // The files are the ones listed before the key request, so files written while it
                // was pending are not sent.
                upload(appContext, config, qCloudData, files);
            }
        });
    }

    private static void upload(Context context, PSimLoginConfig config, PSimQCloudData qCloudData, File[] files) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(config.getQcloud_appid(), config.getCos_region())
                .isHttps(true)
                .builder();
        // The temporary id, key and session token come with the start and expiry times the server
        // returned, so requests are signed only within that window.
        PsimCredentialProvider credentialProvider = new PsimCredentialProvider(qCloudData.getCredentials().getTmpSecretId(),
                qCloudData.getCredentials().getTmpSecretKey(),
                qCloudData.getCredentials().getSessionToken(),
                qCloudData.getExpiredTime(),
                qCloudData.getStartTime());
        CosXmlService cosXmlService = new CosXmlService(context, serviceConfig, credentialProvider);
        // With user id "42", a file "a.log" goes to "log/<yyyyMMdd>/42_a.log" for today's date in
        // the device's locale.
        String day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
        // Without user info the prefix is "guest".
        String user = PsimUserInstance.getInstance().getUserinfo() == null ? "guest" : PsimUserInstance.getInstance().getUserinfo().getId();
        for (File file : files) {
            String cosPath = "log/" + day + "/" + user + "_" + file.getName();
            PutObjectRequest putObjectRequest = new PutObjectRequest(config.getCos_bucket(), cosPath, file.getAbsolutePath());
            // Only the Host header is signed.
            Set<String> signedHeaders = new HashSet<>();
            signedHeaders.add("Host");
            putObjectRequest.setSignParamsAndHeaders(null, signedHeaders);
            // Each file is its own request, so one failure does not stop the others.
            cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    Log.i(TAG, "log uploaded: " + cosPath);
                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    Log.e(TAG, "log upload failed: " + cosPath);
                }
            });
        }
    }
}
