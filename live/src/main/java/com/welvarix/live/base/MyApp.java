/*
 * Sets up the process-wide application object: onCreate configures networking, storage, image
 * loading and logging, creates the shared match and live lists, and stores the instance and
 * context in static fields so other code can reach them. Third-party push, IM, browser-core,
 * analytics and install-tracking SDKs start separately through initPrivacyThirdSDK2, which must
 * run after onCreate because it reads those static fields. Install data is saved to SPUtils under
 * "channel" and "invite_code", and UMInit later reads "channel" back. The two lists are emptied
 * when the system reports low memory.
 */
package com.welvarix.live.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.JCoreHelper;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.welvarix.live.model.entity.BookMatch;
import com.welvarix.live.model.entity.HotLive;
import com.welvarix.live.umeng.UmengClient;
import com.welvarix.live.util.HttpUtils;
import com.welvarix.live.util.OaidHelper;
import com.welvarix.live.util.TxPicturePushUtils;
import com.welvarix.live.widget.ArraryListListener.ArrayListChange;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Response;
import com.nasinet.nasinet.utils.AppManager;
import com.orhanobut.hawk.Hawk;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class MyApp extends Application {
    /**
     * Assigned in onCreate, so getsInstance returns null before that point.
     */
    private static MyApp sInstance;

    /**
     * Holds the application context (not this object); getInstance returns it, while getsInstance
     * returns the MyApp object itself.
     */
    private static Context mContext;

    protected String logTag = MyApp.class.getSimpleName();
    //登录方式标志
    private boolean login_mode = false;

    //预约赛事数据列表
    public ArrayListChange<BookMatch> bookMatchList;

    /**
     * The name suggests the singleton, but this returns the stored Context; callers needing MyApp
     * fields must use getsInstance.
     */
    public static Context getInstance() {
        return mContext;
    }

    // 用于检测数据是否更新
    public boolean isChange = false;
    // 隐私政策的初始化标志
    public boolean license = false;
    //预约赛事数据是否改变
    public boolean isbookMatchListChange = false;
    //是否从热门直播关注数据改变
    public boolean ishotLiveListChange = false;
    //热门直播数据列表
    public ArrayListChange<HotLive> hotLiveList;

    public static MyApp getsInstance() {
        return sInstance;
    }

    // 设备OAID
    public static String oaid = "";

    /**
     * The OAID arrives asynchronously through the callback; until it fires, the static oaid field
     * keeps its initial value.
     */
    private void initOaid() {
        OaidHelper.Init(this, new OaidHelper.AppIdsUpdater() {
            @Override
            public void onIdsValid(String ids) {
                oaid = ids;
            }
        });
    }

    private void initOkGo() {
        //Okhttp相关
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        // With print level NONE this interceptor is attached but logs nothing; raising the level
        // turns on request logging.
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
        // The channel is read from SPUtils at call time, so it is whatever getDataFromOpenInstall
        // stored on an earlier run; on a first launch it has not been saved yet, because that
        // fetch runs one second after this call.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", SPUtils.getInstance().getString("channel"),
                UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * 获取OpenInstall安装数据
     *
     * @param openLogin true 调用完成后确认是否已激活
     *                  false 单纯获取渠道号和邀请码
     */
    public void getDataFromOpenInstall(Boolean openLogin) {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取设备安装數据
                Log.d("OpenInstall", "getInstall : installData = " + appData.toString());
                // The custom data is a JSON string that, when present, overrides the SDK-reported
                // channel.
                String data = appData.getData();
                String channel = appData.getChannel();
                Log.e(logTag, "channel:" + channel);
                String invite_code = "";
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws if a key is missing, so when data holds "channel" but
                        // not "invite_code", the channel is overwritten and invite_code stays
                        // blank; malformed JSON leaves both defaults unchanged.
                        channel = jsonObject.getString("channel");
                        invite_code = jsonObject.getString("invite_code");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Stored before initAnalytics and the activation call, so later readers such as
                // UMInit see the resolved channel.
                SPUtils.getInstance().put("channel", channel);
                SPUtils.getInstance().put("invite_code", invite_code);
                initAnalytics();
                if (openLogin) {
                    // The response is ignored; only the request matters here.
                    HttpUtils.getInstance().CheckActivation(channel, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
                }
            }
        });
    }

    // 初始化极光统计
    public void initAnalytics() {
        // Besides the install callback, nothing in this class calls initAnalytics, so statistics
        // start only after install data comes back.
        JAnalyticsInterface.setDebugMode(false);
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
        Log.d("hjq", JCoreHelper.getRegistrationID(this));
    }

    /**
     * 这里开始.初始化
     * 第三方的SDK
     */
    public void initPrivacyThirdSDK2() {
        // 初始化极光推送
        initJPush();
        // 初始化腾讯IM
        initTX();
        // Loads the browser core asynchronously; its result is only logged.
        initX5();
        //初始化友盟
        UMInit();
        //初始化openinstall
        OpenInstall.init(getInstance());
        //延时1s再获取openinstall安装数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing true also sends the activation check to the server once the channel is
                // known.
                MyApp.getsInstance().getDataFromOpenInstall(true);
            }
        }, 1000);

    }


    public void initTX() { // 初始化腾讯IM
        TUIKit.init(this, 0, TUIKitConfigs.getConfigs());
        // Passes the static context, which is set in onCreate, so this must run after onCreate.
        TxPicturePushUtils.getInstance().setmContext(mContext);

    }

    public void initX5() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean isSuccess) {
                Log.e("@@", "加载内核是否成功:" + isSuccess);
            }
        });
    }


    public boolean isLogin_mode() {
        return login_mode;
    }

    /**
     * Collects the full cause chain into one string and then exits the app through AppManager.
     */
    public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // Walks e, then its cause, then that cause's cause, so nested exceptions each
            // contribute their own stack trace.
            while (e != null) {
                e.printStackTrace(printWriter);
                e = e.getCause();
            }
            String result = writer.toString();
            printWriter.close();
            // Exiting after logging avoids leaving the app in an undefined state after an uncaught
            // exception.
            AppManager.getAppManager().AppExit(getApplicationContext());
        }
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @return 是否为主进程
     */
    public boolean isMainProcess() {
        // The main process runs under the package name; secondary processes have different names,
        // so matching the current pid against the running list tells them apart.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        // Reached when the current pid is not in the running-process list.
        return false;
    }

    @Override
    public void onCreate() {
        // The order matters: OkGo is set up first so any request made by the later init calls
        // finds it configured.
        super.onCreate();
        // 初始化OkGo，要放在其他网络请求代码前
        initOkGo();
        //启动销毁监听
        registerActivityLifecycleCallbacks(new Lifecycle());

        AppManager.getAppManager().setmApplication(this);
        Hawk.init(this).build();
        // Static fields are set only here; anything called earlier in onCreate that reads them
        // would see null.
        mContext = getApplicationContext();
        sInstance = this;
        Fresco.initialize(this);

        TCConfigManager.init(this);
        UmengClient.init(this);
        // Guards keep the lists from being replaced if onCreate logic runs again on this instance.
        if (bookMatchList == null) {
            bookMatchList = new ArrayListChange<>();
        }
        if (hotLiveList == null) {
            hotLiveList = new ArrayListChange<>();
        }
        // app是从第三方登录
        if (!SPUtils.getInstance().getBoolean("isFromThirdLogin")) {
            SPUtils.getInstance().put("isFromThirdLogin", false);
        }
        // 第三方登录来源标识,默认是空
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("thirdSource"))) {
            SPUtils.getInstance().put("thirdSource", "");
        }
        // 第三方登录获取到的OpenID
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("openid"))) {
            SPUtils.getInstance().put("openid", "");
        }
        // 第三方登录获取到的accessToken
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))) {
            SPUtils.getInstance().put("access_token", "");
        }
        // 初始化OAID
        initOaid();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clearing the cached lists frees memory; screens that read them must cope with them being
        // empty afterwards.
        if (bookMatchList != null) {
            bookMatchList.clear();
        }
        if (hotLiveList != null) {
            hotLiveList.clear();
        }
    }

    public void setLogin_mode(boolean login_mode) {
        this.login_mode = login_mode;
    }

    /**
     * Returns this object typed as Application.
     */
    public Application getApplication() {
        return this;
    }
}
