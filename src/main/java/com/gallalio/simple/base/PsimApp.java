/*
 * Application class that holds process-wide state and starts the app's libraries. onCreate sets
 * the static context and instance, configures OkGo networking, registers the activity lifecycle
 * listener, creates the shared lists and writes default login values to SharedPreferences.
 * Third-party services (push, X5, Umeng, analytics, activation report) start only when
 * initPrivacyThirdSDK2 is called, and that call relies on onCreate having run first. Static
 * LiveData fields and flags carry IM, score-filter and licence state between screens.
 * checkTXLicense feeds the saved player licence to the player SDK with one fallback URL and posts
 * the outcome on EventBus.
 */
package com.gallalio.simple.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.JCoreHelper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.gallalio.simple.cast.PsimMediaService;
import com.gallalio.simple.cast.inter.PsimIController;
import com.gallalio.simple.cast.service.PsimDLNAService;
import com.gallalio.simple.eventbus.onPsimLicenseChangeEvent;
import com.gallalio.simple.model.entity.PSimBookMatch;
import com.gallalio.simple.model.entity.PSimHotLive;
import com.gallalio.simple.util.PsimHttpUtils;
import com.gallalio.simple.widget.ArraryListListener.PsimArrayListChange;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserStatus;
import com.tencent.rtmp.TXLiveBase;
import com.tencent.rtmp.TXLiveBaseListener;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.cybergarage.upnp.Device;
import org.greenrobot.eventbus.EventBus;

public class PsimApp extends Application {
    /**
     * Set in onCreate; null before then, like mContext.
     */
    private static PsimApp sInstance;

    /**
     * The application context, kept statically so code without a Context can reach one.
     */
    private static Context mContext;

    protected String logTag = PsimApp.class.getSimpleName();
    //登录方式标志
    private boolean login_mode = false;

    //预约赛事数据列表
    public PsimArrayListChange<PSimBookMatch> bookMatchList;
    //热门直播数据列表
    public PsimArrayListChange<PSimHotLive> hotLiveList;
    //预约赛事数据是否改变
    public boolean isbookMatchListChange = false;
    //是否从热门直播关注数据改变
    public boolean ishotLiveListChange = false;

    // 设备OAID
    public static String oaid = "";
    // H5 预发布域名，由公共配置写入
    public static String site_h5_prep_domain = "";
    // 播放器 License 是否校验成功
    public static boolean isLicenseCheckSuccess = false;
    // IM 好友列表
    public static MutableLiveData<List<V2TIMFriendInfo>> friendsList = new MutableLiveData<>();
    // IM 用户在线状态
    public static MutableLiveData<List<V2TIMUserStatus>> userStatusList = new MutableLiveData<>();
    // 比分页的状态筛选, "status-type"
    public static MutableLiveData<String> statusLiveData = new MutableLiveData<>();

    // 投屏
    private PsimIController mController;
    /**
     * Cast target and controller chosen by the casting screen; stopCastService drops both.
     */
    private Device mDevice;

    /**
     * This returns the application Context, not PsimApp.
     */
    public static Context getContextInstance() {
        // Null until onCreate has run.
        return mContext;
    }

    /**
     * Same as getContextInstance: the application Context.
     */
    public static Context getInstance() {
        return mContext;
    }

    public static PsimApp getsInstance() {
        return sInstance;
    }

    private void initOkGo() {
        //Okhttp相关
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        // The interceptor stays in the chain, but with level NONE it prints nothing.
        builder.addInterceptor(loggingInterceptor);
        // 全局的读取超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的写入超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        // 全局的连接超时时间（TCP连接形成连接池）
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // cookie需要
        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));
        // 使用Okhttp配置OKGO
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())
                //缓存模式
                .setCacheMode(CacheMode.NO_CACHE)
                // 全局的缓存过期时间
                .setCacheTime(-1)
                //全局使用3次链接重试
                .setRetryCount(3);
    }

    public void UMInit() {
        // The channel comes from the value saved in SharedPreferences, so it must be stored before
        // this runs to be reported.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", SPUtils.getInstance().getString(PSimConstants.SP_PSIM_CHANNEL),
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    // 初始化极光统计
    public void initAnalytics() {
        JAnalyticsInterface.setDebugMode(false);
        // The crash handler below is installed after init, which it depends on.
        JAnalyticsInterface.init(this);
        // 初始化崩溃统计
        JAnalyticsInterface.initCrashHandler(this);
        // 自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    // 初始化极光推送
    public void initJPush() {
        // 开启Debug模式
        JPushInterface.setDebugMode(false);
        // 初始化极光的SDK
        JPushInterface.init(this);
        //打印调试设备标识码
        Log.d(logTag, "registrationID " + JCoreHelper.getRegistrationID(this));
    }

    public void initX5() {
        // Initialisation is asynchronous, and the result is only logged; web views may start
        // before the X5 core is ready.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.e(logTag, "X5 内核是否加载成功:" + isSuccess);
            }
        });
    }

    /**
     * 同意隐私政策后初始化第三方的SDK。
     * The IM SDK is not started here: the home screen starts it once the config names the app id.
     */
    public static void initPrivacyThirdSDK2() {
        // Throws if called before onCreate, because getsInstance is still null then.
        PsimApp app = getsInstance();
        // 初始化极光推送
        app.initJPush();
        // 初始化X5内核
        app.initX5();
        //初始化友盟
        app.UMInit();
        // 初始化统计
        app.initAnalytics();
        // 激活上报，渠道取已保存的渠道号
        PsimHttpUtils.getInstance().CheckActivation(SPUtils.getInstance().getString(PSimConstants.SP_PSIM_CHANNEL), new StringCallback() {
            // The activation reply is not used; only sending the request matters here.
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }

    /**
     * Hands the player licence saved from the config (vod_licence_url, then vod_licence_url2 if
     * the first is refused, with vod_licence_key) to the player SDK. isLicenseCheckSuccess
     * follows the SDK's answer, and each answer is posted as an onPsimLicenseChangeEvent.
     */
    public void checkTXLicense() {
        // The licence values come from SharedPreferences, so the config must have saved them
        // before this call.
        String url = SPUtils.getInstance().getString("vod_licence_url");
        String url2 = SPUtils.getInstance().getString("vod_licence_url2");
        String key = SPUtils.getInstance().getString("vod_licence_key");
        if (TextUtils.isEmpty(url)) {
            url = url2;
        }
        // No fallback is tried when both URLs are the same. For example, url "" and url2 "b" make
        // url "b" with no fallback, while "a" and "b" try "b" after "a" is refused.
        final String fallbackUrl = TextUtils.equals(url, url2) ? "" : url2;
        TXLiveBase.setListener(new TXLiveBaseListener() {
            // The flag lives in this listener, so each call to checkTXLicense allows one fresh
            // fallback attempt.
            private boolean triedFallback = false;

            @Override
            public void onLicenceLoaded(int result, String reason) {
                Log.e(logTag, "onLicenceLoaded result:" + result + " reason:" + reason);
                // A non-zero result is a failure. The fallback is tried once, and its answer comes
                // back to this same listener, which then reports it.
                if (result != 0 && !triedFallback && !TextUtils.isEmpty(fallbackUrl)) {
                    triedFallback = true;
                    TXLiveBase.getInstance().setLicence(PsimApp.this, fallbackUrl, key);
                    return;
                }
                // Only the final answer is recorded and posted; a failure that triggers the
                // fallback posts nothing.
                isLicenseCheckSuccess = result == 0;
                EventBus.getDefault().post(new onPsimLicenseChangeEvent(isLicenseCheckSuccess));
            }
        });
        // The listener is set before the licence so that the first answer is caught.
        TXLiveBase.getInstance().setLicence(this, url, key);
    }

    // 投屏控制器，由投屏界面设置
    public void setController(PsimIController controller) {
        this.mController = controller;
    }

    // 投屏设备
    public void setDevice(Device device) {
        this.mDevice = device;
    }

    /**
     * 停止投屏：停掉设备搜索与媒体服务，并丢弃当前控制器和设备。
     */
    public void stopCastService() {
        mController = null;
        mDevice = null;
        // Stopping a service that is not running does nothing, so this can be called at any time.
        stopService(new Intent(this, PsimDLNAService.class));
        stopService(new Intent(this, PsimMediaService.class));
    }

    public boolean isLogin_mode() {
        return login_mode;
    }

    public void setLogin_mode(boolean login_mode) {
        this.login_mode = login_mode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static getters work for everything started below.
        mContext = getApplicationContext();
        sInstance = this;
        // SPUtils and the other utilcode helpers read the application from here.
        Utils.init(this);
        // 初始化OkGo，要放在其他网络请求代码前
        initOkGo();
        //启动销毁监听
        registerActivityLifecycleCallbacks(new PsimLifecycle());
        // Created once per process; onLowMemory empties them but keeps the objects.
        if (bookMatchList == null) {
            bookMatchList = new PsimArrayListChange<>();
        }
        if (hotLiveList == null) {
            hotLiveList = new PsimArrayListChange<>();
        }
        // app是从第三方登录
        if (!SPUtils.getInstance().getBoolean(PSimConstants.PSIM_From_Third_Login)) {
            // Writes false when the stored value reads as false, including when absent, so the key
            // always exists afterwards.
            SPUtils.getInstance().put(PSimConstants.PSIM_From_Third_Login, false);
        }
        // 第三方登录来源标识,默认是空
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(PSimConstants.PSIM_Third_Source))) {
            // The same pattern stores an empty string for each missing login key.
            SPUtils.getInstance().put(PSimConstants.PSIM_Third_Source, "");
        }
        // 第三方登录获取到的OpenID
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(PSimConstants.PSIM_Open_Id))) {
            SPUtils.getInstance().put(PSimConstants.PSIM_Open_Id, "");
        }
        // 第三方登录获取到的accessToken
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(PSimConstants.PSIM_Access_Token))) {
            SPUtils.getInstance().put(PSimConstants.PSIM_Access_Token, "");
        }
        // 设备OAID：没有OAID服务时沿用上次保存的值
        oaid = SPUtils.getInstance().getString(PSimConstants.SP_PSIM_OAID, "");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only the cached lists are emptied; the change flags keep their values.
        if (bookMatchList != null) {
            bookMatchList.clear();
        }
        if (hotLiveList != null) {
            hotLiveList.clear();
        }
    }
}
