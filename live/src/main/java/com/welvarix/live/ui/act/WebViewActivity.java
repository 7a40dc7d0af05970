/*
 * Shows a web page in an in-app WebView, with an optional title. start() puts a title and URL into
 * the Intent, and initView() reads them back. initView() then configures the view and loads the
 * URL, or finishes the activity at once if the URL is empty. Link clicks keep loading in the same
 * view, and onDestroy() stops and destroys the view.
 */
package com.welvarix.live.ui.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.welvarix.live.R;
import com.welvarix.live.base.BaseMvpActivity;
import com.welvarix.live.contract.LoginContract;
import com.welvarix.live.presenter.LoginPresenter;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Bound to the layout view with id forum_context; initView() and onDestroy() both assume it is
     * non-null.
     */
    @BindView(R.id.forum_context)
    WebView webView;
    private WebSettings mWebSettings;
    /**
     * Both start empty and are overwritten in initView() by the Intent extras, which are null if
     * start() was bypassed.
     */
    String title = "";
    String url = "";

    /**
     * The extra keys "title" and "url" must match the ones read in initView(); passing an empty or
     * null url makes the new activity close right away.
     */
    public static void start(Context context, String title, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity;
    }

    /**
     * Runs before webView(url) so that JavaScript and DOM storage are already on when the first
     * page loads.
     */
    private void webSettings() {
        mWebSettings = webView.getSettings();

        // 让webview支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);
        // 是否显示缩放按钮
        mWebSettings.setDisplayZoomControls(false);
        // 使用localStorage则必须打开
        mWebSettings.setDomStorageEnabled(true);
    }

    private void webView(String url) {
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String failingUrl) {
                view.loadUrl(failingUrl);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
        // Only forwards progress to the default handler; no progress UI is driven from here.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        // Loading comes last so the first page already goes through the clients set above.
        webView.loadUrl(url);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // With an empty title, a default title is set and then the title bar is hidden by the next
        // check, so the default is not shown.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        } else {
            setTitle("网页");
        }
        if (TextUtils.isEmpty(title)) {
            hideTitle(true);
        }
        // The settings and loading run only for a non-empty URL; otherwise the activity finishes
        // without touching the view's settings.
        if (!TextUtils.isEmpty(url)) {
            webSettings();
            webView(url);
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops any pending load before destroy(), and both happen before super.onDestroy() while
        // the view is still attached.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {

    }


}
