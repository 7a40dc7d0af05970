/*
 * Loads the "jump_url" page in an X5 WebView with JavaScript and DOM storage turned on. Every link
 * opens in the same view. pageUrl records the page that is loading. The "jsCallNative" bridge acts
 * only while that page has the same scheme, host and port as jump_url. The loading dialog is shown
 * before the first load and hidden when a page finishes, reaches full progress or fails. Back and
 * "popWebView" step back through the page history before closing the screen.
 */
package com.welvarix.live.ui.act;

import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.presenter.LoginPresenter;
import com.welvarix.live.util.MyUserInstance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.JavascriptInterface;

/**
 * The app's H5 pages (agreements, privacy, about, feedback, activities, goods of the mall,
 * invitations). The address comes in the "jump_url" extra and the title in "title"; without a
 * title the title bar is hidden, and without an address the screen closes. Back steps back in
 * the page history before it closes the screen. A page may ask through "jsCallNative" to log
 * the user out ("logout") or to go back ("popWebView").
 */
public class WebShopActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.forum_context)
    WebView forumContext;

    String title = "";
    String url = "";
    /**
     * Written in onPageStarted and read in postMessage, which passes its work to runOnUiThread.
     * The field is volatile so the bridge reads the latest page.
     */
    volatile String pageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_shop;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("jump_url");
        // An empty or missing title hides the title bar instead of showing a blank one.
        if (TextUtils.isEmpty(title)) {
            hideTitle(true);
        } else {
            setTitle(title);
        }
        // The screen finishes before any web setup, and returning here keeps webView() from
        // running with no address.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webSettings();
        webView(url);
    }

    @Override
    protected void initData() {
    }

    private void webSettings() {
        WebSettings webSettings = forumContext.getSettings();
        // JavaScript has to be on for the page to reach the jsCallNative bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
    }

    private void webView(String url) {
        forumContext.setFocusable(true);
        forumContext.setFocusableInTouchMode(true);
        forumContext.requestFocus();
        forumContext.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page now loading. This is what postMessage compares against
                // jump_url.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page whose certificate fails is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same view, and returning true keeps the link from
                // opening anywhere else.
                view.loadUrl(url);
                return true;
            }
        });
        forumContext.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    hideLoading();
                }
            }
        });
        forumContext.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String jsonParam) {
                if (!isSameOrigin(pageUrl, WebShopActivity.this.url)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(jsonParam);
                // The message must carry a "data" object even though only "method" is read.
                // Unknown methods do nothing.
                if (jsonObject == null || jsonObject.getJSONObject("data") == null) {
                    return;
                }
                String method = jsonObject.getString("method");
                if ("logout".equals(method)) {
                    runOnUiThread(() -> {
                        // Logout deletes the stored "USER_REGIST" entry, clears the user info,
                        // opens the login screen and closes this one.
                        Hawk.delete("USER_REGIST");
                        MyUserInstance.getInstance().setUserInfo(null);
                        startActivity(new Intent(WebShopActivity.this, LoginActivity2.class));
                        finish();
                    });
                } else if ("popWebView".equals(method)) {
                    runOnUiThread(() -> {
                        if (forumContext.canGoBack()) {
                            forumContext.goBack();
                        } else {
                            finish();
                        }
                    });
                }
            }
        }, "jsCallNative");
        // The dialog is shown before loadUrl, and the page callbacks hide it.
        showLoading();
        forumContext.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (forumContext != null && forumContext.canGoBack()) {
            forumContext.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is stopped and destroyed before super.onDestroy.
        if (forumContext != null) {
            forumContext.stopLoading();
            forumContext.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
    }

    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }
}
