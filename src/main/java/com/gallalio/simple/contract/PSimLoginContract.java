/*
 * Declares the login and account contract. Presenter methods take phone numbers, passwords, codes
 * and third-party auth codes as plain strings. Model methods send a prepared body and return a
 * Flowable of PSimBaseResponse, and View callbacks receive those responses. Password login,
 * registration, code requests and password changes use a generic RequestBody, while the wx and qq
 * logins, configuration and phone binding use FormBody.
 */
package com.gallalio.simple.contract;

import com.gallalio.simple.base.PSimBaseCommonView;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.model.entity.PSimCheckThirdBindPhoneRes;
import com.gallalio.simple.model.entity.PSimCodeMsg;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.model.entity.PSimUserRegist;

import io.reactivex.Flowable;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public interface PSimLoginContract {
    interface Model {
        Flowable<PSimBaseResponse<PSimUserRegist>> wxLogin(FormBody formBody);

        Flowable<PSimBaseResponse<PSimUserRegist>> qqlogin(FormBody formBody);

        Flowable<PSimBaseResponse<PSimUserRegist>> userLogin(RequestBody bo);

        Flowable<PSimBaseResponse<PSimUserRegist>> userRegist(RequestBody bo);

        Flowable<PSimBaseResponse<PSimCodeMsg>> getCode(RequestBody bo);

        Flowable<PSimBaseResponse<PSimUserRegist>> changePwd(RequestBody bo);

        Flowable<PSimBaseResponse<PSimUserConfig>> getCommonConfig(FormBody formBody);

        /**
         * Takes no body at all, and its raw response exposes only the envelope.
         */
        Flowable<PSimBaseResponse> getMaintanceStatus();

        Flowable<PSimBaseResponse> bindPhone(FormBody build);
        /**
         * Checks whether a third-party login still needs a phone bound. View.thirdBindPhone
         * receives the outcome as plain values, not as a response.
         */
        Flowable<PSimBaseResponse<PSimCheckThirdBindPhoneRes>> thirdCheckPhone(FormBody build);

    }

    interface View extends PSimBaseCommonView {
        void userLogin(PSimBaseResponse<PSimUserRegist> socketMessage);

        void userRegist(PSimBaseResponse<PSimUserRegist> socketMessage);

        void getCode(PSimBaseResponse<PSimCodeMsg> socketMessage);

        //获取公共网络配置
        void getCommonConfig(PSimBaseResponse<PSimUserConfig> socketMessage);

        void getMaintanceStatus(PSimBaseResponse socketMessage);

        void bindPhone(PSimBaseResponse socketMessage);

        //判断三方登录是否需要绑定手机
        void thirdBindPhone(String openid,String unionid,String type,boolean is_bind_phone);
    }

    interface Presenter {
        //wx 绑定手机登录
        void wxLoginWithPhone(String authCode, String phone, String code,String type);
        //wx登录
        void wxLogin(String authCode,String type);
        //qq登录
        void qqLogin(String authCode,String type);

        //qq 绑定手机登录
        void qqLoginWithPhone(String authCode, String phone, String code,String type);


        /**
         * Takes only mobile and password. The result reaches View.userLogin as the full response.
         */
        void userLogin(String mobile, String pass);

        void userRegist(String mobile, String pass, String nickname, String code, String invite);

        //获取验证码
        void getCode(String phone, String forget_pwd, String invite);

        //修改密码
        void changePwd(String phone, String pass, String code);

        //获取公共网络配置
        void getCommonConfig();

        void getMaintanceStatus();

        /**
         * Takes weixin_id and qq_id side by side with the phone in one call.
         */
        void bindPhone(String weixin_id, String phone, String qq_id);

        void checkThirdBindPhone(String openid, String unionid,String type);
    }

}
