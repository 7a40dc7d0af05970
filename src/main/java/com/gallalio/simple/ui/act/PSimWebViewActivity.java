/*
 * Hosts a web page in a WebView and lets the page call back into the app through a JavaScript
 * bridge. start() packs the title and URL into the intent, and initData reads them back, rewrites
 * the URL with the stored channel, sets the title bar, and then either configures and loads the
 * WebView or closes the screen. The WebViewClient records each started page in pageUrl and keeps
 * navigation in this view, while both clients hide the progress indicator. The "jsCallNative"
 * bridge accepts JSON messages only while the loaded page passes an origin check against the
 * launch URL, and then acts on the message's "method". Login contract callbacks are all forwarded
 * to PSimLoginResponseHandler.
 */
package com.gallalio.simple.ui.act;

import android.content.Context;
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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.gallalio.common.tools.PsimActivityManager;
import com.gallalio.simple.R;
import com.gallalio.simple.base.PSimBaseActivity;
import com.gallalio.simple.contract.PSimLoginContract;
import com.gallalio.simple.model.entity.PSimBaseResponse;
import com.gallalio.simple.presenter.PSimLoginPresenter;
import com.gallalio.simple.util.PsimMatchUtils;
import com.gallalio.simple.util.PsimUserInstance;
import com.gallalio.simple.util.PsimWebUtils;
import com.gallalio.simple.util.UploadLogUtils;

import dispatch.PSimLoginResponseHandler;

/**
 * @Description 通用WebView
 */
public class PSimWebViewActivity extends PSimBaseActivity<PSimLoginPresenter> implements PSimLoginContract.View {
    /**
     * Both fields are filled from the intent in initData; url is rewritten there and later serves
     * as the reference origin for bridge messages.
     */
    String title="";
    String url="";
    @BindView(R.id.forum_context)
    WebView forum_context;
    private WebSettings mWebSettings;
    /**
     * Last URL reported by onPageStarted; volatile because it is written on the main thread and
     * read by the bridge method, which Android calls on a background thread.
     */
    volatile String pageUrl;

    /**
     * The extra keys "title" and "url" must match the ones initData reads.
     */
    public static void start(Context context, String title, String url){
        Intent intent = new Intent(context, PSimWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_activity_psim;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // The channel rewrite runs before the empty check, so an empty result from getChannelUrl
        // also closes the screen.
        url = PsimMatchUtils.getChannelUrl(url, SPUtils.getInstance().getString("psim_channel"));
        if(!TextUtils.isEmpty(title)){
            setBaseTitle(title);
        }else{
            setBaseTitle("网页");
        }
        // An empty title sets the fallback "网页" text and then also calls hideBaseTitle(true).
        if(TextUtils.isEmpty(title)){
            hideBaseTitle(true);
        }
        // Settings are applied before loading, and the progress indicator shown here is hidden
        // again by the page callbacks.
        if ((!TextUtils.isEmpty(url))) {
            webSettings();
            webView(url);
            popPSimProgress();
        } else {
            // With no URL there is nothing to show, so the activity closes at once.
            finish();
        }
    }

    private void webSettings() {
        mWebSettings = forum_context.getSettings();
        // JavaScript and DOM storage let the page run scripts, reach the jsCallNative bridge and
        // keep local storage; pinch zoom works while the on-screen zoom buttons stay hidden.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
    }

    private void webView(String url) {
        // Focus is requested so that input fields in the page can receive touch focus and the
        // keyboard.
        forum_context.setFocusable(true);
        forum_context.setFocusableInTouchMode(true);
        forum_context.requestFocus();
        forum_context.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every started load, including links reloaded through shouldOverrideUrlLoading,
                // updates pageUrl, so postMessage always checks the page currently being shown.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Either this or onProgressChanged reaching 100 may come first, so both hide the
                // indicator.
                hidePSimProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate fails validation
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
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

        forum_context.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void postMessage(String jsonParam) {
                // The url here is the activity field, the channel-rewritten launch URL, not
                // webView's parameter; a message from a page that fails the origin check is
                // dropped.
                if (!PsimWebUtils.isSameOrigin(pageUrl, PSimWebViewActivity.this.url)) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(jsonParam);
                // Messages without a "data" object are dropped even when the method needs no data:
                // {"method":"logout","data":{}} logs out, {"method":"logout"} does nothing.
                if(jsonObject.getJSONObject("data") == null){
                    return ;
                }
                JSONObject dataJson = jsonObject.getJSONObject("data");
                String method = jsonObject.getString("method");
                switch (method) {
                    case "logout":
                        // Clears the stored registration and user info, opens phone login, closes
                        // every other activity except the login screen, then closes this one.
                        SPUtils.getInstance().remove("USER_REGIST");
                        PsimUserInstance.getInstance().setUserInfo(null);
                        startActivity(new Intent(PSimWebViewActivity.this, PSimPhoneLoginActivity.class));
                        PsimActivityManager.getAppManager().finishOthersActivity(PSimPhoneLoginActivity.class);
                        finish();
                        break;
                    case "popWebView":
                        // WebView methods must run on the main thread, while this bridge method
                        // runs on a background thread, so the back step is posted to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //判断webView是否能后退动作
                                if (forum_context.canGoBack()) {
                                    forum_context.goBack();//如果能则返回上一个网页
                                } else {
                                    finish();
                                }
                            }
                        });

                        break;
                    case "chat":
                        // The chat target's uid and nick_name come from the message's "data"
                        // object.
                        PsimUserInstance.getInstance().startChatActivity(PSimWebViewActivity.this, dataJson.getString("uid"), dataJson.getString("nick_name"), PSimChatActivity.class);
                        break;
                    case "uploadLog":
                        try {
                            UploadLogUtils.uploadTxLogFile(PSimWebViewActivity.this);
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        break;
                }
            }
        }, "jsCallNative");
        // Loading happens last, after both clients and the bridge are attached, so the first page
        // already reports its start and can use the bridge.
        forum_context.loadUrl(url);
    }

    @Override
    public void getCode(PSimBaseResponse response) {
        // Each contract callback passes this activity and its arguments unchanged to the matching
        // PSimLoginResponseHandler method.
        PSimLoginResponseHandler.getCode(this, response);
    }

    @Override
    public void getCommonConfig(PSimBaseResponse response) {
        PSimLoginResponseHandler.getCommonConfig(this, response);
    }

    @Override
    public void getMaintanceStatus(PSimBaseResponse response) {
        PSimLoginResponseHandler.getMaintanceStatus(this, response);
    }

    @Override
    public void thirdBindPhone(String token, String type, String code, boolean show_progress) {
        PSimLoginResponseHandler.thirdBindPhone(this, token, type, code, show_progress);
    }

    @Override
    public void userLogin(PSimBaseResponse response) {
        PSimLoginResponseHandler.userLogin(this, response);
    }

    @Override
    public void userRegist(PSimBaseResponse response) {
        PSimLoginResponseHandler.userRegist(this, response);
    }

    @Override
    public void bindPhone(PSimBaseResponse response) {
        PSimLoginResponseHandler.bindPhone(this, response);
    }

    @Override
    public void onErrOcurred(Throwable throwable) {
    }
}
