/*
 * Turns login-screen actions into form-encoded requests on a LoginModel and sends each reply back
 * to the attached view. Every public method first returns silently if no view is attached. It then
 * builds an OkHttp FormBody tagged with platform "2" and hands it to the model. The resulting
 * stream is composed with RxScheduler.Flo_io_main, bound with the view's bindAutoDispose, and its
 * success or error goes to the matching view method. Most methods wrap the request in showLoading
 * and hideLoading. Sign-in and sign-up paths also attach device identifiers and the push
 * registration id, and the QQ and WeChat logins report new registrations to OpenInstall.
 */
package com.welvarix.live.presenter;

import cn.jpush.android.helper.JCoreHelper;

import com.blankj.utilcode.util.SPUtils;
import com.fm.openinstall.OpenInstall;
import com.welvarix.live.base.MyApp;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.model.LoginModel;
import com.welvarix.live.model.entity.BaseResponse;
import com.welvarix.live.model.entity.CheckThirdBindPhoneRes;
import com.welvarix.live.model.entity.CodeMsg;
import com.welvarix.live.model.entity.UserConfig;
import com.welvarix.live.model.entity.UserRegist;
import com.welvarix.live.net.RxScheduler;
import com.welvarix.live.util.DeviceUtils;
import com.welvarix.live.util.MyUserInstance;
import com.welvarix.live.util.StringUtil;

import io.reactivex.functions.Consumer;

import okhttp3.FormBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Created with the presenter and shared by all request methods; each one builds its own form
     * and passes it to this model.
     */
    private LoginContract.Model model = new LoginModel();

    /**
     * Reads the JPush registration id from the application context. A null id becomes an empty
     * string because OkHttp's FormBody.Builder.add rejects null values, so a missing id would
     * otherwise fail while the request is being built.
     */
    private static String getAppRegId() {
        String id = JCoreHelper.getRegistrationID(MyApp.getInstance());
        return id == null ? "" : id;
    }

    /**
     * Requests the shared config for platform "2". It never calls showLoading but still calls
     * hideLoading on both outcomes. An error reaches the view wrapped in a new Throwable with a
     * fixed message and the original error as its cause, so the view can show one text and still
     * inspect the cause.
     */
    @Override
    public void getCommonConfig() {

        if (!isViewAttached()) {
            return;
        }

        model.getCommonConfig(new FormBody.Builder()
                .add("platform","2")
                .build()
        )
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserConfig>>() {
                               @Override
                               public void accept(BaseResponse<UserConfig> userConfigBaseResponse) {
                                   // The view gets the response before hideLoading runs, so it
                                   // handles the result while the loading indicator is still
                                   // showing; every handler in this class that hides loading keeps
                                   // this order.
                                   view.getCommonConfig(userConfigBaseResponse);
                                   view.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   Throwable throwable1 = new Throwable("配置失败", throwable);
                                   view.onError(throwable1);
                                   view.hideLoading();
                               }
                           }
                );
    }

    /**
     * Binds a phone number to the signed-in account. The uid and token are read from
     * MyUserInstance while the form is built, so user info must already be stored there when this
     * is called. Neither showLoading nor hideLoading is called. A failure is wrapped with a fixed
     * message around the original cause.
     */
    @Override
    public void bindPhone(String mobile, String pwd, String smsCode) {
        if (!isViewAttached()) {
            return;
        }

        model.bindPhone(new FormBody.Builder()
                .add("platform","2")
                .add("mobile",mobile)
                .add("pwd",pwd)
                .add("uid", MyUserInstance.getInstance().getUserinfo().getId())
                .add("token", MyUserInstance.getInstance().getUserinfo().getToken())
                .add("smscode",smsCode)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(baseResponse -> {
                    view.bindPhone(baseResponse);
                }, throwable -> {
                    view.onError(new Throwable("绑定失败",throwable));
                });
    }

    /**
     * Resets the password using the mobile number, the new password and an SMS code, and sends no
     * uid or token. The reply has the same BaseResponse<UserRegist> type as registration, so it
     * goes to view.userRegist instead of its own callback.
     */
    @Override
    public void changePwd(String mobile, String pwd, String smsCode) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.changePwd(new FormBody.Builder()
                .add("platform","2")
                .add("mobile",mobile)
                .add("pwd",pwd)
                .add("smscode",smsCode)
                .build())
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserRegist>>() {
                    @Override
                    public void accept(BaseResponse<UserRegist> userRegistBaseResponse) {
                        view.userRegist(userRegistBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors pass to the view unchanged here, unlike getCommonConfig and
                        // bindPhone, which wrap them.
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Asks the server to send an SMS code to the given mobile. It does not call showLoading but
     * does call hideLoading after the result or the error, and errors reach the view unchanged.
     */
    @Override
    public void getCode(String mobile) {
        if (!isViewAttached()) {
            return;
        }
        model.getCode(new FormBody.Builder()
                .add("platform","2")
                .add("mobile",mobile)
                .build()
        )
                .compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<CodeMsg>>() {
                    @Override
                    public void accept(BaseResponse<CodeMsg> codeBaseResponse) {
                        view.getCode(codeBaseResponse);
                        view.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.onError(throwable);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Reports the device for activation and includes no account data. Brand comes from the stored
     * "channel" preference. The OAID is sent both raw and as an MD5 digest, together with the IMEI
     * digest, the version code and the user agent.
     */
    @Override
    public void checkActivation() {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.checkActivation(new FormBody.Builder()
                .add("platform","2")
                .add("login_platform","2")
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver",StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<String>>() {
                               @Override
                               public void accept(BaseResponse<String> baseResponse) {
                                   view.checkActivation(baseResponse);
                                   view.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   view.onError(throwable);
                                   view.hideLoading();
                               }
                           }
                );
    }

    /**
     * Asks whether a third-party account, identified by access token, openid and source, already
     * has a phone bound. The three inputs are handed back to the view together with the boolean
     * answer. The handler reads getData() directly, so the reply is expected to carry data.
     */
    @Override
    public void checkThirdBindPhone(String accessToken, String openid, String thirdSource) {
        if (!isViewAttached()) {
            return;
        }
view.showLoading();
        model.thirdCheckPhone(new FormBody.Builder()
               .add("platform","2")
               .add("access_token",accessToken)
                .add("openid",openid)
                .add("third_source",thirdSource)
               .build()
       ).compose(RxScheduler.Flo_io_main())
               .as(view.bindAutoDispose())
               .subscribe(baseResponse -> {
                   // The data is a CheckThirdBindPhoneRes. Only the string "1" counts as
                   // bound; any other value, including null, becomes false.
                   view.thirdBindPhone(thirdSource,accessToken,openid,"1".equals(baseResponse.getData().getBind_phone()));
                   view.hideLoading();
               }, throwable -> {
                   view.onError(throwable);
                   view.hideLoading();
               });
    }

    /**
     * Password login: sends the account and password with the push registration id and device
     * identifiers. Unlike the registration and third-party paths, it sends no channel, invite
     * code, brand or app version.
     */
    @Override
    public void userLogin(String account, String pwd) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.userLogin(new FormBody.Builder()
                .add("account",account)
                .add("platform","2")
                .add("login_platform","2")
                .add("pwd", pwd)
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(baseResponse -> {
                    // The login reply goes to view.userLogin, the same callback the QQ and WeChat
                    // logins use.
                    view.userLogin(baseResponse);
                    view.hideLoading();
                }, throwable -> {
                    view.onError(throwable);
                    view.hideLoading();
                });
    }

    /**
     * QQ sign-in. The channel and invite_code come from stored preferences, and brand repeats the
     * stored channel value, so the channel string is sent under two keys.
     */
    @Override
    public void qqLogin(String accessToken, String openid) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.qqlogin(new FormBody.Builder()
                .add("login_platform","2")
                .add("platform","2")
                .add("access_token",accessToken)
                .add("openid", openid)
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("invite_code",SPUtils.getInstance().getString("invite_code"))
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver",StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
            .as(view.bindAutoDispose())
            .subscribe(baseResponse -> {
                // Only a successful reply whose login_action is exactly "regist" is reported to
                // OpenInstall as a registration. A reply with any other action, or a failed reply,
                // skips the report. The view receives the reply in every case.
                if (baseResponse.isSuccess()) { //注册成功打点
                    if (baseResponse.getData().getLogin_action().equals("regist")){
                        OpenInstall.reportRegister();
                    }
                }

                view.userLogin(baseResponse);
                view.hideLoading();
            }, throwable -> {
                view.onError(throwable);
                view.hideLoading();
            });
    }

    /**
     * Same QQ request and endpoint as qqLogin, with the account and SMS code added to the form.
     * The reply is handled the same way, including the registration report.
     */
    @Override
    public void qqLoginWithPhone(String accessToken, String openid,String account,String smsCode) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.qqlogin(new FormBody.Builder()
                .add("login_platform", "2")
                .add("platform", "2")
                .add("access_token", accessToken)
                .add("openid", openid)
                .add("account",account)
                .add("smscode",smsCode)
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("invite_code", SPUtils.getInstance().getString("invite_code"))
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver", StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()){ //注册成功打点
                        if (baseResponse.getData().getLogin_action().equals("regist")) {
                            OpenInstall.reportRegister();
                        }
                    }

                    view.userLogin(baseResponse);
                    view.hideLoading();
                }, throwable -> {
                    view.onError(throwable);
                    view.hideLoading();
                });
    }

    /**
     * Creates an account with the caller's channel and invite code. Brand is still taken from the
     * stored "channel" preference, so the two values can differ. The reply goes to
     * view.userRegist, and nothing is reported to OpenInstall on this path.
     */
    @Override
    public void userRegist(String account, String pwd, String smsCode, String channel, String inviteCode) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.userRegist(new FormBody.Builder()
                .add("platform","2")
                .add("login_platform","2")
                .add("account",account)
                .add("pwd", pwd)
                .add("smscode",smsCode)
                .add("channel",channel)
                .add("invite_code",inviteCode)
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver", StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(new Consumer<BaseResponse<UserRegist>>() {
                               @Override
                               public void accept(BaseResponse<UserRegist> userRegistBaseResponse) {
                                   view.userRegist(userRegistBaseResponse);
                                   view.hideLoading();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   view.onError(throwable);
                                   view.hideLoading();
                               }
                           }
                );
    }

    /**
     * WeChat counterpart of qqLogin: it sends the same form fields to model.wxLogin, with the same
     * registration report and the same delivery to view.userLogin.
     */
    @Override
    public void wxLogin(String accessToken, String openid) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.wxLogin(new FormBody.Builder()
                .add("login_platform", "2")
                .add("platform", "2")
                .add("access_token", accessToken)
                .add("openid", openid)
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("invite_code", SPUtils.getInstance().getString("invite_code"))
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver", StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()){ //注册成功打点
                        if (baseResponse.getData().getLogin_action().equals("regist")) {
                            OpenInstall.reportRegister();
                        }
                    }
                    view.userLogin(baseResponse);
                    view.hideLoading();
                }, throwable -> {
                    view.onError(throwable);
                    view.hideLoading();
                });
    }

    /**
     * WeChat counterpart of qqLoginWithPhone: it adds account and smscode to the wxLogin form, and
     * success and error handling match wxLogin.
     */
    @Override
    public void wxLoginWithPhone(String accessToken, String openid, String account, String smsCode) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();

        model.wxLogin(new FormBody.Builder()
                .add("login_platform","2")
                .add("platform","2")
                .add("access_token",accessToken)
                .add("openid", openid)
                .add("account",account)
                .add("smscode",smsCode)
                .add("channel", SPUtils.getInstance().getString("channel"))
                .add("invite_code", SPUtils.getInstance().getString("invite_code"))
                .add("brand", SPUtils.getInstance().getString("channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", DeviceUtils.getImei_md5(MyApp.getInstance()))
                .add("app_ver", StringUtil.getVersionCode(MyApp.getInstance()))
                .add("oaid_md5", StringUtil.md5(MyApp.oaid))
                .add("oaid", MyApp.oaid)
                .add("ua", DeviceUtils.getUA(MyApp.getInstance()))
                .build()
        ).compose(RxScheduler.Flo_io_main())
                .as(view.bindAutoDispose())
                .subscribe(baseResponse -> {
                    if (baseResponse.isSuccess()){ //注册成功打点
                        if (baseResponse.getData().getLogin_action().equals("regist")) {
                            OpenInstall.reportRegister();
                        }
                    }

                    view.userLogin(baseResponse);
                    view.hideLoading();
                }, throwable -> {
                    view.onError(throwable);
                    view.hideLoading();
                });
    }
}
