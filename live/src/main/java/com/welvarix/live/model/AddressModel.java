package com.welvarix.live.model;

import com.welvarix.live.contract.AddressContract;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

/**
 * 收货地址
 * Each call hands the form the presenter built, unchanged, to the endpoint of APIService named
 * after it and returns that Flowable; nothing is sent until the presenter subscribes.
 */
public class AddressModel implements AddressContract.Model {

    @Override
    public Flowable<BaseResponse<ArrayList<Address>>> getUserAddressList(FormBody body) {
        return RetrofitClient.getInstance().getApi().getUserAddressList(body);
    }

    @Override
    public Flowable<BaseResponse<Address>> getUserAddress(FormBody body) {
        return RetrofitClient.getInstance().getApi().getUserAddress(body);
    }

    @Override
    public Flowable<BaseResponse<Address>> addAddress(FormBody body) {
        return RetrofitClient.getInstance().getApi().addAddress(body);
    }

    @Override
    public Flowable<BaseResponse<Address>> editAddrsss(FormBody body) {
        return RetrofitClient.getInstance().getApi().editAddrsss(body);
    }

    @Override
    public Flowable<BaseResponse<String>> delAddress(FormBody body) {
        return RetrofitClient.getInstance().getApi().delAddress(body);
    }
}
