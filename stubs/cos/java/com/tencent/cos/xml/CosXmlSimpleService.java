/* Stand-in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlSimpleService), with no cloud: a
   put stores the local file under the app's files dir (cos/<bucket>/<cosPath>) and its accessUrl is
   the file:// url of that copy. The credentials are asked for first, as for signing. The work runs
   in the background; the listener is called on the Android main thread. */
package com.tencent.cos.xml;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CosXmlSimpleService {

    private static final int INVALID_ARGUMENT = 10000;
    private static final int INVALID_CREDENTIALS = 10001;
    private static final int IO_ERROR = 10005;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    /**
     * Unlike the real SDK method, which also declares CosXmlServiceException for errors answered
     * by the storage service, this stub throws only CosXmlClientException.
     */
    public PutObjectResult putObject(PutObjectRequest request) throws CosXmlClientException {
        if (credentialProvider != null) {
            try {
                credentialProvider.getCredentials();
            } catch (QCloudClientException e) {
                throw new CosXmlClientException(INVALID_CREDENTIALS, e);
            }
        }
        if (request.getBucket() == null || request.getCosPath() == null || request.getSrcPath() == null) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "bucket, cosPath and srcPath must not be null");
        }
        File src = new File(request.getSrcPath());
        if (!src.isFile()) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "upload file does not exist: " + src);
        }
        try {
            File root = new File(new File(context.getFilesDir(), "cos"), request.getBucket()).getCanonicalFile();
            File dest = new File(root, request.getCosPath()).getCanonicalFile();
            if (!dest.getPath().startsWith(root.getPath() + File.separator)) {
                throw new CosXmlClientException(INVALID_ARGUMENT, "cosPath leaves the bucket: " + request.getCosPath());
            }
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            PutObjectResult result = new PutObjectResult();
            result.accessUrl = Uri.fromFile(dest).toString();
            return result;
        } catch (IOException e) {
            throw new CosXmlClientException(IO_ERROR, e);
        }
    }

    public void putObjectAsync(final PutObjectRequest request, final CosXmlResultListener listener) {
        EXECUTOR.execute(() -> {
            try {
                final PutObjectResult result = putObject(request);
                mainHandler.post(() -> listener.onSuccess(request, result));
            } catch (final CosXmlClientException e) {
                // The service exception is always null here, because this stub copies files
                // locally and no server answers. The real service passes a CosXmlServiceException
                // to onFail, with a null client exception, when the storage service rejects a
                // request.
                mainHandler.post(() -> listener.onFail(request, e, null));
            }
        });
    }
}
