/*
 * Groups the three roles of the address screen: a View that receives responses, a Model that sends
 * form-body requests and returns Flowable streams, and a Presenter that takes plain ids or Address
 * objects. Each View callback takes the same BaseResponse type that the Model method of the same
 * name emits.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.Address;
import com.welvarix.live.model.entity.BaseResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;

import okhttp3.FormBody;

public interface AddressContract {

    interface View extends BaseView {

        /**
         * 获取用户地址列表
         */
        default void getUserAddressList(BaseResponse<ArrayList<Address>> data) {
            // The default forwards to AddressViewDefaults, passing the view itself, so an
            // implementer only overrides the callbacks it must handle differently.
            AddressViewDefaults.getUserAddressList(this, data);
        }

        /**
         * 获取用户地址
         */
        default void getUserAddress(BaseResponse<Address> data) {
            AddressViewDefaults.getUserAddress(this, data);
        }

        /**
         * 添加地址信息
         */
        default void addAddress(BaseResponse<Address> data) {
            AddressViewDefaults.addAddress(this, data);
        }

        /**
         * 编辑收货地址
         */
        default void editAddrsss(BaseResponse<Address> data) {
            AddressViewDefaults.editAddrsss(this, data);
        }

        /**
         * 删除收货地址
         */
        default void delAddress(BaseResponse<String> data) {
            AddressViewDefaults.delAddress(this, data);
        }

        /**
         * Redeclared here without a body, so every View implementation must supply the loading and
         * error hooks itself.
         */
        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        @Override
        void showLoading();


    }

    interface Model {
        Flowable<BaseResponse<ArrayList<Address>>> getUserAddressList(FormBody body) ;

        Flowable<BaseResponse<Address>> getUserAddress(FormBody body) ;

        Flowable<BaseResponse<Address>> addAddress(FormBody body) ;

        Flowable<BaseResponse<Address>> editAddrsss(FormBody body) ;

        Flowable<BaseResponse<String>> delAddress(FormBody body) ;



    }

    interface Presenter {

        void getUserAddressList();

        void getUserAddress(String id);

        void addAddress(Address address);

        void delAddress(String id);

        void editAddrsss(Address address);


    }


}
