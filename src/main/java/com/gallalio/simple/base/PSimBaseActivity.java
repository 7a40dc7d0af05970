/*
 * Generic base activity for MVP screens: it holds a presenter of type T, supplies an AutoDispose
 * converter that ends streams at ON_DESTROY, and implements the shared view contract for a loading
 * dialog and a login check. Its image upload to Tencent COS follows the same flow as
 * PSimBase2Activity, reuses that class's listener interface and stores the URL in thumb on
 * success. onDestroy detaches the presenter, tells the activity manager to finish this activity
 * and dismisses the dialog before calling super.
 */
package com.gallalio.simple.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.gallalio.common.base.PSimBaseCommonActivity;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.model.entity.PSimLoginConfig;
import com.gallalio.simple.model.entity.PSimQCloudData;
import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.ui.act.PSimPhoneLoginActivity;
import com.gallalio.simple.util.PsimCredentialProvider;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.widget.PsimDialogs;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * @use: 简单基类
 */
public abstract class PSimBaseActivity<T extends PSimBasePresenter> extends PSimBaseCommonActivity implements PSimBaseCommonView {
    /**
     * Set by subclasses; it may stay null, which onDestroy allows for.
     */
    public T mPresenter;
    protected String className = this.getClass()
            .getSimpleName();//获取到类名
    public long staticTime = 300;

    private Dialog dialog;

    /**
     * Streams converted with this are disposed when the activity reaches ON_DESTROY, not on pause
     * or stop.
     */
    @Override
    public <T> AutoDisposeConverter<T> disposeAuto() {
        //android.arch.lifecycle.Lifecycle.Event.ON_DESTROY means only auto disposing when is activity destory
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void hidePSimProgress() {
        // Any exception while dismissing, such as when the window is already gone, is swallowed.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void popPSimProgress() {
        // Unlike PSimBase2Activity, an already showing dialog is kept rather than replaced, so
        // repeated calls show one dialog; creation errors are swallowed.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            dialog = PsimDialogs.createLoadingDialog(this);
            dialog.show();
        } catch (Exception e) {
        }
    }

    @SuppressLint("LongLogTag")
    public boolean isFastClick() {
        return false;
    }

    public String thumb = "";

    @Override
    public boolean isAlreadyLogged(boolean isNeedToLogin) {
        // Null and empty tokens both count as logged out; getUserinfo must not return null here.
        boolean isLogin = !TextUtils.isEmpty(PsimUserInstance.getInstance()
                                                     .getUserinfo()
                                                     .getToken());
        // The login screen is started but false is still returned, so the caller must stop its own
        // action.
        if (!isLogin && isNeedToLogin) {
            startActivity(new Intent(this, PSimPhoneLoginActivity.class));
        }

        return isLogin;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseMvpActivity", "Top Activity: " + this.getClass()
                .getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BaseMvpActivity", "Activity onResume: " + this.getClass()
                .getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first so it stops calling back into this view before teardown.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        PsimActivityManager.getAppManager()
                .finishActivity(this);
        Log.d("BaseMvpActivity", "Activity onDestroy: " + this.getClass()
                .getSimpleName());
        hidePSimProgress();
        super.onDestroy();
    }


    private String getPsimTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }

    /**
     * Only one listener is held; a later setter call replaces it.
     */
    private PSimBase2Activity.OnUploadPsimFinshListener onUploadPsimFinshListener;

    public void setOnUploadFinshListener(PSimBase2Activity.OnUploadPsimFinshListener listener) {
        this.onUploadPsimFinshListener = listener;
    }

    public void upLoadPsimImage(PSimQCloudData qCloudData, final String localPath, final boolean needDel) {
        // Returns silently when the user config is missing, so no listener is called and the
        // dialog is not hidden here.
        if (PsimUserInstance.getInstance()
                .getUserConfig() == null) return;
        if (PsimUserInstance.getInstance()
                .getUserConfig()
                .getConfig() == null) return;
        PSimLoginConfig psimLoginConfig = PsimUserInstance.getInstance()
                .getUserConfig()
                .getConfig();
        // The random part, 0 to 99998, follows the 14-digit time stamp to keep names apart.
        String picName = "IMG_ANDROID_" + getPsimTime() + "_" + new Random().nextInt(99999);
        String tentxAppID = psimLoginConfig.getQcloud_appid();
        String tentxRegion = psimLoginConfig.getCos_region();
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setAppidAndRegion(tentxAppID, tentxRegion)
                .isHttps(true)
                .builder();

        PsimCredentialProvider credentialProvider = new PsimCredentialProvider(qCloudData.getCredentials()
                                                                                       .getTmpSecretId(),
                                                                               qCloudData.getCredentials()
                                                                                       .getTmpSecretKey(),
                                                                               qCloudData.getCredentials()
                                                                                       .getSessionToken(),
                                                                               qCloudData.getExpiredTime(),
                                                                               qCloudData.getStartTime());

        // Held only in this local, unlike the field in PSimBase2Activity.
        CosXmlSimpleService cosXmlService = new CosXmlService(this, serviceConfig, credentialProvider);

        String bucketName = psimLoginConfig.getCos_bucket();
        String cosPath = psimLoginConfig.getCos_folder_image() + "/" + picName;//对象在存储桶中的位置
        String srcPath = localPath;//本地文件的绝对路径

        PutObjectRequest putObjectRequest = new PutObjectRequest(bucketName, cosPath, srcPath);

        // only the Host header is included in the signature
        Set<String> signedHeaders = new HashSet<>();
        signedHeaders.add("Host");
        putObjectRequest.setSignParamsAndHeaders(null, signedHeaders);

        cosXmlService.putObjectAsync(putObjectRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                hidePSimProgress();
                PutObjectResult putObjectResult = (PutObjectResult) result;
                thumb = putObjectResult.accessUrl;
                if (onUploadPsimFinshListener != null) {
                    onUploadPsimFinshListener.onPsimFinish(thumb);
                }
                // The local file is deleted only after success and only when needDel is true.
                if (needDel) {
                    File file = new File(localPath);
                    file.delete();
                }
            }

            // Failure just hides the dialog: nothing is logged, the listener is not called and the
            // local file is kept.
            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                hidePSimProgress();
            }
        });
    }

    /**
     * 切换状态栏浅色/深色图标模式
     */
    public void setAndroidNativeLightStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        // true sets LIGHT_STATUS_BAR, which draws dark icons for light backgrounds, while false
        // sets LAYOUT_STABLE instead and so clears that flag. Both keep LAYOUT_FULLSCREEN, so
        // content lies behind the status bar, and each call replaces all earlier system UI flags.
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
