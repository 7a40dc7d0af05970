package com.welvarix.live.model;

import com.welvarix.live.contract.MainContract;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.net.RetrofitClient;

import io.reactivex.Flowable;

import okhttp3.FormBody;

/**
 * 主配置
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class MainModel implements MainContract.Model {

    @Override
    public Flowable<BaseResponse<UserConfig>> getUserConfig(FormBody body) {
        return RetrofitClient.getInstance().getApi().getUserConfig(body);
    }
}
