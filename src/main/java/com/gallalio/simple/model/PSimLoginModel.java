/*
 * Forwards registration, login, verification-code, password, phone-binding and common-config
 * requests to the API service from PsimRetrofitClient, returning each Flowable unchanged. Only the
 * maintenance-status check goes elsewhere: getMaintanceApi builds a separate Retrofit service
 * aimed at PsimUrlManager.getMaintainHost(). That keeps the check on the maintenance host rather
 * than on the shared client. The class keeps no fields, so every call fetches or builds its
 * service anew.
 */
package com.gallalio.simple.model;

import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCheckThirdBindPhoneRes;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;
import com.gallalio.simple.net.PSimAPIService;
import com.gallalio.simple.net.PsimRetrofitClient;
import com.gallalio.simple.util.PsimUrlManager;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;

/**
 * 登录数据
 */
public class PSimLoginModel implements PSimLoginContract.Model {

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> userRegist(RequestBody body) {
        // Registration, password login, code requests and password changes take a general
        // RequestBody, while the third-party, bind and config calls take a FormBody.
        return PsimRetrofitClient.getInstance().getApi().userRegist(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> userLogin(RequestBody body) {
        return PsimRetrofitClient.getInstance().getApi().userLogin(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> wxLogin(FormBody requestBody) {
        // The contract's wxLogin is served by the endpoint named wxlogin, whose casing differs
        // from the method's.
        return PsimRetrofitClient.getInstance().getApi().wxlogin(requestBody);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> qqlogin(FormBody requestBody) {
        return PsimRetrofitClient.getInstance().getApi().qqlogin(requestBody);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimCodeMsg>> getCode(RequestBody body) {
        return PsimRetrofitClient.getInstance().getApi().getCode(body);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserRegist>> changePwd(RequestBody body) {
        return PsimRetrofitClient.getInstance().getApi().changePwd(body);
    }

    @Override
    public Flowable<PSimBaseResponse> bindPhone(FormBody formBody) {
        return PsimRetrofitClient.getInstance().getApi().bindPhone(formBody);
    }

    @Override
    public Flowable<PSimBaseResponse> getMaintanceStatus() {
        // Each call builds a new client and Retrofit instance through getMaintanceApi, so repeated
        // status checks share no connection with each other.
        return getMaintanceApi().getMaintanceStatus();
    }

    @Override
    public Flowable<PSimBaseResponse<PSimCheckThirdBindPhoneRes>> thirdCheckPhone(FormBody formBody) {
        // thirdCheckPhone is served by the checkBindPhone endpoint.
        return PsimRetrofitClient.getInstance().getApi().checkBindPhone(formBody);
    }

    @Override
    public Flowable<PSimBaseResponse<PSimUserConfig>> getCommonConfig(@Body FormBody body) {
        return PsimRetrofitClient.getInstance().getApi().getCommonConfig(body);
    }

    //获取维护接口地址信息
    private PSimAPIService getMaintanceApi() {
        // The OkHttpClient is created fresh on every call, so it shares no connection pool or
        // dispatcher with the client behind PsimRetrofitClient. Read, connect and write timeouts
        // are each set to 30 seconds.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().
                readTimeout(30, TimeUnit.SECONDS).
                connectTimeout(30, TimeUnit.SECONDS).
                writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Retrofit requires the base URL to end in "/" and throws at build time otherwise. The
        // Gson converter decodes the JSON response, and the RxJava2 adapter lets the service
        // methods return Flowable.
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(PsimUrlManager.getMaintainHost())//维护 地址
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Returns a proxy for the whole PSimAPIService interface, though only getMaintanceStatus
        // is called on it here.
        return retrofit.create(PSimAPIService.class);
    }
}
