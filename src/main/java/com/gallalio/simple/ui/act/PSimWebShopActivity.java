/*
 * Loads the address from the intent into a WebView after enabling JavaScript, zoom and DOM
 * storage. A WebViewClient records each page's address as it starts, and the script bridge acts on
 * a message only while that page shares an origin with the starting address. popPSimProgress is
 * called once loading begins, and hidePSimProgress is called when the page finishes or progress
 * reaches 100. The view is stopped and destroyed along with the activity.
 */
package com.gallalio.simple.ui.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.presenter.PSimBasePresenter;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWebUtils;
import com.gallalio.simple.util.UploadLogUtils;

/**
 * H5 pages of the app (customer service, agreements, activities, recharge, report, maintenance
 * notice). The address comes in the "jump_url" extra and the title in "title"; an empty title
 * hides the title bar. Back steps back in the page history before it closes the screen. The
 * pages talk to the app through "jsCallNative" like the in-app web view does.
 */
public class PSimWebShopActivity extends PSimBaseActivity<PSimBasePresenter> {
    String title = "";
    String url = "";
    /**
     * Written by onPageStarted on the UI thread and read by postMessage on the WebView's script
     * thread; volatile makes the latest address visible there.
     */
    volatile String pageUrl;
    WebView forum_context;

    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity_psim;
    }

    @Override
    protected void initData() {
        forum_context = findViewById(R.id.forum_context);
        // Both extras may be absent; getStringExtra then returns null, which TextUtils.isEmpty
        // treats as empty.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("jump_url");
        if (TextUtils.isEmpty(title)) {
            hideBaseTitle(true);
        } else {
            setBaseTitle(title);
        }
        // Without an address there is nothing to show.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Settings, clients and the bridge are in place before loadUrl, so the first page already
        // runs with JavaScript and can reach jsCallNative.
        webSettings();
        webView(url);
        popPSimProgress();
    }

    private void webSettings() {
        WebSettings webSettings = forum_context.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
    }

    private void webView(String url) {
        forum_context.setFocusable(true);
        forum_context.setFocusableInTouchMode(true);
        forum_context.requestFocus();
        forum_context.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // pageUrl is updated on each page start, so the bridge checks the page that is
                // loading now rather than the first address.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress callback can hide the indicator earlier, at 100; whichever comes
                // first hides it.
                hidePSimProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps link navigation inside
                // this screen instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        forum_context.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    hidePSimProgress();
                }
            }
        });

        forum_context.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String jsonParam) {
                // Messages from a page whose origin differs from the starting address are dropped
                // before parsing; PsimWebUtils.isSameOrigin decides what counts as the same
                // origin.
                if (!PsimWebUtils.isSameOrigin(pageUrl, PSimWebShopActivity.this.url)) {
                    return;
                }
                // A message needs a "data" object and a "method" string; if either is missing, or
                // the body parses to null, the call returns without acting.
                JSONObject jsonObject = JSON.parseObject(jsonParam);
                if (jsonObject == null || jsonObject.getJSONObject("data") == null) {
                    return;
                }
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String method = jsonObject.getString("method");
                if (method == null) {
                    return;
                }
                switch (method) {
                    case "logout":
                        // Logout removes the stored USER_REGIST entry and the in-memory user,
                        // opens phone login, asks the activity manager to finish the other
                        // activities, and then closes this one.
                        SPUtils.getInstance().remove("USER_REGIST");
                        PsimUserInstance.getInstance().setUserInfo(null);
                        startActivity(new Intent(PSimWebShopActivity.this, PSimPhoneLoginActivity.class));
                        PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                        finish();
                        break;
                    case "popWebView":
                        // Bridge calls arrive off the UI thread, and WebView methods must run on
                        // the UI thread, hence runOnUiThread.
                        runOnUiThread(() -> {
                            if (forum_context.canGoBack()) {
                                forum_context.goBack();
                            } else {
                                finish();
                            }
                        });
                        break;
                    case "chat":
                        // uid and nick_name are read from data; either one is null if the page
                        // leaves it out.
                        PsimUserInstance.getInstance().startChatActivity(PSimWebShopActivity.this, dataJson.getString("uid"), dataJson.getString("nick_name"), PSimChatActivity.class);
                        break;
                    case "uploadLog":
                        try {
                            UploadLogUtils.uploadTxLogFile(PSimWebShopActivity.this);
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        break;
                }
            }
        }, "jsCallNative");
        forum_context.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when there is no page to go
        // back to.
        if (forum_context != null && forum_context.canGoBack()) {
            forum_context.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (forum_context != null) {
            // Loading is stopped before destroy; after destroy the view must not be used again.
            forum_context.stopLoading();
            forum_context.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
    }
}
