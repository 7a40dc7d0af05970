package com.welvarix.live.contract;

import com.welvarix.live.model.entity.BaseResponse;

/**
 * One empty static method for each LoginContract.View callback beyond the BaseView ones, each
 * taking the view as self. None reads its arguments, so a call has no effect. The boolean named
 * data in thirdBindPhone takes the place of the View method's state argument.
 */
public final class LoginViewDefaults {

    /**
     * Bind phone.
     *
     * @param self the self view
     * @param data the data
     */
    public static void bindPhone(LoginContract.View self, BaseResponse data) {
    }

    /**
     * Check activation.
     *
     * @param self the self view
     * @param data the data
     */
    public static void checkActivation(LoginContract.View self, BaseResponse data) {
    }

    /**
     * Gets code.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCode(LoginContract.View self, BaseResponse data) {
    }

    /**
     * Gets common config.
     *
     * @param self the self view
     * @param data the data
     */
    public static void getCommonConfig(LoginContract.View self, BaseResponse data) {
    }

    /**
     * Third bind phone.
     *
     * @param self      the self view
     * @param nickname  the nickname
     * @param openId    the open id
     * @param phone     the phone
     * @param data the data
     */
    public static void thirdBindPhone(LoginContract.View self, String nickname, String openId, String phone, boolean data) {
    }

    /**
     * User login.
     *
     * @param self the self view
     * @param data the data
     */
    public static void userLogin(LoginContract.View self, BaseResponse data) {
    }

    /**
     * User regist.
     *
     * @param self the self view
     * @param data the data
     */
    public static void userRegist(LoginContract.View self, BaseResponse data) {
    }
}
