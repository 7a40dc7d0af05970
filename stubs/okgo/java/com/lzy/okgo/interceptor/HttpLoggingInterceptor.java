/* Stand-in for OkGo 3 (com.lzy.okgo.interceptor.HttpLoggingInterceptor): an okhttp3 Interceptor
   that writes each request and reply to the Android log under its tag. NONE logs nothing, BASIC the
   request line and reply status, HEADERS adds the headers, BODY adds the bodies (request bodies as
   sent, reply bodies peeked up to 64 KiB). */
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final String tag;
    private volatile Level printLevel = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        if (level == null) throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        printLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Level level = printLevel;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean bodies = level == Level.BODY;

        Log.d(tag, "--> " + request.method() + " " + request.url());
        if (headers) Log.d(tag, request.headers().toString());
        RequestBody requestBody = request.body();
        if (bodies && requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Log.d(tag, buffer.readUtf8());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        Log.d(tag, "<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (headers) Log.d(tag, response.headers().toString());
        if (bodies && response.body() != null) {
            Log.d(tag, response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
