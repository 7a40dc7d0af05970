/*
 * Downloads one url per call on OkHttp's background threads and reports to a Callback through a
 * main-looper handler, so callback code may touch views. download builds the request and enqueues
 * it on the shared client. The response handler streams the body into fileName + ".tmp" inside
 * dir, then replaces dir/fileName with that file. Progress, success and errors all reach the
 * caller as handler posts.
 */
package com.gallalio.simple.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dir/fileName. The file is written under a temporary name and renamed when
 * complete, so a failed download leaves no partial file behind. Callbacks run on the main thread.
 */
public class PsimDownloadUtil2 {

    /**
     * Shared by every instance, so all downloads use one connection pool. The read timeout limits
     * each socket read, not the whole file.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onError(Throwable e);

        void onSuccess(File file);

        // 0..100
        void onProgress(int progress);
    }

    /**
     * tag marks the request, so calls with the same tag can be told apart in the client.
     */
    public void download(String tag, File dir, String fileName, String url, Callback callback) {
        Request request;
        try {
            // A malformed url makes the builder throw. That error is posted instead of thrown, so
            // the caller hears of it through the callback like any other failure.
            request = new Request.Builder().url(url).tag(tag).build();
        } catch (Exception e) {
            handler.post(() -> callback.onError(e));
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(dir, fileName);
                File temp = new File(dir, fileName + ".tmp");
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same catch path as
                    // a read failure, temp cleanup included.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed: HTTP " + response.code());
                    }
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // contentLength is -1 when the server sends no length, and then no
                            // progress is reported at all. For example, total 200000 and done 8192
                            // gives 8192*100/200000 = 4. A value is posted only when it differs
                            // from the last one posted, so at most 101 progress posts reach the
                            // main thread.
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(() -> callback.onProgress(progress));
                                }
                            }
                        }
                    }
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!temp.renameTo(target)) {
                        throw new IOException("cannot move the download to " + target);
                    }
                    handler.post(() -> callback.onSuccess(target));
                } catch (Exception e) {
                    temp.delete();
                    handler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
