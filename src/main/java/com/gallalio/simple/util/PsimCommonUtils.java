/*
 * Static Android helpers with no shared state: the app's version name, copying text to the
 * clipboard, setting up a WebView for H5 pages, opening the service link from the user config, and
 * showing or hiding the soft keyboard. Each works only from the Context or View passed in. The
 * WebView callbacks keep that context and start activities through it.
 */
package com.gallalio.simple.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallalio.simple.BuildConfig;

/**
 * 通用工具类
 */
public class PsimCommonUtils {

    /**
     * The installed version name, e.g. 3.7.2; the build's own when the package manager has none.
     */
    public static String getVersion(Context context) {
        // A failed lookup or an empty versionName falls through to BuildConfig.VERSION_NAME.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info != null && !TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (Exception e) {
        }
        return BuildConfig.VERSION_NAME;
    }

    //复制信息
    public static void copyMsg(Context mContext, String url) {
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, url));
    }

    /**
     * 初始化h5 WebView
     */
    public static void initH5WebView(final Context context, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport together with overview mode scales the page to the screen width. Zoom
        // gestures work while the on-screen zoom buttons stay hidden.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP content, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links load in this same WebView; returning true keeps them out of the system
                // browser.
                if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                // 非http链接交给系统处理
                try {
                    // Other schemes go to whatever app handles them; if none does, the exception
                    // is logged. True is returned either way, so the WebView never loads such a
                    // link itself. NEW_TASK lets a non-activity context start the intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });

        //webView的下载监听
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                // Downloads are handed to an external app by URL; the WebView fetches nothing
                // itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 打开客服: the service link of the config, in the browser. Nothing happens without one.
     */
    public static void openMeiqia(Activity view) {
        // Returns quietly while the config or its link is missing or empty.
        if (PsimUserInstance.getInstance().getUserConfig() == null
                || PsimUserInstance.getInstance().getUserConfig().getConfig() == null) {
            return;
        }
        String link = PsimUserInstance.getInstance().getUserConfig().getConfig().getService_link();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        try {
            view.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示键盘
     */
    public static void showInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example by
        // hideInput.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏键盘
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the view, so the view must be attached to a window. Flag 0 hides
        // the keyboard however it was shown.
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
