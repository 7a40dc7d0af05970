/*
 * Base activity that wraps each subclass screen in a shared frame with a title bar, back button
 * and content stub, and lets the subclass fill in its own layout. onCreate runs a fixed order:
 * register on EventBus, add to the activity manager, inflate the frame, insert the subclass
 * layout, show it, then call initView2 and start following the system brightness setting. It also
 * offers a loading dialog and an image upload to Tencent COS, built from the user's storage config
 * and temporary credentials. The resulting URL goes to one listener and the thumb field, and
 * onDestroy undoes the observer, dialog, EventBus and manager steps.
 */
package com.gallalio.simple.base;

import android.app.Dialog;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.gallalio.common.event.SkinChangeEvent;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimQCloudData;
import com.gallalio.simple.util.PsimCredentialProvider;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @use: 基类Activity
 */
public abstract class PSimBase2Activity extends AppCompatActivity {
    /**
     * Views from the shared frame stay null until addContent runs in onCreate, so subclasses can
     * rely on them from initView2 onward.
     */
    public RelativeLayout rl_back;
    protected View rootView;
    public RelativeLayout rl_title;
    public TextView tv_title;
    public TextView tv_other;
    /**
     * Set to this in onCreate just before initView2 is called.
     */
    public Context context;

    protected String className = this.getClass().getSimpleName();
    /**
     * URL of the last successful upload; it stays the empty string until an upload succeeds and is
     * overwritten by each later success.
     */
    public String thumb = "";
    /**
     * The one loading dialog tracked by the progress methods; each show replaces this reference
     * with a new dialog.
     */
    private Dialog dialog;

    /**
     * Local time as 14 digits in yyyyMMddHHmmss order, used in upload object names; a new
     * formatter per call avoids sharing SimpleDateFormat state.
     */
    private String getPsimTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }

    /**
     * Each upload builds a fresh service and overwrites this reference.
     */
    private CosXmlService cosXmlService;

    /**
     * Receives the access URL, and is called only when an upload succeeds.
     */
    public interface OnUploadPsimFinshListener {
        void onPsimFinish(String picUrl);
    }

    /**
     * Only one listener is held, so a second call replaces the first, and null turns notification
     * off.
     */
    public void setOnUploadFinshListener(OnUploadPsimFinshListener listener) {
        this.onUploadPsimFinshListener = listener;
    }

    private OnUploadPsimFinshListener onUploadPsimFinshListener;

    /**
     * Returns at once, with no callback, when the user config or its inner config is missing;
     * qCloudData and its credentials are read without checks, so they must be non-null.
     */
    public void upLoadPsimImage(PSimQCloudData qCloudData, final String localPath, final boolean needDel) {
        if (PsimUserInstance.getInstance()
                .getUserConfig() == null) return;
        if (PsimUserInstance.getInstance()
                .getUserConfig()
                .getConfig() == null) return;
        PSimLoginConfig psimLoginConfig = PsimUserInstance.getInstance()
                .getUserConfig()
                .getConfig();
        // The random part is 0 to 99998, so two uploads in the same second differ only by it, e.g.
        // the time stamp followed by _4217.
        String picName = "IMG_ANDROID_" + getPsimTime() + "_" + new Random().nextInt(99999);
        String tentxAppID = psimLoginConfig.getQcloud_appid();
        String tentxRegion = psimLoginConfig.getCos_region();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setAppidAndRegion(tentxAppID, tentxRegion)
                .isHttps(true)
                .builder();

        // Temporary secret id, secret key and session token, then expiry and start time, passed in
        // the constructor's order.
        PsimCredentialProvider credentialProvider = new PsimCredentialProvider(qCloudData.getCredentials()
                                                                                       .getTmpSecretId(),
                                                                               qCloudData.getCredentials()
                                                                                       .getTmpSecretKey(),
                                                                               qCloudData.getCredentials()
                                                                                       .getSessionToken(),
                                                                               qCloudData.getExpiredTime(),
                                                                               qCloudData.getStartTime());

        cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);

        String bucketName = psimLoginConfig.getCos_bucket();
        String cosPath = psimLoginConfig.getCos_folder_image() + "/" + picName;//对象在存储桶中的位置
        String srcPath = localPath;//本地文件的绝对路径

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, cosPath, srcPath);

        // only the Host header is included in the signature
        Set<String> signedHeaders = new HashSet<>();
        signedHeaders.add("Host");
        putObjectRequest.setSignParamsAndHeaders(null, signedHeaders);

        // Asynchronous, so the method returns before the upload ends; the dialog, thumb and
        // listener are handled only in these callbacks.
        cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                Log.e("test", "upload onSuccess");
                hidePsimProgress();
                PutObjectResult putObjectResult = (PutObjectResult) result;
                thumb = putObjectResult.accessUrl;
                if (onUploadPsimFinshListener != null) {
                    onUploadPsimFinshListener.onPsimFinish(thumb);
                }
                // The local file is removed only after success; on failure it stays on disk.
                if (needDel) {
                    File file = new File(localPath);
                    file.delete();
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Either exception may be null, so each is logged only when present; thumb and the
                // listener are left untouched.
                Log.e("test", "upload onFail");

                if (clientException != null) {
                    Log.e("test", "upload onFail c " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e("test", "upload onFail s " + serviceException.getMessage());

                }
                hidePsimProgress();
            }
        });
    }

    /**
     * Hides any dialog still showing before creating a new one, so an older dialog is not left on
     * screen; errors while creating or showing are printed and ignored.
     */
    public void popPsimProgress() {
        hidePsimProgress();
        try {
            dialog = PsimDialogs.createLoadingDialog(this);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hidePsimProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Layout resource placed into the frame's content stub by addContent.
     */
    protected abstract int getLayoutId();

    /**
     * Called once from onCreate after the content view is set, so every frame view and the
     * subclass layout can be found here.
     */
    protected abstract void initView2();

    /**
     * rootView must already be inflated, which onCreate ensures by calling this right after
     * inflating it.
     */
    public void addContent() {
        tv_title = rootView.findViewById(R.id.tv_title_base);
        rl_back = rootView.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(v -> {
            finish();
        });
        rl_title = rootView.findViewById(R.id.v_top_title);
        tv_other = rootView.findViewById(R.id.tv_other);

        FrameLayout frameLayout = rootView.findViewById(R.id.v_stub);
        // Inflated with no parent, so the root's own layout params are dropped and the
        // MATCH_PARENT params below take their place.
        View contentView = View.inflate(this, getLayoutId(), null);
        if (contentView != null) {
            frameLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Only hides; passing false leaves the title's visibility unchanged rather than showing it.
     */
    public void hidePsimBaseTitle(boolean hide) {
        if (hide) {
            rl_title.setVisibility(View.GONE);
        }
    }

    public void setBasePsimTitle(String title) {
        // Guards calls made before addContent has bound the title view.
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SkinChangeEvent(SkinChangeEvent event) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked first because EventBus throws if the same object is registered twice.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }
        PsimActivityManager.getAppManager()
                .addActivity(this);
        rootView = View.inflate(this, R.layout.other_base_2_activity_psim, null);
        addContent();

        setContentView(rootView);
        // 设置无操作常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // Runs after setContentView and ImmersionBar, so subclass setup sees the final views and
        // status bar style.
        initView2();

        //注册亮度监听
        registerPsimObserver();
    }

    private void registerPsimObserver() {
        if (getContentResolver() == null) return;
        // Passing true also reports changes to descendant URIs of the brightness setting.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), true, mPsimBrightnessObserver);
    }

    /**
     * The handler uses the main looper, so onChange runs on the UI thread, where window attributes
     * may be changed.
     */
    private final ContentObserver mPsimBrightnessObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            try {
                if (getContentResolver() == null) return;
                // If the setting is absent, SettingNotFoundException is printed and the window
                // brightness is left as it was.
                int brightness = Settings.System.getInt(PSimBase2Activity.this.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
                setPsimWindowBrightness(brightness);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        //在Activity销毁的时候移除对监听ContentProvider的监听。
        if (getContentResolver() != null) {
            // Removing the observer stops the system from holding this activity through it after
            // destruction.
            getContentResolver().unregisterContentObserver(mPsimBrightnessObserver);
        }

        hidePsimProgress();
        EventBus.getDefault()
                .unregister(this);
        PsimActivityManager.getAppManager()
                .finishActivity(this);
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so EasyPermissions can run its callbacks and annotated methods on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    private void setPsimWindowBrightness(int brightness) {
        Log.e("test", "HomeActivity setWindowBrightness brightness:" + brightness);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the system value, taken as 0 to 255, onto screenBrightness's 0.0 to 1.0; e.g. 255
        // gives 1.0 and 51 gives 0.2. Only this window changes, not the system setting.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }
}
