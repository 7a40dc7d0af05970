/*
 * Supplies one shared client object whose getApi builds a new Retrofit implementation of
 * PSimAPIService on every call. Each build copies the common request parameters into a params
 * interceptor, including the login token and uid when present. It sets 30-second read, connect and
 * write timeouts, and uses Gson for bodies and RxJava2 Flowables for results.
 */
package com.gallalio.simple.net;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.util.PsimStringUtil;
import com.gallalio.simple.util.PsimUrlManager;
import com.gallalio.simple.util.PsimUserInstance;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PsimRetrofitClient {

    /**
     * The field is volatile so that the double-checked locking in getInstance hands other threads
     * a fully constructed object.
     */
    private static volatile PsimRetrofitClient instance;

    private PsimRetrofitClient() {
    }

    private Interceptor getHeaderInterceptor() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            request = builder.build();
            return chain.proceed(request);
        };
    }

    public static PsimRetrofitClient getInstance() {
        if (instance == null) {
            synchronized (PsimRetrofitClient.class) {
                if (instance == null) {
                    instance = new PsimRetrofitClient();
                }
            }
        }
        return instance;
    }

    private Interceptor getInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    /**
     * The parameters are read when this method runs. A service obtained before login keeps sending
     * requests without token and uid, so getApi has to be called again afterwards. The token and
     * uid are added together, and only when visitorIsLogin2 is true, user info exists and the
     * token is non-empty.
     */
    public PSimAPIService getApi() {
        PsimBasicParamsInterceptor.Builder builder = new PsimBasicParamsInterceptor.Builder();
        builder.addParam("platform", "2");
        builder.addParam("sp_source", "25");
        builder.addParam("app_version", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()));
        // BRAND and MODEL are joined with no separator; for example, "google" and "Pixel 5" become
        // "googlePixel 5".
        builder.addParam("mobile_model", Build.BRAND + Build.MODEL);
        builder.addParam("system_ver", Build.VERSION.SDK_INT + "");
        builder.addParam("channel_code", SPUtils.getInstance().getString("psim_channel"));
        if (PsimUserInstance.getInstance().visitorIsLogin2()) {
            if (PsimUserInstance.getInstance().getUserinfo() != null) {
                if (!TextUtils.isEmpty(PsimUserInstance.getInstance().getUserinfo().getToken())) {
                    builder.addParam("token", PsimUserInstance.getInstance().getUserinfo().getToken());
                    builder.addParam("uid", PsimUserInstance.getInstance().getUserinfo().getId());
                }
            }
        }

        // Interceptors run in the order they are added, so the params interceptor sees each
        // request first.
        OkHttpClient httpClient = new OkHttpClient().newBuilder()
                .readTimeout(30L, TimeUnit.SECONDS)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(builder.build())
                .addInterceptor(getHeaderInterceptor())
                .addInterceptor(getInterceptor())
                .build();
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(PsimUrlManager.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PSimAPIService.class);
    }
}
