/*
 * Defines the login module's three-layer contract. Presenter methods take plain strings such as
 * phone, password and code. Model methods take OkHttp request bodies and return RxJava Flowable
 * streams of BaseResponse. View callbacks accept BaseResponse values of the same types the Model
 * emits, such as UserRegist for userLogin and userRegist. Every View callback other than the
 * loading and error hooks is a default method that passes itself and its arguments to
 * LoginViewDefaults, whose bodies are empty, so an implementer overrides only the results it
 * handles.
 */
package com.welvarix.live.contract;

import com.welvarix.live.base.BaseView;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CheckThirdBindPhoneRes;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;

import io.reactivex.Flowable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends BaseView {
        /**
         * Redeclaring the BaseView hooks without bodies keeps them abstract here, so every View
         * must implement loading and error handling itself.
         */
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        default void userRegist(BaseResponse<UserRegist> data) {
            LoginViewDefaults.userRegist(this, data);
        }
        default void userLogin(BaseResponse<UserRegist> data) {
            LoginViewDefaults.userLogin(this, data);
        }
        default void getCode(BaseResponse<CodeMsg> data) {
            LoginViewDefaults.getCode(this, data);
        }
        default void getCommonConfig(BaseResponse<UserConfig> data) {
            LoginViewDefaults.getCommonConfig(this, data);
        }
        /**
         * Takes plain values rather than a BaseResponse, so nothing in its signature ties it to
         * one Model stream.
         */
        default void thirdBindPhone(String nickname, String openId, String phone, boolean state) {
            LoginViewDefaults.thirdBindPhone(this, nickname, openId, phone, state);
        }
        default void bindPhone(BaseResponse response) {
            LoginViewDefaults.bindPhone(this, response);
        }
        default void checkActivation(BaseResponse response) {
            LoginViewDefaults.checkActivation(this, response);
        }
    }

    interface Presenter {
        void userLogin(String phone, String pwd);
        void userRegist(String phone, String pwd, String code, String nickname, String inviteCode);
        void bindPhone(String openId, String type, String phone);
        void getCode(String phone);
        void changePwd(String phone, String inputCode, String confirmPassWord);
        void wxLogin(String openId, String type);
        void qqLogin(String openId, String type);
        void checkThirdBindPhone(String openId, String oauthData, String oauthType);
        void wxLoginWithPhone(String openId, String type, String phone, String code);
        void qqLoginWithPhone(String openId, String type, String phone, String code);
        void getCommonConfig();
        void checkActivation();
    }

    /**
     * The register, login, code and password-change calls accept any RequestBody, while the others
     * require a FormBody, which in OkHttp is one kind of RequestBody.
     */
    interface Model {
        Flowable<BaseResponse<UserRegist>> userRegist(RequestBody params);
        Flowable<BaseResponse<UserRegist>> userLogin(RequestBody params);
        Flowable<BaseResponse<CodeMsg>> getCode(RequestBody params);
        Flowable<BaseResponse<UserRegist>> wxLogin(FormBody params);
        Flowable<BaseResponse<UserRegist>> qqlogin(FormBody params);
        Flowable<BaseResponse<CheckThirdBindPhoneRes>> thirdCheckPhone(FormBody params);
        Flowable<BaseResponse> bindPhone(FormBody params);
        Flowable<BaseResponse<UserRegist>> changePwd(RequestBody params);
        Flowable<BaseResponse<UserConfig>> getCommonConfig(FormBody params);
        Flowable<BaseResponse<String>> checkActivation(FormBody params);
    }
}
