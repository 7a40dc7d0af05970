/*
 * Gives LoginContract's model its account calls: registering, logging in by password or through a
 * third party, requesting a code, checking and binding a phone, changing the password, reading the
 * common config and checking activation. It keeps no state and resolves the API from
 * RetrofitClient on every call. Each returned Flowable is cold, so every resubscription, a retry
 * for example, sends the request again.
 */
package com.welvarix.live.model;

import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CheckThirdBindPhoneRes;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.RetrofitClient;

import io.reactivex.Flowable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 登录数据
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class LoginModel implements LoginContract.Model {

    /**
     * userRegist, userLogin, getCode and changePwd take any RequestBody, so their callers choose
     * the encoding; every other call here needs a FormBody.
     */
    @Override
    public Flowable<BaseResponse<UserRegist>> userRegist(RequestBody body) {
        return RetrofitClient.getInstance().getApi().userRegist(body);
    }

    @Override
    public Flowable<BaseResponse<UserRegist>> userLogin(RequestBody body) {
        return RetrofitClient.getInstance().getApi().userLogin(body);
    }

    @Override
    public Flowable<BaseResponse<CodeMsg>> getCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCode(body);
    }

    @Override
    public Flowable<BaseResponse<UserRegist>> wxLogin(FormBody body) {
        // The endpoint is named wxlogin.
        return RetrofitClient.getInstance().getApi().wxlogin(body);
    }

    @Override
    public Flowable<BaseResponse<UserRegist>> qqlogin(FormBody body) {
        return RetrofitClient.getInstance().getApi().qqlogin(body);
    }

    @Override
    public Flowable<BaseResponse<CheckThirdBindPhoneRes>> thirdCheckPhone(FormBody body) {
        // The endpoint is named checkBindPhone.
        return RetrofitClient.getInstance().getApi().checkBindPhone(body);
    }

    /**
     * bindPhone uses the raw BaseResponse, so only status and msg tell the caller whether the
     * binding worked.
     */
    @Override
    public Flowable<BaseResponse> bindPhone(FormBody body) {
        return RetrofitClient.getInstance().getApi().bindPhone(body);
    }

    /**
     * changePwd answers with a UserRegist, the same payload as the login calls, rather than a bare
     * status.
     */
    @Override
    public Flowable<BaseResponse<UserRegist>> changePwd(RequestBody body) {
        return RetrofitClient.getInstance().getApi().changePwd(body);
    }

    @Override
    public Flowable<BaseResponse<UserConfig>> getCommonConfig(FormBody body) {
        return RetrofitClient.getInstance().getApi().getCommonConfig(body);
    }

    /**
     * checkActivation's data is a plain String, read straight from the envelope with no entity
     * around it.
     */
    @Override
    public Flowable<BaseResponse<String>> checkActivation(FormBody body) {
        return RetrofitClient.getInstance().getApi().checkActivation(body);
    }
}
