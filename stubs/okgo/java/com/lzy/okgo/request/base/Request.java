/* Stand-in for OkGo 3 (com.lzy.okgo.request.base.Request): the chained request builder shared by
   GetRequest and PostRequest. It takes OkGo's common params, common headers and retry count when it
   is made, sends itself through OkGo's okhttp3 client and reports to the Callback on the main
   thread: onStart, then onSuccess with the converted body or onError with the error, then onFinish.
   A 404 or 5xx reply is an error (HttpException), any other reply is converted; a SocketTimeout is
   retried up to the retry count; a cancelled call reports nothing. */
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected int retryCount;
    /**
     * cacheMode and cacheTime are copied from OkGo but never read by this stub, so every request
     * goes straight to the network; in OkGo they choose the cache policy used by execute.
     */
    protected CacheMode cacheMode;
    protected long cacheTime;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();

    private int currentRetryCount;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        OkGo go = OkGo.getInstance();
        if (go.getCommonParams() != null) params(go.getCommonParams());
        if (go.getCommonHeaders() != null) headers(go.getCommonHeaders());
        retryCount = go.getRetryCount();
        cacheMode = go.getCacheMode();
        cacheTime = go.getCacheTime();
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R retryCount(int retryCount) {
        if (retryCount < 0) throw new IllegalArgumentException("retryCount must > 0");
        this.retryCount = retryCount;
        return self();
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return self();
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        this.params.put(params, isReplace);
        return self();
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return self();
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public HttpParams getParams() {
        return params;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The okhttp3 request: method, url and body come from the subclass. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public Call getRawCall() {
        Headers.Builder headerBuilder = new Headers.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            try {
                headerBuilder.add(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headerBuilder.build()).tag(tag);
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        // Gives the raw okhttp3.Response here, whereas OkGo's execute() gives a
        // com.lzy.okgo.model.Response with the body already converted.
        return getRawCall().execute();
    }

    /** Sends the request in the background and reports to the callback on the main thread. */
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        Call rawCall = getRawCall();
        currentRetryCount = 0;
        delivery.post(() -> callback.onStart(this));
        rawCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                if (e instanceof SocketTimeoutException && currentRetryCount < retryCount) {
                    currentRetryCount++;
                    getRawCall().enqueue(this);
                    return;
                }
                deliverError(callback, Response.error(call, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, Response.error(call, response, HttpException.NET_ERROR(code)));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    if (call.isCanceled()) return;
                    deliverError(callback, Response.error(call, response, t));
                    return;
                }
                final Response<T> success = Response.success(body, call, response);
                delivery.post(() -> {
                    callback.onSuccess(success);
                    callback.onFinish();
                });
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Response<T> error) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(error);
            callback.onFinish();
        });
    }
}
