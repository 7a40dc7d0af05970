/*
 * Presenter for the sign-in and sign-up screens: each public method returns at once unless a view
 * is attached, then builds an OkHttp form body from its arguments plus device and app fields,
 * sends it through the matching model call, and hands the reply or error to the view. The device
 * fields are the push registration ID, the OAID and its MD5, the user agent and the version code.
 * The third-party logins also read the stored channel and invite code from SPUtils. Progress is
 * shown before most requests and hidden in both callbacks. The one field shared between calls is
 * userConfig, written by a successful getCommonConfig and read by that method's error handler.
 */
package com.gallalio.simple.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.jpush.android.helper.JCoreHelper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.gallalio.simple.base.PsimApp;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.model.PSimLoginModel;
import com.gallalio.simple.model.entity.PSimUserConfig;
import com.gallalio.simple.net.PsimRxScheduler;
import com.gallalio.simple.util.PsimDeviceUtils;
import com.gallalio.simple.util.PsimStringUtil;
import com.tx.im.utils.PsimToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Description:登录注册
 */
public class PSimLoginPresenter extends PSimBasePresenter<PSimLoginContract.View> implements PSimLoginContract.Presenter {

    /**
     * Network side of the contract; created once in the constructor, and every request method
     * below goes through it.
     */
    private final PSimLoginContract.Model model;
    /**
     * Last config data from a successful getCommonConfig reply; it stays null until one arrives,
     * and once set it makes later config failures go unreported.
     */
    private PSimUserConfig userConfig;

    /**
     * Always uses the concrete PSimLoginModel.
     */
    public PSimLoginPresenter() {
        model = new PSimLoginModel();
    }

    /**
     * Push registration ID from JCoreHelper, with null turned into an empty string so the form
     * gets a non-null value.
     */
    private static String getAppRegId() {
        String id = JCoreHelper.getRegistrationID(PsimApp.getContextInstance());
        return id == null ? "" : id;
    }

    /**
     * Phone sign-up: sends the account, password, SMS code, channel and invite code with the
     * device fields, and passes the reply to view.userRegist. The stored "psim_channel" value is
     * sent as "brand", while "channel" comes from the caller.
     */
    @Override
    public void userRegist(String mobile, String pwd, String smsCode, String channel,String invite_code) {
        if (!isViewAttached())
            return;
        // Any exception while hashing the OAID is swallowed, leaving oaid_md5 empty, so the
        // request is still sent.
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Progress goes up before the request; each callback below takes it down again.
        view.popPSimProgress();
        RequestBody requestBody = new FormBody.Builder()
                .add("login_platform", "2")
                .add("account", mobile)
                .add("pwd", pwd)
                .add("smscode", smsCode)
                .add("channel", channel)
                .add("invite_code", invite_code)
                .add("brand", SPUtils.getInstance().getString("psim_channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", "")
                .add("app_ver",  PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .build();
        // The reply and error callbacks touch view without a null check and rely on the
        // disposeAuto converter applied before subscribe.
        model.userRegist(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    view.userRegist(resp);
                    view.hidePSimProgress();
                }, err -> {
                    view.onErrOcurred(err);
                    view.hidePSimProgress();
                });
    }

    /**
     * Password sign-in; unlike the other sign-ins it sends no channel, invite code or brand.
     */
    @Override
    public void userLogin(String mobile, String pwd) {
        if (!isViewAttached())
            return;
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Same null-to-empty rule as getAppRegId, written out inline.
        String app_reg_id = JCoreHelper.getRegistrationID(PsimApp.getContextInstance());
        if (app_reg_id == null) {
            app_reg_id = "";
        }
        // A null mobile becomes an empty account, so the form always receives a string.
        String account = "";
        if (mobile == null) {
            account = "";
        } else {
            account = mobile;
        }
        view.popPSimProgress();
        RequestBody requestBody = new FormBody.Builder()
                .add("account", account)
                .add("login_platform", "2")
                .add("pwd", pwd)
                .add("app_reg_id", app_reg_id)
                .add("imei_md5", "")
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .add("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .build();
        model.userLogin(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    // These callbacks check view for null as well as going through disposeAuto, so
                    // a view detached before the reply arrives is skipped.
                    if (view != null){
                        view.userLogin(resp);
                        view.hidePSimProgress();
                    }
                }, err -> {
                    if (view != null){
                        view.onErrOcurred(err);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * QQ sign-in with a third-party access token and openid. The subscription is not passed
     * through disposeAuto, which is why the callbacks check view for null.
     */
    @Override
    @SuppressLint("CheckResult")
    public void qqLogin(String access_token, String openId) {
        if (!isViewAttached())
            return;
        view.popPSimProgress();
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Channel and invite code come from SPUtils under "psim_channel" and "psim_invite_code",
        // not from the caller; "psim_channel" is also sent as "brand".
        FormBody requestBody = new FormBody.Builder()
                .add("login_platform", "2")
                .add("access_token", access_token)
                .add("openid", openId)
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("invite_code", SPUtils.getInstance().getString("psim_invite_code"))
                .add("brand", SPUtils.getInstance().getString("psim_channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", "")
                .add("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .build();
        // The result goes to view.userLogin, the same callback used by password sign-in, so the
        // view handles every sign-in the same way.
        model.qqlogin(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .subscribe(resp -> {
                    // An analytics event is sent only when the reply succeeded, carries data, and
                    // its login_action equals "regist". This marks a first-time account made by
                    // the third-party sign-in. Any other action, or a failed reply, skips the
                    // event but still reaches the view.
                    if (resp.isSuccess() && resp.getData() != null && TextUtils.equals(resp.getData().getLogin_action(), "regist")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("info", "account:" + resp.getData().getAccount() + " id:" + resp.getData().getId() + "regist_time:" + resp.getData().getRegist_time());
                        MobclickAgent.onEventObject(PsimApp.getContextInstance(), "app_register", map);

                    }
                    if (view != null) {
                        view.userLogin(resp);
                        view.hidePSimProgress();
                    }
                }, err -> {
                    if (view != null) {
                        view.onErrOcurred(err);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * WeChat sign-in; it builds the same form as qqLogin and differs only in calling
     * model.wxLogin.
     */
    @Override
    @SuppressLint("CheckResult")
    public void wxLogin(String access_token, String openId) {
        if (!isViewAttached())
            return;
        view.popPSimProgress();
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Same fields and SPUtils sources as the QQ form.
        FormBody requestBody = new FormBody.Builder()
                .add("login_platform", "2")
                .add("access_token", access_token)
                .add("openid", openId)
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("invite_code",SPUtils.getInstance().getString("psim_invite_code"))
                .add("brand", SPUtils.getInstance().getString("psim_channel"))
                .add("app_reg_id",getAppRegId())
                .add("imei_md5", "")
                .add("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .build();
        // Not bound to disposeAuto; the null checks on view in the callbacks guard against a
        // detached view.
        model.wxLogin(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .subscribe(resp -> {
                    if (resp.isSuccess() && resp.getData() != null && TextUtils.equals(resp.getData().getLogin_action(), "regist")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("info", "account:" + resp.getData().getAccount() + " id:" + resp.getData().getId() + "regist_time:" + resp.getData().getRegist_time());
                        MobclickAgent.onEventObject(PsimApp.getContextInstance(), "app_register", map);

                    }
                    if (view != null) {
                        view.userLogin(resp);
                        view.hidePSimProgress();
                    }
                }, err -> {
                    if (view != null) {
                        view.onErrOcurred(err);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * QQ sign-in that also carries a phone number and SMS code, sent as "account" and "smscode";
     * it goes to the same model.qqlogin endpoint as qqLogin.
     */
    @Override
    @SuppressLint("CheckResult")
    public void qqLoginWithPhone(String access_token, String openId, String phone, String smsCode) {
        if (!isViewAttached())
            return;

        view.popPSimProgress();
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Only the account and smscode fields set this form apart from the plain QQ form.
        FormBody requestBody = new FormBody.Builder()
                .add("login_platform", "2")
                .add("access_token", access_token)
                .add("openid", openId)
                .add("account", phone)
                .add("smscode", smsCode)
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("invite_code", SPUtils.getInstance().getString("psim_invite_code"))
                .add("brand", SPUtils.getInstance().getString("psim_channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", "")
                .add("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .build();
        // Reply handling matches qqLogin: a registration event when login_action is "regist", then
        // view.userLogin.
        model.qqlogin(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .subscribe(resp -> {
                    if (resp.isSuccess() && resp.getData() != null && TextUtils.equals(resp.getData().getLogin_action(), "regist") && TextUtils.equals(resp.getData().getLogin_action(), "regist")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("info", "account:" + resp.getData().getAccount() + " id:" + resp.getData().getId() + "regist_time:" + resp.getData().getRegist_time());
                        MobclickAgent.onEventObject(PsimApp.getContextInstance(), "app_register", map);

                    }
                    if (view != null) {
                        view.userLogin(resp);
                        view.hidePSimProgress();
                    }
                }, err -> {
                    if (view != null) {
                        view.onErrOcurred(err);
                        view.hidePSimProgress();
                    }
                });
    }

    /**
     * WeChat sign-in with a phone number and SMS code, sent through model.wxLogin like wxLogin.
     */
    @Override
    @SuppressLint("CheckResult")
    public void wxLoginWithPhone(String access_token, String openId, String phone, String smsCode) {
        if (!isViewAttached())
            return;
        view.popPSimProgress();
        String oaid_md5 = "";
        try {
            oaid_md5 = PsimStringUtil.md5(PsimApp.oaid) ;
        }catch (Exception e){

        }
        // Same field set as the QQ-with-phone form.
        FormBody requestBody = new FormBody.Builder()
                .add("login_platform", "2")
                .add("access_token", access_token)
                .add("openid", openId)
                .add("account", phone)
                .add("smscode", smsCode)
                .add("channel", SPUtils.getInstance().getString("psim_channel"))
                .add("invite_code", SPUtils.getInstance().getString("psim_invite_code"))
                .add("brand", SPUtils.getInstance().getString("psim_channel"))
                .add("app_reg_id", getAppRegId())
                .add("imei_md5", "")
                .add("app_ver", PsimStringUtil.getVersionCode(PsimApp.getContextInstance()))
                .add("oaid_md5", oaid_md5)
                .add("oaid", PsimApp.oaid)
                .add("ua", PsimDeviceUtils.getUA(PsimApp.getContextInstance()))
                .build();
        // The result callback matches the other third-party sign-ins.
        model.wxLogin(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .subscribe(resp -> {
                    if (resp.isSuccess() && resp.getData() != null && TextUtils.equals(resp.getData().getLogin_action(), "regist")) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("info", "account:" + resp.getData().getAccount() + " id:" + resp.getData().getId() + "regist_time:" + resp.getData().getRegist_time());
                        MobclickAgent.onEventObject(PsimApp.getContextInstance(), "app_register", map);
                    }
                    if (view != null) {
                        view.userLogin(resp);
                        view.hidePSimProgress();
                    }
                }, err -> {
                    if (view != null) {
                        view.onErrOcurred(err);
                        view.hidePSimProgress();
                    }
                });
    }


    /**
     * Fetches the shared app config with an empty form body. Each outcome ends by hiding progress
     * and logging a "configRequestCost" analytics event with the elapsed time.
     */
    @Override
    public void getCommonConfig() {
        if (!isViewAttached())
            return;
        // Start time for timeCost. For example, a reply handled 350 ms after this line records
        // "350".
        long timeMillis = System.currentTimeMillis();
        FormBody requestBody = new FormBody.Builder()
                .build();
        model.getCommonConfig(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(
                        resp -> {
                            // The success branch needs a non-null reply with isSuccess. A
                            // non-null, unsuccessful reply with status 21 matches neither branch,
                            // so the view gets no callback and progress is not hidden.
                            if (resp != null && resp.isSuccess()) {
                                userConfig = resp.getData();
                                try {
                                    // The H5 domain is kept in two places: the static PsimApp
                                    // field for this run and SPUtils under "site_h5_prep_domain"
                                    // for later launches.
                                    if (userConfig != null && userConfig.getConfig() != null) {
                                        PsimApp.site_h5_prep_domain = userConfig.getConfig().getSite_h5_prep_domain();
                                        SPUtils.getInstance().put("site_h5_prep_domain", userConfig.getConfig().getSite_h5_prep_domain());
                                    }
                                    // Because this call is inside the try, an exception from the
                                    // view callback is only printed. The progress hide and the
                                    // analytics event after the block still run.
                                    view.getCommonConfig(resp);//将配置回传
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // For success, isSuccess is "1-" followed by the local time and
                                // the default time zone's display name.
                                view.hidePSimProgress();
                                String timePoint = TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm");
                                String detailTime = timePoint + "-时区-" + TimeZone.getDefault().getDisplayName();
                                Map<String, Object> map = new HashMap<>();
                                map.put("timeCost", (System.currentTimeMillis() - timeMillis) + "");
                                map.put("isSuccess", "1-" + detailTime);
                                MobclickAgent.onEventObject(PsimApp.getContextInstance(), "configRequestCost", map);
                            } else if (resp == null || resp.getStatus() != 21) {
                                // status 21 is ignored here
                                String message = "http success but err msg";
                                // The fallback text is used when the reply is null or its msg is
                                // empty; otherwise the server message is used.
                                if (resp != null && !TextUtils.isEmpty(resp.getMsg())) {
                                    message = resp.getMsg();
                                }
                                // The server message is wrapped as the cause of the outer
                                // Throwable, so the view gets the fixed title with the detail
                                // underneath.
                                Throwable e = new Throwable("配置失败", new Throwable(message));
                                view.onErrOcurred(e);
                                view.hidePSimProgress();
                                Map<String, Object> map = new HashMap<>();
                                String timePoint = TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm");
                                String detailTime = timePoint + "-时区-" + TimeZone.getDefault().getDisplayName();
                                map.put("timeCost", (System.currentTimeMillis() - timeMillis) + "");
                                map.put("isSuccess", "0");
                                // Long messages are left out of the event. For example, a
                                // 250-character msg gives an event with only timeCost and
                                // isSuccess "0".
                                if (message.length() < 200) {
                                    map.put("msg", message + "-" + detailTime);
                                }
                                Logger.e("http success 配置失败:" + map.toString());
                                MobclickAgent.onEventObject(PsimApp.getContextInstance(), "configRequestCost", map);
                            }
                        },
                        err -> {
                            // Once any config has loaded, a later transport error returns here
                            // silently. The progress hide, analytics event and view callback below
                            // are all skipped.
                            if (userConfig != null) {
                                return;
                            }
                            // A toast shows only when the error has a message.
                            if (err != null && err.getMessage() != null) {
                                PsimToastUtil.toastShortMessage(err.getMessage());
                            }
                            view.hidePSimProgress();
                            Map<String, Object> map = new HashMap<>();
                            String timePoint = TimeUtils.date2String(new Date(), "yyyy/MM/dd HH:mm");
                            String detailTime = timePoint + "-时区-" + TimeZone.getDefault().getDisplayName();
                            map.put("timeCost", (System.currentTimeMillis() - timeMillis) + "");
                            map.put("isSuccess", "0");
                            // The same 200-character limit applies to the error message, which
                            // also must be non-empty.
                            if (err != null && err.getMessage() != null && !TextUtils.isEmpty(err.getMessage()) && err.getMessage().length() < 200) {
                                map.put("msg", err.getMessage() + "-" + detailTime);
                            }
                            Logger.e("配置失败:" + map.toString());
                            MobclickAgent.onEventObject(PsimApp.getContextInstance(), "configRequestCost", map);
                            // The view receives null as the config so it can tell a transport
                            // failure apart from a reply.
                            view.getCommonConfig(null);
                        }
                );
    }

    /**
     * Sends no form body; the reply goes straight to view.getMaintanceStatus.
     */
    @Override
    public void getMaintanceStatus() {
        if (!isViewAttached())
            return;
        model.getMaintanceStatus()
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    view.getMaintanceStatus(resp);
                    view.hidePSimProgress();
                }, err -> {
                    view.onErrOcurred(err);
                    view.hidePSimProgress();
                });
    }

    /**
     * Binds a phone with a password and SMS code. It shows no progress, and the error is wrapped
     * under the fixed title "绑定失败" with the original as its cause.
     */
    @Override
    public void bindPhone(String mobile, String pwd, String smbcode) {
        if (!isViewAttached())
            return;
        FormBody requestBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("pwd", pwd)
                .add("smscode", smbcode)
                .build();
        model.bindPhone(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> view.bindPhone(resp),
                        err -> view.onErrOcurred(new Throwable("绑定失败", err)));
    }

    /**
     * Requests an SMS code for the given mobile.
     */
    @Override
    public void getCode(String mobile, String type, String authCode) {
        if (!isViewAttached())
            return;
        // "mobile" is always sent; "code" and "captcha" are added only when their arguments are
        // non-empty.
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("mobile", mobile);
        // For example, type "" with authCode "1234" sends only mobile and captcha.
        if (!TextUtils.isEmpty(type)) {
            formBuilder.add("code", type);
        }
        if (!TextUtils.isEmpty(authCode)) {
            formBuilder.add("captcha", authCode);
        }
        model.getCode(formBuilder.build())
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    view.getCode(resp);
                    view.hidePSimProgress();
                }, err -> {
                    view.onErrOcurred(err);
                    view.hidePSimProgress();
                });
    }

    /**
     * Asks whether a third-party account already has a phone bound.
     */
    @Override
    public void checkThirdBindPhone(String access_token, String openId,String thirdSource) {
        if (!isViewAttached())
            return;
         view.popPSimProgress();
        // Null or empty arguments become empty strings both here and in the callback, so the view
        // sees the same values that were sent.
        FormBody body = new FormBody.Builder()
                .add("access_token",TextUtils.isEmpty(access_token)?"":access_token)
                .add("openid",TextUtils.isEmpty(openId) ? "":openId)
                .add("third_source",TextUtils.isEmpty(thirdSource) ?"":thirdSource)
                .build();
        model.thirdCheckPhone(body)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    // bind_phone is turned into a boolean: only the exact string "1" gives true,
                    // and any other value, including null, gives false.
                    view.thirdBindPhone(TextUtils.isEmpty(thirdSource) ?
                                    "":thirdSource,
                            TextUtils.isEmpty(access_token) ?
                                    "" : access_token,
                            TextUtils.isEmpty(openId) ?
                                    "" : openId,
                            "1".equals(resp.getData().getBind_phone()));
                    view.hidePSimProgress();
                }, err -> {
                    view.onErrOcurred(err);
                    view.hidePSimProgress();
                });
    }

    /**
     * Resets the password for a mobile with an SMS code.
     */
    @Override
    public void changePwd(String mobile, String pwd, String smsCode) {
        if (!isViewAttached())
            return;
        view.popPSimProgress();
        RequestBody requestBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("pwd", pwd)
                .add("smscode", smsCode)
                .build();
        model.changePwd(requestBody)
                .compose(PsimRxScheduler.Flo_io_main())
                .as(view.disposeAuto())
                .subscribe(resp -> {
                    // The reply goes through view.userRegist, the same callback used by sign-up,
                    // so the view handles both results in one place.
                    view.userRegist(resp);
                    view.hidePSimProgress();
                }, err -> {
                    view.onErrOcurred(err);
                    view.hidePSimProgress();
                });
    }


}
